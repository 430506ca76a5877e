/*
 * Reads and writes rows of the scramblesuit_keys table on behalf of ScrambleSuitKeyEntityDao,
 * going through a RoomDatabase. The constructor builds reusable statement adapters that bind model
 * fields to numbered placeholders. Each write method runs its adapter or shared statement inside a
 * transaction that commits only if no exception escapes. truncateAndInsertAll and both upsert
 * overloads run the superclass logic inside one such transaction, so its several steps commit or
 * roll back together. Reads turn cursor rows back into models column by column, and a null field
 * maps to SQL NULL in both directions.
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

import com.dallero.personalvpn.model.database.ScrambleSuitKeyEntityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScrambleSuitKeyEntityDao_Impl extends ScrambleSuitKeyEntityDao {
  // The database on which every query, statement and transaction in this class runs.
  private final RoomDatabase db;

  // Because of INSERT OR IGNORE, a row whose key already exists is left untouched instead of
  // raising an error.
  private final EntityInsertionAdapter<ScrambleSuitKeyEntityModel> __insertionAdapterOfScrambleSuitKeyEntityModel;

  private final EntityDeletionOrUpdateAdapter<ScrambleSuitKeyEntityModel> __deletionAdapterOfScrambleSuitKeyEntityModel;

  private final EntityDeletionOrUpdateAdapter<ScrambleSuitKeyEntityModel> __updateAdapterOfScrambleSuitKeyEntityModel;

  // Shared statements are compiled once, then acquired and released around each call so they can
  // be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfResetScrambleSuitKeySeqInSqliteSequenceTable;

  public ScrambleSuitKeyEntityDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfScrambleSuitKeyEntityModel = new EntityInsertionAdapter<ScrambleSuitKeyEntityModel>(__db) {
      @Override
      public String createQuery() {
        // The four placeholders follow the order of the column list, so the bind calls below must
        // use positions 1 to 4 in the same order.
        return "INSERT OR IGNORE INTO `scramblesuit_keys` (`id`,`begin_time`,`end_time`,`passphrase`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScrambleSuitKeyEntityModel value) {
        // A null id is bound as SQL NULL rather than calling bindLong on a null Long, which would
        // throw on unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBeginTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBeginTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndTime());
        }
        // The model's key property is stored in the passphrase column.
        if (value.getKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKey());
        }
      }
    };
    this.__deletionAdapterOfScrambleSuitKeyEntityModel = new EntityDeletionOrUpdateAdapter<ScrambleSuitKeyEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `scramblesuit_keys` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScrambleSuitKeyEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfScrambleSuitKeyEntityModel = new EntityDeletionOrUpdateAdapter<ScrambleSuitKeyEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with a unique constraint, the clashing
        // rows are deleted first. Placeholder 5 is the id in the WHERE clause.
        return "UPDATE OR REPLACE `scramblesuit_keys` SET `id` = ?,`begin_time` = ?,`end_time` = ?,`passphrase` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScrambleSuitKeyEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getBeginTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBeginTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEndTime());
        }
        if (value.getKey() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getKey());
        }
        // The id is bound a second time for the WHERE clause. When id is null, `id = NULL` matches
        // no row, so the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scramblesuit_keys;";
        return _query;
      }
    };
    this.__preparedStmtOfResetScrambleSuitKeySeqInSqliteSequenceTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite's AUTOINCREMENT bookkeeping, seq holds the largest id handed out so far. After
        // setting it to 0 on an empty table, the next auto-assigned id is 1.
        final String _query = "UPDATE sqlite_sequence SET seq = 0 WHERE name = 'scramblesuit_keys';";
        return _query;
      }
    };
  }

  // No type converters are listed, since every mapped field is a Long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<ScrambleSuitKeyEntityModel> getAllScrambleEntities() {
    final String _sql = "SELECT * FROM scramblesuit_keys;";
    // The query has zero bind arguments. The pooled statement is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // SELECT * is used, so column positions are looked up by name. A missing column throws here
      // rather than returning bad data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBeginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "passphrase");
      // Presized to the row count. An empty table returns an empty list, never null.
      final List<ScrambleSuitKeyEntityModel> _result = new ArrayList<ScrambleSuitKeyEntityModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ScrambleSuitKeyEntityModel _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpBeginTime;
        if (_cursor.isNull(_cursorIndexOfBeginTime)) {
          _tmpBeginTime = null;
        } else {
          _tmpBeginTime = _cursor.getString(_cursorIndexOfBeginTime);
        }
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        // Constructor arguments follow the order id, begin time, end time, key.
        _item = new ScrambleSuitKeyEntityModel(_tmpId,_tmpBeginTime,_tmpEndTime,_tmpKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts, and the finally block always gives
    // it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // On an empty table nothing is deleted and no error is raised.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void resetScrambleSuitKeySeqInSqliteSequenceTable() {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetScrambleSuitKeySeqInSqliteSequenceTable.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfResetScrambleSuitKeySeqInSqliteSequenceTable.release(_stmt);
    }
  }

  // The superclass body runs inside this transaction. If it throws, endTransaction runs without
  // setTransactionSuccessful, so the truncation and all inserts are rolled back together.
  @Override
  public boolean truncateAndInsertAll(List<ScrambleSuitKeyEntityModel> entities) {
    db.beginTransaction();
    try {
      boolean _result = super.truncateAndInsertAll(entities);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long insert(ScrambleSuitKeyEntityModel obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the new row id. Under INSERT OR IGNORE, a skipped row yields -1.
      long _result = __insertionAdapterOfScrambleSuitKeyEntityModel.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(ScrambleSuitKeyEntityModel entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Matches the row by id. The affected-row count from handle is discarded.
      __updateAdapterOfScrambleSuitKeyEntityModel.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public long upsert(ScrambleSuitKeyEntityModel model) {
    db.beginTransaction();
    try {
      // Whatever reads and writes super.upsert makes share this single transaction.
      long _result = super.upsert(model);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(ScrambleSuitKeyEntityModel entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfScrambleSuitKeyEntityModel.handle(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> upsert(List<? extends ScrambleSuitKeyEntityModel> entities) {
    db.beginTransaction();
    try {
      List<Long> _result = super.upsert(entities);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(List<? extends ScrambleSuitKeyEntityModel> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns one id per element in list order. An element ignored because its id already exists
      // gets -1, so the list stays as long as the input.
      List<Long> _result = __insertionAdapterOfScrambleSuitKeyEntityModel.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(List<? extends ScrambleSuitKeyEntityModel> entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every entity is updated by its own id, all in one transaction. If any of them throws, none
      // of the updates are kept.
      __updateAdapterOfScrambleSuitKeyEntityModel.handleMultiple(entities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(ScrambleSuitKeyEntityModel... entities) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each entity's row is deleted by id. An empty varargs array deletes nothing, but still
      // opens and commits a transaction.
      __deletionAdapterOfScrambleSuitKeyEntityModel.handleMultiple(entities);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
