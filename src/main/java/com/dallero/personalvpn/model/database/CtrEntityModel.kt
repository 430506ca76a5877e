/*
 * Room entity for the ctrs table, a level between rgns and pops: each row points at an rgns row,
 * and deleting that row deletes it.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "ctrs",
    foreignKeys = [
        ForeignKey(
            entity = RgnEntityModel::class,
            parentColumns = ["id"],
            childColumns = ["rgn_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * rgnId is nullable, and a null rgn_id is not checked against the foreign key.
 */
data class CtrEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "name")
    var name: String?,
    @ColumnInfo(name = "iso3166_2letter")
    var countryCode: String?,
    @ColumnInfo(name = "rgn_id")
    var rgnId: Long?,
    @ColumnInfo(name = "is_custom", defaultValue = "0")
    var isCustom: Boolean? = false
)
