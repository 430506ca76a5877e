package com.dallero.personalvpn.data.migrations.v5

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Moves the schema from version 4 to 5 by adding the port type of each cmn.
 */
object MigrationV4ToV5 : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("Migrating from 4 -> 5")

        // SQLite adds a NOT NULL column only with a default, so existing cmns become automatic.
        database.execSQL(
            "ALTER TABLE cmns ADD COLUMN port_type TEXT NOT NULL DEFAULT 'automatic';"
        )
        Timber.d("Added port_type to cmns table: Successful!")

        Timber.d("Migration successful from 4 -> 5")
    }
}
