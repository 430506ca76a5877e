/*
 * Room access to smart_locations by protocol_type: a single-row lookup, plus an upsert that reuses
 * the id of the stored row for that protocol.
 */
package com.dallero.personalvpn.data.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.dallero.personalvpn.model.database.SmartLocationEntityModel

@Dao
abstract class SmartLocationEntityDao : BaseDao<SmartLocationEntityModel>() {
    @Query("SELECT * FROM smart_locations WHERE protocol_type = :vpnProtocolType LIMIT 1")
    abstract fun getSmartLocationByProtocolType(vpnProtocolType: String): SmartLocationEntityModel?

    /**
     * Keeps one row per protocol and returns its id.
     */
    @Transaction
    open fun upsertSmartLocation(smartLocation: SmartLocationEntityModel): Long {
        val stored = getSmartLocationByProtocolType(smartLocation.vpnProtocolType ?: "")
            ?: return insert(smartLocation)
        // For example, if row 7 is stored for protocol P, the caller's P model takes id 7, row 7
        // is overwritten and 7 is returned (-1 if the stored id is null).
        smartLocation.id = stored.id
        update(smartLocation)
        return stored.id ?: -1L
    }
}
