/*
 * Reads vpns rows, either all of them as LiveData or one by vpn_type, and runs the type-based
 * upsert in one transaction.
 */
package com.dallero.personalvpn.data.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dallero.personalvpn.model.database.VpnEntityModel

@Dao
abstract class VpnEntityDao : BaseDao<VpnEntityModel>() {
    @Query("SELECT * FROM vpns")
    abstract fun getAllVpnEntities(): LiveData<List<VpnEntityModel>>

    @Query("SELECT * FROM vpns WHERE vpn_type = :vpnType LIMIT 1")
    abstract fun getVpnByType(vpnType: String?): VpnEntityModel?

    /**
     * Keeps one row per vpn type and returns its id.
     */
    @Transaction
    open fun upsertVpn(vpn: VpnEntityModel): Long {
        // A null vpnType never equals any row, so that vpn is always inserted.
        val stored = getVpnByType(vpn.vpnType) ?: return insert(vpn)
        // Changes the caller's object in place so that update targets the stored row.
        vpn.id = stored.id
        update(vpn)
        return stored.id
    }
}
