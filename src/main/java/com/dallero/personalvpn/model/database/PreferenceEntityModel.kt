package com.dallero.personalvpn.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The single row of app-wide settings.
 */
@Entity(tableName = "common_preferences")
data class PreferenceEntityModel(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "connect_automatically", defaultValue = "0")
    var shouldConnectAutomatically: Boolean = false,
    @ColumnInfo(name = "stealth_pass_last_modified_time", defaultValue = "")
    var stealthPassLastModifiedTime: String = "",
    @ColumnInfo(name = "stealth_pass_begin_time", defaultValue = "")
    var stealthPassBeginTime: String = "",
    @ColumnInfo(name = "stealth_pass_end_time", defaultValue = "")
    var stealthPassEndTime: String = "",
    @ColumnInfo(name = "stealth_passphrase", defaultValue = "")
    var stealthPassphrase: String = "",
    @ColumnInfo(name = "ipsec_certificate", defaultValue = "")
    var ipSecCertificate: String = "",
    @ColumnInfo(name = "openvpn_certificate", defaultValue = "")
    var openVpnCertificate: String = "",
    @ColumnInfo(name = "openvpn_ta_key", defaultValue = "")
    var openVpnTaKey: String = "",
    @ColumnInfo(name = "rest_api_base_url")
    var restApiBaseUrl: String = ""
)
