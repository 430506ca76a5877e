/*
 * Room entity for users, the root that services and device_installation hang from; deleting a user
 * cascades to both. username and account_no each carry a unique index, so two users cannot share
 * either value, and with the empty-string defaults only one row at a time can hold the default.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "users",
    indices = [
        Index(value = ["username"], name = "idx_users_username", unique = true),
        Index(value = ["account_no"], name = "idx_users_account_no", unique = true)
    ]
)
/**
 * createdAt, lastLoggedIn and expiresIn default to null; servicesLastSyncedAt and
 * selectedServiceServerId default to 0.
 */
data class UserEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "username", defaultValue = "")
    var username: String? = "",
    @ColumnInfo(name = "display_name", defaultValue = "")
    var displayName: String? = "",
    @ColumnInfo(name = "account_no", defaultValue = "")
    var accountNo: String? = "",
    @ColumnInfo(name = "access_token", defaultValue = "")
    var accessToken: String? = "",
    @ColumnInfo(name = "refresh_token", defaultValue = "")
    var refreshToken: String? = "",
    @ColumnInfo(name = "created_at")
    var createdAt: Long? = null,
    @ColumnInfo(name = "is_logged_in", defaultValue = "0")
    var isLoggedIn: Boolean? = false,
    @ColumnInfo(name = "last_logged_in")
    var lastLoggedIn: Long? = null,
    @ColumnInfo(name = "services_last_synced_at", defaultValue = "0")
    var servicesLastSyncedAt: Long? = 0,
    @ColumnInfo(name = "selected_service_server_id", defaultValue = "0")
    var selectedServiceServerId: Long? = 0,
    @ColumnInfo(name = "expires_in")
    var expiresIn: Long? = null
)
