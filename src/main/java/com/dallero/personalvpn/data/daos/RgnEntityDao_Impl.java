/*
 * Implements the region DAO over Room: it reads and writes rows of the `rgns` table and maps each
 * row to an RgnEntityModel with id, name and vpn_id. Three statement adapters are built once in
 * the constructor and handle insert, update and delete, for a single model or a batch, each inside
 * its own transaction. Some reads run immediately on the calling thread and then close their
 * cursor and release their query. Others return LiveData, which reruns the query whenever the
 * invalidation tracker reports a change to the listed tables. The join queries return regions
 * reachable through the vpns, ctrs, pops and cmns tables, and the upsert methods wrap the
 * superclass logic in a transaction.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallero.personalvpn.model.database.RgnEntityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RgnEntityDao_Impl extends RgnEntityDao {
  // Database that every statement, cursor query and transaction in this class runs against; the
  // adapters are bound to it too.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RgnEntityModel> __insertionAdapterOfRgnEntityModel;

  private final EntityDeletionOrUpdateAdapter<RgnEntityModel> __deletionAdapterOfRgnEntityModel;

  private final EntityDeletionOrUpdateAdapter<RgnEntityModel> __updateAdapterOfRgnEntityModel;

  public RgnEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRgnEntityModel = new EntityInsertionAdapter<RgnEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a constraint instead of throwing, and the insert then
        // reports -1 for it. nullif turns an id of 0 into NULL so SQLite assigns a fresh rowid: a
        // model with id 0 gets the next free id, while one with id 7 is stored as 7.
        return "INSERT OR IGNORE INTO `rgns` (`id`,`name`,`vpn_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RgnEntityModel value) {
        // Bind positions follow the column list in the query: 1 is id, 2 is name, 3 is vpn_id. The
        // nullable name and vpnId are bound as SQL NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getVpnId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVpnId());
        }
      }
    };
    this.__deletionAdapterOfRgnEntityModel = new EntityDeletionOrUpdateAdapter<RgnEntityModel>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to find the row, so the other fields of the passed model have no
        // effect on which row is removed.
        return "DELETE FROM `rgns` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RgnEntityModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRgnEntityModel = new EntityDeletionOrUpdateAdapter<RgnEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the update breaks a uniqueness constraint, SQLite deletes the
        // conflicting existing row and the update goes ahead.
        return "UPDATE OR REPLACE `rgns` SET `id` = ?,`name` = ?,`vpn_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RgnEntityModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getVpnId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getVpnId());
        }
        // The WHERE parameter repeats the same id that is written in SET, so the id never changes.
        // A model whose id matches no row updates nothing.
        stmt.bindLong(4, value.getId());
      }
    };
  }

  @Override
  public void clearRgns(final List<String> rgnNames, final long vpnId) {
    // Blocks calls from inside a suspending transaction, because this method runs synchronously on
    // the caller's thread.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds one placeholder per name. For example, names ["A","B"] with vpnId 3 give "... NOT IN
    // ( ?,? ) AND vpn_id = ?", with the names at parameters 1 and 2 and the vpnId at 3. Rows of
    // that vpn whose name is not listed are deleted.
    _stringBuilder.append("DELETE FROM rgns WHERE name NOT IN ( ");
    final int _inputSize = rgnNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" ) AND vpn_id = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : rgnNames) {
      // A null entry is bound as NULL. Under SQL rules, NOT IN against a list containing NULL is
      // never true, so such a call deletes no rows. Rows whose own name is NULL never match
      // either.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The vpnId goes in the slot right after the last name placeholder.
    _argIndex = 1 + _inputSize;
    _stmt.bindLong(_argIndex, vpnId);
    // The delete runs in a transaction, so it either fully commits or is rolled back if it throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearRgnsWithoutCustom(final List<String> rgnNames, final long vpnId) {
    // Same statement shape as clearRgns, with one extra condition appended after the vpn_id
    // parameter.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM rgns WHERE name NOT IN ( ");
    final int _inputSize = rgnNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" ) AND vpn_id = ");
    _stringBuilder.append("?");
    // Rows named "Custom Gateway" are kept even when that name is missing from rgnNames.
    _stringBuilder.append(" AND rgns.name != \"Custom Gateway\"");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : rgnNames) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize;
    _stmt.bindLong(_argIndex, vpnId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RgnEntityModel>> getAllRgns() {
    final String _sql = "SELECT * FROM rgns";
    // Takes a pooled query object with zero bind arguments. It stays held for as long as the
    // LiveData exists.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only `rgns`; any write to that table makes active observers rerun call() on Room's
    // query executor. The false flag means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rgns"}, false, new Callable<List<RgnEntityModel>>() {
      @Override
      public List<RgnEntityModel> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * does not fix their order.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVpnId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpn_id");
          // The list is presized to the row count, so an empty table yields an empty list, never
          // null.
          final List<RgnEntityModel> _result = new ArrayList<RgnEntityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RgnEntityModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // name and vpn_id are nullable in the model, so NULL columns become Java null. id is
            // read straight into a primitive long.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpVpnId;
            if (_cursor.isNull(_cursorIndexOfVpnId)) {
              _tmpVpnId = null;
            } else {
              _tmpVpnId = _cursor.getLong(_cursorIndexOfVpnId);
            }
            _item = new RgnEntityModel(_tmpId,_tmpName,_tmpVpnId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The query is released only when the callable is finalized, not after each call(),
        // because every rerun reuses the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<RgnEntityModel>> getAllRgnsByVpnId(final long vpnId) {
    final String _sql = "SELECT * FROM rgns WHERE vpn_id = ?";
    // The vpnId is bound once here, so every later rerun of this LiveData filters on that same
    // value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vpnId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"rgns"}, false, new Callable<List<RgnEntityModel>>() {
      @Override
      public List<RgnEntityModel> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfVpnId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpn_id");
          final List<RgnEntityModel> _result = new ArrayList<RgnEntityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RgnEntityModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpVpnId;
            if (_cursor.isNull(_cursorIndexOfVpnId)) {
              _tmpVpnId = null;
            } else {
              _tmpVpnId = _cursor.getLong(_cursorIndexOfVpnId);
            }
            _item = new RgnEntityModel(_tmpId,_tmpName,_tmpVpnId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public RgnEntityModel getRgnByNameAndVpnId(final String name, final long vpnId) {
    final String _sql = "SELECT * FROM rgns WHERE name = ? AND vpn_id = ?";
    // Runs synchronously and reads at most one row. If several rows share the name and vpn, only
    // the first one the cursor returns is used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding a null name produces `name = NULL`, which matches no row, so the method then returns
    // null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, vpnId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVpnId = CursorUtil.getColumnIndexOrThrow(_cursor, "vpn_id");
      final RgnEntityModel _result;
      // An empty cursor leads to a null result instead of an exception.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Long _tmpVpnId;
        if (_cursor.isNull(_cursorIndexOfVpnId)) {
          _tmpVpnId = null;
        } else {
          _tmpVpnId = _cursor.getLong(_cursorIndexOfVpnId);
        }
        _result = new RgnEntityModel(_tmpId,_tmpName,_tmpVpnId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is used only once here, so it is returned to the pool as soon as the
      // cursor is closed.
      _statement.release();
    }
  }

  @Override
  public List<RgnEntityModel> getRgnsByVpnId(final String vpnId, final String serviceName) {
    // The first argument is compared with vpn.vpn_type and the second with cmn.srvc. Because these
    // are inner joins, a region is listed only if it has at least one ctr, with a pop, with a cmn
    // row whose srvc matches. DISTINCT collapses the duplicates produced by several such paths.
    final String _sql = "SELECT DISTINCT rgn.id, rgn.name, rgn.vpn_id FROM rgns rgn JOIN vpns vpn ON rgn.vpn_id = vpn.id JOIN ctrs ctr on rgn.id = ctr.rgn_id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE vpn.vpn_type = ? AND cmn.srvc = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vpnId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vpnId);
    }
    _argIndex = 2;
    if (serviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position 0, 1 and 2, following the order in the SELECT list rather
      // than looking them up by name.
      final List<RgnEntityModel> _result = new ArrayList<RgnEntityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RgnEntityModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final Long _tmpVpnId;
        if (_cursor.isNull(2)) {
          _tmpVpnId = null;
        } else {
          _tmpVpnId = _cursor.getLong(2);
        }
        _item = new RgnEntityModel(_tmpId,_tmpName,_tmpVpnId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RgnEntityModel>> getRgnsByVpnIdAsLiveData(final String vpnId,
      final String serviceName) {
    final String _sql = "SELECT DISTINCT rgn.id, rgn.name, rgn.vpn_id FROM rgns rgn JOIN vpns vpn ON rgn.vpn_id = vpn.id JOIN ctrs ctr on rgn.id = ctr.rgn_id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE vpn.vpn_type = ? AND cmn.srvc = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vpnId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vpnId);
    }
    _argIndex = 2;
    if (serviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceName);
    }
    // All five joined tables are watched, because a change to any of them can add or remove
    // regions from the result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rgns","vpns","ctrs","pops","cmns"}, false, new Callable<List<RgnEntityModel>>() {
      @Override
      public List<RgnEntityModel> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<RgnEntityModel> _result = new ArrayList<RgnEntityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RgnEntityModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final Long _tmpVpnId;
            if (_cursor.isNull(2)) {
              _tmpVpnId = null;
            } else {
              _tmpVpnId = _cursor.getLong(2);
            }
            _item = new RgnEntityModel(_tmpId,_tmpName,_tmpVpnId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<RgnEntityModel> getRgnsByVpnIdWithoutCustomGateways(final String vpnId,
      final String serviceName) {
    // Same join and bindings as getRgnsByVpnId, except that regions named "Custom Gateway" are
    // filtered out before DISTINCT is applied.
    final String _sql = "SELECT DISTINCT rgn.id, rgn.name, rgn.vpn_id FROM rgns rgn JOIN vpns vpn ON rgn.vpn_id = vpn.id JOIN ctrs ctr on rgn.id = ctr.rgn_id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE rgn.name != \"Custom Gateway\" AND vpn.vpn_type = ? AND cmn.srvc = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vpnId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vpnId);
    }
    _argIndex = 2;
    if (serviceName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RgnEntityModel> _result = new ArrayList<RgnEntityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RgnEntityModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final Long _tmpVpnId;
        if (_cursor.isNull(2)) {
          _tmpVpnId = null;
        } else {
          _tmpVpnId = _cursor.getLong(2);
        }
        _item = new RgnEntityModel(_tmpId,_tmpName,_tmpVpnId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long upsertRgn(final RgnEntityModel rgn) {
    // The superclass upsert logic runs inside a single transaction, so its reads and writes either
    // commit together or are all rolled back when it throws.
    __db.beginTransaction();
    try {
      long _result = RgnEntityDao_Impl.super.upsertRgn(rgn);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final RgnEntityModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when OR IGNORE skipped the row.
      long _result = __insertionAdapterOfRgnEntityModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RgnEntityModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows returned by handle is discarded.
      __updateAdapterOfRgnEntityModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final RgnEntityModel serverLocationModel) {
    // The superclass logic decides between insert and update, and the transaction keeps that check
    // and the resulting write atomic.
    __db.beginTransaction();
    try {
      long _result = RgnEntityDao_Impl.super.upsert(serverLocationModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RgnEntityModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id only; a model whose id matches no row is a no-op.
      __deletionAdapterOfRgnEntityModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> upsert(final List<? extends RgnEntityModel> serverLocationModels) {
    __db.beginTransaction();
    try {
      // The whole batch shares one transaction, so a failure partway through rolls back every row
      // in it.
      List<Long> _result = RgnEntityDao_Impl.super.upsert(serverLocationModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends RgnEntityModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per input model in the same order, with -1 for each model the insert
      // ignored.
      List<Long> _result = __insertionAdapterOfRgnEntityModel.insertAndReturnIdsList(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends RgnEntityModel> newsModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each model is updated by its own id inside one shared transaction.
      __updateAdapterOfRgnEntityModel.handleMultiple(newsModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RgnEntityModel... serverLocationModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Accepts any number of models, including none, and deletes each one by id in a single
      // transaction.
      __deletionAdapterOfRgnEntityModel.handleMultiple(serverLocationModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The entity has no columns that need type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
