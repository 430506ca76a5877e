/*
 * Holds three compile-time string constants, each prefixed idx_, read through Key.
 */
package com.dallero.personalvpn.data.values

object Key {
    const val UNIQUE_USERS_ACCOUNT_NO = "idx_users_account_no"
    const val UNIQUE_USERS_USERNAME = "idx_users_username"
    const val UNIQUE_SERVICE_SERVER_ID = "idx_services_server_id"
}
