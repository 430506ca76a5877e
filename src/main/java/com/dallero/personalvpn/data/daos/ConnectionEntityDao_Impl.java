/*
 * Implements ConnectionEntityDao on a RoomDatabase through three prepared-statement adapters for
 * the connections table: insert-or-ignore, delete by id and update-or-replace by id. Each insert,
 * update and delete opens its own transaction, while upsert wraps BaseDao's insert-then-update in
 * an outer one so both writes commit or roll back together. getConnection reads the first row and
 * maps its columns back into a ConnectionEntityModel.
 */
package com.dallero.personalvpn.data.daos;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallero.personalvpn.data.converters.ConnectionStateTypeConverters;
import com.dallero.personalvpn.model.database.ConnectionEntityModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConnectionEntityDao_Impl extends ConnectionEntityDao {
  private final RoomDatabase __db;

  // One converter serves both directions: state is written as its rawValue and read back with
  // unknown text becoming DISCONNECTED.
  private final ConnectionStateTypeConverters __connectionStateTypeConverters = new ConnectionStateTypeConverters();

  private final EntityInsertionAdapter<ConnectionEntityModel> __insertionAdapterOfConnectionEntityModel;

  private final EntityDeletionOrUpdateAdapter<ConnectionEntityModel> __deletionAdapterOfConnectionEntityModel;

  private final EntityDeletionOrUpdateAdapter<ConnectionEntityModel> __updateAdapterOfConnectionEntityModel;

  public ConnectionEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE skips a row that breaks the key or another constraint instead of failing,
    // which lets insert report -1 and BaseDao.upsert fall back to update.
    this.__insertionAdapterOfConnectionEntityModel = new EntityInsertionAdapter<ConnectionEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `connections` (`id`,`pop_id`,`cmn_id`,`protocol`,`state`,`service_id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConnectionEntityModel value) {
        // Placeholders bind in column order 1 to 6; nullable fields bind SQL NULL, while popId and
        // cmnId are plain longs and always bound as numbers.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getPopId());
        stmt.bindLong(3, value.getCmnId());
        if (value.getProtocol() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProtocol());
        }
        // A null state converts to a null string and is stored as NULL.
        final String _tmp = __connectionStateTypeConverters.toRawValue(value.getState());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getServiceId());
        }
      }
    };
    // Only the id is bound, so the other fields of the passed model don't matter; a null id gives
    // WHERE id = NULL, which matches no row.
    this.__deletionAdapterOfConnectionEntityModel = new EntityDeletionOrUpdateAdapter<ConnectionEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `connections` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConnectionEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Rewrites all six columns of the row with this id; with OR REPLACE, a different row that the
    // new values clash with on a uniqueness constraint is deleted rather than the update failing.
    this.__updateAdapterOfConnectionEntityModel = new EntityDeletionOrUpdateAdapter<ConnectionEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `connections` SET `id` = ?,`pop_id` = ?,`cmn_id` = ?,`protocol` = ?,`state` = ?,`service_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConnectionEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getPopId());
        stmt.bindLong(3, value.getCmnId());
        if (value.getProtocol() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProtocol());
        }
        final String _tmp = __connectionStateTypeConverters.toRawValue(value.getState());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getServiceId());
        }
        // Parameter 7 repeats the id for the WHERE clause, so the id written in parameter 1 is the
        // same value and the row keeps its key.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final ConnectionEntityModel connectionEntityModel) {
    // Throws if this blocking call runs in a suspending transaction's coroutine context on a
    // thread that is outside that transaction.
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only if setTransactionSuccessful ran first; an exception skips it and
    // the insert is rolled back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfConnectionEntityModel.insertAndReturnId(connectionEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends ConnectionEntityModel> connectionEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per element in list order, -1 for each ignored row; BaseDao.upsert matches
      // these by index, and a thrown error rolls back the whole batch.
      final List<Long> _result = __insertionAdapterOfConnectionEntityModel.insertAndReturnIdsList(connectionEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ConnectionEntityModel connectionEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConnectionEntityModel.handle(connectionEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ConnectionEntityModel... connectionEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfConnectionEntityModel.handleMultiple(connectionEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConnectionEntityModel connectionEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConnectionEntityModel.handle(connectionEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ConnectionEntityModel> connectionEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConnectionEntityModel.handleMultiple(connectionEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The outer transaction holds the insert and update from BaseDao.upsert: for an existing id 5,
  // insert returns -1, update rewrites row 5, and both commit at this endTransaction or neither
  // does.
  @Override
  public long upsert(final ConnectionEntityModel connectionEntityModel) {
    __db.beginTransaction();
    try {
      final long _result = super.upsert(connectionEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> upsert(final List<? extends ConnectionEntityModel> connectionEntityModels) {
    __db.beginTransaction();
    try {
      // For input [new, existing], insert might return [7, -1]; only the second element is then
      // updated and [7, -1] is returned.
      final List<Long> _result = super.upsert(connectionEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ConnectionEntityModel getConnection() {
    final String _sql = "SELECT * FROM connections LIMIT 1";
    // Borrows a pooled statement with no arguments; it is released in the finally block together
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; false means the cursor isn't copied into memory first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPopId = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_id");
      final int _cursorIndexOfCmnId = CursorUtil.getColumnIndexOrThrow(_cursor, "cmn_id");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      // An empty table yields null.
      if (!_cursor.moveToFirst()) return null;
      // id and serviceId stay null when their column is NULL, and state passes through the
      // converter, so unknown text reads as DISCONNECTED.
      return new ConnectionEntityModel(
          _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId),
          _cursor.getLong(_cursorIndexOfPopId),
          _cursor.getLong(_cursorIndexOfCmnId),
          _cursor.getString(_cursorIndexOfProtocol),
          __connectionStateTypeConverters.toTransformedValue(_cursor.getString(_cursorIndexOfState)),
          _cursor.isNull(_cursorIndexOfServiceId) ? null : _cursor.getLong(_cursorIndexOfServiceId));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
