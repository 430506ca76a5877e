/*
 * Room queries over the ctrs table; several join rgns, vpns, pops and cmns so that a ctr is listed
 * only if one of its pops has a cmn with the wanted srvc. List and single-row methods block the
 * calling thread, while LiveData methods re-run whenever a table they read changes.
 */
package com.dallero.personalvpn.data.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dallero.personalvpn.model.database.CtrEntityModel

@Dao
abstract class CtrEntityDao : BaseDao<CtrEntityModel>() {
    /**
     * Deletes the rgn's ctrs whose name is not in the list; an empty list removes every ctr of
     * that rgn.
     */
    @Query("DELETE FROM ctrs WHERE name NOT IN ( :ctrsNames ) AND rgn_id = :rgnId")
    abstract fun clearCtrs(ctrsNames: List<String>, rgnId: Long)

    @Query("SELECT * FROM ctrs")
    abstract fun getAllCtrs(): LiveData<List<CtrEntityModel>>

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM ctrs WHERE id = :id")
    abstract fun getCtrById(id: Long): CtrEntityModel?

    @Query("SELECT * FROM ctrs WHERE name = :name AND rgn_id = :rgnId LIMIT 1")
    abstract fun getCtrByNameAndRgnId(name: String?, rgnId: Long): CtrEntityModel?

    @Query("SELECT ctrs.* FROM ctrs as ctrs JOIN pops pops on ctrs.id = pops.ctr_id WHERE pops.id = :popId;")
    abstract fun getCtrByPopId(popId: Long): CtrEntityModel?

    @Query("SELECT ctrs.* FROM ctrs AS ctrs JOIN pops pops ON ctrs.id = pops.ctr_id JOIN connections AS connections ON pops.id = connections.pop_id JOIN services services ON connections.service_id = services.id JOIN users users ON services.server_id = users.selected_service_server_id WHERE users.is_logged_in = :isLoggedIn LIMIT 1;")
    abstract fun getCtrBySelectedPopForConnectionAndSelectedServiceForLoggedInUser(isLoggedIn: Boolean): LiveData<CtrEntityModel>

    @Query("SELECT * FROM ctrs WHERE rgn_id = :rgnId")
    abstract fun getCtrsByRgnId(rgnId: Long): LiveData<List<CtrEntityModel>>

    /**
     * DISTINCT collapses join duplicates: a ctr with two pops that each have a 'wg' cmn yields two
     * joined rows but one result; only the four listed ctrs columns are read.
     */
    @Query("SELECT DISTINCT ctr.id, ctr.name, ctr.iso3166_2letter, ctr.rgn_id FROM ctrs ctr JOIN rgns rgn on ctr.rgn_id = rgn.id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE rgn.id = :rgnId AND cmn.srvc = :serverSrvc ORDER BY ctr.name ASC;")
    abstract fun getCtrsByRgnIdOrderedByName(rgnId: Long, serverSrvc: String?): List<CtrEntityModel>

    @Query("SELECT * FROM ctrs WHERE rgn_id = :rgnId ORDER BY name ASC")
    abstract fun getCtrsByRgnIdOrderedByNameAsLiveData(rgnId: Long): LiveData<List<CtrEntityModel>>

    /**
     * Keeps only ctrs with is_custom = 0, so custom ones and NULL flags drop out; a null vpnType
     * or srvc binds NULL, and IN (NULL) matches nothing, giving an empty list.
     */
    @Query("SELECT DISTINCT ctr.id, ctr.name, ctr.iso3166_2letter, ctr.rgn_id FROM ctrs ctr JOIN rgns rgn ON ctr.rgn_id = rgn.id JOIN vpns vpn ON rgn.vpn_id = vpn.id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE ctr.is_custom = 0 AND vpn.vpn_type IN (:vpnType) AND cmn.srvc IN (:srvc) ORDER BY ctr.name ASC;")
    abstract fun getCtrsByRgnIdOrderedByNameWithoutCustomGateways(vpnType: String?, srvc: String?): List<CtrEntityModel>

    /**
     * Same filter as the list-returning overload at the end, but observed: the LiveData re-queries
     * when ctrs, rgns, vpns, pops or cmns change.
     */
    @Query("SELECT DISTINCT ctr.id, ctr.name, ctr.iso3166_2letter, ctr.rgn_id FROM ctrs ctr JOIN rgns rgn ON ctr.rgn_id = rgn.id JOIN vpns vpn ON rgn.vpn_id = vpn.id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE vpn.vpn_type IN (:vpnType) AND cmn.srvc IN (:serverSrvc) ORDER BY ctr.name ASC;")
    abstract fun getCtrsByRgnIdOrderedByNameAsLiveData(vpnType: String?, serverSrvc: String?): LiveData<List<CtrEntityModel>>

    /**
     * Also drops ctrs whose rgn name is in excludedRgnNames; an empty exclusion list excludes
     * nothing.
     */
    @Query("SELECT DISTINCT ctr.id, ctr.name, ctr.iso3166_2letter, ctr.rgn_id FROM ctrs ctr JOIN rgns rgn ON ctr.rgn_id = rgn.id JOIN vpns vpn ON rgn.vpn_id = vpn.id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE vpn.vpn_type IN (:vpnType) AND cmn.srvc IN (:serverSrvc) AND rgn.name NOT IN (:excludedRgnNames) ORDER BY ctr.name ASC;")
    abstract fun getCtrsByRgnIdOrderedByNameAsLiveData(vpnType: String?, serverSrvc: String?, excludedRgnNames: List<String>): LiveData<List<CtrEntityModel>>

    @Query("SELECT DISTINCT ctr.id, ctr.name, ctr.iso3166_2letter, ctr.rgn_id FROM ctrs ctr JOIN rgns rgn ON ctr.rgn_id = rgn.id JOIN vpns vpn ON rgn.vpn_id = vpn.id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE vpn.vpn_type IN (:vpnType) AND cmn.srvc IN (:serverSrvc) ORDER BY ctr.name ASC;")
    abstract fun getCtrsByRgnIdOrderedByName(vpnType: String?, serverSrvc: String?): List<CtrEntityModel>
}
