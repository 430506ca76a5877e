/*
 * Plain data holder for a time zone object; every property has a default, so any of its JSON keys
 * may be missing.
 */
package com.dallero.geolocation.networking.jsonmodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeZone(
    @Json(name = "code")
    val code: String = "",
    @Json(name = "current_time")
    val currentTime: String = "",
    @Json(name = "gmt_offset")
    val gmtOffset: Int = 0,
    @Json(name = "id")
    val id: String = "",
    @Json(name = "is_daylight_saving")
    val isDaylightSaving: Boolean = false
)
