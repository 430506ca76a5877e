/*
 * Carries device and app details as a JSON model whose eight string properties map to snake_case
 * keys and default to empty strings. It can also be built from a DeviceInformationModel by copying
 * each field.
 */
package com.dallero.personalvpn.model.response.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.dallero.personalvpn.model.common.DeviceInformationModel

@JsonClass(generateAdapter = true)
data class DeviceInformationJsonModel(
    @field:Json(name = "device_id")
    val deviceId: String = "",
    @field:Json(name = "device_token")
    val deviceToken: String = "",
    @field:Json(name = "app_identifier")
    val appIdentifier: String = "",
    @field:Json(name = "app_name")
    val appName: String = "",
    @field:Json(name = "app_version")
    val appVersion: String = "",
    @field:Json(name = "device_type")
    val deviceType: String = "",
    @field:Json(name = "time_zone")
    val timeZone: String = "",
    @field:Json(name = "locale_identifier")
    val localeIdentifier: String = ""
) {
    /**
     * Arguments are passed by position in the primary constructor's order. Reordering either list
     * would silently swap same-typed strings such as appName and appVersion.
     */
    constructor(deviceInformationModel: DeviceInformationModel) : this(
        deviceInformationModel.deviceId,
        deviceInformationModel.deviceToken,
        deviceInformationModel.appIdentifier,
        deviceInformationModel.appName,
        deviceInformationModel.appVersion,
        deviceInformationModel.deviceType,
        deviceInformationModel.timeZone,
        deviceInformationModel.localeIdentifier
    )
}
