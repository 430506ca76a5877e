/*
 * Room entity for pops, below ctrs and above cmns: deleting a ctrs row deletes its pops rows,
 * which in turn deletes their cmns, custom_gateways, favorite_locations and recent_connections
 * rows.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "pops",
    foreignKeys = [
        ForeignKey(
            entity = CtrEntityModel::class,
            parentColumns = ["id"],
            childColumns = ["ctr_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * Every column except id is nullable, so a pops row may lack a name, coordinates or ctr_id.
 */
data class PopEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "name")
    var name: String?,
    @ColumnInfo(name = "lng")
    var longitude: Double?,
    @ColumnInfo(name = "lat")
    var latitude: Double?,
    @ColumnInfo(name = "zid")
    var zid: String?,
    @ColumnInfo(name = "is_favorite")
    var isFavorite: Boolean?,
    @ColumnInfo(name = "ctr_id")
    var ctrId: Long?,
    @ColumnInfo(name = "is_custom", defaultValue = "0")
    var isCustom: Boolean? = false
)
