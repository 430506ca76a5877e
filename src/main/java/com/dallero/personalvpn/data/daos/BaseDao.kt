package com.dallero.personalvpn.data.daos

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

/**
 * Writes shared by every DAO. insert skips a row whose key exists and reports -1 for it.
 */
abstract class BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: List<T>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(obj: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(obj: List<T>)

    @Delete
    abstract fun delete(obj: T)

    @Delete
    abstract fun delete(vararg obj: T)

    /**
     * Inserts a new row and returns its id, or updates the existing row and returns -1.
     */
    @Transaction
    open fun upsert(obj: T): Long {
        val id = insert(obj)
        if (id == -1L) update(obj)
        return id
    }

    /**
     * Same as upsert for each element: new rows get their id, existing rows -1.
     */
    @Transaction
    open fun upsert(objList: List<T>): List<Long> {
        val ids = insert(objList)
        val existing = objList.filterIndexed { index, _ -> ids[index] == -1L }
        if (existing.isNotEmpty()) update(existing)
        return ids
    }
}
