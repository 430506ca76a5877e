package com.dallero.personalvpn.model.response.network.wireguard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * API response model to obtain wireguard peer details
 *
 * @property allowedIp allowed IP for the VPN client, may be null
 * @property message error message, may be null
 * @property serverPublicKey wireguard server public key, may be null
 */
@JsonClass(generateAdapter = true)
data class WireguardPeerIpAddressJsonModel(
    @Json(name = "successful")
    val successful: Boolean = false,

    @Json(name = "public_key")
    val publicKey: String = "",

    @Json(name = "allowed_ips")
    val allowedIp: String? = null,

    @Json(name = "message")
    val message: String? = null,

    @Json(name = "server_public_key")
    val serverPublicKey: String? = null,
)
