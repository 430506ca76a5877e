/*
 * Checks how the app's Room database opens in two cases. A fresh install must come with a
 * preferences row. A file left at any schema version from 1 to 6 must reach version 7 with its
 * rows intact. For the upgrade case, createDatabase writes the old file directly through a
 * SupportSQLiteOpenHelper: the version 1 tables and rows first, then the app's own migrations up
 * to the target version. It closes the file before DatabaseTestSupport.open lets Room apply the
 * remaining migrations. The shared instance is cleared after every open, so each open reads its
 * file anew.
 */
package com.dallero.personalvpn.data

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.dallero.personalvpn.data.migrations.v2.MigrationV1ToV2
import com.dallero.personalvpn.data.migrations.v3.MigrationV2ToV3
import com.dallero.personalvpn.data.migrations.v4.MigrationV3ToV4
import com.dallero.personalvpn.data.migrations.v5.MigrationV4ToV5
import com.dallero.personalvpn.data.migrations.v6.MigrationV5ToV6
import com.dallero.personalvpn.data.migrations.v7.MigrationV6ToV7
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalVpnRoomDatabaseTest {

    @After
    fun tearDown() = DatabaseTestSupport.reset()

    /**
     * With no file on disk the open has to create one, and it must already hold a preferences row
     * with automatic connect off and an empty stealth passphrase.
     */
    @Test
    fun freshInstallOpensFromAssetWithDefaultPreferences() {
        val preferences = DatabaseTestSupport.open().preferencesEntityDao().getPreferences()

        assertNotNull(preferences)
        assertEquals("https://api.service.example", preferences!!.restApiBaseUrl)
        assertFalse(preferences.shouldConnectAutomatically)
        assertEquals("", preferences.stealthPassphrase)
    }

    @Test
    fun everyOlderVersionUpgradesToSevenKeepingItsRows() {
        // Each pass deletes the file, rebuilds it at that version and opens it through Room, which
        // must migrate it from there to 7.
        for (version in 1..6) {
            DatabaseTestSupport.context.deleteDatabase("personalVPN.db")
            // Must run before the open, so Room finds an older file rather than creating a new
            // one.
            createDatabase(version)

            val database = DatabaseTestSupport.open()

            // The version 1 cmns table has no port type column, so the "automatic" checked here is
            // a value some migration filled in.
            val cmn = database.cmnEntityDao().getCmnByHstAndPopId("de1.example", 1)
            assertEquals("v$version", "automatic", cmn?.portType)
            assertEquals("v$version", "Frankfurt", database.popEntityDao().getPopsByProtocol("wg").single().name)
            // The smart location row must still point at pop 1 after every migration path.
            assertEquals("v$version", 1L, database.smartLocationEntityDao().getSmartLocationByProtocolType("wg")?.popId)
            assertEquals("v$version", 1L, database.vpnEntityDao().getVpnByType("normal")?.id)
            // The base URL setting must exist after the upgrade, although the version 1
            // preferences table only has connect_automatically.
            assertEquals("v$version", "https://api.service.example", database.preferencesEntityDao().getRestApiBaseUrl())
            // createDatabase inserts a user only after the version 1 to 2 migration has run, so
            // only those passes can check one.
            if (version >= 2) {
                assertEquals("v$version", "u1", database.userEntityDao().getUserByAccountNo("A1")?.username)
            }
            // Closes Room and clears the singleton, so the next pass opens its rebuilt file
            // instead of reusing this connection.
            DatabaseTestSupport.reset()
        }
    }

    /**
     * Builds the file as version 1 had it and brings it to the given version the way the app did.
     */
    private fun createDatabase(version: Int) {
        // The helper's version is the target version, so onCreate runs on the empty file and the
        // file ends up stamped with that version. onUpgrade is a no-op since the file is deleted
        // before each build.
        val callback = object : SupportSQLiteOpenHelper.Callback(version) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                (VERSION_1 + ROWS).forEach { db.execSQL(it) }
                // Taking the first version - 1 migrations applies them in order up to the target.
                // For version 4 that runs V1ToV2, V2ToV3 and V3ToV4, and for version 1 it runs
                // none.
                MIGRATIONS.take(version - 1).forEach { it.migrate(db) }
                if (version >= 2) {
                    // Inserted after the migrations because the users table is absent in version
                    // 1.
                    db.execSQL("INSERT INTO users (username, account_no, is_logged_in) VALUES ('u1', 'A1', 1)")
                }
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(DatabaseTestSupport.context)
            .name("personalVPN.db").callback(callback).build()
        FrameworkSQLiteOpenHelperFactory().create(configuration).apply {
            // Reading writableDatabase runs onCreate, and closing releases the file before Room
            // opens it.
            writableDatabase
            close()
        }
    }

    private companion object {
        /**
         * Must stay in version order, since createDatabase applies a leading part of this list.
         */
        val MIGRATIONS = listOf(MigrationV1ToV2, MigrationV2ToV3, MigrationV3ToV4, MigrationV4ToV5, MigrationV5ToV6, MigrationV6ToV7)

        /**
         * The schema as version 1 had it: no users table, and preferences with only
         * connect_automatically.
         */
        val VERSION_1 = listOf(
            "CREATE TABLE vpns (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ver TEXT, bld TEXT, creator TEXT)",
            "CREATE TABLE rgns (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, vpn_id INTEGER, " +
                "FOREIGN KEY(vpn_id) REFERENCES vpns(id) ON UPDATE CASCADE ON DELETE CASCADE)",
            "CREATE TABLE ctrs (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, iso3166_2letter TEXT, rgn_id INTEGER, " +
                "FOREIGN KEY(rgn_id) REFERENCES rgns(id) ON UPDATE CASCADE ON DELETE CASCADE)",
            "CREATE TABLE pops (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, lng REAL, lat REAL, zid TEXT, " +
                "is_favorite INTEGER, ctr_id INTEGER, FOREIGN KEY(ctr_id) REFERENCES ctrs(id) ON UPDATE CASCADE ON DELETE CASCADE)",
            "CREATE TABLE cmns (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, os_ver TEXT NOT NULL, os TEXT NOT NULL, " +
                "ports TEXT NOT NULL, hst TEXT NOT NULL, srvc TEXT NOT NULL, proto TEXT NOT NULL, etype TEXT NOT NULL, " +
                "ekey TEXT NOT NULL, tlsauth TEXT NOT NULL, is_favorite INTEGER NOT NULL, pop_id INTEGER NOT NULL, " +
                "FOREIGN KEY(pop_id) REFERENCES pops(id) ON UPDATE CASCADE ON DELETE CASCADE)",
            "CREATE TABLE srvs (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, hst TEXT, addr TEXT, cmn_id INTEGER, " +
                "FOREIGN KEY(cmn_id) REFERENCES cmns(id) ON UPDATE CASCADE ON DELETE CASCADE)",
            "CREATE TABLE preferences (id INTEGER PRIMARY KEY AUTOINCREMENT, connect_automatically INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE connections (id INTEGER PRIMARY KEY AUTOINCREMENT, pop_id INTEGER NOT NULL DEFAULT 0, " +
                "cmn_id INTEGER NOT NULL DEFAULT 0, protocol TEXT NOT NULL DEFAULT 'ipsec', state TEXT NOT NULL DEFAULT 'disconnected')",
            "CREATE TABLE smart_locations (id INTEGER PRIMARY KEY AUTOINCREMENT, pop_id INTEGER NOT NULL DEFAULT 0, " +
                "distance REAL DEFAULT 0, protocol_type TEXT DEFAULT 'ipsec')"
        )

        /**
         * One row per table, linked by id 1 from vpn to region, country, pop, cmn and server, with
         * the connection and smart location on pop 1. The assertions can then find each row after
         * every migration.
         */
        val ROWS = listOf(
            "INSERT INTO vpns VALUES (1, '7', '100', 'server')",
            "INSERT INTO rgns VALUES (1, 'Europe', 1)",
            "INSERT INTO ctrs VALUES (1, 'Germany', 'DE', 1)",
            "INSERT INTO pops VALUES (1, 'Frankfurt', 8.68, 50.11, 'z1', 0, 1)",
            "INSERT INTO cmns VALUES (1, '10', 'android', '51820', 'de1.example', 'wg', 'udp', '', '', '', 0, 1)",
            "INSERT INTO srvs VALUES (1, 'de1.example', '192.0.2.1', 1)",
            "INSERT INTO connections VALUES (1, 1, 1, 'wg', 'connected')",
            "INSERT INTO smart_locations VALUES (1, 1, 2.5, 'wg')"
        )
    }
}
