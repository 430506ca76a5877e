/*
 * Implements the smart_locations DAO on a RoomDatabase by binding model fields into fixed SQL and
 * mapping cursor rows back into SmartLocationEntityModel. Each write method wraps its adapter call
 * in beginTransaction, setTransactionSuccessful and endTransaction, so a throw before the success
 * mark rolls the write back. upsert and upsertSmartLocation run the inherited Kotlin logic inside
 * one outer transaction, so their lookup, insert and update commit or roll back together. The
 * query returns at most one row, or null.
 */
package com.dallero.personalvpn.data.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallero.personalvpn.model.database.SmartLocationEntityModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SmartLocationEntityDao_Impl extends SmartLocationEntityDao {
  // The database that every adapter and query runs against; it also owns the transactions opened
  // below.
  private final RoomDatabase __db;

  // INSERT OR IGNORE: a row that breaks a constraint is skipped instead of raising, and its
  // returned id is -1.
  private final EntityInsertionAdapter<SmartLocationEntityModel> __insertionAdapterOfSmartLocationEntityModel;

  private final EntityDeletionOrUpdateAdapter<SmartLocationEntityModel> __deletionAdapterOfSmartLocationEntityModel;

  private final EntityDeletionOrUpdateAdapter<SmartLocationEntityModel> __updateAdapterOfSmartLocationEntityModel;

  public SmartLocationEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSmartLocationEntityModel = new EntityInsertionAdapter<SmartLocationEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `smart_locations` (`id`,`pop_id`,`distance`,`protocol_type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SmartLocationEntityModel value) {
        // A null id is bound as NULL, so SQLite chooses the key when id is an integer primary key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getPopId());
        if (value.getDistance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getDistance());
        }
        if (value.getVpnProtocolType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVpnProtocolType());
        }
      }
    };
    this.__deletionAdapterOfSmartLocationEntityModel = new EntityDeletionOrUpdateAdapter<SmartLocationEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `smart_locations` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SmartLocationEntityModel value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such a delete removes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSmartLocationEntityModel = new EntityDeletionOrUpdateAdapter<SmartLocationEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: if the new values clash with a unique constraint held by another row, SQLite
        // deletes that row and this update goes through.
        return "UPDATE OR REPLACE `smart_locations` SET `id` = ?,`pop_id` = ?,`distance` = ?,`protocol_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SmartLocationEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getPopId());
        if (value.getDistance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getDistance());
        }
        if (value.getVpnProtocolType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVpnProtocolType());
        }
        // The fifth parameter is the WHERE id; with a null id it matches no row, so the update
        // changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final SmartLocationEntityModel smartLocationEntityModel) {
    // Throws if called from a coroutine context tied to a suspending transaction that this thread
    // does not hold.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id, or -1 when OR IGNORE skipped the row.
      final long _result = __insertionAdapterOfSmartLocationEntityModel.insertAndReturnId(smartLocationEntityModel);
      // Marking success before endTransaction commits; an exception skips this line, so
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends SmartLocationEntityModel> smartLocationEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in input order, with -1 for each skipped row; a throw rolls back every
      // row of the batch.
      final List<Long> _result = __insertionAdapterOfSmartLocationEntityModel.insertAndReturnIdsList(smartLocationEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SmartLocationEntityModel smartLocationEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSmartLocationEntityModel.handle(smartLocationEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SmartLocationEntityModel... smartLocationEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSmartLocationEntityModel.handleMultiple(smartLocationEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SmartLocationEntityModel smartLocationEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSmartLocationEntityModel.handle(smartLocationEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends SmartLocationEntityModel> smartLocationEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each model is updated by its own id; one throw undoes the whole batch.
      __updateAdapterOfSmartLocationEntityModel.handleMultiple(smartLocationEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final SmartLocationEntityModel smartLocationEntityModel) {
    // Unlike the plain writes, there is no suspending-transaction check here. The inner insert and
    // update calls made by the inherited upsert nest inside this transaction and commit only with
    // it.
    __db.beginTransaction();
    try {
      final long _result = super.upsert(smartLocationEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> upsert(final List<? extends SmartLocationEntityModel> smartLocationEntityModels) {
    __db.beginTransaction();
    try {
      final List<Long> _result = super.upsert(smartLocationEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsertSmartLocation(final SmartLocationEntityModel smartLocation) {
    // Wraps the read and the following insert or update of upsertSmartLocation so they commit or
    // roll back as one step.
    __db.beginTransaction();
    try {
      final long _result = super.upsertSmartLocation(smartLocation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SmartLocationEntityModel getSmartLocationByProtocolType(final String vpnProtocolType) {
    // With LIMIT 1 and no ORDER BY, if several rows share a protocol, which one is returned is not
    // fixed.
    final String _sql = "SELECT * FROM smart_locations WHERE protocol_type = ? LIMIT 1";
    // Takes a pooled statement with one argument slot; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, which `protocol_type = NULL` never matches, so the result is null.
    if (vpnProtocolType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vpnProtocolType);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPopId = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_id");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfVpnProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol_type");
      final SmartLocationEntityModel _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // pop_id is read as a primitive long with no null check, unlike the nullable columns
        // around it.
        final long _tmpPopId;
        _tmpPopId = _cursor.getLong(_cursorIndexOfPopId);
        final Double _tmpDistance;
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmpDistance = null;
        } else {
          _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        }
        final String _tmpVpnProtocolType;
        if (_cursor.isNull(_cursorIndexOfVpnProtocolType)) {
          _tmpVpnProtocolType = null;
        } else {
          _tmpVpnProtocolType = _cursor.getString(_cursorIndexOfVpnProtocolType);
        }
        _result = new SmartLocationEntityModel(_tmpId,_tmpPopId,_tmpDistance,_tmpVpnProtocolType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed and released even when mapping throws, so neither the cursor nor the pooled
      // statement leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converter classes this DAO relies on; it needs none.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
