/*
 * Holds one language entry from the geolocation JSON; each field falls back to an empty string
 * when its key is absent.
 */
package com.dallero.geolocation.networking.jsonmodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Language(
	@Json(name = "code") val code: String = "",
	@Json(name = "name") val name: String = "",
	@Json(name = "native") val native: String = ""
)
