/*
 * Describes location details from the geolocation JSON, mapping snake_case keys to properties and
 * nesting a list of Language entries.
 */
package com.dallero.geolocation.networking.jsonmodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys fall back to the defaults shown: empty strings, zero for geonameId, false for isEu
 * and an empty languages list.
 */
@JsonClass(generateAdapter = true)
data class Location(
	@Json(name = "calling_code") val callingCode: String = "",
	@Json(name = "capital") val capital: String = "",
	@Json(name = "country_flag") val countryFlag: String = "",
	@Json(name = "country_flag_emoji") val countryFlagEmoji: String = "",
	@Json(name = "country_flag_emoji_unicode") val countryFlagEmojiUnicode: String = "",
	@Json(name = "geoname_id") val geonameId: Int = 0,
	@Json(name = "is_eu") val isEu: Boolean = false,
	@field:Json(name = "languages") val languages:  List<Language> = emptyList()
)
