package com.dallero.personalvpn.data.migrations.v7

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Moves the schema from version 6 to 7 by adding the vpn type that separates the server lists.
 */
object MigrationV6ToV7 : Migration(6, 7) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("Migrating from 6 -> 7")

        database.execSQL(
            "ALTER TABLE vpns ADD COLUMN vpn_type TEXT;"
        )
        // Rows stored so far came from the server list, which VpnEntityModel types as "normal".
        database.execSQL(
            "UPDATE vpns SET vpn_type = 'normal';"
        )
        Timber.d("Added vpn_type to vpns table: Successful!")

        Timber.d("Migration successful from 6 -> 7")
    }
}
