/*
 * Room entity for favorite_locations: each row pairs a pops row with a services row and is deleted
 * when either parent is.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "favorite_locations",
    foreignKeys = [
        ForeignKey(
            entity = PopEntityModel::class,
            parentColumns = ["id"],
            childColumns = ["pop_id"],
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
/**
 * popId and serviceId are non-null with no default, so every row names both parents; nothing here
 * stops the same pair from being stored twice.
 */
data class FavoriteLocationEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "pop_id")
    var popId: Long,
    @ColumnInfo(name = "service_id")
    var serviceId: Long
)
