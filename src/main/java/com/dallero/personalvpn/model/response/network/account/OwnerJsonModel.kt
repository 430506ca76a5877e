/*
 * Moshi model of an account owner: account number and display name, both nullable.
 */
package com.dallero.personalvpn.model.response.network.account

import com.squareup.moshi.Json

data class OwnerJsonModel(
    @Json(name = "account_num")
    val accountNum: String? = null,
    @Json(name = "display_name")
    val displayName: String? = null
)
