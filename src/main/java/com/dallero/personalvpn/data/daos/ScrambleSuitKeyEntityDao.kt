/*
 * Room access to scramblesuit_keys. Its one compound write empties the table, resets the table's
 * autoincrement counter and inserts the new keys, all in one transaction.
 */
package com.dallero.personalvpn.data.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dallero.personalvpn.model.database.ScrambleSuitKeyEntityModel

@Dao
abstract class ScrambleSuitKeyEntityDao : BaseDao<ScrambleSuitKeyEntityModel>() {
    @Query("SELECT * FROM scramblesuit_keys;")
    abstract fun getAllScrambleEntities(): List<ScrambleSuitKeyEntityModel>

    @Query("DELETE FROM scramblesuit_keys;")
    abstract fun deleteAll()

    /**
     * Setting seq to 0 makes the next autoincrement id start at 1 again. It changes a row only if
     * sqlite_sequence holds an entry for this table.
     */
    @Query("UPDATE sqlite_sequence SET seq = 0 WHERE name = 'scramblesuit_keys';")
    abstract fun resetScrambleSuitKeySeqInSqliteSequenceTable()

    /**
     * Replaces every key; true when all of them were stored.
     */
    @Transaction
    open fun truncateAndInsertAll(entities: List<ScrambleSuitKeyEntityModel>): Boolean {
        deleteAll()
        resetScrambleSuitKeySeqInSqliteSequenceTable()
        // insert reports -1 for a row it did not store. An empty list gives true.
        return insert(entities).none { it == -1L }
    }
}
