/*
 * Stores and reads rows of the `service_preferences` table through a Room database. The
 * constructor builds three entity adapters and two shared statements once. The adapters turn each
 * field of a `ServicePreferenceEntityModel` into a numbered SQL placeholder: the Boolean becomes
 * 1/0, and the protocol and DNS enums become text through converters. The read paths reverse that
 * mapping. Every write runs inside a transaction on the same `__db`. Both lookups join `services`
 * and `users` to find the preferences of the service selected by a user with the given login flag;
 * one returns a single value now, the other a LiveData that re-queries when any of the three
 * tables changes.
 */
package com.dallero.personalvpn.data.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallero.personalvpn.data.converters.BooleanTypeConverter;
import com.dallero.personalvpn.data.converters.DnsaSelectionTypeConverter;
import com.dallero.personalvpn.data.converters.ProtocolSelectionTypeConverter;
import com.dallero.personalvpn.model.database.ServicePreferenceEntityModel;
import com.dallero.personalvpn.model.enums.DnsType;
import com.dallero.personalvpn.model.enums.ProtocolType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServicePreferencesEntityDao_Impl extends ServicePreferencesEntityDao {
  // The single database that every adapter, shared statement, query and transaction in this class
  // is bound to.
  private final RoomDatabase __db;

  // Maps the `ProtocolType` enum to and from the text kept in `protocol_type`; it is used by both
  // the bind code and the cursor-reading code, so they must agree on the mapping.
  private final ProtocolSelectionTypeConverter __protocolSelectionTypeConverter = new ProtocolSelectionTypeConverter();

  // Maps the `DnsType` enum to and from the text kept in `dns_type`, in both write and read
  // directions.
  private final DnsaSelectionTypeConverter __dnsaSelectionTypeConverter = new DnsaSelectionTypeConverter();

  // Used only to turn the `isLoggedIn` query argument into an integer; entity Booleans are
  // converted inline in the bind code.
  private final BooleanTypeConverter __booleanTypeConverter = new BooleanTypeConverter();

  // Runs `INSERT OR IGNORE`, so a row whose id or unique column clashes with an existing row is
  // silently skipped rather than raising an error.
  private final EntityInsertionAdapter<ServicePreferenceEntityModel> __insertionAdapterOfServicePreferenceEntityModel;

  // Deletes by primary key only; no other field of the entity affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<ServicePreferenceEntityModel> __deletionAdapterOfServicePreferenceEntityModel;

  // Runs `UPDATE OR REPLACE`, so if the new values clash with a unique constraint held by another
  // row, that other row is replaced instead of the update failing.
  private final EntityDeletionOrUpdateAdapter<ServicePreferenceEntityModel> __updateAdapterOfServicePreferenceEntityModel;

  // Reused across calls: acquire() hands out the compiled statement and release() must return it,
  // which the port update does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePortIdByServiceId;

  // Shared the same way as the port statement, through acquire() and release() around each MTU
  // update.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMtuByServiceId;

  public ServicePreferencesEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServicePreferenceEntityModel = new EntityInsertionAdapter<ServicePreferenceEntityModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes placeholder numbers 1–9, and bind() below must follow
        // exactly that order.
        return "INSERT OR IGNORE INTO `service_preferences` (`id`,`service_id`,`reconnect_automatically`,`protocol_type`,`primary_dns`,`secondary_dns`,`dns_type`,`port_id`,`wireguard_mtu`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ServicePreferenceEntityModel value) {
        // Each nullable field is bound as SQL NULL when absent, so a model with a null id lets
        // SQLite pick the row id itself.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getServiceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getServiceId());
        }
        // Stores the Boolean as an integer: true binds 1, false binds 0, and null binds NULL, so
        // the column keeps three states.
        final Integer _tmp;
        if (value.getShouldReconnectAutomatically() == null) {
          _tmp = null;
        } else {
          _tmp = value.getShouldReconnectAutomatically() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // The converter is called only for a non-null enum; if it returns null for some value, the
        // column still gets NULL rather than an error.
        final String _tmp_1;
        if (value.getVpnProtocolType() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __protocolSelectionTypeConverter.toRawValue(value.getVpnProtocolType());
        }
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // DNS addresses are stored as plain text exactly as held in the model, with no validation
        // here.
        if (value.getPrimaryDns() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPrimaryDns());
        }
        if (value.getSecondaryDns() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSecondaryDns());
        }
        final String _tmp_2;
        if (value.getDnsSelectionType() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = __dnsaSelectionTypeConverter.toRawValue(value.getDnsSelectionType());
        }
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        // Port id and MTU are bound as 64-bit integers; no range check is made, so any long value
        // is accepted.
        if (value.getPortId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getPortId());
        }
        if (value.getWireguardMtu() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getWireguardMtu());
        }
      }
    };
    this.__deletionAdapterOfServicePreferenceEntityModel = new EntityDeletionOrUpdateAdapter<ServicePreferenceEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `service_preferences` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ServicePreferenceEntityModel value) {
        // With a null id the statement becomes `id = NULL`, which SQL never matches, so nothing is
        // deleted.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfServicePreferenceEntityModel = new EntityDeletionOrUpdateAdapter<ServicePreferenceEntityModel>(__db) {
      @Override
      public String createQuery() {
        // `id` is both set and matched, with placeholder 1 and placeholder 10 both bound from
        // getId(), so the primary key stays the same and the other eight columns are overwritten.
        return "UPDATE OR REPLACE `service_preferences` SET `id` = ?,`service_id` = ?,`reconnect_automatically` = ?,`protocol_type` = ?,`primary_dns` = ?,`secondary_dns` = ?,`dns_type` = ?,`port_id` = ?,`wireguard_mtu` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ServicePreferenceEntityModel value) {
        // Placeholders 1–9 are bound exactly as in the insert adapter, including the 1/0/NULL
        // Boolean and the converter calls for the two enums.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        if (value.getServiceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getServiceId());
        }
        final Integer _tmp;
        if (value.getShouldReconnectAutomatically() == null) {
          _tmp = null;
        } else {
          _tmp = value.getShouldReconnectAutomatically() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final String _tmp_1;
        if (value.getVpnProtocolType() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __protocolSelectionTypeConverter.toRawValue(value.getVpnProtocolType());
        }
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        if (value.getPrimaryDns() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPrimaryDns());
        }
        if (value.getSecondaryDns() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getSecondaryDns());
        }
        final String _tmp_2;
        if (value.getDnsSelectionType() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = __dnsaSelectionTypeConverter.toRawValue(value.getDnsSelectionType());
        }
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        if (value.getPortId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getPortId());
        }
        if (value.getWireguardMtu() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, value.getWireguardMtu());
        }
        // Placeholder 10 feeds the WHERE clause; a null id matches no row, so the update changes
        // nothing.
        if (value.getId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdatePortIdByServiceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement touches every row whose `service_id` matches, not just one; for example,
        // two preference rows for service 7 both get the new port.
        final String _query = "UPDATE service_preferences SET port_id = ? WHERE service_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMtuByServiceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Like the port statement, it sets `wireguard_mtu` on all rows of the given service.
        final String _query = "UPDATE service_preferences SET wireguard_mtu = ? WHERE service_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ServicePreferenceEntityModel servicePreferencesEntity) {
    // Refuses to run inside a coroutine-style suspending transaction, then uses its own blocking
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; when `INSERT OR IGNORE` skips the row, SQLite reports no insert
      // and the id comes back as -1.
      final long _result = __insertionAdapterOfServicePreferenceEntityModel.insertAndReturnId(servicePreferencesEntity);
      // Marking success before endTransaction() is what commits the insert; if an exception skips
      // this line, endTransaction() rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(
      final List<? extends ServicePreferenceEntityModel> servicePreferenceEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, and the returned ids follow the list order, with -1 for
      // each skipped row. An exception part-way rolls back every earlier insert in the batch.
      final List<Long> _result = __insertionAdapterOfServicePreferenceEntityModel.insertAndReturnIdsList(servicePreferenceEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ServicePreferenceEntityModel servicePreferencesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the id of the given entity is used; deleting a model whose id has no row is not an
      // error.
      __deletionAdapterOfServicePreferenceEntityModel.handle(servicePreferencesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ServicePreferenceEntityModel... servicePreferencesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity runs the same delete statement in turn inside one transaction, so a failure on
      // any of them undoes them all.
      __deletionAdapterOfServicePreferenceEntityModel.handleMultiple(servicePreferencesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ServicePreferenceEntityModel servicePreferencesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows returned by handle() is discarded, so a caller cannot tell
      // whether a row with that id existed.
      __updateAdapterOfServicePreferenceEntityModel.handle(servicePreferencesEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ServicePreferenceEntityModel> servicePreferenceEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates every model in the list inside one transaction; one failure undoes the whole
      // batch.
      __updateAdapterOfServicePreferenceEntityModel.handleMultiple(servicePreferenceEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final ServicePreferenceEntityModel servicePreferencesEntity) {
    // Wraps the superclass upsert in a transaction, so every statement it issues commits or rolls
    // back together. Any transaction begun by calls made from it nests inside this one.
    __db.beginTransaction();
    try {
      // The returned id is whatever the superclass logic produces; this method adds only the
      // transaction boundary.
      final long _result = super.upsert(servicePreferencesEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> upsert(
      final List<? extends ServicePreferenceEntityModel> servicePreferenceEntityModels) {
    __db.beginTransaction();
    try {
      // Runs the whole list through the superclass logic in one transaction and returns its id
      // list unchanged.
      final List<Long> _result = super.upsert(servicePreferenceEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePortIdByServiceId(final long serviceId, final long portId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and must be released afterwards, even on
    // failure, so that later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePortIdByServiceId.acquire();
    int _argIndex = 1;
    // Binding order follows the SQL: placeholder 1 is the SET value (port) and placeholder 2 the
    // WHERE value (service). For example, serviceId 7 with portId 3 sets port_id to 3 on every row
    // with service_id 7.
    _stmt.bindLong(_argIndex, portId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, serviceId);
    __db.beginTransaction();
    try {
      // Zero matching rows is not an error; the update simply changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release happens after endTransaction() in the same finally block, so the statement is
      // returned whether the update committed or rolled back.
      __preparedStmtOfUpdatePortIdByServiceId.release(_stmt);
    }
  }

  @Override
  public void updateMtuByServiceId(final long serviceId, final long mtuValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMtuByServiceId.acquire();
    int _argIndex = 1;
    // Placeholder 1 takes the MTU and placeholder 2 the service id, matching the SQL order. For
    // example, serviceId 4 with mtuValue 1280 sets wireguard_mtu to 1280 on every row of service
    // 4.
    _stmt.bindLong(_argIndex, mtuValue);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, serviceId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared MTU statement for reuse once the transaction has ended, whatever the
      // outcome.
      __preparedStmtOfUpdateMtuByServiceId.release(_stmt);
    }
  }

  @Override
  public ServicePreferenceEntityModel getSelectedServicePreferencesForLoggedInUser(
      final boolean isLoggedIn) {
    // The join goes service_preferences.service_id → services.id, then services.server_id →
    // users.selected_service_server_id. The filter keeps users whose is_logged_in equals the
    // argument. With no ORDER BY, LIMIT 1 picks an unspecified row when several match.
    final String _sql = "SELECT service_preferences.* FROM service_preferences JOIN services services ON service_preferences.service_id = services.id JOIN users users ON services.server_id = users.selected_service_server_id WHERE users.is_logged_in = ? LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The flag goes through the Boolean converter, so the integer it yields must match how
    // `users.is_logged_in` is stored, or no row will match.
    _statement.bindLong(_argIndex, __booleanTypeConverter.toInt(isLoggedIn));
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread and blocks until the cursor is ready.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name from the `service_preferences.*` projection; a
      // missing column throws rather than reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfShouldReconnectAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "reconnect_automatically");
      final int _cursorIndexOfVpnProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol_type");
      final int _cursorIndexOfPrimaryDns = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_dns");
      final int _cursorIndexOfSecondaryDns = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_dns");
      final int _cursorIndexOfDnsSelectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "dns_type");
      final int _cursorIndexOfPortId = CursorUtil.getColumnIndexOrThrow(_cursor, "port_id");
      final int _cursorIndexOfWireguardMtu = CursorUtil.getColumnIndexOrThrow(_cursor, "wireguard_mtu");
      final ServicePreferenceEntityModel _result;
      // When the join finds no row, the method returns null instead of an empty model.
      if (_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
        }
        final Boolean _tmpShouldReconnectAutomatically;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfShouldReconnectAutomatically)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfShouldReconnectAutomatically);
        }
        // Any nonzero stored integer reads back as true (for example, 2 gives true), and only 0
        // gives false; NULL stays null.
        _tmpShouldReconnectAutomatically = _tmp_1 == null ? null : _tmp_1 != 0;
        final ProtocolType _tmpVpnProtocolType;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfVpnProtocolType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfVpnProtocolType);
        }
        if (_tmp_2 == null) {
          _tmpVpnProtocolType = null;
        } else {
          // Stored text is mapped back to a `ProtocolType` through the same converter that wrote
          // it; a NULL column skips the converter and yields null.
          _tmpVpnProtocolType = __protocolSelectionTypeConverter.toTransformedValue(_tmp_2);
        }
        final String _tmpPrimaryDns;
        if (_cursor.isNull(_cursorIndexOfPrimaryDns)) {
          _tmpPrimaryDns = null;
        } else {
          _tmpPrimaryDns = _cursor.getString(_cursorIndexOfPrimaryDns);
        }
        final String _tmpSecondaryDns;
        if (_cursor.isNull(_cursorIndexOfSecondaryDns)) {
          _tmpSecondaryDns = null;
        } else {
          _tmpSecondaryDns = _cursor.getString(_cursorIndexOfSecondaryDns);
        }
        final DnsType _tmpDnsSelectionType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDnsSelectionType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDnsSelectionType);
        }
        if (_tmp_3 == null) {
          _tmpDnsSelectionType = null;
        } else {
          // Turns the stored `dns_type` text back into a `DnsType`; NULL stays null.
          _tmpDnsSelectionType = __dnsaSelectionTypeConverter.toTransformedValue(_tmp_3);
        }
        final Long _tmpPortId;
        if (_cursor.isNull(_cursorIndexOfPortId)) {
          _tmpPortId = null;
        } else {
          _tmpPortId = _cursor.getLong(_cursorIndexOfPortId);
        }
        final Long _tmpWireguardMtu;
        if (_cursor.isNull(_cursorIndexOfWireguardMtu)) {
          _tmpWireguardMtu = null;
        } else {
          _tmpWireguardMtu = _cursor.getLong(_cursorIndexOfWireguardMtu);
        }
        // Arguments must follow the model constructor's parameter order, which matches the column
        // order used by the adapters.
        _result = new ServicePreferenceEntityModel(_tmpId,_tmpServiceId,_tmpShouldReconnectAutomatically,_tmpVpnProtocolType,_tmpPrimaryDns,_tmpSecondaryDns,_tmpDnsSelectionType,_tmpPortId,_tmpWireguardMtu);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in every case, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<ServicePreferenceEntityModel> getSelectedServicePreferencesLiveForLoggedInUserData(
      final boolean isLoggedIn) {
    final String _sql = "SELECT service_preferences.* FROM service_preferences JOIN services services ON service_preferences.service_id = services.id JOIN users users ON services.server_id = users.selected_service_server_id WHERE users.is_logged_in = ? LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once here, and the same bound statement is reused for every later
    // re-query of the LiveData.
    _statement.bindLong(_argIndex, __booleanTypeConverter.toInt(isLoggedIn));
    // Watches all three joined tables, so a write to any of them re-runs the query; `false` means
    // the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"service_preferences",
        "services", "users"}, false, new Callable<ServicePreferenceEntityModel>() {
      @Override
      public ServicePreferenceEntityModel call() throws Exception {
        // Runs again on each invalidation and opens a fresh cursor over the same bound statement
        // each time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          final int _cursorIndexOfShouldReconnectAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "reconnect_automatically");
          final int _cursorIndexOfVpnProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol_type");
          final int _cursorIndexOfPrimaryDns = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_dns");
          final int _cursorIndexOfSecondaryDns = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_dns");
          final int _cursorIndexOfDnsSelectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "dns_type");
          final int _cursorIndexOfPortId = CursorUtil.getColumnIndexOrThrow(_cursor, "port_id");
          final int _cursorIndexOfWireguardMtu = CursorUtil.getColumnIndexOrThrow(_cursor, "wireguard_mtu");
          final ServicePreferenceEntityModel _result;
          // With no matching row, the LiveData emits null rather than keeping its previous value.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpServiceId;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId = null;
            } else {
              _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            }
            final Boolean _tmpShouldReconnectAutomatically;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfShouldReconnectAutomatically)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfShouldReconnectAutomatically);
            }
            _tmpShouldReconnectAutomatically = _tmp_1 == null ? null : _tmp_1 != 0;
            final ProtocolType _tmpVpnProtocolType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfVpnProtocolType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfVpnProtocolType);
            }
            if (_tmp_2 == null) {
              _tmpVpnProtocolType = null;
            } else {
              _tmpVpnProtocolType = __protocolSelectionTypeConverter.toTransformedValue(_tmp_2);
            }
            final String _tmpPrimaryDns;
            if (_cursor.isNull(_cursorIndexOfPrimaryDns)) {
              _tmpPrimaryDns = null;
            } else {
              _tmpPrimaryDns = _cursor.getString(_cursorIndexOfPrimaryDns);
            }
            final String _tmpSecondaryDns;
            if (_cursor.isNull(_cursorIndexOfSecondaryDns)) {
              _tmpSecondaryDns = null;
            } else {
              _tmpSecondaryDns = _cursor.getString(_cursorIndexOfSecondaryDns);
            }
            final DnsType _tmpDnsSelectionType;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDnsSelectionType)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDnsSelectionType);
            }
            if (_tmp_3 == null) {
              _tmpDnsSelectionType = null;
            } else {
              _tmpDnsSelectionType = __dnsaSelectionTypeConverter.toTransformedValue(_tmp_3);
            }
            final Long _tmpPortId;
            if (_cursor.isNull(_cursorIndexOfPortId)) {
              _tmpPortId = null;
            } else {
              _tmpPortId = _cursor.getLong(_cursorIndexOfPortId);
            }
            final Long _tmpWireguardMtu;
            if (_cursor.isNull(_cursorIndexOfWireguardMtu)) {
              _tmpWireguardMtu = null;
            } else {
              _tmpWireguardMtu = _cursor.getLong(_cursorIndexOfWireguardMtu);
            }
            _result = new ServicePreferenceEntityModel(_tmpId,_tmpServiceId,_tmpShouldReconnectAutomatically,_tmpVpnProtocolType,_tmpPrimaryDns,_tmpSecondaryDns,_tmpDnsSelectionType,_tmpPortId,_tmpWireguardMtu);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays alive because later invalidations
          // will query it again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because all three converters this class needs are created in its own
  // fields, so none has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
