/*
 * Room entity for device_installation, one row per device record owned by a users row; deleting
 * the user deletes its rows. Every column is nullable and none has a Kotlin default, so each
 * constructor argument must be given explicitly, null included.
 */
package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * syncedAt stays null until the server has accepted the installation.
 */
@Entity(
    tableName = "device_installation",
    foreignKeys = [
        ForeignKey(
            entity = UserEntityModel::class,
            parentColumns = ["id"],
            childColumns = ["user_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * Passing null for id lets Room assign one on insert; a null userId is not checked against the
 * foreign key.
 */
data class DeviceInstallationEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long?,
    @ColumnInfo(name = "user_id")
    var userId: Long?,
    @ColumnInfo(name = "device_id")
    var deviceId: String?,
    @ColumnInfo(name = "device_token")
    var deviceToken: String?,
    @ColumnInfo(name = "app_identifier")
    var appIdentifier: String?,
    @ColumnInfo(name = "app_name")
    var appName: String?,
    @ColumnInfo(name = "app_version")
    var appVersion: String?,
    @ColumnInfo(name = "device_type")
    var deviceType: String?,
    @ColumnInfo(name = "time_zone")
    var timeZone: String?,
    @ColumnInfo(name = "locale_identifier")
    var localeIdentifier: String?,
    @ColumnInfo(name = "synced_at")
    var syncedAt: Long?
)
