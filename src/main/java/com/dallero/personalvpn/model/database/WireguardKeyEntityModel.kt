/*
 * Room entity for the "wireguard_keys" table. Each row holds one key's content, type and timestamp
 * strings, and links to a row of the services table through service_id.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import com.dallero.personalvpn.model.enums.WireguardKeyType

/**
 * Because of CASCADE, deleting a service removes its keys, and changing a service's id rewrites
 * service_id in matching keys.
 */
@Entity(
    tableName = "wireguard_keys",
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
 * Id defaults to null so Room generates it on insert.
 */
data class WireguardKeyEntityModel (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "service_id")
    var serviceId: Long? = null,
    @ColumnInfo(name = "key_content")
    var keyContent: String?,
    @ColumnInfo(name = "key_type")
    var keyType: WireguardKeyType?,
    @ColumnInfo(name = "created_at")
    var createdAt: String?,
    @ColumnInfo(name = "updated_at")
    var updatedAt: String?
)
