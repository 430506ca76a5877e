/*
 * Room access to the rgns table. Prune queries delete a vpn's regions by name, and plain and
 * LiveData reads return rows as stored. Joined queries return only regions that reach a cmns row
 * with a given srvc through ctrs and pops. upsertRgn runs its lookup and its write in one
 * transaction, so they commit together. Insert and update come from BaseDao.
 */
package com.dallero.personalvpn.data.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dallero.personalvpn.model.database.RgnEntityModel

/**
 * The vpnId and serviceName parameters of the getRgnsByVpnId queries are a vpn type and a
 * cmns.srvc value.
 */
@Dao
abstract class RgnEntityDao : BaseDao<RgnEntityModel>() {
    /**
     * Deletes the rows of this vpn whose name is not in rgnNames, and leaves other vpns alone. An
     * empty list gives NOT IN (), which SQLite treats as true, so every row of the vpn goes.
     */
    @Query("DELETE FROM rgns WHERE name NOT IN ( :rgnNames ) AND vpn_id = :vpnId")
    abstract fun clearRgns(rgnNames: List<String>, vpnId: Long)

    /**
     * Same pruning, except that a row named Custom Gateway stays even when rgnNames lacks it.
     */
    @Query("DELETE FROM rgns WHERE name NOT IN ( :rgnNames ) AND vpn_id = :vpnId AND rgns.name != \"Custom Gateway\"")
    abstract fun clearRgnsWithoutCustom(rgnNames: List<String>, vpnId: Long)

    /**
     * Room re-runs this query and emits a new list whenever the rgns table changes.
     */
    @Query("SELECT * FROM rgns")
    abstract fun getAllRgns(): LiveData<List<RgnEntityModel>>

    /**
     * Same observation as getAllRgns, limited to one vpn_id.
     */
    @Query("SELECT * FROM rgns WHERE vpn_id = :vpnId")
    abstract fun getAllRgnsByVpnId(vpnId: Long): LiveData<List<RgnEntityModel>>

    /**
     * Returns null when no row matches. A null name matches nothing, since name = NULL is never
     * true.
     */
    @Query("SELECT * FROM rgns WHERE name = :name AND vpn_id = :vpnId")
    abstract fun getRgnByNameAndVpnId(name: String?, vpnId: Long): RgnEntityModel?

    @Query("SELECT DISTINCT rgn.id, rgn.name, rgn.vpn_id FROM rgns rgn JOIN vpns vpn ON rgn.vpn_id = vpn.id JOIN ctrs ctr on rgn.id = ctr.rgn_id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE vpn.vpn_type = :vpnId AND cmn.srvc = :serviceName;")
    abstract fun getRgnsByVpnId(vpnId: String?, serviceName: String?): List<RgnEntityModel>

    /**
     * The joins yield one row per matching cmns row, so DISTINCT is what collapses them to one row
     * per region.
     */
    @Query("SELECT DISTINCT rgn.id, rgn.name, rgn.vpn_id FROM rgns rgn JOIN vpns vpn ON rgn.vpn_id = vpn.id JOIN ctrs ctr on rgn.id = ctr.rgn_id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE vpn.vpn_type = :vpnId AND cmn.srvc = :serviceName;")
    abstract fun getRgnsByVpnIdAsLiveData(vpnId: String?, serviceName: String?): LiveData<List<RgnEntityModel>>

    /**
     * Same join and DISTINCT, with rows named Custom Gateway left out of the result.
     */
    @Query("SELECT DISTINCT rgn.id, rgn.name, rgn.vpn_id FROM rgns rgn JOIN vpns vpn ON rgn.vpn_id = vpn.id JOIN ctrs ctr on rgn.id = ctr.rgn_id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE rgn.name != \"Custom Gateway\" AND vpn.vpn_type = :vpnId AND cmn.srvc = :serviceName;")
    abstract fun getRgnsByVpnIdWithoutCustomGateways(vpnId: String?, serviceName: String?): List<RgnEntityModel>

    /**
     * Keeps one row per name within a vpn and returns its id.
     */
    @Transaction
    open fun upsertRgn(rgn: RgnEntityModel): Long {
        // A null vpnId is looked up as vpn 0. When no row matches, rgn is inserted and insert's id
        // is returned.
        val stored = getRgnByNameAndVpnId(rgn.name, rgn.vpnId ?: 0) ?: return insert(rgn)
        // Copying the stored id makes update replace that existing row rather than a row under
        // rgn's own id.
        rgn.id = stored.id
        update(rgn)
        // Returns the stored row's id in the update case.
        return stored.id
    }
}
