/*
 * Reads and writes rows of the `vpns` SQLite table through Room, mapping each row to and from a
 * VpnEntityModel with the columns id, ver, bld, creator and vpn_type. The constructor builds three
 * statement adapters once, for insert, delete and update, and keeps them for the object's
 * lifetime. Every write method opens a transaction on the shared RoomDatabase and marks it
 * successful only after its step returns, so a thrown exception rolls the write back. The upsert
 * methods wrap the superclass's logic the same way. Reads either return one row directly or return
 * LiveData that reruns its query whenever `vpns` changes.
 */
package com.dallero.personalvpn.data.daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallero.personalvpn.model.database.VpnEntityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VpnEntityDao_Impl extends VpnEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VpnEntityModel> __insertionAdapterOfVpnEntityModel;

  private final EntityDeletionOrUpdateAdapter<VpnEntityModel> __deletionAdapterOfVpnEntityModel;

  private final EntityDeletionOrUpdateAdapter<VpnEntityModel> __updateAdapterOfVpnEntityModel;

  public VpnEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) sends NULL instead of an id of 0, leaving the id to the table, while any other
    // id is stored as given; OR IGNORE skips a row that breaks a constraint instead of throwing.
    this.__insertionAdapterOfVpnEntityModel = new EntityInsertionAdapter<VpnEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `vpns` (`id`,`ver`,`bld`,`creator`,`vpn_type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VpnEntityModel value) {
        // Android statements refuse a null string in bindString, so each nullable field checks
        // first and binds NULL explicitly.
        stmt.bindLong(1, value.getId());
        if (value.getVer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVer());
        }
        if (value.getBld() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBld());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreator());
        }
        if (value.getVpnType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVpnType());
        }
      }
    };
    // Only the id is bound, so a model with id 7 deletes row 7 whatever its other fields hold; if
    // no row has that id, nothing changes.
    this.__deletionAdapterOfVpnEntityModel = new EntityDeletionOrUpdateAdapter<VpnEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `vpns` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VpnEntityModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // OR REPLACE means a constraint conflict caused by the new values removes the conflicting row
    // rather than failing the update.
    this.__updateAdapterOfVpnEntityModel = new EntityDeletionOrUpdateAdapter<VpnEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `vpns` SET `id` = ?,`ver` = ?,`bld` = ?,`creator` = ?,`vpn_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VpnEntityModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getVer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVer());
        }
        if (value.getBld() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBld());
        }
        if (value.getCreator() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreator());
        }
        if (value.getVpnType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVpnType());
        }
        // Parameter 6 feeds the WHERE clause with the same id as parameter 1, so a model with id 7
        // rewrites row 7 and keeps its id at 7.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  // Returns an empty list because every column maps to a long or String, which need no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insert(final VpnEntityModel vpn) {
    // Room's check that this blocking call is not made while a suspending transaction is open on
    // the current thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // SQLite reports -1 instead of a row id when OR IGNORE skips the row.
      final long _result = __insertionAdapterOfVpnEntityModel.insertAndReturnId(vpn);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both paths; without the earlier setTransactionSuccessful call, this rolls the
      // insert back.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends VpnEntityModel> vpns) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives one id per input in list order, with -1 for each skipped row; one transaction covers
      // the whole list, so an exception undoes all of it.
      final List<Long> _result = __insertionAdapterOfVpnEntityModel.insertAndReturnIdsList(vpns);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VpnEntityModel vpn) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfVpnEntityModel.handle(vpn);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VpnEntityModel... vpns) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty array deletes nothing, but a transaction is still opened and committed.
      __deletionAdapterOfVpnEntityModel.handleMultiple(vpns);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final VpnEntityModel vpn) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVpnEntityModel.handle(vpn);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends VpnEntityModel> vpns) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each model updates only the row with its own id; ids missing from the table are passed
      // over.
      __updateAdapterOfVpnEntityModel.handleMultiple(vpns);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsertVpn(final VpnEntityModel vpn) {
    // Whatever the superclass does in upsertVpn runs inside this one transaction, so its steps
    // commit or roll back together.
    __db.beginTransaction();
    try {
      final long _result = super.upsertVpn(vpn);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final VpnEntityModel vpn) {
    __db.beginTransaction();
    try {
      // Returns the superclass's value unchanged; the wrapper only adds the transaction.
      final long _result = super.upsert(vpn);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> upsert(final List<? extends VpnEntityModel> vpns) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure part way through keeps none of the
      // earlier rows.
      final List<Long> _result = super.upsert(vpns);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<VpnEntityModel>> getAllVpnEntities() {
    final String _sql = "SELECT * FROM vpns";
    // The query has no arguments; the same statement is reused each time the LiveData reruns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name tells the tracker which changes should rerun the Callable; false means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"vpns"}, false, new Callable<List<VpnEntityModel>>() {
      @Override
      public List<VpnEntityModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * column order does not matter; a missing column
          // throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
          final int _cursorIndexOfBld = CursorUtil.getColumnIndexOrThrow(_cursor, "bld");
          final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
          final int _cursorIndexOfVpnType = CursorUtil.getColumnIndexOrThrow(_cursor, "vpn_type");
          // Presizes the list to the row count, so an empty table gives an empty list, not null.
          final List<VpnEntityModel> _result = new ArrayList<VpnEntityModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VpnEntityModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpVer;
            if (_cursor.isNull(_cursorIndexOfVer)) {
              _tmpVer = null;
            } else {
              _tmpVer = _cursor.getString(_cursorIndexOfVer);
            }
            final String _tmpBld;
            if (_cursor.isNull(_cursorIndexOfBld)) {
              _tmpBld = null;
            } else {
              _tmpBld = _cursor.getString(_cursorIndexOfBld);
            }
            final String _tmpCreator;
            if (_cursor.isNull(_cursorIndexOfCreator)) {
              _tmpCreator = null;
            } else {
              _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
            }
            final String _tmpVpnType;
            if (_cursor.isNull(_cursorIndexOfVpnType)) {
              _tmpVpnType = null;
            } else {
              _tmpVpnType = _cursor.getString(_cursorIndexOfVpnType);
            }
            _item = new VpnEntityModel(_tmpId,_tmpVer,_tmpBld,_tmpCreator,_tmpVpnType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is kept for every rerun of the Callable, so it is released only when the
        // Callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public VpnEntityModel getVpnByType(final String vpnType) {
    final String _sql = "SELECT * FROM vpns WHERE vpn_type = ? LIMIT 1";
    // One placeholder, filled with the requested type below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, and in SQL `vpn_type = NULL` matches no row, so getVpnByType(null)
    // always returns null.
    if (vpnType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vpnType);
    }
    // Unlike the LiveData read, this query runs on the calling thread at once.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVer = CursorUtil.getColumnIndexOrThrow(_cursor, "ver");
      final int _cursorIndexOfBld = CursorUtil.getColumnIndexOrThrow(_cursor, "bld");
      final int _cursorIndexOfCreator = CursorUtil.getColumnIndexOrThrow(_cursor, "creator");
      final int _cursorIndexOfVpnType = CursorUtil.getColumnIndexOrThrow(_cursor, "vpn_type");
      final VpnEntityModel _result;
      // LIMIT 1 means at most one row; when several rows share the type, whichever SQLite returns
      // first is used.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpVer;
        if (_cursor.isNull(_cursorIndexOfVer)) {
          _tmpVer = null;
        } else {
          _tmpVer = _cursor.getString(_cursorIndexOfVer);
        }
        final String _tmpBld;
        if (_cursor.isNull(_cursorIndexOfBld)) {
          _tmpBld = null;
        } else {
          _tmpBld = _cursor.getString(_cursorIndexOfBld);
        }
        final String _tmpCreator;
        if (_cursor.isNull(_cursorIndexOfCreator)) {
          _tmpCreator = null;
        } else {
          _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
        }
        final String _tmpVpnType;
        if (_cursor.isNull(_cursorIndexOfVpnType)) {
          _tmpVpnType = null;
        } else {
          _tmpVpnType = _cursor.getString(_cursorIndexOfVpnType);
        }
        _result = new VpnEntityModel(_tmpId,_tmpVer,_tmpBld,_tmpCreator,_tmpVpnType);
      } else {
        // No matching row gives null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Both steps run whether mapping succeeds or throws; the statement is released here because
      // this query runs only once.
      _cursor.close();
      _statement.release();
    }
  }
}
