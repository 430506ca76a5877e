package com.dallero.personalvpn.data.daos

import androidx.room.Dao
import androidx.room.Query
import com.dallero.personalvpn.model.database.ConnectionEntityModel

@Dao
abstract class ConnectionEntityDao : BaseDao<ConnectionEntityModel>() {
    /** The one row of the connection the home screen starts: the chosen location and protocol. */
    @Query("SELECT * FROM connections LIMIT 1")
    abstract fun getConnection(): ConnectionEntityModel?
}
