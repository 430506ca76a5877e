/*
 * Upgrades schema version 5 to 6. It first reads the cmn_id of every custom gateway, resets ports
 * and port_type on those cmns rows for WireGuard and IPsec, and adds DNS columns to
 * custom_gateways. It then creates recent_connections. Errors in the read-and-update phase are
 * logged and reported to Sentry rather than rethrown, so the migration still goes on to create the
 * new table.
 */
package com.dallero.personalvpn.data.migrations.v6

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dallero.personalvpn.utilities.general.SentryUtilities
import io.sentry.SentryLevel
import timber.log.Timber

object MigrationV5ToV6: Migration(5, 6) {

    /**
     * Existing gateway rows get dns_type 'secure' and empty primary and secondary DNS. SQLite
     * accepts adding a NOT NULL column only when it has a non-null default, as these do.
     */
    private fun updateDnsData(database: SupportSQLiteDatabase) {

        // Custom gateway - Dns types
        database.execSQL(
            "ALTER TABLE custom_gateways ADD dns_type TEXT NOT NULL DEFAULT 'secure';"
        )
        database.execSQL(
            "ALTER TABLE custom_gateways ADD primary_dns TEXT NOT NULL DEFAULT '';"
        )
        database.execSQL(
            "ALTER TABLE custom_gateways ADD secondary_dns TEXT NOT NULL DEFAULT '';"
        )
        Timber.d("Added dns_type, primary_dns and secondary_dns to custom_gateways table: Successful!")
    }

    /**
     * Only cmns rows whose id is in the list and whose srvc is 'wg' or 'ipsec' change. Other cmns
     * rows keep their ports and port_type.
     */
    private fun updatePortData(customCmnIds: ArrayList<Long>,
                               database: SupportSQLiteDatabase) {
        // Builds the IN list; for example, ids [3, 7] become "3,7", so the filter reads id IN
        // (3,7).
        val rawIds = customCmnIds.joinToString(",")

        // WireGuard - Ports and port type
        database.execSQL(
            "UPDATE cmns " +
                "SET ports = '51820', " +
                "port_type = 'automatic' " +
                "WHERE srvc = 'wg' " +
                "AND id IN ($rawIds)"
        )

        // IPsec - Ports and port type
        database.execSQL(
            "UPDATE cmns " +
                "SET ports = '1194', " +
                "port_type = 'automatic' " +
                "WHERE srvc = 'ipsec' " +
                "AND id IN ($rawIds)"
        )
    }

    override fun migrate(database: SupportSQLiteDatabase) {

        Timber.d("Migrating from 5 -> 6")

        // Get custom gateway ids
        val cursor = database.query("SELECT cmn_id FROM custom_gateways")
        try {
            Timber.d("Cursor size: ${cursor.count}")
            // Skips the port update when there are no custom gateways, so updatePortData is never
            // handed an empty list that would give IN (). The DNS columns are still added.
            if (cursor.count > 0) {

                val customCmnIds: ArrayList<Long> = ArrayList()
                // moveToNext starts before the first row and returns false after the last, so each
                // returned cmn_id is read once. Duplicate ids are kept and only repeat in the IN
                // list.
                while (cursor.moveToNext()) {
                    customCmnIds.add(
                        cursor.getLong(0)
                    )
                }
                Timber
                    .d("Custom cmn ids size: ${customCmnIds.size}")
                updatePortData(customCmnIds, database)
            }
            // Update DNS data
            updateDnsData(database)

        } catch (exception: Exception) {
            // The port update and updateDnsData share this try, so a failure in the port update
            // also skips the DNS columns. The exception is printed, sent as a FATAL Sentry event
            // under this class name, and not rethrown.
            Timber.d("Failed to retrieve custom gateway ids. Error: ${exception.message}")
            exception.printStackTrace()
            SentryUtilities.sendEvent(
                "Failed to retrieve custom gateway ids.",
                SentryLevel.FATAL,
                MigrationV5ToV6::class.java.name,
                exception
            )
        } finally {
            // Closes the cursor whether the reads and updates succeeded or failed.
            cursor.close()
        }

        // Create recent_connections table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS recent_connections(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "cmn_id INTEGER DEFAULT 0 NOT NULL, " +
                    "pop_id INTEGER DEFAULT 0 NOT NULL, " +
                    "protocol TEXT DEFAULT 'wg' NOT NULL, " +
                    "created_date INTEGER DEFAULT 0 NOT NULL, " +
                    "ordering INTEGER DEFAULT 0 NOT NULL, " +
                    "CONSTRAINT fk_pop_id " +
                    "FOREIGN KEY (pop_id) REFERENCES pops (id) ON DELETE CASCADE ON UPDATE CASCADE, " +
                    "CONSTRAINT fk_cmn_id " +
                    "FOREIGN KEY (cmn_id) REFERENCES cmns (id) ON DELETE CASCADE ON UPDATE CASCADE" +
                    ");"
        )
        // recent_connections rows are removed when their pop or cmns row is deleted, through the
        // two cascading foreign keys.
        Timber.d("Created recent_connections table: Successful!")

        Timber.d("Migration successful from 5 -> 6")
    }
}
