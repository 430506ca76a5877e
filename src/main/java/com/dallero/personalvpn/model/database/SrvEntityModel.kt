/*
 * Room entity for srvs, the lowest level: each row gives a host and an address under one cmns row
 * and is deleted with it.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "srvs",
    foreignKeys = [
        ForeignKey(
            entity = CmnEntityModel::class,
            parentColumns = ["id"],
            childColumns = ["cmn_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * Every column except id is nullable, including cmnId.
 */
data class SrvEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long,
    @ColumnInfo(name = "hst")
    var host: String?,
    @ColumnInfo(name = "addr")
    var addr: String?,
    @ColumnInfo(name = "cmn_id")
    var cmnId: Long?
)
