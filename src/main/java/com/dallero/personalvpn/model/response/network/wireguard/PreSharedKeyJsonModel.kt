/*
 * Moshi model pairing a public key with its preshared key; generated adapter, empty-string
 * defaults.
 */
package com.dallero.personalvpn.model.response.network.wireguard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreSharedKeyJsonModel(
    @Json(name = "public_key")
    val publicKey: String = "",
    @Json(name = "preshared_key")
    val presharedKey: String = ""
)
