/*
 * Room entity for custom_gateways: each row ties one services row to a pops row and a cmns row and
 * carries its own DNS choice; deleting or re-keying any of the three parents deletes or updates
 * the row.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import com.dallero.personalvpn.model.enums.DnsType

@Entity(
    tableName = "custom_gateways",
    foreignKeys = [
        ForeignKey(
            entity = PopEntityModel::class,
            parentColumns = ["id"],
            childColumns = ["pop_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = CmnEntityModel::class,
            parentColumns = ["id"],
            childColumns = ["cmn_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = ServiceEntityModel::class,
            parentColumns = ["id"],
            childColumns = ["service_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
data class CustomGatewaysEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "service_id", defaultValue = "0")
    var serviceId: Long = 0,
    @ColumnInfo(name = "pop_id", defaultValue = "0")
    var popId: Long = 0,
    @ColumnInfo(name = "cmn_id", defaultValue = "0")
    var cmnId: Long = 0,
    @ColumnInfo(name = "dns_type", defaultValue = "secure")
    var dnsSelectionType: DnsType = DnsType.SECURE,
    @ColumnInfo(name = "primary_dns", defaultValue = "")
    var primaryDns: String = "",
    @ColumnInfo(name = "secondary_dns", defaultValue = "")
    var secondaryDns: String = ""
)
