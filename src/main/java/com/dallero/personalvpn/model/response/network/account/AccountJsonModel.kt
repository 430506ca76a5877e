/*
 * Moshi model of an account reply, holding the owner and a nullable list of services.
 */
package com.dallero.personalvpn.model.response.network.account

import com.dallero.personalvpn.model.response.network.service.ServiceJsonModel
import com.squareup.moshi.Json

data class AccountJsonModel(
    @Json(name = "owner")
    val owner: OwnerJsonModel = OwnerJsonModel(),
    @Json(name = "services")
    val services: List<ServiceJsonModel>? = null
)
