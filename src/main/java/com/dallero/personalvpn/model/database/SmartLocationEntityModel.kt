package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per protocol; vpnProtocolType holds a cmns.srvc value ('ipsec' or 'wg').
 */
@Entity(tableName = "smart_locations")
data class SmartLocationEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "pop_id", defaultValue = "0")
    var popId: Long = 0,
    @ColumnInfo(name = "distance", defaultValue = "0")
    var distance: Double? = 0.0,
    @ColumnInfo(name = "protocol_type", defaultValue = "ipsec")
    var vpnProtocolType: String? = "ipsec"
)
