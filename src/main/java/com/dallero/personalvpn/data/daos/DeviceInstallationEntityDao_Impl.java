/*
 * Stores and reads rows of the device_installation table through Room for one entity type,
 * DeviceInstallationEntityModel. The constructor prepares three entity adapters and one shared
 * statement. The adapters insert, delete by id and update by id, and the statement rewrites only
 * synced_at. Each write method wraps its adapter or statement in a transaction on the shared
 * RoomDatabase, so the write commits or rolls back as a whole. The two readers look up a row by
 * user_id with a pooled query and map at most one row back, returning null when none matches.
 * Every method blocks the calling thread until the SQL has run.
 */
package com.dallero.personalvpn.data.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallero.personalvpn.model.database.DeviceInstallationEntityModel;

import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO over device_installation; every write opens its transaction on the one __db, so
 * batch calls and the inherited upsert commit as a single unit.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceInstallationEntityDao_Impl extends DeviceInstallationEntityDao {
  // Database handle used to run the queries and to begin and end every transaction in this class.
  private final RoomDatabase __db;

  // Writes all eleven columns with INSERT OR IGNORE, so a row that breaks a uniqueness or key
  // constraint is skipped instead of raising an error.
  private final EntityInsertionAdapter<DeviceInstallationEntityModel> __insertionAdapterOfDeviceInstallationEntityModel;

  // Deletes by primary key; only the id of the passed model is read.
  private final EntityDeletionOrUpdateAdapter<DeviceInstallationEntityModel> __deletionAdapterOfDeviceInstallationEntityModel;

  // Rewrites every column of the row whose id matches the model's id; OR REPLACE means a
  // constraint clash removes the conflicting row rather than failing the update.
  private final EntityDeletionOrUpdateAdapter<DeviceInstallationEntityModel> __updateAdapterOfDeviceInstallationEntityModel;

  // Reused by updateSyncedAt; acquire and release must be paired so the statement can be handed
  // out again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncedAt;

  // Only builds the adapters and the shared statement against __db; no SQL runs here.
  public DeviceInstallationEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceInstallationEntityModel = new EntityInsertionAdapter<DeviceInstallationEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `device_installation` (`id`,`user_id`,`device_id`,`device_token`,`app_identifier`,`app_name`,`app_version`,`device_type`,`time_zone`,`locale_identifier`,`synced_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceInstallationEntityModel value) {
        // Placeholder indexes follow the column order of the INSERT text, 1 for id through 11 for
        // synced_at; a null Long or String binds SQL NULL rather than failing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        if (value.getDeviceToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceToken());
        }
        if (value.getAppIdentifier() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppIdentifier());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppName());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppVersion());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceType());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeZone());
        }
        if (value.getLocaleIdentifier() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocaleIdentifier());
        }
        if (value.getSyncedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSyncedAt());
        }
      }
    };
    this.__deletionAdapterOfDeviceInstallationEntityModel = new EntityDeletionOrUpdateAdapter<DeviceInstallationEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `device_installation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceInstallationEntityModel value) {
        // With a null id the WHERE clause becomes id = NULL, which is never true, so nothing is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDeviceInstallationEntityModel = new EntityDeletionOrUpdateAdapter<DeviceInstallationEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `device_installation` SET `id` = ?,`user_id` = ?,`device_id` = ?,`device_token` = ?,`app_identifier` = ?,`app_name` = ?,`app_version` = ?,`device_type` = ?,`time_zone` = ?,`locale_identifier` = ?,`synced_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceInstallationEntityModel value) {
        // Eleven SET values plus the id again at index 12 for the WHERE clause; a model with id 3
        // becomes SET id = 3, ... WHERE id = 3, so the key itself stays the same.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        if (value.getDeviceToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceToken());
        }
        if (value.getAppIdentifier() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppIdentifier());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppName());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppVersion());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceType());
        }
        if (value.getTimeZone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimeZone());
        }
        if (value.getLocaleIdentifier() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocaleIdentifier());
        }
        if (value.getSyncedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSyncedAt());
        }
        // Same id as index 1; if the model's id is null no row matches and the update changes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
    // Touches only synced_at for a single id, leaving the other ten columns as stored.
    this.__preparedStmtOfUpdateSyncedAt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "UPDATE device_installation SET synced_at = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Empty because every column maps directly to Long or String, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public String getDeviceId(final long userId) {
    // LIMIT 1 without ORDER BY: if several rows share a user_id, which row's device_id comes back
    // is not fixed.
    final String _sql = "SELECT device_id FROM device_installation WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Room throws here if this blocking query is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal; the cursor is read and closed within this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Null is returned both when no row matches and when the row's device_id is NULL, so callers
      // cannot tell the two apart.
      if(_cursor.moveToFirst()) {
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
      // The cursor is closed before the query object goes back to RoomSQLiteQuery's pool; both
      // steps run even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DeviceInstallationEntityModel getDeviceInstallation(final long userId) {
    final String _sql = "SELECT * FROM device_installation WHERE user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the order in which SELECT * returns them does not matter; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceToken = CursorUtil.getColumnIndexOrThrow(_cursor, "device_token");
      final int _cursorIndexOfAppIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "app_identifier");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
      final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "time_zone");
      final int _cursorIndexOfLocaleIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "locale_identifier");
      final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "synced_at");
      final DeviceInstallationEntityModel _result;
      // Only the first row is mapped; each column is checked with isNull first so a NULL becomes a
      // null field instead of 0.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpDeviceToken;
        if (_cursor.isNull(_cursorIndexOfDeviceToken)) {
          _tmpDeviceToken = null;
        } else {
          _tmpDeviceToken = _cursor.getString(_cursorIndexOfDeviceToken);
        }
        final String _tmpAppIdentifier;
        if (_cursor.isNull(_cursorIndexOfAppIdentifier)) {
          _tmpAppIdentifier = null;
        } else {
          _tmpAppIdentifier = _cursor.getString(_cursorIndexOfAppIdentifier);
        }
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        final String _tmpDeviceType;
        if (_cursor.isNull(_cursorIndexOfDeviceType)) {
          _tmpDeviceType = null;
        } else {
          _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        }
        final String _tmpTimeZone;
        if (_cursor.isNull(_cursorIndexOfTimeZone)) {
          _tmpTimeZone = null;
        } else {
          _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
        }
        final String _tmpLocaleIdentifier;
        if (_cursor.isNull(_cursorIndexOfLocaleIdentifier)) {
          _tmpLocaleIdentifier = null;
        } else {
          _tmpLocaleIdentifier = _cursor.getString(_cursorIndexOfLocaleIdentifier);
        }
        final Long _tmpSyncedAt;
        if (_cursor.isNull(_cursorIndexOfSyncedAt)) {
          _tmpSyncedAt = null;
        } else {
          _tmpSyncedAt = _cursor.getLong(_cursorIndexOfSyncedAt);
        }
        // Constructor arguments follow the table's column order, id first and synced_at last.
        _result = new DeviceInstallationEntityModel(_tmpId,_tmpUserId,_tmpDeviceId,_tmpDeviceToken,_tmpAppIdentifier,_tmpAppName,_tmpAppVersion,_tmpDeviceType,_tmpTimeZone,_tmpLocaleIdentifier,_tmpSyncedAt);
      } else {
        // No row for this user gives null, not an empty model.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateSyncedAt(final long id, final long syncedAt) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSyncedAt.acquire();
    // The argument order is the reverse of the parameter order: updateSyncedAt(7, 5000) binds 5000
    // at index 1 and 7 at index 2, giving SET synced_at = 5000 WHERE id = 7.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, syncedAt);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    // Binding happens before the transaction starts; an id with no row updates nothing and is not
    // an error.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached and otherwise rolls
      // back; the statement is released afterwards for reuse.
      __db.endTransaction();
      __preparedStmtOfUpdateSyncedAt.release(_stmt);
    }
  }

  @Override
  public long insert(final DeviceInstallationEntityModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped the row because of a conflict.
      long _result = __insertionAdapterOfDeviceInstallationEntityModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DeviceInstallationEntityModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of rows changed, which is discarded here.
      __updateAdapterOfDeviceInstallationEntityModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final DeviceInstallationEntityModel model) {
    // This method has no suspending-transaction check; it only wraps the base class's upsert so
    // all of its steps commit or roll back together.
    __db.beginTransaction();
    try {
      long _result = super.upsert(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DeviceInstallationEntityModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDeviceInstallationEntityModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> upsert(final List<? extends DeviceInstallationEntityModel> models) {
    // The list form of upsert is also wrapped in one transaction around the base class's logic and
    // returns that logic's list of ids.
    __db.beginTransaction();
    try {
      List<Long> _result = super.upsert(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends DeviceInstallationEntityModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per model in input order, with -1 for each skipped row; an exception rolls
      // back every row already inserted in the batch.
      List<Long> _result = __insertionAdapterOfDeviceInstallationEntityModel.insertAndReturnIdsList(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends DeviceInstallationEntityModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each model is matched by its own id; a failure part way through rolls back the earlier
      // updates in the batch.
      __updateAdapterOfDeviceInstallationEntityModel.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DeviceInstallationEntityModel... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The array is deleted row by row inside one transaction; an empty array deletes nothing.
      __deletionAdapterOfDeviceInstallationEntityModel.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
