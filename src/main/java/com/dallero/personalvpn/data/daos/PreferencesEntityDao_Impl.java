/*
 * Maps PreferenceEntityModel objects to and from the common_preferences table of a Room database,
 * and runs every write inside a transaction. The constructor builds the insert, delete and update
 * adapters and three reusable column updates once. The public methods reuse them, binding values
 * to numbered placeholders in the column order of each SQL string. Reads select at most one row
 * with LIMIT 1 and rebuild a model column by column, passing connect_automatically through a
 * BooleanTypeConverter in both directions. The column-wide updates have no WHERE clause, so they
 * change every row, while reads only ever see one.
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
import com.dallero.personalvpn.model.database.PreferenceEntityModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class PreferencesEntityDao_Impl extends PreferencesEntityDao {
  /**
   * The database that every adapter and shared statement is bound to; each method opens its
   * transactions or checks transaction state on this same instance.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance is shared by the insert and update binders and both readers, so the
   * boolean column is encoded and decoded the same way everywhere.
   */
  private final BooleanTypeConverter __booleanTypeConverter = new BooleanTypeConverter();

  /**
   * Holds the INSERT OR IGNORE statement that both the single and the list insert go through.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPreferenceEntityModel;

  /**
   * Deletes match rows by id alone; no other field of the entity is used.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPreferenceEntityModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPreferenceEntityModel;

  /**
   * Each SharedSQLiteStatement hands out a compiled statement with acquire; a matching release
   * must follow so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRestApiBaseUrl;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStealthPassLastModifiedTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveScrambleSuitKeyInformation;

  /**
   * Each adapter's createQuery fixes the placeholder order that its bind method must follow.
   * Changing a column list without changing the binder shifts values into the wrong columns.
   */
  public PreferencesEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreferenceEntityModel = new EntityInsertionAdapter<PreferenceEntityModel>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a constraint, such as an id already in use as a
        // key, is skipped instead of raising an error, and the id reported for that entity is -1.
        return "INSERT OR IGNORE INTO `common_preferences` (`id`,`connect_automatically`,`stealth_pass_last_modified_time`,`stealth_pass_begin_time`,`stealth_pass_end_time`,`stealth_passphrase`,`ipsec_certificate`,`openvpn_certificate`,`openvpn_ta_key`,`rest_api_base_url`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferenceEntityModel value) {
        // A null id is bound as SQL NULL rather than skipped, so the other values stay at
        // positions 2 to 10.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final int _tmp;
        // Placeholder 2 always receives a number from the converter, never NULL.
        _tmp = __booleanTypeConverter.toInt(value.getShouldConnectAutomatically());
        stmt.bindLong(2, _tmp);
        // Each String field follows the same pattern: NULL when absent and text otherwise, at
        // positions 3 through 10 in the order of the column list above.
        if (value.getStealthPassLastModifiedTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStealthPassLastModifiedTime());
        }
        if (value.getStealthPassBeginTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStealthPassBeginTime());
        }
        if (value.getStealthPassEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStealthPassEndTime());
        }
        if (value.getStealthPassphrase() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStealthPassphrase());
        }
        if (value.getIpSecCertificate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIpSecCertificate());
        }
        if (value.getOpenVpnCertificate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOpenVpnCertificate());
        }
        if (value.getOpenVpnTaKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOpenVpnTaKey());
        }
        if (value.getRestApiBaseUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRestApiBaseUrl());
        }
      }
    };
    this.__deletionAdapterOfPreferenceEntityModel = new EntityDeletionOrUpdateAdapter<PreferenceEntityModel>(__db) {
      @Override
      public String createQuery() {
        // An entity with a null id binds NULL here, and `id` = NULL is never true in SQL, so
        // deleting such an entity removes nothing.
        return "DELETE FROM `common_preferences` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferenceEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPreferenceEntityModel = new EntityDeletionOrUpdateAdapter<PreferenceEntityModel>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice. Placeholder 1 rewrites the id column and placeholder 11 selects
        // the row, and both get the same value, so the id never changes. OR REPLACE means that if
        // the new values collide with a unique constraint on another row, SQLite deletes that
        // other row instead of aborting.
        return "UPDATE OR REPLACE `common_preferences` SET `id` = ?,`connect_automatically` = ?,`stealth_pass_last_modified_time` = ?,`stealth_pass_begin_time` = ?,`stealth_pass_end_time` = ?,`stealth_passphrase` = ?,`ipsec_certificate` = ?,`openvpn_certificate` = ?,`openvpn_ta_key` = ?,`rest_api_base_url` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferenceEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final int _tmp;
        _tmp = __booleanTypeConverter.toInt(value.getShouldConnectAutomatically());
        stmt.bindLong(2, _tmp);
        if (value.getStealthPassLastModifiedTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStealthPassLastModifiedTime());
        }
        if (value.getStealthPassBeginTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStealthPassBeginTime());
        }
        if (value.getStealthPassEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStealthPassEndTime());
        }
        if (value.getStealthPassphrase() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStealthPassphrase());
        }
        if (value.getIpSecCertificate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIpSecCertificate());
        }
        if (value.getOpenVpnCertificate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOpenVpnCertificate());
        }
        if (value.getOpenVpnTaKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOpenVpnTaKey());
        }
        if (value.getRestApiBaseUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRestApiBaseUrl());
        }
        // Placeholder 11 feeds the WHERE clause; with a null id no row matches and the update
        // changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateRestApiBaseUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the table gets the new URL.
        final String _query = "UPDATE common_preferences SET rest_api_base_url = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStealthPassLastModifiedTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the URL update: one value is written into every row.
        final String _query = "UPDATE common_preferences SET stealth_pass_last_modified_time = ?;";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActiveScrambleSuitKeyInformation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The three placeholders are, in order, begin time, end time and passphrase, and
        // updateActiveScrambleSuitKeyInformation binds them at 1, 2 and 3 to match.
        final String _query = "UPDATE common_preferences SET stealth_pass_begin_time = ?, stealth_pass_end_time = ?, stealth_passphrase = ?;";
        return _query;
      }
    };
  }

  @Override
  public long insert(PreferenceEntityModel entity) {
    // Rejects a call made while a suspending transaction is open, then wraps the single insert so
    // that it commits or rolls back as one unit.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPreferenceEntityModel.insertAndReturnId(entity);
      // Reached only if the insert did not throw. endTransaction in finally then commits, or it
      // rolls back when an exception skipped this line.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PreferenceEntityModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity, matched by its id.
      __updateAdapterOfPreferenceEntityModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(PreferenceEntityModel preferences) {
    // Wraps the parent class's upsert in one transaction, so whatever reads and writes it performs
    // commit together or not at all.
    __db.beginTransaction();
    try {
      long _result = super.upsert(preferences);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PreferenceEntityModel item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The result of handle is discarded, so a caller can't tell whether any row matched the id.
      __deletionAdapterOfPreferenceEntityModel.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> upsert(List<? extends PreferenceEntityModel> preferences) {
    __db.beginTransaction();
    try {
      // Like the single-entity upsert, the whole list is processed in one transaction, so a
      // failure on any element also rolls back the earlier ones.
      List<Long> _result = super.upsert(preferences);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(List<? extends PreferenceEntityModel> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per input entity, in input order. An entity skipped by OR IGNORE gets
      // -1 in its slot; for example, if two entities carry the same id and the table is keyed on
      // id, the second slot holds -1.
      List<Long> _result = __insertionAdapterOfPreferenceEntityModel.insertAndReturnIdsList(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends PreferenceEntityModel> item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The UPDATE runs once per item inside this one transaction, so a list update is all or
      // nothing.
      __updateAdapterOfPreferenceEntityModel.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PreferenceEntityModel... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Takes varargs; a call with no entities still opens and commits an empty transaction.
      __deletionAdapterOfPreferenceEntityModel.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRestApiBaseUrl(final String restApiBaseUrl) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. Releasing it in the
    // finally block returns it even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRestApiBaseUrl.acquire();
    int _argIndex = 1;
    // A null argument writes SQL NULL into this column of every row.
    if (restApiBaseUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, restApiBaseUrl);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the count of changed rows, which is dropped here; on an empty
      // table zero rows change and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs in finally, after endTransaction, so the shared statement is returned whether
      // the update succeeded or threw.
      __preparedStmtOfUpdateRestApiBaseUrl.release(_stmt);
    }
  }

  @Override
  public void updateStealthPassLastModifiedTime(final String stealthPassLastModifiedTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStealthPassLastModifiedTime.acquire();
    int _argIndex = 1;
    if (stealthPassLastModifiedTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stealthPassLastModifiedTime);
    }
    __db.beginTransaction();
    try {
      // As with the URL update, the changed-row count is not checked, so an empty table silently
      // stores nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStealthPassLastModifiedTime.release(_stmt);
    }
  }

  @Override
  public void updateActiveScrambleSuitKeyInformation(final String beginTime, final String endTime,
      final String passphrase) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveScrambleSuitKeyInformation.acquire();
    // Positions 1 to 3 follow the SET order in the SQL. All three parameters are Strings, so
    // swapping two arguments at a call site would compile and store the values in the wrong
    // columns.
    int _argIndex = 1;
    if (beginTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, beginTime);
    }
    _argIndex = 2;
    if (endTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, endTime);
    }
    _argIndex = 3;
    if (passphrase == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, passphrase);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActiveScrambleSuitKeyInformation.release(_stmt);
    }
  }

  @Override
  public String getRestApiBaseUrl() {
    // LIMIT 1 has no ORDER BY, so if several rows exist the query does not fix which one is read.
    final String _sql = "SELECT rest_api_base_url FROM common_preferences LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null comes back in two cases, an empty table and a row whose URL column is NULL, and the
      // caller can't tell them apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closes the cursor, then releases the query object back to Room. Both happen in finally, so
      // an exception while reading still frees them.
      _statement.release();
    }
  }

  @Override
  public PreferenceEntityModel getPreferences() {
    final String _sql = "SELECT * FROM common_preferences LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before reading. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks any of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShouldConnectAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_automatically");
      final int _cursorIndexOfStealthPassLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stealth_pass_last_modified_time");
      final int _cursorIndexOfStealthPassBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stealth_pass_begin_time");
      final int _cursorIndexOfStealthPassEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stealth_pass_end_time");
      final int _cursorIndexOfStealthPassphrase = CursorUtil.getColumnIndexOrThrow(_cursor, "stealth_passphrase");
      final int _cursorIndexOfIpSecCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "ipsec_certificate");
      final int _cursorIndexOfOpenVpnCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "openvpn_certificate");
      final int _cursorIndexOfOpenVpnTaKey = CursorUtil.getColumnIndexOrThrow(_cursor, "openvpn_ta_key");
      final int _cursorIndexOfRestApiBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_api_base_url");
      final PreferenceEntityModel _result;
      // An empty table gives null, not a model filled with defaults.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final boolean _tmpShouldConnectAutomatically;
        final int _tmp;
        // Unlike the other columns there is no isNull check; the int from getInt goes straight to
        // the converter.
        _tmp = _cursor.getInt(_cursorIndexOfShouldConnectAutomatically);
        _tmpShouldConnectAutomatically = __booleanTypeConverter.toBoolean(_tmp);
        final String _tmpStealthPassLastModifiedTime;
        if (_cursor.isNull(_cursorIndexOfStealthPassLastModifiedTime)) {
          _tmpStealthPassLastModifiedTime = null;
        } else {
          _tmpStealthPassLastModifiedTime = _cursor.getString(_cursorIndexOfStealthPassLastModifiedTime);
        }
        final String _tmpStealthPassBeginTime;
        if (_cursor.isNull(_cursorIndexOfStealthPassBeginTime)) {
          _tmpStealthPassBeginTime = null;
        } else {
          _tmpStealthPassBeginTime = _cursor.getString(_cursorIndexOfStealthPassBeginTime);
        }
        final String _tmpStealthPassEndTime;
        if (_cursor.isNull(_cursorIndexOfStealthPassEndTime)) {
          _tmpStealthPassEndTime = null;
        } else {
          _tmpStealthPassEndTime = _cursor.getString(_cursorIndexOfStealthPassEndTime);
        }
        final String _tmpStealthPassphrase;
        if (_cursor.isNull(_cursorIndexOfStealthPassphrase)) {
          _tmpStealthPassphrase = null;
        } else {
          _tmpStealthPassphrase = _cursor.getString(_cursorIndexOfStealthPassphrase);
        }
        final String _tmpIpSecCertificate;
        if (_cursor.isNull(_cursorIndexOfIpSecCertificate)) {
          _tmpIpSecCertificate = null;
        } else {
          _tmpIpSecCertificate = _cursor.getString(_cursorIndexOfIpSecCertificate);
        }
        final String _tmpOpenVpnCertificate;
        if (_cursor.isNull(_cursorIndexOfOpenVpnCertificate)) {
          _tmpOpenVpnCertificate = null;
        } else {
          _tmpOpenVpnCertificate = _cursor.getString(_cursorIndexOfOpenVpnCertificate);
        }
        final String _tmpOpenVpnTaKey;
        if (_cursor.isNull(_cursorIndexOfOpenVpnTaKey)) {
          _tmpOpenVpnTaKey = null;
        } else {
          _tmpOpenVpnTaKey = _cursor.getString(_cursorIndexOfOpenVpnTaKey);
        }
        final String _tmpRestApiBaseUrl;
        if (_cursor.isNull(_cursorIndexOfRestApiBaseUrl)) {
          _tmpRestApiBaseUrl = null;
        } else {
          _tmpRestApiBaseUrl = _cursor.getString(_cursorIndexOfRestApiBaseUrl);
        }
        // The constructor arguments follow the table's column order. A new column has to be added
        // here, in both binders and in the LiveData reader below.
        _result = new PreferenceEntityModel(_tmpId,_tmpShouldConnectAutomatically,_tmpStealthPassLastModifiedTime,_tmpStealthPassBeginTime,_tmpStealthPassEndTime,_tmpStealthPassphrase,_tmpIpSecCertificate,_tmpOpenVpnCertificate,_tmpOpenVpnTaKey,_tmpRestApiBaseUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<PreferenceEntityModel> getPreferencesLiveData() {
    final String _sql = "SELECT * FROM common_preferences LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData watches common_preferences. After each committed write to that table it runs
    // the Callable again and delivers the new model, or null, to observers. The false argument
    // means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"common_preferences"}, false, new Callable<PreferenceEntityModel>() {
      // The same query object is reused on every rerun, so it is released only when the Callable
      // is garbage collected, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public PreferenceEntityModel call() throws Exception {
        // Unlike getPreferences there is no suspending-transaction check; call is run by Room's
        // background query executor while the LiveData is observed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShouldConnectAutomatically = CursorUtil.getColumnIndexOrThrow(_cursor, "connect_automatically");
          final int _cursorIndexOfStealthPassLastModifiedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stealth_pass_last_modified_time");
          final int _cursorIndexOfStealthPassBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stealth_pass_begin_time");
          final int _cursorIndexOfStealthPassEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stealth_pass_end_time");
          final int _cursorIndexOfStealthPassphrase = CursorUtil.getColumnIndexOrThrow(_cursor, "stealth_passphrase");
          final int _cursorIndexOfIpSecCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "ipsec_certificate");
          final int _cursorIndexOfOpenVpnCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "openvpn_certificate");
          final int _cursorIndexOfOpenVpnTaKey = CursorUtil.getColumnIndexOrThrow(_cursor, "openvpn_ta_key");
          final int _cursorIndexOfRestApiBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rest_api_base_url");
          final PreferenceEntityModel _result;
          // Same mapping as getPreferences, so an empty table posts null to observers.
          if(_cursor.moveToFirst()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final boolean _tmpShouldConnectAutomatically;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShouldConnectAutomatically);
            _tmpShouldConnectAutomatically = __booleanTypeConverter.toBoolean(_tmp);
            final String _tmpStealthPassLastModifiedTime;
            if (_cursor.isNull(_cursorIndexOfStealthPassLastModifiedTime)) {
              _tmpStealthPassLastModifiedTime = null;
            } else {
              _tmpStealthPassLastModifiedTime = _cursor.getString(_cursorIndexOfStealthPassLastModifiedTime);
            }
            final String _tmpStealthPassBeginTime;
            if (_cursor.isNull(_cursorIndexOfStealthPassBeginTime)) {
              _tmpStealthPassBeginTime = null;
            } else {
              _tmpStealthPassBeginTime = _cursor.getString(_cursorIndexOfStealthPassBeginTime);
            }
            final String _tmpStealthPassEndTime;
            if (_cursor.isNull(_cursorIndexOfStealthPassEndTime)) {
              _tmpStealthPassEndTime = null;
            } else {
              _tmpStealthPassEndTime = _cursor.getString(_cursorIndexOfStealthPassEndTime);
            }
            final String _tmpStealthPassphrase;
            if (_cursor.isNull(_cursorIndexOfStealthPassphrase)) {
              _tmpStealthPassphrase = null;
            } else {
              _tmpStealthPassphrase = _cursor.getString(_cursorIndexOfStealthPassphrase);
            }
            final String _tmpIpSecCertificate;
            if (_cursor.isNull(_cursorIndexOfIpSecCertificate)) {
              _tmpIpSecCertificate = null;
            } else {
              _tmpIpSecCertificate = _cursor.getString(_cursorIndexOfIpSecCertificate);
            }
            final String _tmpOpenVpnCertificate;
            if (_cursor.isNull(_cursorIndexOfOpenVpnCertificate)) {
              _tmpOpenVpnCertificate = null;
            } else {
              _tmpOpenVpnCertificate = _cursor.getString(_cursorIndexOfOpenVpnCertificate);
            }
            final String _tmpOpenVpnTaKey;
            if (_cursor.isNull(_cursorIndexOfOpenVpnTaKey)) {
              _tmpOpenVpnTaKey = null;
            } else {
              _tmpOpenVpnTaKey = _cursor.getString(_cursorIndexOfOpenVpnTaKey);
            }
            final String _tmpRestApiBaseUrl;
            if (_cursor.isNull(_cursorIndexOfRestApiBaseUrl)) {
              _tmpRestApiBaseUrl = null;
            } else {
              _tmpRestApiBaseUrl = _cursor.getString(_cursorIndexOfRestApiBaseUrl);
            }
            _result = new PreferenceEntityModel(_tmpId,_tmpShouldConnectAutomatically,_tmpStealthPassLastModifiedTime,_tmpStealthPassBeginTime,_tmpStealthPassEndTime,_tmpStealthPassphrase,_tmpIpSecCertificate,_tmpOpenVpnCertificate,_tmpOpenVpnTaKey,_tmpRestApiBaseUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays live for the next
          // invalidation.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns an empty list; the one converter this class uses is created directly in a field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
