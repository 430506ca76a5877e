/*
 * Room entity for service_preferences: settings rows for a services row, each pointing at its
 * chosen ports row.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import com.dallero.personalvpn.model.enums.DnsType
import com.dallero.personalvpn.model.enums.ProtocolType

/**
 * Both foreign keys cascade, so removing a services or ports row removes every preference row that
 * uses it.
 */
@Entity(
    tableName = "service_preferences",
    foreignKeys = [
        ForeignKey(
            entity = ServiceEntityModel::class,
            parentColumns = ["id"],
            childColumns = ["service_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = PortsEntityModel::class,
            parentColumns = ["id"],
            childColumns = ["port_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * The Kotlin defaults give reconnect on, protocol IKEv2, secure DNS with blank addresses, MTU 1420
 * and no port; a null portId is not checked against the ports foreign key until a port is chosen.
 */
data class ServicePreferenceEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "service_id")
    var serviceId: Long? = null,
    @ColumnInfo(name = "reconnect_automatically", defaultValue = "1")
    var shouldReconnectAutomatically: Boolean? = true,
    @ColumnInfo(name = "protocol_type", defaultValue = "ipsec")
    var vpnProtocolType: ProtocolType? = ProtocolType.IKEv2,
    @ColumnInfo(name = "primary_dns", defaultValue = "")
    var primaryDns: String? = "",
    @ColumnInfo(name = "secondary_dns", defaultValue = "")
    var secondaryDns: String? = "",
    @ColumnInfo(name = "dns_type", defaultValue = "secure")
    var dnsSelectionType: DnsType? = DnsType.SECURE,
    @ColumnInfo(name = "port_id")
    var portId: Long? = null,
    @ColumnInfo(name = "wireguard_mtu", defaultValue = "1420")
    var wireguardMtu: Long? = 1420
)
