/*
 * Room entity for ports: each row belongs to one services row and is deleted with it, and
 * service_preferences rows point at it through port_id. The PortType and ProtocolType columns
 * default to the rawValues 'automatic' and 'wireguard', matching the Kotlin defaults.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.dallero.personalvpn.model.enums.PortType
import com.dallero.personalvpn.model.enums.ProtocolType

/**
 * number is the port as text, description the transport protocol and serviceId the id of the
 * service the port belongs to.
 */
@Entity(
    tableName = "ports",
    foreignKeys = [
        ForeignKey(
            entity = ServiceEntityModel::class,
            parentColumns = ["id"],
            childColumns = ["service_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * Every field has a default, so PortsEntityModel() alone gives port 51820 over udp.
 */
data class PortsEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var portId: Long? = null,
    @ColumnInfo(name = "port", defaultValue = "51820")
    var number: String? = "51820",
    @ColumnInfo(name = "transport_protocol", defaultValue = "udp")
    var description: String? = "udp",
    @ColumnInfo(name = "port_type", defaultValue = "automatic")
    var portType: PortType? = PortType.AUTOMATIC,
    @ColumnInfo(name = "service_id")
    var serviceId: Long? = null,
    @ColumnInfo(name = "protocol_type", defaultValue = "wireguard")
    var protocolType: ProtocolType? = ProtocolType.WIREGUARD
) {
    @get:Ignore
    val port: String?
        get() = number
}
