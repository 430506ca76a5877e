/*
 * Upgrades the Room database from schema version 1 to 2 by running raw SQL statements in a fixed
 * order inside one migrate call. It drops the preferences table, creates common_preferences and
 * seeds it with one default row, then builds users, services and device_installation, where the
 * last two point at users through cascading foreign keys, each with its unique indexes. It ends by
 * linking connections to services and adding service_preferences and favorite_locations. Each
 * table is created before any later table that references it, and each step is followed by a debug
 * log.
 */
package com.dallero.personalvpn.data.migrations.v2

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import timber.log.Timber

/**
 * Room picks this object by its start and end versions, 1 and 2, when a version 1 database is
 * opened by code that expects version 2.
 */
object MigrationV1ToV2 : Migration(1, 2) {

    /**
     * The statements run one after another with no catch, so an SQL error thrown by any of them
     * ends the migration at that step.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Timber.d("Migrating from 1 -> 2")

        // Drop preferences table
        database.execSQL(
            "DROP TABLE IF EXISTS preferences;"
        )
        // Any rows in the old preferences table are discarded, not copied, and IF EXISTS keeps the
        // drop from failing when the table is absent.
        Timber.d("Dropped preferences table: Successful!")

        // Create common_preferences table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS common_preferences(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "connect_automatically INTEGER DEFAULT 0 NOT NULL, " +
                    "stealth_pass_last_modified_time TEXT DEFAULT '' NOT NULL, " +
                    "stealth_pass_begin_time TEXT DEFAULT '' NOT NULL, " +
                    "stealth_pass_end_time TEXT DEFAULT '' NOT NULL, " +
                    "stealth_passphrase TEXT DEFAULT '' NOT NULL, " +
                    "ipsec_certificate TEXT DEFAULT '' NOT NULL, " +
                    "openvpn_certificate TEXT DEFAULT '' NOT NULL, " +
                    "openvpn_ta_key TEXT DEFAULT '' NOT NULL, " +
                    "rest_api_base_url TEXT DEFAULT 'https://api.service.example' NOT NULL" +
                    ");")
        // Every column is NOT NULL with a default, which is what lets the next statement insert a
        // row without naming any column.
        Timber.d("Created common_preferences table: Successful!")

        // Insert default value in common_preferences.
        database.execSQL("INSERT INTO common_preferences DEFAULT VALUES")
        // Exactly one row was added, and every column holds its declared default, for example
        // connect_automatically 0 and the stealth pass and certificate columns as empty strings.
        Timber.d("Inserted default values in common_preferences table: Successful!")

        // Create scramblesuit_keys table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS scramblesuit_keys(" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "begin_time TEXT DEFAULT '', " +
                    "end_time TEXT DEFAULT '', " +
                    "passphrase TEXT DEFAULT ''" +
                    ");"
        )
        // Unlike common_preferences, these columns are nullable, so an explicit NULL is stored as
        // NULL, while an omitted column gets an empty string.
        Timber.d("Created scramblesuit_keys table: Successful!")

        // Create users table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS users (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "username TEXT DEFAULT '', " +
                    "display_name TEXT DEFAULT '', " +
                    "account_no TEXT DEFAULT '', " +
                    " access_token TEXT DEFAULT '', " +
                    "refresh_token TEXT DEFAULT '', " +
                    "created_at INTEGER, " +
                    "is_logged_in INTEGER DEFAULT 0, " +
                    "last_logged_in INTEGER, " +
                    "services_last_synced_at INTEGER DEFAULT 0, " +
                    "selected_service_server_id INTEGER DEFAULT 0, " +
                    "expires_in INTEGER" +
                    ");"
        )
        // users has to exist before services and device_installation, because both declare foreign
        // keys to users(id).
        Timber.d("Created users table: Successful!")

        // Create unique index for username in users table
        database.execSQL(
            "CREATE UNIQUE INDEX idx_users_username ON users (username); "
        )
        // A second user with the same username or account_no is rejected, while NULL values do not
        // collide, since SQLite treats NULLs as distinct in unique indexes.
        Timber.d("Created idx_users_username unique index: Successful!")

        // Create unique index for account_no in users table
        database.execSQL(
            "CREATE UNIQUE INDEX idx_users_account_no ON users (account_no); "
        )
        Timber.d("Created idx_users_account_no unique index: Successful!")

        // Create services table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS services (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "user_id INTEGER, " +
                    "server_id INTEGER, " +
                    "display_name TEXT, " +
                    " username TEXT, " +
                    "password TEXT, " +
                    "certificate TEXT, " +
                    "private_key TEXT, " +
                    "ended_at INTEGER, " +
                    "status TEXT, " +
                    "last_modified INTEGER, " +
                    "CONSTRAINT fk_user_id " +
                    "FOREIGN KEY (user_id) " +
                    "REFERENCES users (id) ON DELETE CASCADE ON UPDATE CASCADE " +
                    "); "
        )
        // fk_user_id makes deleting or re-keying a user cascade to that user's services, and
        // device_installation below uses the same rule.
        Timber.d("Created services table: Successful!")

        // Create unique index for server_id in services table
        database.execSQL(
            "CREATE UNIQUE INDEX idx_services_server_id ON services (server_id); "
        )
        // server_id is unique across all services, not per user, so one server_id can belong to
        // only one service row.
        Timber.d("Created idx_services_server_id unique index: Successful!")

        // Create device_installation table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS device_installation (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "user_id INTEGER, " +
                    "device_id TEXT, " +
                    "device_token TEXT, " +
                    " app_identifier TEXT, " +
                    "app_name TEXT, " +
                    "app_version TEXT, " +
                    "device_type TEXT, " +
                    "time_zone TEXT, " +
                    "locale_identifier TEXT, " +
                    "synced_at INTEGER, " +
                    "CONSTRAINT fk_user_id " +
                    "FOREIGN KEY (user_id) " +
                    "REFERENCES users (id) ON DELETE CASCADE ON UPDATE CASCADE " +
                    "); "
        )
        Timber.d("Created device_installation table: Successful!")

        // Add service_id to connections table
        database.execSQL(
            "ALTER TABLE connections ADD COLUMN service_id INTEGER REFERENCES services(id);"
        )
        // connections is not created in this migration, so it must already exist at version 1. Its
        // existing rows get NULL in the new service_id column, which references services without a
        // cascade action.
        Timber.d("Added service_id to connections table: Successful!")

        // Create service_preferences table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS service_preferences (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "service_id INTEGER REFERENCES services(id), " +
                    "reconnect_automatically INTEGER DEFAULT 1, " +
                    "protocol_type TEXT DEFAULT 'ipsec', " +
                    "primary_dns TEXT DEFAULT '', " +
                    "secondary_dns TEXT DEFAULT '', " +
                    "dns_type TEXT DEFAULT 'secure'" +
                    "); "
        )
        // service_id here references services with no cascade, and MigrationV3ToV4 later rebuilds
        // this table to add cascading keys and port columns.
        Timber.d("Created service_preferences table: Successful!")

        // Create favorite_locations table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS favorite_locations (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "service_id INTEGER NOT NULL, " +
                    "pop_id INTEGER NOT NULL, " +
                    "CONSTRAINT fk_service_id " +
                    "FOREIGN KEY (service_id) " +
                    "REFERENCES services (id) ON DELETE CASCADE ON UPDATE CASCADE," +
                    "CONSTRAINT fk_pop_id " +
                    "FOREIGN KEY (pop_id) " +
                    "REFERENCES pops (id) ON DELETE CASCADE ON UPDATE CASCADE" +
                    "); "
        )
        // service_id and pop_id are NOT NULL with no default, so every insert must supply both.
        // Removing a service or a pop also removes its favorites.
        Timber.d("Created favorite_locations table: Successful!")
        Timber.d("Migration successful from 1 -> 2")
    }
}
