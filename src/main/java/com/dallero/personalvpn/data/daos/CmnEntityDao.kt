/*
 * Room queries over the cmns table, most of them keyed by pop_id, with joins to connections and
 * pops to find the cmn a connection uses. Plain blocking methods run on the calling thread,
 * LiveData methods re-run when the tables they read change, and suspend methods return the first
 * matching row or null.
 */
package com.dallero.personalvpn.data.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dallero.personalvpn.model.database.CmnEntityModel

/**
 * protocolType parameters are cmns.srvc values ('ipsec' or 'wg').
 */
@Dao
abstract class CmnEntityDao : BaseDao<CmnEntityModel>() {
    /**
     * Removes this pop's cmns whose hst is not in the list; with hosts [a, b] only rows a and b
     * remain, and an empty list deletes every cmn of the pop.
     */
    @Query("DELETE FROM cmns WHERE hst NOT IN (:cmns) AND pop_id = :popId")
    abstract fun clearCmns(cmns: List<String>, popId: Long)

    @Query("SELECT * FROM cmns")
    abstract fun getAllCmns(): LiveData<List<CmnEntityModel>>

    @Query("SELECT * FROM cmns WHERE hst = :host AND pop_id = :popId LIMIT 1")
    abstract fun getCmnByHstAndPopId(host: String?, popId: Long): CmnEntityModel?

    @Query("SELECT * FROM cmns WHERE id = :cmnId AND pop_id = :popId LIMIT 1")
    abstract fun getCmnByIdAndPopId(cmnId: Long, popId: Long): CmnEntityModel?

    @Query("SELECT * FROM cmns WHERE pop_id = :popId")
    abstract fun getCmnsByPopIdSynchronously(popId: Long): List<CmnEntityModel>

    @Query("SELECT * FROM cmns WHERE pop_id = :popId LIMIT 1")
    abstract fun getCmnByPopIdSynchronously(popId: Long): CmnEntityModel?

    @Query("SELECT * FROM cmns WHERE pop_id = :popId")
    abstract fun getCmnsByPopId(popId: Long): LiveData<List<CmnEntityModel>>

    @Query("SELECT * FROM cmns WHERE id = :cmnId")
    abstract fun getCmnsById(cmnId: Long): LiveData<List<CmnEntityModel>>

    /**
     * Returns a cmn of the given pop whose srvc equals the protocol stored in a connections row;
     * null when there is no connections row or no cmn matches.
     */
    @Query("SELECT cmns.* FROM cmns as cmns JOIN connections as connections ON (cmns.pop_id = :popId AND cmns.srvc = connections.protocol);")
    abstract suspend fun getSelectedCmnForConnection(popId: Long): CmnEntityModel?

    @Query("SELECT cmns.* FROM cmns as cmns  WHERE cmns.pop_id = :popId AND cmns.srvc = :protocolType;")
    abstract suspend fun getSelectedCmnByProtocolType(popId: Long, protocolType: String?): CmnEntityModel?

    @Query("SELECT COUNT(cmns.id) FROM cmns as cmns  WHERE cmns.srvc = :protocolType;")
    abstract suspend fun getCmnCountByProtocolType(protocolType: String?): Int

    /**
     * Gives the srvc of a cmn of the pop only when that pop has is_custom = 1; a non-custom or
     * unknown pop gives null.
     */
    @Query("SELECT srvc FROM cmns AS cmns JOIN pops AS pops ON pops.id = cmns.pop_id WHERE pops.is_custom = 1 AND pops.id = :popId;")
    abstract suspend fun getCustomCmnProtocolByPopId(popId: Long): String?
}
