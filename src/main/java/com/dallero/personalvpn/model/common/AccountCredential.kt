/*
 * Immutable username and password pair with a hasStored flag; equality compares all three.
 */
package com.dallero.personalvpn.model.common

data class AccountCredential(
    val userName: String,
    val password: String,
    val hasStored: Boolean
)
