package com.dallero.personalvpn.model.response.network.service

import com.squareup.moshi.Json

/**
 * The four secrets come encrypted under the active ScrambleSuit key with the IV embedded
 * ("iv:cipher"); endedAt is an ISO-8601 UTC date.
 */
data class ServiceDetailsJsonModel(
    @Json(name = "username")
    val username: String = "",
    @Json(name = "password")
    val password: String = "",
    @Json(name = "certificate")
    val certificate: String = "",
    @Json(name = "private_key")
    val privateKey: String = "",
    @Json(name = "ended_at")
    val endedAt: String = ""
)
