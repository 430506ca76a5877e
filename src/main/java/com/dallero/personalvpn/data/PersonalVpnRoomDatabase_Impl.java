/*
 * Defines the SQLite schema behind the Room database and hands out one data-access object per
 * table, 19 tables in all. Room asks this class for an open helper, and the helper's callbacks
 * drive the database's lifecycle. On a fresh file they create every table and stamp an identity
 * hash. On each open they switch on foreign-key enforcement and start change tracking. Before use
 * they check that every live table matches the expected columns, keys and indexes. The remaining
 * overrides describe the table list, the type converters and the empty set of auto-migrations, and
 * lazily build each data-access object the first time it is requested.
 */
package com.dallero.personalvpn.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dallero.personalvpn.data.daos.CmnEntityDao;
import com.dallero.personalvpn.data.daos.CmnEntityDao_Impl;
import com.dallero.personalvpn.data.daos.ConnectionEntityDao;
import com.dallero.personalvpn.data.daos.ConnectionEntityDao_Impl;
import com.dallero.personalvpn.data.daos.CtrEntityDao;
import com.dallero.personalvpn.data.daos.CtrEntityDao_Impl;
import com.dallero.personalvpn.data.daos.CustomGatewaysEntityDao;
import com.dallero.personalvpn.data.daos.CustomGatewaysEntityDao_Impl;
import com.dallero.personalvpn.data.daos.DeviceInstallationEntityDao;
import com.dallero.personalvpn.data.daos.DeviceInstallationEntityDao_Impl;
import com.dallero.personalvpn.data.daos.FavoriteLocationEntityDao;
import com.dallero.personalvpn.data.daos.FavoriteLocationEntityDao_Impl;
import com.dallero.personalvpn.data.daos.PopEntityDao;
import com.dallero.personalvpn.data.daos.PopEntityDao_Impl;
import com.dallero.personalvpn.data.daos.PortsEntityDao;
import com.dallero.personalvpn.data.daos.PortsEntityDao_Impl;
import com.dallero.personalvpn.data.daos.PreferencesEntityDao;
import com.dallero.personalvpn.data.daos.PreferencesEntityDao_Impl;
import com.dallero.personalvpn.data.daos.RecentConnectionsEntityDao;
import com.dallero.personalvpn.data.daos.RecentConnectionsEntityDao_Impl;
import com.dallero.personalvpn.data.daos.RgnEntityDao;
import com.dallero.personalvpn.data.daos.RgnEntityDao_Impl;
import com.dallero.personalvpn.data.daos.ScrambleSuitKeyEntityDao;
import com.dallero.personalvpn.data.daos.ScrambleSuitKeyEntityDao_Impl;
import com.dallero.personalvpn.data.daos.ServiceEntityDao;
import com.dallero.personalvpn.data.daos.ServiceEntityDao_Impl;
import com.dallero.personalvpn.data.daos.ServicePreferencesEntityDao;
import com.dallero.personalvpn.data.daos.ServicePreferencesEntityDao_Impl;
import com.dallero.personalvpn.data.daos.SmartLocationEntityDao;
import com.dallero.personalvpn.data.daos.SmartLocationEntityDao_Impl;
import com.dallero.personalvpn.data.daos.SrvEntityDao;
import com.dallero.personalvpn.data.daos.SrvEntityDao_Impl;
import com.dallero.personalvpn.data.daos.UserEntityDao;
import com.dallero.personalvpn.data.daos.UserEntityDao_Impl;
import com.dallero.personalvpn.data.daos.VpnEntityDao;
import com.dallero.personalvpn.data.daos.VpnEntityDao_Impl;
import com.dallero.personalvpn.data.daos.WireguardKeyEntityDao;
import com.dallero.personalvpn.data.daos.WireguardKeyEntityDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database for the abstract PersonalVpnRoomDatabase type. It owns the schema text,
 * the validation rules and the cached data-access objects. The instance itself is the lock for
 * every lazy getter, so a caller that synchronizes on the database object contends with those
 * getters.
 */
@SuppressWarnings("unchecked")
public final class PersonalVpnRoomDatabase_Impl extends PersonalVpnRoomDatabase {
  /**
   * Each of the 19 volatile fields below caches one data-access object, starts out null and is
   * filled at most once by its matching getter. Volatile lets the unlocked fast-path read in the
   * getter see a fully built object once another thread has published it.
   */
  private volatile VpnEntityDao _vpnEntityDao;

  private volatile RgnEntityDao _rgnEntityDao;

  private volatile CtrEntityDao _ctrEntityDao;

  private volatile PopEntityDao _popEntityDao;

  private volatile CmnEntityDao _cmnEntityDao;

  private volatile SrvEntityDao _srvEntityDao;

  private volatile PreferencesEntityDao _preferencesEntityDao;

  /**
   * Filled by connectionEntityDao, which is declared after preferencesEntityDao even though this
   * field comes first; field order has no effect.
   */
  private volatile ConnectionEntityDao _connectionEntityDao;

  private volatile SmartLocationEntityDao _smartLocationEntityDao;

  private volatile UserEntityDao _userEntityDao;

  /**
   * Filled by the getter named serviceLocationEntityDao, not by a method named after this field.
   */
  private volatile ServiceEntityDao _serviceEntityDao;

  private volatile DeviceInstallationEntityDao _deviceInstallationEntityDao;

  private volatile ServicePreferencesEntityDao _servicePreferencesEntityDao;

  private volatile FavoriteLocationEntityDao _favoriteLocationEntityDao;

  private volatile ScrambleSuitKeyEntityDao _scrambleSuitKeyEntityDao;

  private volatile CustomGatewaysEntityDao _customGatewaysEntityDao;

  /**
   * Filled by the getter named wireguardEntityDao, which returns the WireguardKeyEntityDao type.
   */
  private volatile WireguardKeyEntityDao _wireguardKeyEntityDao;

  private volatile PortsEntityDao _portsEntityDao;

  private volatile RecentConnectionsEntityDao _recentConnectionsEntityDao;

  /**
   * Builds the SQLite open helper Room uses for every connection. It wraps a RoomOpenHelper
   * callback around a delegate holding all schema logic, then asks the configured factory for a
   * helper bound to the configured context and file name. The helper opens the database lazily, so
   * none of the delegate methods run until the first database access.
   */
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The delegate is built for schema version 7. RoomOpenHelper compares that number with the
    // version stored in the file to choose between creating, migrating or simply opening. The two
    // hash strings passed after the delegate are checked against what room_master_table holds, so
    // a schema change must update those strings together with the INSERT at the end of
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Runs only when the database file is new. It issues every CREATE statement and then records
      // the identity hash. The IF NOT EXISTS guards make a repeat call skip tables that already
      // exist rather than fail.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // Root of one cascade chain: rgns points here, ctrs to rgns, pops to ctrs, cmns to pops
        // and srvs to cmns. With foreign keys on, deleting one vpns row removes every row below it
        // in that chain. AUTOINCREMENT means SQLite never reuses an id, even after the highest row
        // is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `vpns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ver` TEXT, `bld` TEXT, `creator` TEXT, `vpn_type` TEXT)");
        // vpn_id is nullable, so a rgns row with a NULL vpn_id passes the foreign-key check and is
        // untouched by any vpns delete. ON UPDATE CASCADE rewrites vpn_id here if a vpns id is
        // ever changed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rgns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `vpn_id` INTEGER, FOREIGN KEY(`vpn_id`) REFERENCES `vpns`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // is_custom defaults to 0 when an INSERT leaves it out. The same 0 default appears on pops
        // and cmns, and the validator expects the string "0" for it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ctrs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `iso3166_2letter` TEXT, `rgn_id` INTEGER, `is_custom` INTEGER DEFAULT 0, FOREIGN KEY(`rgn_id`) REFERENCES `rgns`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // lng and lat are stored as REAL and may be NULL. Deleting a pops row also cascades into
        // cmns, favorite_locations, custom_gateways and recent_connections, because each of those
        // tables references pops.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pops` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `lng` REAL, `lat` REAL, `zid` TEXT, `is_favorite` INTEGER, `ctr_id` INTEGER, `is_custom` INTEGER DEFAULT 0, FOREIGN KEY(`ctr_id`) REFERENCES `ctrs`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Unlike its parent tables, every cmns column except is_custom is NOT NULL with no
        // default. An insert must therefore give all twelve of those columns a value, or SQLite
        // rejects it. pop_id is NOT NULL too, so a cmns row can never be detached from a pops row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cmns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `os_ver` TEXT NOT NULL, `os` TEXT NOT NULL, `ports` TEXT NOT NULL, `hst` TEXT NOT NULL, `srvc` TEXT NOT NULL, `proto` TEXT NOT NULL, `etype` TEXT NOT NULL, `ekey` TEXT NOT NULL, `tlsauth` TEXT NOT NULL, `port_type` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, `pop_id` INTEGER NOT NULL, `is_custom` INTEGER DEFAULT 0, FOREIGN KEY(`pop_id`) REFERENCES `pops`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Last level of the vpns cascade chain. A srvs row disappears when its cmns parent is
        // deleted, and cmn_id may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `srvs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hst` TEXT, `addr` TEXT, `cmn_id` INTEGER, FOREIGN KEY(`cmn_id`) REFERENCES `cmns`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Most text columns default to the empty string, but rest_api_base_url is NOT NULL with no
        // default, so an insert that omits it fails. The id column lacks NOT NULL, yet as an
        // INTEGER PRIMARY KEY SQLite still assigns a value when NULL is given.
        db.execSQL("CREATE TABLE IF NOT EXISTS `common_preferences` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `connect_automatically` INTEGER NOT NULL DEFAULT 0, `stealth_pass_last_modified_time` TEXT NOT NULL DEFAULT '', `stealth_pass_begin_time` TEXT NOT NULL DEFAULT '', `stealth_pass_end_time` TEXT NOT NULL DEFAULT '', `stealth_passphrase` TEXT NOT NULL DEFAULT '', `ipsec_certificate` TEXT NOT NULL DEFAULT '', `openvpn_certificate` TEXT NOT NULL DEFAULT '', `openvpn_ta_key` TEXT NOT NULL DEFAULT '', `rest_api_base_url` TEXT NOT NULL)");
        // The service_id key uses NO ACTION on both update and delete. With enforcement on,
        // deleting a services row still referenced here fails when the statement ends instead of
        // cascading. pop_id and cmn_id carry no foreign key at all, so they may hold ids absent
        // from pops or cmns. SQLite checks the referenced table only when rows are written, which
        // is why services may be created after this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `connections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pop_id` INTEGER NOT NULL DEFAULT 0, `cmn_id` INTEGER NOT NULL DEFAULT 0, `protocol` TEXT NOT NULL DEFAULT 'ipsec', `state` TEXT NOT NULL DEFAULT 'disconnected', `service_id` INTEGER, FOREIGN KEY(`service_id`) REFERENCES `services`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Has no foreign keys, so pop_id is a plain number that may refer to a pops row that no
        // longer exists. distance and protocol_type are nullable despite having defaults.
        db.execSQL("CREATE TABLE IF NOT EXISTS `smart_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pop_id` INTEGER NOT NULL DEFAULT 0, `distance` REAL DEFAULT 0, `protocol_type` TEXT DEFAULT 'ipsec')");
        // Every text column defaults to the empty string and stays nullable. created_at,
        // last_logged_in and expires_in have no default and are NULL when an INSERT omits them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `username` TEXT DEFAULT '', `display_name` TEXT DEFAULT '', `account_no` TEXT DEFAULT '', `access_token` TEXT DEFAULT '', `refresh_token` TEXT DEFAULT '', `created_at` INTEGER, `is_logged_in` INTEGER DEFAULT 0, `last_logged_in` INTEGER, `services_last_synced_at` INTEGER DEFAULT 0, `selected_service_server_id` INTEGER DEFAULT 0, `expires_in` INTEGER)");
        // Unique on username. SQLite lets several rows hold NULL in a unique column, but two rows
        // that both take the empty-string default collide. The account_no index below follows the
        // same rule.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_users_username` ON `users` (`username`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_users_account_no` ON `users` (`account_no`)");
        // Child of users with cascading delete. Removing a user removes their services rows, which
        // in turn cascade into service_preferences, favorite_locations, custom_gateways,
        // wireguard_keys and ports. The connections table is the exception, because its NO ACTION
        // key blocks the delete.
        db.execSQL("CREATE TABLE IF NOT EXISTS `services` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `server_id` INTEGER, `display_name` TEXT, `username` TEXT, `password` TEXT, `certificate` TEXT, `private_key` TEXT, `ended_at` INTEGER, `status` TEXT, `last_modified` INTEGER, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // At most one services row per non-NULL server_id. Inserting a second row with the same
        // server_id fails unless the insert statement asks SQLite for a conflict strategy.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_services_server_id` ON `services` (`server_id`)");
        // Removed together with its users row. All columns are nullable with no defaults.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_installation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `device_id` TEXT, `device_token` TEXT, `app_identifier` TEXT, `app_name` TEXT, `app_version` TEXT, `device_type` TEXT, `time_zone` TEXT, `locale_identifier` TEXT, `synced_at` INTEGER, FOREIGN KEY(`user_id`) REFERENCES `users`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Has two parents, services and ports, both cascading, so removing a ports row deletes
        // every preference row that points at it. The CREATE is accepted even though ports is
        // created later, because SQLite resolves foreign-key parents only when rows are written.
        // wireguard_mtu defaults to 1420 and reconnect_automatically to 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `service_preferences` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `service_id` INTEGER, `reconnect_automatically` INTEGER DEFAULT 1, `protocol_type` TEXT DEFAULT 'ipsec', `primary_dns` TEXT DEFAULT '', `secondary_dns` TEXT DEFAULT '', `dns_type` TEXT DEFAULT 'secure', `port_id` INTEGER, `wireguard_mtu` INTEGER DEFAULT 1420, FOREIGN KEY(`service_id`) REFERENCES `services`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`port_id`) REFERENCES `ports`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Both pop_id and service_id are NOT NULL foreign keys, so every row must name an existing
        // pops row and an existing services row. Deleting either parent deletes the favorite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pop_id` INTEGER NOT NULL, `service_id` INTEGER NOT NULL, FOREIGN KEY(`pop_id`) REFERENCES `pops`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`service_id`) REFERENCES `services`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Stand-alone table with no keys to other tables. Its text columns default to the empty
        // string.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scramblesuit_keys` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `begin_time` TEXT DEFAULT '', `end_time` TEXT DEFAULT '', `passphrase` TEXT DEFAULT '')");
        // service_id, pop_id and cmn_id are NOT NULL and default to 0, yet all three are foreign
        // keys. AUTOINCREMENT ids start at 1, so an insert that relies on a 0 default names no
        // existing parent and fails while enforcement is on. Callers must supply real ids.
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_gateways` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `service_id` INTEGER NOT NULL DEFAULT 0, `pop_id` INTEGER NOT NULL DEFAULT 0, `cmn_id` INTEGER NOT NULL DEFAULT 0, `dns_type` TEXT NOT NULL DEFAULT 'secure', `primary_dns` TEXT NOT NULL DEFAULT '', `secondary_dns` TEXT NOT NULL DEFAULT '', FOREIGN KEY(`pop_id`) REFERENCES `pops`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`cmn_id`) REFERENCES `cmns`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`service_id`) REFERENCES `services`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // key_type is stored as INTEGER. created_at and updated_at are TEXT here, unlike the
        // INTEGER timestamps used in users and services.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wireguard_keys` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `service_id` INTEGER, `key_content` TEXT, `key_type` INTEGER, `created_at` TEXT, `updated_at` TEXT, FOREIGN KEY(`service_id`) REFERENCES `services`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // port is stored as TEXT, with the default written as the quoted string '51820'. Each
        // column's default applies only when an INSERT leaves that column out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `port` TEXT DEFAULT '51820', `transport_protocol` TEXT DEFAULT 'udp', `port_type` TEXT DEFAULT 'automatic', `service_id` INTEGER, `protocol_type` TEXT DEFAULT 'wireguard', FOREIGN KEY(`service_id`) REFERENCES `services`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Like custom_gateways, cmn_id and pop_id default to 0 but are foreign keys, so inserts
        // must give real ids. Unlike connections, whose protocol default is 'ipsec', this table's
        // protocol defaults to 'wg'. ordering and created_date default to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_connections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `cmn_id` INTEGER NOT NULL DEFAULT 0, `pop_id` INTEGER NOT NULL DEFAULT 0, `protocol` TEXT NOT NULL DEFAULT 'wg', `created_date` INTEGER NOT NULL DEFAULT 0, `ordering` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`pop_id`) REFERENCES `pops`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`cmn_id`) REFERENCES `cmns`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Bookkeeping table holding a single row at id 42. It is not in the invalidation tracker's
        // list, so writes to it never notify observers.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the one row at id 42 with the identity hash. This literal
        // must equal the first hash passed to RoomOpenHelper, or the next open finds a mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aed44029de1bb334a9c539a78651634f')");
      }

      // Used when Room rebuilds the file destructively instead of migrating. The tables are
      // dropped parents first. Once all 19 drops are done, every registered callback's
      // onDestructiveMigration runs on the emptied database.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `vpns`");
        db.execSQL("DROP TABLE IF EXISTS `rgns`");
        db.execSQL("DROP TABLE IF EXISTS `ctrs`");
        db.execSQL("DROP TABLE IF EXISTS `pops`");
        db.execSQL("DROP TABLE IF EXISTS `cmns`");
        db.execSQL("DROP TABLE IF EXISTS `srvs`");
        db.execSQL("DROP TABLE IF EXISTS `common_preferences`");
        db.execSQL("DROP TABLE IF EXISTS `connections`");
        db.execSQL("DROP TABLE IF EXISTS `smart_locations`");
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `services`");
        db.execSQL("DROP TABLE IF EXISTS `device_installation`");
        db.execSQL("DROP TABLE IF EXISTS `service_preferences`");
        db.execSQL("DROP TABLE IF EXISTS `favorite_locations`");
        db.execSQL("DROP TABLE IF EXISTS `scramblesuit_keys`");
        db.execSQL("DROP TABLE IF EXISTS `custom_gateways`");
        db.execSQL("DROP TABLE IF EXISTS `wireguard_keys`");
        db.execSQL("DROP TABLE IF EXISTS `ports`");
        db.execSQL("DROP TABLE IF EXISTS `recent_connections`");
        // mCallbacks may be null when no callbacks were registered. The loop calls them in the
        // order they were added, and the same pattern repeats in onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file. It only forwards to the registered callbacks, so
      // any seed data a callback inserts sees the full schema already in place.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or migration. The three steps come in a fixed order:
      // store the handle, enable foreign keys, start change tracking. Callbacks run last, so their
      // writes are subject to foreign-key checks and are seen by observers.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Saving the handle lets the rest of Room reach this connection. It is set before anything
        // else in this callback uses the database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Lets Room watch the 19 tables listed in createInvalidationTracker and notify observers
        // when those tables change.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Called by RoomOpenHelper before a migration runs. It drops FTS sync triggers so they do
      // not fire during migration.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Called after migrations. It does nothing, so no triggers are put back here.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      // Called after creation or migration to prove the file matches what the data-access objects
      // expect. For each table in turn it builds the expected TableInfo, reads the real one from
      // SQLite and compares them. It returns at the first mismatch, so a report names only the
      // earliest bad table in this order.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        // Column arguments are name, type affinity, not-null flag, primary-key position (0 means
        // not part of the key) and default value as written in SQL. Here id is flagged not-null
        // because the vpns CREATE says NOT NULL, and its key position is 1.
        final HashMap<String, TableInfo.Column> _columnsVpns = new HashMap<String, TableInfo.Column>(5);
        _columnsVpns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpns.put("ver", new TableInfo.Column("ver", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpns.put("bld", new TableInfo.Column("bld", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpns.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVpns.put("vpn_type", new TableInfo.Column("vpn_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets still take part in the comparison. Adding a key or index to vpns without
        // listing it here makes the tables unequal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysVpns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVpns = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVpns = new TableInfo("vpns", _columnsVpns, _foreignKeysVpns, _indicesVpns);
        // Reads the table's columns, foreign keys and indexes from SQLite. A missing table yields
        // a TableInfo with no columns, which then fails the equality check.
        final TableInfo _existingVpns = TableInfo.read(db, "vpns");
        // On mismatch the message gives the table name, the entity class name in parentheses, and
        // then both the expected and the found descriptions, so the exact difference is visible in
        // the error.
        if (! _infoVpns.equals(_existingVpns)) {
          return new RoomOpenHelper.ValidationResult(false, "vpns(com.dallero.personalvpn.model.database.VpnEntityModel).\n"
                  + " Expected:\n" + _infoVpns + "\n"
                  + " Found:\n" + _existingVpns);
        }
        final HashMap<String, TableInfo.Column> _columnsRgns = new HashMap<String, TableInfo.Column>(3);
        _columnsRgns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRgns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRgns.put("vpn_id", new TableInfo.Column("vpn_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRgns = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. For rgns that is vpn_id pointing
        // at vpns.id with CASCADE both ways, matching the CREATE text.
        _foreignKeysRgns.add(new TableInfo.ForeignKey("vpns", "CASCADE", "CASCADE", Arrays.asList("vpn_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRgns = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRgns = new TableInfo("rgns", _columnsRgns, _foreignKeysRgns, _indicesRgns);
        final TableInfo _existingRgns = TableInfo.read(db, "rgns");
        if (! _infoRgns.equals(_existingRgns)) {
          return new RoomOpenHelper.ValidationResult(false, "rgns(com.dallero.personalvpn.model.database.RgnEntityModel).\n"
                  + " Expected:\n" + _infoRgns + "\n"
                  + " Found:\n" + _existingRgns);
        }
        final HashMap<String, TableInfo.Column> _columnsCtrs = new HashMap<String, TableInfo.Column>(5);
        _columnsCtrs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCtrs.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCtrs.put("iso3166_2letter", new TableInfo.Column("iso3166_2letter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCtrs.put("rgn_id", new TableInfo.Column("rgn_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A default is compared as the literal SQL text. A numeric default is written "0", while a
        // string default keeps its quotes, as in "''".
        _columnsCtrs.put("is_custom", new TableInfo.Column("is_custom", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCtrs = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCtrs.add(new TableInfo.ForeignKey("rgns", "CASCADE", "CASCADE", Arrays.asList("rgn_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCtrs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCtrs = new TableInfo("ctrs", _columnsCtrs, _foreignKeysCtrs, _indicesCtrs);
        final TableInfo _existingCtrs = TableInfo.read(db, "ctrs");
        if (! _infoCtrs.equals(_existingCtrs)) {
          return new RoomOpenHelper.ValidationResult(false, "ctrs(com.dallero.personalvpn.model.database.CtrEntityModel).\n"
                  + " Expected:\n" + _infoCtrs + "\n"
                  + " Found:\n" + _existingCtrs);
        }
        final HashMap<String, TableInfo.Column> _columnsPops = new HashMap<String, TableInfo.Column>(8);
        _columnsPops.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPops.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPops.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPops.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPops.put("zid", new TableInfo.Column("zid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPops.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPops.put("ctr_id", new TableInfo.Column("ctr_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPops.put("is_custom", new TableInfo.Column("is_custom", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPops = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPops.add(new TableInfo.ForeignKey("ctrs", "CASCADE", "CASCADE", Arrays.asList("ctr_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPops = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPops = new TableInfo("pops", _columnsPops, _foreignKeysPops, _indicesPops);
        final TableInfo _existingPops = TableInfo.read(db, "pops");
        if (! _infoPops.equals(_existingPops)) {
          return new RoomOpenHelper.ValidationResult(false, "pops(com.dallero.personalvpn.model.database.PopEntityModel).\n"
                  + " Expected:\n" + _infoPops + "\n"
                  + " Found:\n" + _existingPops);
        }
        // Thirteen of these fourteen columns are flagged not-null, matching the NOT NULL clauses
        // in the cmns CREATE. Dropping NOT NULL from any of them in the CREATE would make this
        // check fail on the next open.
        final HashMap<String, TableInfo.Column> _columnsCmns = new HashMap<String, TableInfo.Column>(14);
        _columnsCmns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCmns.put("os_ver", new TableInfo.Column("os_ver", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCmns.put("os", new TableInfo.Column("os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCmns.put("ports", new TableInfo.Column("ports", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCmns.put("hst", new TableInfo.Column("hst", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCmns.put("srvc", new TableInfo.Column("srvc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCmns.put("proto", new TableInfo.Column("proto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCmns.put("etype", new TableInfo.Column("etype", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCmns.put("ekey", new TableInfo.Column("ekey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCmns.put("tlsauth", new TableInfo.Column("tlsauth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCmns.put("port_type", new TableInfo.Column("port_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCmns.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCmns.put("pop_id", new TableInfo.Column("pop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCmns.put("is_custom", new TableInfo.Column("is_custom", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCmns = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCmns.add(new TableInfo.ForeignKey("pops", "CASCADE", "CASCADE", Arrays.asList("pop_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCmns = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCmns = new TableInfo("cmns", _columnsCmns, _foreignKeysCmns, _indicesCmns);
        final TableInfo _existingCmns = TableInfo.read(db, "cmns");
        if (! _infoCmns.equals(_existingCmns)) {
          return new RoomOpenHelper.ValidationResult(false, "cmns(com.dallero.personalvpn.model.database.CmnEntityModel).\n"
                  + " Expected:\n" + _infoCmns + "\n"
                  + " Found:\n" + _existingCmns);
        }
        final HashMap<String, TableInfo.Column> _columnsSrvs = new HashMap<String, TableInfo.Column>(4);
        _columnsSrvs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSrvs.put("hst", new TableInfo.Column("hst", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSrvs.put("addr", new TableInfo.Column("addr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSrvs.put("cmn_id", new TableInfo.Column("cmn_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSrvs = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSrvs.add(new TableInfo.ForeignKey("cmns", "CASCADE", "CASCADE", Arrays.asList("cmn_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSrvs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSrvs = new TableInfo("srvs", _columnsSrvs, _foreignKeysSrvs, _indicesSrvs);
        final TableInfo _existingSrvs = TableInfo.read(db, "srvs");
        if (! _infoSrvs.equals(_existingSrvs)) {
          return new RoomOpenHelper.ValidationResult(false, "srvs(com.dallero.personalvpn.model.database.SrvEntityModel).\n"
                  + " Expected:\n" + _infoSrvs + "\n"
                  + " Found:\n" + _existingSrvs);
        }
        final HashMap<String, TableInfo.Column> _columnsCommonPreferences = new HashMap<String, TableInfo.Column>(10);
        // Here id is flagged nullable (false), unlike in vpns, because the CREATE for
        // common_preferences has no NOT NULL on id. The key position is still 1.
        _columnsCommonPreferences.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonPreferences.put("connect_automatically", new TableInfo.Column("connect_automatically", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the two-character SQL text '' for the empty string, exactly as
        // SQLite reports it back.
        _columnsCommonPreferences.put("stealth_pass_last_modified_time", new TableInfo.Column("stealth_pass_last_modified_time", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonPreferences.put("stealth_pass_begin_time", new TableInfo.Column("stealth_pass_begin_time", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonPreferences.put("stealth_pass_end_time", new TableInfo.Column("stealth_pass_end_time", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonPreferences.put("stealth_passphrase", new TableInfo.Column("stealth_passphrase", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonPreferences.put("ipsec_certificate", new TableInfo.Column("ipsec_certificate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonPreferences.put("openvpn_certificate", new TableInfo.Column("openvpn_certificate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonPreferences.put("openvpn_ta_key", new TableInfo.Column("openvpn_ta_key", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonPreferences.put("rest_api_base_url", new TableInfo.Column("rest_api_base_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonPreferences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonPreferences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonPreferences = new TableInfo("common_preferences", _columnsCommonPreferences, _foreignKeysCommonPreferences, _indicesCommonPreferences);
        final TableInfo _existingCommonPreferences = TableInfo.read(db, "common_preferences");
        if (! _infoCommonPreferences.equals(_existingCommonPreferences)) {
          return new RoomOpenHelper.ValidationResult(false, "common_preferences(com.dallero.personalvpn.model.database.PreferenceEntityModel).\n"
                  + " Expected:\n" + _infoCommonPreferences + "\n"
                  + " Found:\n" + _existingCommonPreferences);
        }
        final HashMap<String, TableInfo.Column> _columnsConnections = new HashMap<String, TableInfo.Column>(6);
        _columnsConnections.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnections.put("pop_id", new TableInfo.Column("pop_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConnections.put("cmn_id", new TableInfo.Column("cmn_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConnections.put("protocol", new TableInfo.Column("protocol", "TEXT", true, 0, "'ipsec'", TableInfo.CREATED_FROM_ENTITY));
        _columnsConnections.put("state", new TableInfo.Column("state", "TEXT", true, 0, "'disconnected'", TableInfo.CREATED_FROM_ENTITY));
        _columnsConnections.put("service_id", new TableInfo.Column("service_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConnections = new HashSet<TableInfo.ForeignKey>(1);
        // The actions are "NO ACTION", matching the connections CREATE. Changing them to CASCADE
        // in one place and not the other breaks validation.
        _foreignKeysConnections.add(new TableInfo.ForeignKey("services", "NO ACTION", "NO ACTION", Arrays.asList("service_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesConnections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConnections = new TableInfo("connections", _columnsConnections, _foreignKeysConnections, _indicesConnections);
        final TableInfo _existingConnections = TableInfo.read(db, "connections");
        if (! _infoConnections.equals(_existingConnections)) {
          return new RoomOpenHelper.ValidationResult(false, "connections(com.dallero.personalvpn.model.database.ConnectionEntityModel).\n"
                  + " Expected:\n" + _infoConnections + "\n"
                  + " Found:\n" + _existingConnections);
        }
        // smart_locations expects no foreign keys, so its pop_id is checked only as a not-null
        // INTEGER with default 0.
        final HashMap<String, TableInfo.Column> _columnsSmartLocations = new HashMap<String, TableInfo.Column>(4);
        _columnsSmartLocations.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartLocations.put("pop_id", new TableInfo.Column("pop_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartLocations.put("distance", new TableInfo.Column("distance", "REAL", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSmartLocations.put("protocol_type", new TableInfo.Column("protocol_type", "TEXT", false, 0, "'ipsec'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmartLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmartLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmartLocations = new TableInfo("smart_locations", _columnsSmartLocations, _foreignKeysSmartLocations, _indicesSmartLocations);
        final TableInfo _existingSmartLocations = TableInfo.read(db, "smart_locations");
        if (! _infoSmartLocations.equals(_existingSmartLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "smart_locations(com.dallero.personalvpn.model.database.SmartLocationEntityModel).\n"
                  + " Expected:\n" + _infoSmartLocations + "\n"
                  + " Found:\n" + _existingSmartLocations);
        }
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(12);
        _columnsUsers.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("username", new TableInfo.Column("username", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("account_no", new TableInfo.Column("account_no", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("is_logged_in", new TableInfo.Column("is_logged_in", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("last_logged_in", new TableInfo.Column("last_logged_in", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("services_last_synced_at", new TableInfo.Column("services_last_synced_at", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("selected_service_server_id", new TableInfo.Column("selected_service_server_id", "INTEGER", false, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("expires_in", new TableInfo.Column("expires_in", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        // Unlike the tables before it, users has two expected indexes, which must exist by name,
        // uniqueness, column and sort order.
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(2);
        // Index arguments are the index name, the unique flag, the columns and the per-column sort
        // orders. ASC is the order SQLite reports when a CREATE INDEX gives none.
        _indicesUsers.add(new TableInfo.Index("idx_users_username", true, Arrays.asList("username"), Arrays.asList("ASC")));
        _indicesUsers.add(new TableInfo.Index("idx_users_account_no", true, Arrays.asList("account_no"), Arrays.asList("ASC")));
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        if (! _infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.dallero.personalvpn.model.database.UserEntityModel).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsServices = new HashMap<String, TableInfo.Column>(11);
        _columnsServices.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("server_id", new TableInfo.Column("server_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("certificate", new TableInfo.Column("certificate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("private_key", new TableInfo.Column("private_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("ended_at", new TableInfo.Column("ended_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServices.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServices = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysServices.add(new TableInfo.ForeignKey("users", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesServices = new HashSet<TableInfo.Index>(1);
        // Mirrors the unique server_id index in the CREATE. Without this entry, the index present
        // in the file would cause a mismatch.
        _indicesServices.add(new TableInfo.Index("idx_services_server_id", true, Arrays.asList("server_id"), Arrays.asList("ASC")));
        final TableInfo _infoServices = new TableInfo("services", _columnsServices, _foreignKeysServices, _indicesServices);
        final TableInfo _existingServices = TableInfo.read(db, "services");
        if (! _infoServices.equals(_existingServices)) {
          return new RoomOpenHelper.ValidationResult(false, "services(com.dallero.personalvpn.model.database.ServiceEntityModel).\n"
                  + " Expected:\n" + _infoServices + "\n"
                  + " Found:\n" + _existingServices);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceInstallation = new HashMap<String, TableInfo.Column>(11);
        _columnsDeviceInstallation.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInstallation.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInstallation.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInstallation.put("device_token", new TableInfo.Column("device_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInstallation.put("app_identifier", new TableInfo.Column("app_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInstallation.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInstallation.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInstallation.put("device_type", new TableInfo.Column("device_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInstallation.put("time_zone", new TableInfo.Column("time_zone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInstallation.put("locale_identifier", new TableInfo.Column("locale_identifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceInstallation.put("synced_at", new TableInfo.Column("synced_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceInstallation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDeviceInstallation.add(new TableInfo.ForeignKey("users", "CASCADE", "CASCADE", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDeviceInstallation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceInstallation = new TableInfo("device_installation", _columnsDeviceInstallation, _foreignKeysDeviceInstallation, _indicesDeviceInstallation);
        final TableInfo _existingDeviceInstallation = TableInfo.read(db, "device_installation");
        if (! _infoDeviceInstallation.equals(_existingDeviceInstallation)) {
          return new RoomOpenHelper.ValidationResult(false, "device_installation(com.dallero.personalvpn.model.database.DeviceInstallationEntityModel).\n"
                  + " Expected:\n" + _infoDeviceInstallation + "\n"
                  + " Found:\n" + _existingDeviceInstallation);
        }
        // Expects two foreign keys on service_preferences, one to services and one to ports, each
        // with CASCADE both ways. wireguard_mtu must carry the default text "1420".
        final HashMap<String, TableInfo.Column> _columnsServicePreferences = new HashMap<String, TableInfo.Column>(9);
        _columnsServicePreferences.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicePreferences.put("service_id", new TableInfo.Column("service_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServicePreferences.put("reconnect_automatically", new TableInfo.Column("reconnect_automatically", "INTEGER", false, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsServicePreferences.put("protocol_type", new TableInfo.Column("protocol_type", "TEXT", false, 0, "'ipsec'", TableInfo.CREATED_FROM_ENTITY));
        _columnsServicePreferences.put("primary_dns", new TableInfo.Column("primary_dns", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsServicePreferences.put("secondary_dns", new TableInfo.Column("secondary_dns", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsServicePreferences.put("dns_type", new TableInfo.Column("dns_type", "TEXT", false, 0, "'secure'", TableInfo.CREATED_FROM_ENTITY));
        _columnsServicePreferences.put("port_id", new TableInfo.Column("port_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as the text 1420, so changing the number in the CREATE without
        // changing it here makes the tables unequal.
        _columnsServicePreferences.put("wireguard_mtu", new TableInfo.Column("wireguard_mtu", "INTEGER", false, 0, "1420", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServicePreferences = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysServicePreferences.add(new TableInfo.ForeignKey("services", "CASCADE", "CASCADE", Arrays.asList("service_id"), Arrays.asList("id")));
        _foreignKeysServicePreferences.add(new TableInfo.ForeignKey("ports", "CASCADE", "CASCADE", Arrays.asList("port_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesServicePreferences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServicePreferences = new TableInfo("service_preferences", _columnsServicePreferences, _foreignKeysServicePreferences, _indicesServicePreferences);
        final TableInfo _existingServicePreferences = TableInfo.read(db, "service_preferences");
        if (! _infoServicePreferences.equals(_existingServicePreferences)) {
          return new RoomOpenHelper.ValidationResult(false, "service_preferences(com.dallero.personalvpn.model.database.ServicePreferenceEntityModel).\n"
                  + " Expected:\n" + _infoServicePreferences + "\n"
                  + " Found:\n" + _existingServicePreferences);
        }
        // Both pop_id and service_id are expected not-null with no default, matching the
        // favorite_locations CREATE, which gives them none.
        final HashMap<String, TableInfo.Column> _columnsFavoriteLocations = new HashMap<String, TableInfo.Column>(3);
        _columnsFavoriteLocations.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteLocations.put("pop_id", new TableInfo.Column("pop_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteLocations.put("service_id", new TableInfo.Column("service_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteLocations = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysFavoriteLocations.add(new TableInfo.ForeignKey("pops", "CASCADE", "CASCADE", Arrays.asList("pop_id"), Arrays.asList("id")));
        _foreignKeysFavoriteLocations.add(new TableInfo.ForeignKey("services", "CASCADE", "CASCADE", Arrays.asList("service_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFavoriteLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteLocations = new TableInfo("favorite_locations", _columnsFavoriteLocations, _foreignKeysFavoriteLocations, _indicesFavoriteLocations);
        final TableInfo _existingFavoriteLocations = TableInfo.read(db, "favorite_locations");
        if (! _infoFavoriteLocations.equals(_existingFavoriteLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_locations(com.dallero.personalvpn.model.database.FavoriteLocationEntityModel).\n"
                  + " Expected:\n" + _infoFavoriteLocations + "\n"
                  + " Found:\n" + _existingFavoriteLocations);
        }
        final HashMap<String, TableInfo.Column> _columnsScramblesuitKeys = new HashMap<String, TableInfo.Column>(4);
        _columnsScramblesuitKeys.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScramblesuitKeys.put("begin_time", new TableInfo.Column("begin_time", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsScramblesuitKeys.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsScramblesuitKeys.put("passphrase", new TableInfo.Column("passphrase", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScramblesuitKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScramblesuitKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScramblesuitKeys = new TableInfo("scramblesuit_keys", _columnsScramblesuitKeys, _foreignKeysScramblesuitKeys, _indicesScramblesuitKeys);
        final TableInfo _existingScramblesuitKeys = TableInfo.read(db, "scramblesuit_keys");
        if (! _infoScramblesuitKeys.equals(_existingScramblesuitKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "scramblesuit_keys(com.dallero.personalvpn.model.database.ScrambleSuitKeyEntityModel).\n"
                  + " Expected:\n" + _infoScramblesuitKeys + "\n"
                  + " Found:\n" + _existingScramblesuitKeys);
        }
        // All three id columns are expected not-null with the default "0", and dns_type with the
        // quoted default 'secure'. The three foreign keys are compared as a set, so their order
        // here does not matter.
        final HashMap<String, TableInfo.Column> _columnsCustomGateways = new HashMap<String, TableInfo.Column>(7);
        _columnsCustomGateways.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomGateways.put("service_id", new TableInfo.Column("service_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomGateways.put("pop_id", new TableInfo.Column("pop_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomGateways.put("cmn_id", new TableInfo.Column("cmn_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomGateways.put("dns_type", new TableInfo.Column("dns_type", "TEXT", true, 0, "'secure'", TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomGateways.put("primary_dns", new TableInfo.Column("primary_dns", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomGateways.put("secondary_dns", new TableInfo.Column("secondary_dns", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomGateways = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysCustomGateways.add(new TableInfo.ForeignKey("pops", "CASCADE", "CASCADE", Arrays.asList("pop_id"), Arrays.asList("id")));
        _foreignKeysCustomGateways.add(new TableInfo.ForeignKey("cmns", "CASCADE", "CASCADE", Arrays.asList("cmn_id"), Arrays.asList("id")));
        _foreignKeysCustomGateways.add(new TableInfo.ForeignKey("services", "CASCADE", "CASCADE", Arrays.asList("service_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCustomGateways = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomGateways = new TableInfo("custom_gateways", _columnsCustomGateways, _foreignKeysCustomGateways, _indicesCustomGateways);
        final TableInfo _existingCustomGateways = TableInfo.read(db, "custom_gateways");
        if (! _infoCustomGateways.equals(_existingCustomGateways)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_gateways(com.dallero.personalvpn.model.database.CustomGatewaysEntityModel).\n"
                  + " Expected:\n" + _infoCustomGateways + "\n"
                  + " Found:\n" + _existingCustomGateways);
        }
        // created_at and updated_at are expected as TEXT in this table, unlike the INTEGER
        // timestamps in users and services.
        final HashMap<String, TableInfo.Column> _columnsWireguardKeys = new HashMap<String, TableInfo.Column>(6);
        _columnsWireguardKeys.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWireguardKeys.put("service_id", new TableInfo.Column("service_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWireguardKeys.put("key_content", new TableInfo.Column("key_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWireguardKeys.put("key_type", new TableInfo.Column("key_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWireguardKeys.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWireguardKeys.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWireguardKeys = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWireguardKeys.add(new TableInfo.ForeignKey("services", "CASCADE", "CASCADE", Arrays.asList("service_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesWireguardKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWireguardKeys = new TableInfo("wireguard_keys", _columnsWireguardKeys, _foreignKeysWireguardKeys, _indicesWireguardKeys);
        final TableInfo _existingWireguardKeys = TableInfo.read(db, "wireguard_keys");
        if (! _infoWireguardKeys.equals(_existingWireguardKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "wireguard_keys(com.dallero.personalvpn.model.database.WireguardKeyEntityModel).\n"
                  + " Expected:\n" + _infoWireguardKeys + "\n"
                  + " Found:\n" + _existingWireguardKeys);
        }
        // The port default is the quoted text '51820', which confirms the column stores text, not
        // a number.
        final HashMap<String, TableInfo.Column> _columnsPorts = new HashMap<String, TableInfo.Column>(6);
        _columnsPorts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPorts.put("port", new TableInfo.Column("port", "TEXT", false, 0, "'51820'", TableInfo.CREATED_FROM_ENTITY));
        _columnsPorts.put("transport_protocol", new TableInfo.Column("transport_protocol", "TEXT", false, 0, "'udp'", TableInfo.CREATED_FROM_ENTITY));
        _columnsPorts.put("port_type", new TableInfo.Column("port_type", "TEXT", false, 0, "'automatic'", TableInfo.CREATED_FROM_ENTITY));
        _columnsPorts.put("service_id", new TableInfo.Column("service_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPorts.put("protocol_type", new TableInfo.Column("protocol_type", "TEXT", false, 0, "'wireguard'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPorts = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPorts.add(new TableInfo.ForeignKey("services", "CASCADE", "CASCADE", Arrays.asList("service_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPorts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPorts = new TableInfo("ports", _columnsPorts, _foreignKeysPorts, _indicesPorts);
        final TableInfo _existingPorts = TableInfo.read(db, "ports");
        if (! _infoPorts.equals(_existingPorts)) {
          return new RoomOpenHelper.ValidationResult(false, "ports(com.dallero.personalvpn.model.database.PortsEntityModel).\n"
                  + " Expected:\n" + _infoPorts + "\n"
                  + " Found:\n" + _existingPorts);
        }
        // recent_connections is the last table checked, so a mismatch here is reported only when
        // all 18 earlier tables have matched.
        final HashMap<String, TableInfo.Column> _columnsRecentConnections = new HashMap<String, TableInfo.Column>(6);
        _columnsRecentConnections.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentConnections.put("cmn_id", new TableInfo.Column("cmn_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentConnections.put("pop_id", new TableInfo.Column("pop_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentConnections.put("protocol", new TableInfo.Column("protocol", "TEXT", true, 0, "'wg'", TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentConnections.put("created_date", new TableInfo.Column("created_date", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentConnections.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentConnections = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysRecentConnections.add(new TableInfo.ForeignKey("pops", "CASCADE", "CASCADE", Arrays.asList("pop_id"), Arrays.asList("id")));
        _foreignKeysRecentConnections.add(new TableInfo.ForeignKey("cmns", "CASCADE", "CASCADE", Arrays.asList("cmn_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRecentConnections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentConnections = new TableInfo("recent_connections", _columnsRecentConnections, _foreignKeysRecentConnections, _indicesRecentConnections);
        final TableInfo _existingRecentConnections = TableInfo.read(db, "recent_connections");
        if (! _infoRecentConnections.equals(_existingRecentConnections)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_connections(com.dallero.personalvpn.model.database.RecentConnectionsEntityModel).\n"
                  + " Expected:\n" + _infoRecentConnections + "\n"
                  + " Found:\n" + _existingRecentConnections);
        }
        // Reached only when all 19 tables matched. A null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aed44029de1bb334a9c539a78651634f", "246cc74067a2da4e789092a0c957528e");
    // Reuses the context and file name from Room's configuration. The RoomOpenHelper callback
    // above becomes the hook for create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the actual SQLite implementation is whatever
    // Room was built with, and the helper returned is the one Room stores.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tells Room which tables to watch for changes. There are no shadow tables and no views, so both
   * maps are empty.
   */
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All 19 table names, in the same order they are created. A new table left out of this list
    // would never notify observers, and room_master_table is omitted.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "vpns","rgns","ctrs","pops","cmns","srvs","common_preferences","connections","smart_locations","users","services","device_installation","service_preferences","favorite_locations","scramblesuit_keys","custom_gateways","wireguard_keys","ports","recent_connections");
  }

  /**
   * Deletes every row from every table but keeps the schema. All deletes run in one transaction,
   * so they all commit or all roll back, and afterwards the file is checkpointed and vacuumed.
   */
  @Override
  public void clearAllTables() {
    // Room's main-thread check runs before any database work, because the deletes and VACUUM can
    // be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own transaction methods, so Room's bookkeeping around the transaction
      // runs as well.
      super.beginTransaction();
      // Delays foreign-key checks until commit, so the deletes can run in any order. For example,
      // clearing services while connections rows still point at it would fail under NO ACTION if
      // checked at once. By commit, connections is empty too, so the check passes.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `vpns`");
      _db.execSQL("DELETE FROM `rgns`");
      _db.execSQL("DELETE FROM `ctrs`");
      _db.execSQL("DELETE FROM `pops`");
      _db.execSQL("DELETE FROM `cmns`");
      _db.execSQL("DELETE FROM `srvs`");
      _db.execSQL("DELETE FROM `common_preferences`");
      _db.execSQL("DELETE FROM `connections`");
      _db.execSQL("DELETE FROM `smart_locations`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `services`");
      _db.execSQL("DELETE FROM `device_installation`");
      _db.execSQL("DELETE FROM `service_preferences`");
      _db.execSQL("DELETE FROM `favorite_locations`");
      _db.execSQL("DELETE FROM `scramblesuit_keys`");
      _db.execSQL("DELETE FROM `custom_gateways`");
      _db.execSQL("DELETE FROM `wireguard_keys`");
      _db.execSQL("DELETE FROM `ports`");
      _db.execSQL("DELETE FROM `recent_connections`");
      // Marks the transaction for commit. If any DELETE throws first, this line is skipped, and
      // endTransaction rolls every deletion back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, ending the transaction so the connection is not left
      // holding it.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions reach the main file. The
      // returned cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. This guard skips it if an outer transaction is
      // still open on this connection, such as when clearAllTables was called from within another
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each data-access interface to the converter classes its implementation needs. Room
   * compares this with the converters supplied when the database is built. All 19 interfaces
   * appear, each paired with its own implementation class.
   */
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VpnEntityDao.class, VpnEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RgnEntityDao.class, RgnEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CtrEntityDao.class, CtrEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PopEntityDao.class, PopEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CmnEntityDao.class, CmnEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SrvEntityDao.class, SrvEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConnectionEntityDao.class, ConnectionEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreferencesEntityDao.class, PreferencesEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SmartLocationEntityDao.class, SmartLocationEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserEntityDao.class, UserEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServiceEntityDao.class, ServiceEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceInstallationEntityDao.class, DeviceInstallationEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServicePreferencesEntityDao.class, ServicePreferencesEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteLocationEntityDao.class, FavoriteLocationEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScrambleSuitKeyEntityDao.class, ScrambleSuitKeyEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomGatewaysEntityDao.class, CustomGatewaysEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WireguardKeyEntityDao.class, WireguardKeyEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortsEntityDao.class, PortsEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentConnectionsEntityDao.class, RecentConnectionsEntityDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are needed, so the set is returned empty.
   */
  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No automatic migrations are declared, so any version change must come from migrations supplied
   * when the database is built, or from a destructive rebuild.
   */
  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList of an empty array gives a fixed-size empty list, so a caller cannot add
    // migrations to it.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Lazy getter using double-checked locking. The first caller builds the implementation bound to
   * this database, and later callers get the cached one without taking the lock. The other 18
   * getters below repeat this pattern, each with its own field.
   */
  @Override
  public VpnEntityDao vpnEntityDao() {
    // Fast path: once the field is set, no lock is taken.
    if (_vpnEntityDao != null) {
      return _vpnEntityDao;
    } else {
      // Locks on the database instance. Two threads that both saw null take turns here, and only
      // the first creates an instance.
      synchronized(this) {
        // Second check under the lock, so the thread that waited does not build a second instance
        // and overwrite the first.
        if(_vpnEntityDao == null) {
          _vpnEntityDao = new VpnEntityDao_Impl(this);
        }
        return _vpnEntityDao;
      }
    }
  }

  @Override
  public RgnEntityDao rgnEntityDao() {
    if (_rgnEntityDao != null) {
      return _rgnEntityDao;
    } else {
      synchronized(this) {
        if(_rgnEntityDao == null) {
          _rgnEntityDao = new RgnEntityDao_Impl(this);
        }
        return _rgnEntityDao;
      }
    }
  }

  @Override
  public CtrEntityDao ctrEntityDao() {
    if (_ctrEntityDao != null) {
      return _ctrEntityDao;
    } else {
      synchronized(this) {
        if(_ctrEntityDao == null) {
          _ctrEntityDao = new CtrEntityDao_Impl(this);
        }
        return _ctrEntityDao;
      }
    }
  }

  @Override
  public PopEntityDao popEntityDao() {
    if (_popEntityDao != null) {
      return _popEntityDao;
    } else {
      synchronized(this) {
        if(_popEntityDao == null) {
          _popEntityDao = new PopEntityDao_Impl(this);
        }
        return _popEntityDao;
      }
    }
  }

  @Override
  public CmnEntityDao cmnEntityDao() {
    if (_cmnEntityDao != null) {
      return _cmnEntityDao;
    } else {
      synchronized(this) {
        if(_cmnEntityDao == null) {
          _cmnEntityDao = new CmnEntityDao_Impl(this);
        }
        return _cmnEntityDao;
      }
    }
  }

  @Override
  public SrvEntityDao srvEntityDao() {
    if (_srvEntityDao != null) {
      return _srvEntityDao;
    } else {
      synchronized(this) {
        if(_srvEntityDao == null) {
          _srvEntityDao = new SrvEntityDao_Impl(this);
        }
        return _srvEntityDao;
      }
    }
  }

  @Override
  public PreferencesEntityDao preferencesEntityDao() {
    if (_preferencesEntityDao != null) {
      return _preferencesEntityDao;
    } else {
      synchronized(this) {
        if(_preferencesEntityDao == null) {
          _preferencesEntityDao = new PreferencesEntityDao_Impl(this);
        }
        return _preferencesEntityDao;
      }
    }
  }

  @Override
  public ConnectionEntityDao connectionEntityDao() {
    if (_connectionEntityDao != null) {
      return _connectionEntityDao;
    } else {
      synchronized(this) {
        if(_connectionEntityDao == null) {
          _connectionEntityDao = new ConnectionEntityDao_Impl(this);
        }
        return _connectionEntityDao;
      }
    }
  }

  @Override
  public SmartLocationEntityDao smartLocationEntityDao() {
    if (_smartLocationEntityDao != null) {
      return _smartLocationEntityDao;
    } else {
      synchronized(this) {
        if(_smartLocationEntityDao == null) {
          _smartLocationEntityDao = new SmartLocationEntityDao_Impl(this);
        }
        return _smartLocationEntityDao;
      }
    }
  }

  @Override
  public UserEntityDao userEntityDao() {
    if (_userEntityDao != null) {
      return _userEntityDao;
    } else {
      synchronized(this) {
        if(_userEntityDao == null) {
          _userEntityDao = new UserEntityDao_Impl(this);
        }
        return _userEntityDao;
      }
    }
  }

  /**
   * Although named serviceLocationEntityDao, this getter returns the ServiceEntityDao type and
   * caches it in _serviceEntityDao, working on the services table.
   */
  @Override
  public ServiceEntityDao serviceLocationEntityDao() {
    if (_serviceEntityDao != null) {
      return _serviceEntityDao;
    } else {
      synchronized(this) {
        if(_serviceEntityDao == null) {
          _serviceEntityDao = new ServiceEntityDao_Impl(this);
        }
        return _serviceEntityDao;
      }
    }
  }

  @Override
  public DeviceInstallationEntityDao deviceInstallationEntityDao() {
    if (_deviceInstallationEntityDao != null) {
      return _deviceInstallationEntityDao;
    } else {
      synchronized(this) {
        if(_deviceInstallationEntityDao == null) {
          _deviceInstallationEntityDao = new DeviceInstallationEntityDao_Impl(this);
        }
        return _deviceInstallationEntityDao;
      }
    }
  }

  @Override
  public ServicePreferencesEntityDao servicePreferencesEntityDao() {
    if (_servicePreferencesEntityDao != null) {
      return _servicePreferencesEntityDao;
    } else {
      synchronized(this) {
        if(_servicePreferencesEntityDao == null) {
          _servicePreferencesEntityDao = new ServicePreferencesEntityDao_Impl(this);
        }
        return _servicePreferencesEntityDao;
      }
    }
  }

  @Override
  public FavoriteLocationEntityDao favoriteLocationEntityDao() {
    if (_favoriteLocationEntityDao != null) {
      return _favoriteLocationEntityDao;
    } else {
      synchronized(this) {
        if(_favoriteLocationEntityDao == null) {
          _favoriteLocationEntityDao = new FavoriteLocationEntityDao_Impl(this);
        }
        return _favoriteLocationEntityDao;
      }
    }
  }

  @Override
  public ScrambleSuitKeyEntityDao scrambleSuitKeyEntityDao() {
    if (_scrambleSuitKeyEntityDao != null) {
      return _scrambleSuitKeyEntityDao;
    } else {
      synchronized(this) {
        if(_scrambleSuitKeyEntityDao == null) {
          _scrambleSuitKeyEntityDao = new ScrambleSuitKeyEntityDao_Impl(this);
        }
        return _scrambleSuitKeyEntityDao;
      }
    }
  }

  @Override
  public CustomGatewaysEntityDao customGatewaysEntityDao() {
    if (_customGatewaysEntityDao != null) {
      return _customGatewaysEntityDao;
    } else {
      synchronized(this) {
        if(_customGatewaysEntityDao == null) {
          _customGatewaysEntityDao = new CustomGatewaysEntityDao_Impl(this);
        }
        return _customGatewaysEntityDao;
      }
    }
  }

  /**
   * Although named wireguardEntityDao, this getter returns WireguardKeyEntityDao and caches it in
   * _wireguardKeyEntityDao.
   */
  @Override
  public WireguardKeyEntityDao wireguardEntityDao() {
    if (_wireguardKeyEntityDao != null) {
      return _wireguardKeyEntityDao;
    } else {
      synchronized(this) {
        if(_wireguardKeyEntityDao == null) {
          _wireguardKeyEntityDao = new WireguardKeyEntityDao_Impl(this);
        }
        return _wireguardKeyEntityDao;
      }
    }
  }

  @Override
  public PortsEntityDao portsEntityDao() {
    if (_portsEntityDao != null) {
      return _portsEntityDao;
    } else {
      synchronized(this) {
        if(_portsEntityDao == null) {
          _portsEntityDao = new PortsEntityDao_Impl(this);
        }
        return _portsEntityDao;
      }
    }
  }

  /**
   * Last of the 19 lazy getters. Like the others, it builds its implementation with this database
   * and returns the same instance on every later call.
   */
  @Override
  public RecentConnectionsEntityDao recentConnectionsEntityDao() {
    if (_recentConnectionsEntityDao != null) {
      return _recentConnectionsEntityDao;
    } else {
      synchronized(this) {
        if(_recentConnectionsEntityDao == null) {
          _recentConnectionsEntityDao = new RecentConnectionsEntityDao_Impl(this);
        }
        return _recentConnectionsEntityDao;
      }
    }
  }
}
