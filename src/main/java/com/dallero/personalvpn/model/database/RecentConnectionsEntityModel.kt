/*
 * Room entity for recent_connections: each row names a pops row and a cmns row and is deleted when
 * either one is. Nothing here limits the row count or keeps (pop_id, cmn_id) unique, and ordering
 * is a plain integer defaulting to 0, with no index.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * protocol holds a cmns.srvc value ('ipsec' or 'wg'); createdDate is epoch ms.
 */
@Entity(
    tableName = "recent_connections",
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
        )
    ]
)
/**
 * A default-constructed row holds ids 0, protocol 'wg', createdDate 0 and ordering 0; the 0 ids
 * must be replaced before insert for the foreign keys to pass.
 */
data class RecentConnectionsEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "cmn_id", defaultValue = "0")
    var cmnId: Long = 0,
    @ColumnInfo(name = "pop_id", defaultValue = "0")
    var popId: Long = 0,
    @ColumnInfo(name = "protocol", defaultValue = "wg")
    var protocol: String = "wg",
    @ColumnInfo(name = "created_date", defaultValue = "0")
    var createdDate: Long = 0,
    @ColumnInfo(name = "ordering", defaultValue = "0")
    var ordering: Int = 0
)
