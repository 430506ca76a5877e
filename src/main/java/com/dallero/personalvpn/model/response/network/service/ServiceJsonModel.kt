package com.dallero.personalvpn.model.response.network.service

import com.squareup.moshi.Json

/**
 * id is the service's server id; lastModified is compared with the stored value to decide
 * whether the details are fetched again.
 */
data class ServiceJsonModel(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "display_name")
    val displayName: String? = null,
    @Json(name = "last_modified")
    val lastModified: Long = 0
)
