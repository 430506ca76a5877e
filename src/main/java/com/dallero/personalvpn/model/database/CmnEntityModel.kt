/*
 * Room entity for the cmns table; each row hangs under one pops row through pop_id, and deleting
 * or re-keying that pops row deletes or updates this row too. The srvs, custom_gateways and
 * recent_connections tables point at cmns.id the same way, so removing a row here cascades on to
 * them.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * srvc holds 'ipsec' or 'wg'; port_type holds PortTypeTypeConverter's raw value.
 */
@Entity(
    tableName = "cmns",
    foreignKeys = [
        ForeignKey(
            entity = PopEntityModel::class,
            parentColumns = ["id"],
            childColumns = ["pop_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * id has no default, so callers pass 0 to let Room assign one on insert; isCustom is nullable,
 * with a column default of 0 (false).
 */
data class CmnEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "os_ver")
    var osVer: String,
    @ColumnInfo(name = "os")
    var os: String,
    @ColumnInfo(name = "ports")
    var ports: String,
    @ColumnInfo(name = "hst")
    var host: String,
    @ColumnInfo(name = "srvc")
    var vpnProtocolType: String,
    @ColumnInfo(name = "proto")
    var transportProtocol: String,
    @ColumnInfo(name = "etype")
    var etype: String,
    @ColumnInfo(name = "ekey")
    var ekey: String,
    @ColumnInfo(name = "tlsauth")
    var tlsauth: String,
    @ColumnInfo(name = "port_type")
    var portType: String,
    @ColumnInfo(name = "is_favorite")
    var isFavorite: Boolean,
    @ColumnInfo(name = "pop_id")
    var popId: Long,
    @ColumnInfo(name = "is_custom", defaultValue = "0")
    var isCustom: Boolean? = false
)
