/*
 * Room entity for services, each owned by a users row and deleted with it; the unique index allows
 * each server_id at most once, while SQLite still permits several null server_ids. The ports,
 * service_preferences, connections, custom_gateways and favorite_locations tables point at
 * services.id.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

import com.dallero.personalvpn.model.enums.ServiceStatus

/**
 * username, password, certificate and privateKey are stored encrypted; endedAt is epoch ms.
 */
@Entity(
    tableName = "services",
    foreignKeys = [
        ForeignKey(
            entity = UserEntityModel::class,
            parentColumns = ["id"],
            childColumns = ["user_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["server_id"], name = "idx_services_server_id", unique = true)]
)
/**
 * Every field defaults to null, so a fresh instance carries no ids, and a null id lets Room assign
 * one on insert.
 */
data class ServiceEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "user_id")
    var userId: Long? = null,
    @ColumnInfo(name = "server_id")
    var serverId: Long? = null,
    @ColumnInfo(name = "display_name")
    var displayName: String? = null,
    @ColumnInfo(name = "username")
    var username: String? = null,
    @ColumnInfo(name = "password")
    var password: String? = null,
    @ColumnInfo(name = "certificate")
    var certificate: String? = null,
    @ColumnInfo(name = "private_key")
    var privateKey: String? = null,
    @ColumnInfo(name = "ended_at")
    var endedAt: Long? = null,
    @ColumnInfo(name = "status")
    var status: ServiceStatus? = null,
    @ColumnInfo(name = "last_modified")
    var lastModified: Long? = null
)
