/*
 * Holds an access-token response, with each property tied to a snake_case JSON key. Every property
 * has a default, so absent keys yield empty strings or zero.
 */
package com.dallero.personalvpn.model.response.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccessTokenJsonModel(
    @Json(name = "access_token")
    val accessToken: String = "",
    @Json(name = "token_type")
    val tokenType: String = "",
    @Json(name = "expires_in")
    val expiresIn: Long = 0,
    @Json(name = "refresh_token")
    val refreshToken: String = "",
    @Json(name = "created_at")
    val createdAt: Long = 0
)
