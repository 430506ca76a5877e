package com.dallero.personalvpn.data.daos

import androidx.room.Dao
import androidx.room.Query
import com.dallero.personalvpn.model.database.PopEntityModel

@Dao
abstract class PopEntityDao : BaseDao<PopEntityModel>() {
    /**
     * Pops that have at least one cmn for the given cmns.srvc value ('ipsec' or 'wg').
     */
    @Query("SELECT DISTINCT pops.* FROM pops JOIN cmns ON pops.id = cmns.pop_id WHERE cmns.srvc = :protocol")
    abstract fun getPopsByProtocol(protocol: String): List<PopEntityModel>
}
