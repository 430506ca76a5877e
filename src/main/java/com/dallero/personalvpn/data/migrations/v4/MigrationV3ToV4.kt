/*
 * Upgrades schema version 3 to 4 by creating wireguard_keys and ports, both owned by a service
 * through cascading foreign keys, and then rebuilding service_preferences. Because SQLite's ALTER
 * TABLE cannot add foreign key constraints, the rebuild renames the old table, creates the new one
 * with port_id, wireguard_mtu and cascading keys, copies the shared columns across and drops the
 * old copy. Order matters: ports must exist before the new service_preferences refers to it.
 */
package com.dallero.personalvpn.data.migrations.v4

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

object MigrationV3ToV4: Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {

        Timber.d("Migrating from 3 -> 4")

        // Create wireguard_keys table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS wireguard_keys(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "service_id INTEGER, " +
                    "key_content TEXT, " +
                    "key_type INTEGER, " +
                    "created_at TEXT, " +
                    "updated_at TEXT, " +
                    "CONSTRAINT fk_service_id " +
                    "FOREIGN KEY (service_id) " +
                    "REFERENCES services (id) ON DELETE CASCADE ON UPDATE CASCADE " +
                    ");"
        )
        // Deleting a service removes its WireGuard key rows through the cascading fk_service_id.
        Timber.d("Created wireguard_keys table: Successful!")

        // Create ports table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS ports(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "port TEXT DEFAULT '51820', " +
                    "transport_protocol TEXT DEFAULT 'udp', " +
                    "port_type TEXT DEFAULT 'automatic', " +
                    "service_id INTEGER, " +
                    "protocol_type TEXT DEFAULT 'wireguard', " +
                    "CONSTRAINT fk_service_id " +
                    "FOREIGN KEY (service_id) " +
                    "REFERENCES services (id) ON DELETE CASCADE ON UPDATE CASCADE " +
                    ");"
        )
        // A ports row inserted without values gets port '51820', transport 'udp', port_type
        // 'automatic' and protocol_type 'wireguard'.
        Timber.d("Created ports table: Successful!")

        // Set protocol_type to ikev2 in service_preferences table
        database.execSQL(
            "UPDATE service_preferences SET protocol_type = 'ikev2';"
        )

        // Rename service_preferences to service_preferences_old table
        database.execSQL(
            "ALTER TABLE service_preferences RENAME TO service_preferences_old;"
        )

        // Recreate service_preferences table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS service_preferences(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "service_id INTEGER, " +
                    "reconnect_automatically INTEGER DEFAULT 1, " +
                    "protocol_type TEXT DEFAULT 'ipsec', " +
                    "primary_dns TEXT DEFAULT '', " +
                    "secondary_dns TEXT DEFAULT '', " +
                    "dns_type TEXT DEFAULT 'secure'," +
                    "port_id INTEGER, " +
                    "wireguard_mtu INTEGER DEFAULT 1420," +
                    "CONSTRAINT fk_service_id " +
                    "FOREIGN KEY (service_id) " +
                    "REFERENCES services (id) ON DELETE CASCADE ON UPDATE CASCADE," +
                    "CONSTRAINT fk_port_id " +
                    "FOREIGN KEY (port_id) " +
                    "REFERENCES ports (id) ON DELETE CASCADE ON UPDATE CASCADE " +
                    ");"
        )

        // Copy data to new service_preferences table
        database.execSQL(
            "INSERT INTO service_preferences (id, service_id, reconnect_automatically, protocol_type," +
                    "primary_dns, secondary_dns, dns_type) " +
                    "SELECT id, service_id, reconnect_automatically, protocol_type," +
                    "primary_dns, secondary_dns, dns_type " +
                    "FROM service_preferences_old;"
        )

        // Delete service_preferences_old table
        database.execSQL(
            "DROP TABLE IF EXISTS service_preferences_old;"
        )

        // The UPDATE before the rename has no WHERE clause, so every existing preference row was
        // switched to 'ikev2' before the copy, and the 'ipsec' default applies only to rows
        // created later. Renaming frees the name so that CREATE IF NOT EXISTS is not skipped. The
        // copy names id, so each row keeps its primary key, and each copied row gets a NULL
        // port_id and wireguard_mtu 1420.
        Timber.d("Migration successful from 3 -> 4")
    }
}
