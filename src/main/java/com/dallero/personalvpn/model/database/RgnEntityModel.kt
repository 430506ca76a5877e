package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import com.dallero.personalvpn.model.xml.RgnXmlModel

@Entity(
    tableName = "rgns",
    foreignKeys = [
        ForeignKey(
            entity = VpnEntityModel::class,
            parentColumns = ["id"],
            childColumns = ["vpn_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
data class RgnEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "name")
    var name: String?,
    @ColumnInfo(name = "vpn_id")
    var vpnId: Long?
) {
    /**
     * An id of 0 lets Room assign one on insert; vpnId is set once the parent vpn row exists.
     */
    constructor(rgnXmlModel: RgnXmlModel) : this(0, rgnXmlModel.name, null)
}
