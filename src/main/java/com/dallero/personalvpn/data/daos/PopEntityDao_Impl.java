/*
 * Implements PopEntityDao for the pops table through prepared-statement adapters for
 * insert-or-ignore, delete by id and update-or-replace by id, each write in its own transaction
 * and upsert in an outer one around BaseDao's insert-then-update. getPopsByProtocol joins pops to
 * cmns on the given srvc and builds one PopEntityModel per distinct pop row. Nullable Boolean
 * flags are stored as 1, 0 or NULL and read back the same way, so a null flag survives a round
 * trip.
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

import com.dallero.personalvpn.model.database.PopEntityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PopEntityDao_Impl extends PopEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PopEntityModel> __insertionAdapterOfPopEntityModel;

  private final EntityDeletionOrUpdateAdapter<PopEntityModel> __deletionAdapterOfPopEntityModel;

  private final EntityDeletionOrUpdateAdapter<PopEntityModel> __updateAdapterOfPopEntityModel;

  public PopEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE leaves an existing row untouched and reports -1, which BaseDao.upsert takes
    // as the cue to update.
    this.__insertionAdapterOfPopEntityModel = new EntityInsertionAdapter<PopEntityModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so a model still carrying id 0 is inserted with
        // a NULL id rather than 0 and insertAndReturnId reports the new row's id; any other id is
        // inserted as given.
        return "INSERT OR IGNORE INTO `pops` (`id`,`name`,`lng`,`lat`,`zid`,`is_favorite`,`ctr_id`,`is_custom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopEntityModel value) {
        // id is a primitive long and always bound; name, coordinates, zid and ctrId bind NULL when
        // null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLatitude());
        }
        if (value.getZid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZid());
        }
        // isFavorite maps true to 1, false to 0 and null to NULL; isCustom below follows the same
        // three-way rule.
        final Integer _tmp;
        if (value.isFavorite() == null) {
          _tmp = null;
        } else {
          _tmp = value.isFavorite() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getCtrId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCtrId());
        }
        final Integer _tmp_1;
        if (value.isCustom() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isCustom() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
      }
    };
    // Deletes by id alone; other fields of the model are not read.
    this.__deletionAdapterOfPopEntityModel = new EntityDeletionOrUpdateAdapter<PopEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pops` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopEntityModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites every column of the row whose id matches; unlike insert, an id of 0 is bound as 0,
    // not NULL.
    this.__updateAdapterOfPopEntityModel = new EntityDeletionOrUpdateAdapter<PopEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes another row that would clash on a uniqueness constraint instead of
        // failing the update.
        return "UPDATE OR REPLACE `pops` SET `id` = ?,`name` = ?,`lng` = ?,`lat` = ?,`zid` = ?,`is_favorite` = ?,`ctr_id` = ?,`is_custom` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PopEntityModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLongitude());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLatitude());
        }
        if (value.getZid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZid());
        }
        final Integer _tmp;
        if (value.isFavorite() == null) {
          _tmp = null;
        } else {
          _tmp = value.isFavorite() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getCtrId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCtrId());
        }
        final Integer _tmp_1;
        if (value.isCustom() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isCustom() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        // Parameter 9 is the WHERE id, the same value as parameter 1, so the row keeps its key.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public long insert(final PopEntityModel popEntityModel) {
    // Throws if this blocking call runs in a suspending transaction's coroutine context on a
    // thread outside that transaction.
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only when setTransactionSuccessful was reached; an exception rolls
    // the write back.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPopEntityModel.insertAndReturnId(popEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends PopEntityModel> popEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per element in order, -1 for each ignored row; BaseDao.upsert pairs them with its
      // input by index.
      final List<Long> _result = __insertionAdapterOfPopEntityModel.insertAndReturnIdsList(popEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PopEntityModel popEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPopEntityModel.handle(popEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PopEntityModel... popEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPopEntityModel.handleMultiple(popEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PopEntityModel popEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPopEntityModel.handle(popEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends PopEntityModel> popEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPopEntityModel.handleMultiple(popEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final PopEntityModel popEntityModel) {
    // Outer transaction around BaseDao.upsert: with pop 3 already stored, insert returns -1 and
    // update rewrites pop 3, and both writes commit together here or roll back together.
    __db.beginTransaction();
    try {
      final long _result = super.upsert(popEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> upsert(final List<? extends PopEntityModel> popEntityModels) {
    __db.beginTransaction();
    try {
      // Upserts a list in one transaction; only elements whose insert returned -1 are passed to
      // update.
      final List<Long> _result = super.upsert(popEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PopEntityModel> getPopsByProtocol(final String protocol) {
    // DISTINCT makes a pop with several cmns of this srvc appear once; two 'wg' cmns on one pop
    // still give one row.
    final String _sql = "SELECT DISTINCT pops.* FROM pops JOIN cmns ON pops.id = cmns.pop_id WHERE cmns.srvc = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null protocol binds NULL; srvc = NULL is never true, so the result is an empty list.
    if (protocol == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, protocol);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread without copying the cursor; it is released with the statement in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; the lng and lat columns feed
      // longitude and latitude, and a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfZid = CursorUtil.getColumnIndexOrThrow(_cursor, "zid");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfCtrId = CursorUtil.getColumnIndexOrThrow(_cursor, "ctr_id");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
      // Presized to the cursor's row count, since every row becomes one list element.
      final List<PopEntityModel> _result = new ArrayList<PopEntityModel>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop and returns an
      // empty list.
      while(_cursor.moveToNext()) {
        final PopEntityModel _item;
        final long _tmpId;
        // id is read without a NULL check, as the model takes a primitive long.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final String _tmpZid;
        if (_cursor.isNull(_cursorIndexOfZid)) {
          _tmpZid = null;
        } else {
          _tmpZid = _cursor.getString(_cursorIndexOfZid);
        }
        final Boolean _tmpIsFavorite;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsFavorite)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        }
        // Any nonzero integer reads as true, so 2 becomes true, 0 false, and NULL stays null.
        _tmpIsFavorite = _tmp == null ? null : _tmp != 0;
        final Long _tmpCtrId;
        if (_cursor.isNull(_cursorIndexOfCtrId)) {
          _tmpCtrId = null;
        } else {
          _tmpCtrId = _cursor.getLong(_cursorIndexOfCtrId);
        }
        final Boolean _tmpIsCustom;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCustom)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
        }
        _tmpIsCustom = _tmp_1 == null ? null : _tmp_1 != 0;
        // Arguments follow the model's constructor order: id, name, longitude, latitude, zid,
        // isFavorite, ctrId, isCustom.
        _item = new PopEntityModel(_tmpId,_tmpName,_tmpLongitude,_tmpLatitude,_tmpZid,_tmpIsFavorite,_tmpCtrId,_tmpIsCustom);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement run even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
