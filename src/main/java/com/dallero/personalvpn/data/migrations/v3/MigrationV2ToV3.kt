/*
 * Upgrades schema version 2 to 3 by adding an is_custom flag, defaulting to 0, to the pops, ctrs
 * and cmns tables. It then creates custom_gateways, which ties one service, one pop and one cmns
 * row together through cascading foreign keys.
 */
package com.dallero.personalvpn.data.migrations.v3

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object MigrationV2ToV3: Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {

        Timber.d("Migrating from 2 -> 3")

        // Add is_custom to pops table
        database.execSQL(
            "ALTER TABLE pops ADD COLUMN is_custom INTEGER DEFAULT 0;"
        )
        // ADD COLUMN fills each row that already exists with the default, so every row present
        // before the upgrade reads is_custom 0.
        Timber.d("Added is_custom to pops table: Successful!")

        // Add is_custom to ctrs table
        database.execSQL(
            "ALTER TABLE ctrs ADD COLUMN is_custom INTEGER DEFAULT 0;"
        )
        Timber.d("Added is_custom to ctrs table: Successful!")

        // Add is_custom to cmns table
        database.execSQL(
            "ALTER TABLE cmns ADD COLUMN is_custom INTEGER DEFAULT 0;"
        )
        Timber.d("Added is_custom to cmns table: Successful!")

        // Create custom_gateways table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS custom_gateways(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "service_id INTEGER DEFAULT 0 NOT NULL, " +
                    "pop_id INTEGER DEFAULT 0 NOT NULL, " +
                    "cmn_id INTEGER DEFAULT 0 NOT NULL, " +
                    "CONSTRAINT fk_service_id " +
                    "FOREIGN KEY (service_id) REFERENCES services (id) ON DELETE CASCADE ON UPDATE CASCADE, " +
                    "CONSTRAINT fk_pop_id " +
                    "FOREIGN KEY (pop_id) REFERENCES pops (id) ON DELETE CASCADE ON UPDATE CASCADE, " +
                    "CONSTRAINT fk_cmn_id " +
                    "FOREIGN KEY (cmn_id) REFERENCES cmns (id) ON DELETE CASCADE ON UPDATE CASCADE" +
                    ");"
        )
        // The three reference columns are NOT NULL with a default of 0. Deleting the referenced
        // service, pop or cmns row deletes the gateway as well, through ON DELETE CASCADE.
        Timber.d("Created custom_gateways table: Successful!")

        Timber.d("Migration successful from 2 -> 3")
    }
}
