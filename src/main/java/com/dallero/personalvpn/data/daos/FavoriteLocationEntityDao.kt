/*
 * Deletes favorite_locations rows matching both pop and service; inserts and other writes come
 * from BaseDao.
 */
package com.dallero.personalvpn.data.daos

import androidx.room.Dao
import androidx.room.Query
import com.dallero.personalvpn.model.database.FavoriteLocationEntityModel

@Dao
abstract class FavoriteLocationEntityDao : BaseDao<FavoriteLocationEntityModel>() {
    @Query("DELETE FROM favorite_locations WHERE pop_id = :popId AND service_id = :serviceId")
    abstract fun removeFavorite(popId: Long, serviceId: Long)
}
