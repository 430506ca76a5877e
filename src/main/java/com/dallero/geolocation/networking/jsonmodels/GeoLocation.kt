package com.dallero.geolocation.networking.jsonmodels

import com.squareup.moshi.Json

/**
 * The geolocation of the caller's address; coordinates are null when the service does not know
 * them.
 */
data class GeoLocation(
	@Json(name = "ip") val ip: String = "",
	@Json(name = "latitude") val latitude: Double? = null,
	@Json(name = "longitude") val longitude: Double? = null,
	@Json(name = "location") val location: Location? = null,
	@Json(name = "time_zone") val timeZone: TimeZone? = null
)
