/*
 * Fixes the database file name and version as compile-time constants.
 */
package com.dallero.personalvpn.data.values

object DatabaseConfig {
    const val DATABASE_NAME = "personalVPN.db"
    const val DATABASE_VERSION = 7
}
