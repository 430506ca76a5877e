/*
 * Declares the app's Room database: the entity classes it stores, the converters for their
 * non-primitive fields, the DAO accessors and one process-wide instance. getDatabase builds that
 * instance once under double-checked locking. The file is seeded from a bundled asset, opened at
 * schema version 7, and older files are upgraded through the listed migrations. The nested
 * callback is attached at build time and runs whenever Room opens the database.
 */
package com.dallero.personalvpn.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dallero.personalvpn.data.converters.BooleanTypeConverter
import com.dallero.personalvpn.data.converters.ConnectionStateTypeConverters
import com.dallero.personalvpn.data.converters.DateTypeConverter
import com.dallero.personalvpn.data.converters.DnsaSelectionTypeConverter
import com.dallero.personalvpn.data.converters.PortTypeTypeConverter
import com.dallero.personalvpn.data.converters.ProtocolSelectionTypeConverter
import com.dallero.personalvpn.data.converters.ServiceStatusTypeConverter
import com.dallero.personalvpn.data.converters.WireguardKeyTypeTypeConverter
import com.dallero.personalvpn.data.daos.CmnEntityDao
import com.dallero.personalvpn.data.daos.ConnectionEntityDao
import com.dallero.personalvpn.data.daos.CtrEntityDao
import com.dallero.personalvpn.data.daos.CustomGatewaysEntityDao
import com.dallero.personalvpn.data.daos.DeviceInstallationEntityDao
import com.dallero.personalvpn.data.daos.FavoriteLocationEntityDao
import com.dallero.personalvpn.data.daos.PopEntityDao
import com.dallero.personalvpn.data.daos.PortsEntityDao
import com.dallero.personalvpn.data.daos.PreferencesEntityDao
import com.dallero.personalvpn.data.daos.RecentConnectionsEntityDao
import com.dallero.personalvpn.data.daos.RgnEntityDao
import com.dallero.personalvpn.data.daos.ScrambleSuitKeyEntityDao
import com.dallero.personalvpn.data.daos.ServiceEntityDao
import com.dallero.personalvpn.data.daos.ServicePreferencesEntityDao
import com.dallero.personalvpn.data.daos.SmartLocationEntityDao
import com.dallero.personalvpn.data.daos.SrvEntityDao
import com.dallero.personalvpn.data.daos.UserEntityDao
import com.dallero.personalvpn.data.daos.VpnEntityDao
import com.dallero.personalvpn.data.daos.WireguardKeyEntityDao
import com.dallero.personalvpn.data.migrations.v2.MigrationV1ToV2
import com.dallero.personalvpn.data.migrations.v3.MigrationV2ToV3
import com.dallero.personalvpn.data.migrations.v4.MigrationV3ToV4
import com.dallero.personalvpn.data.migrations.v5.MigrationV4ToV5
import com.dallero.personalvpn.data.migrations.v6.MigrationV5ToV6
import com.dallero.personalvpn.data.migrations.v7.MigrationV6ToV7
import com.dallero.personalvpn.model.database.CmnEntityModel
import com.dallero.personalvpn.model.database.ConnectionEntityModel
import com.dallero.personalvpn.model.database.CtrEntityModel
import com.dallero.personalvpn.model.database.CustomGatewaysEntityModel
import com.dallero.personalvpn.model.database.DeviceInstallationEntityModel
import com.dallero.personalvpn.model.database.FavoriteLocationEntityModel
import com.dallero.personalvpn.model.database.PopEntityModel
import com.dallero.personalvpn.model.database.PortsEntityModel
import com.dallero.personalvpn.model.database.PreferenceEntityModel
import com.dallero.personalvpn.model.database.RecentConnectionsEntityModel
import com.dallero.personalvpn.model.database.RgnEntityModel
import com.dallero.personalvpn.model.database.ScrambleSuitKeyEntityModel
import com.dallero.personalvpn.model.database.ServiceEntityModel
import com.dallero.personalvpn.model.database.ServicePreferenceEntityModel
import com.dallero.personalvpn.model.database.SmartLocationEntityModel
import com.dallero.personalvpn.model.database.SrvEntityModel
import com.dallero.personalvpn.model.database.UserEntityModel
import com.dallero.personalvpn.model.database.VpnEntityModel
import com.dallero.personalvpn.model.database.WireguardKeyEntityModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * These converters apply to every entity and DAO in this database; a field type none of them
 * handles makes Room's compile-time check fail.
 */
@TypeConverters(
    ConnectionStateTypeConverters::class, BooleanTypeConverter::class,
    DnsaSelectionTypeConverter::class, ServiceStatusTypeConverter::class,
    ProtocolSelectionTypeConverter::class, WireguardKeyTypeTypeConverter::class,
    PortTypeTypeConverter::class, DateTypeConverter::class
)
/**
 * Raising version past 7 needs a matching Migration added to the builder below; with no
 * destructive fallback configured, Room throws when opening an older file it cannot migrate.
 */
@Database(
    entities =
    [VpnEntityModel::class, RgnEntityModel::class,
        CtrEntityModel::class, PopEntityModel::class,
        CmnEntityModel::class, SrvEntityModel::class,
        PreferenceEntityModel::class, ConnectionEntityModel::class,
        SmartLocationEntityModel::class, UserEntityModel::class,
        ServiceEntityModel::class, DeviceInstallationEntityModel::class,
        ServicePreferenceEntityModel::class, FavoriteLocationEntityModel::class,
        ScrambleSuitKeyEntityModel::class, CustomGatewaysEntityModel::class,
        WireguardKeyEntityModel::class, PortsEntityModel::class,
        RecentConnectionsEntityModel::class], version = 7
)
/**
 * Room generates the concrete subclass, and each abstract method below returns the DAO
 * implementation it generated for that interface.
 */
abstract class PersonalVpnRoomDatabase : RoomDatabase() {

    abstract fun vpnEntityDao(): VpnEntityDao
    abstract fun rgnEntityDao(): RgnEntityDao
    abstract fun ctrEntityDao(): CtrEntityDao
    abstract fun popEntityDao(): PopEntityDao
    abstract fun cmnEntityDao(): CmnEntityDao
    abstract fun srvEntityDao(): SrvEntityDao
    abstract fun preferencesEntityDao(): PreferencesEntityDao
    abstract fun connectionEntityDao(): ConnectionEntityDao
    abstract fun smartLocationEntityDao(): SmartLocationEntityDao
    abstract fun userEntityDao(): UserEntityDao
    /**
     * Despite the accessor's name, it returns ServiceEntityDao.
     */
    abstract fun serviceLocationEntityDao(): ServiceEntityDao
    abstract fun deviceInstallationEntityDao(): DeviceInstallationEntityDao
    abstract fun servicePreferencesEntityDao(): ServicePreferencesEntityDao
    abstract fun favoriteLocationEntityDao(): FavoriteLocationEntityDao
    abstract fun scrambleSuitKeyEntityDao(): ScrambleSuitKeyEntityDao
    abstract fun customGatewaysEntityDao(): CustomGatewaysEntityDao
    abstract fun wireguardEntityDao(): WireguardKeyEntityDao
    abstract fun portsEntityDao(): PortsEntityDao
    abstract fun recentConnectionsEntityDao(): RecentConnectionsEntityDao

    companion object {

        /**
         * Volatile makes a write from one thread visible to the others, so the unlocked read in
         * getDatabase sees either null or the built instance.
         */
        @Volatile
        private var INSTANCE: PersonalVpnRoomDatabase? = null

        /**
         * The unlocked read is the fast path; only when INSTANCE is null does a thread lock the
         * companion object, and the second null check inside stops two racing threads from each
         * building a database. The context and scope are used only on that first build, and later
         * calls ignore both.
         */
        fun getDatabase(
            context: Context,
            coroutineScope: CoroutineScope
        ): PersonalVpnRoomDatabase =
            INSTANCE ?: synchronized(this) {
                // createFromAsset copies the bundled file only when no database file exists yet.
                // Room chains migrations by their start and end versions, not by list order, so a
                // version 3 file runs V3ToV4, V4ToV5, V5ToV6 and then V6ToV7.
                // allowMainThreadQueries disables Room's main-thread check, so DAO calls on the UI
                // thread block it instead of throwing.
                if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
                    context.applicationContext,
                    PersonalVpnRoomDatabase::class.java,
                    "personalVPN.db"
                )
                    .addCallback(PersonalVpnDatabaseCallback(coroutineScope))
                    .createFromAsset("database/personalVPN.db")
                    .allowMainThreadQueries()
                    .addMigrations(
                        MigrationV1ToV2,
                        MigrationV2ToV3,
                        MigrationV3ToV4,
                        MigrationV4ToV5,
                        MigrationV5ToV6,
                        MigrationV6ToV7)
                    .build()
                // INSTANCE was assigned above or by an earlier call while holding the lock, so the assertion
                // cannot fail here.
                INSTANCE!!
            }
    }

    /**
     * Keeps the scope passed to the first getDatabase call.
     */
    class PersonalVpnDatabaseCallback(private val coroutineScope: CoroutineScope) :
        Callback() {
        /**
         * Launches a coroutine only when INSTANCE is already set, and the launched block has no
         * statements, so opening the database writes nothing through this callback.
         */
        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            INSTANCE?.let {
                coroutineScope.launch {
                    // Do nothing
                }
            }
        }
    }
}
