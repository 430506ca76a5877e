/*
 * Maps the `ctrs` table to CtrEntityModel objects for Room, turning each row's id, name,
 * two-letter code, region id and is_custom flag into a model and back. Writes go through three
 * prepared adapters built once in the constructor (insert-or-ignore, delete by id,
 * update-or-replace by id), and each write runs inside its own transaction on the shared database.
 * Reads come in two kinds. Blocking reads bind, query and release their pooled statement in one
 * call. LiveData reads bind once and let the invalidation tracker re-run the query whenever a
 * listed table changes, releasing the statement only when the callable is finalized.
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

import com.dallero.personalvpn.data.converters.BooleanTypeConverter;
import com.dallero.personalvpn.model.database.CtrEntityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CtrEntityDao_Impl extends CtrEntityDao {
  /**
   * Shared database handle. Every statement is compiled against it, and every transaction in this
   * class is begun and ended through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert. Because the SQL uses OR IGNORE, a row that conflicts
   * with an existing one is skipped rather than overwritten or thrown.
   */
  private final EntityInsertionAdapter<CtrEntityModel> __insertionAdapterOfCtrEntityModel;

  /**
   * Deletes by primary key only, so the other fields of the model passed in play no part in which
   * row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<CtrEntityModel> __deletionAdapterOfCtrEntityModel;

  /**
   * Rewrites every column of the row whose id matches the model's id.
   */
  private final EntityDeletionOrUpdateAdapter<CtrEntityModel> __updateAdapterOfCtrEntityModel;

  /**
   * Used only to turn the logged-in flag into an integer for one query. The is_custom column is
   * converted inline wherever it is read or written.
   */
  private final BooleanTypeConverter __booleanTypeConverter = new BooleanTypeConverter();

  public CtrEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCtrEntityModel = new EntityInsertionAdapter<CtrEntityModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so a model whose id is 0 does not claim key 0;
        // for an INTEGER PRIMARY KEY column SQLite then assigns a fresh rowid. Any other id is
        // inserted exactly as given.
        return "INSERT OR IGNORE INTO `ctrs` (`id`,`name`,`iso3166_2letter`,`rgn_id`,`is_custom`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CtrEntityModel value) {
        // Parameter positions 1 to 5 must follow the column order in the INSERT text above.
        // Swapping two binds would store values in the wrong columns without any error.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryCode());
        }
        if (value.getRgnId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRgnId());
        }
        // Maps the three-state Boolean onto SQL: true becomes 1, false becomes 0, and null stays
        // NULL rather than defaulting to false.
        final Integer _tmp = value.isCustom() == null ? null : (value.isCustom() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfCtrEntityModel = new EntityDeletionOrUpdateAdapter<CtrEntityModel>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so a model with an id that matches no row deletes nothing.
        return "DELETE FROM `ctrs` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CtrEntityModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCtrEntityModel = new EntityDeletionOrUpdateAdapter<CtrEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values collide with a unique constraint held by another
        // row, SQLite deletes that other row so this update can succeed. The id is set to the same
        // value it is matched on, so the key itself never changes here.
        return "UPDATE OR REPLACE `ctrs` SET `id` = ?,`name` = ?,`iso3166_2letter` = ?,`rgn_id` = ?,`is_custom` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CtrEntityModel value) {
        // Positions 1 to 5 mirror the insert binding; position 6 feeds the WHERE clause.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCountryCode());
        }
        if (value.getRgnId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getRgnId());
        }
        final Integer _tmp = value.isCustom() == null ? null : (value.isCustom() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        // Binding the same getId() value used for position 1 keeps the SET id and WHERE id
        // identical, so an update can never move a row to a new key.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void clearCtrs(final List<String> ctrsNames, final long rgnId) {
    // Room's guard against running this blocking call from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM ctrs WHERE name NOT IN ( ");
    final int _inputSize = ctrsNames.size();
    // Writes one "?" per name, comma separated. For example, the names ["A","B"] with region 7
    // produce "... NOT IN ( ?,? ) AND rgn_id = ?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(" ) AND rgn_id = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Names take positions 1 through size, in list order. For the example above, A binds at 1 and
    // B at 2.
    for (String _item : ctrsNames) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The region's position is computed from the list size instead of reusing the loop counter. In
    // the example it lands at 3.
    _argIndex = 1 + _inputSize;
    _stmt.bindLong(_argIndex, rgnId);
    // The transaction starts only after every argument is bound. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CtrEntityModel>> getAllCtrs() {
    final String _sql = "SELECT * FROM ctrs";
    // The statement is acquired and bound once for the life of the LiveData. Each re-run reuses
    // it, so it is released in finalize below rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list decides which writes trigger a re-run; only `ctrs` is watched here. Passing
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ctrs"}, false, new Callable<List<CtrEntityModel>>() {
      @Override
      public List<CtrEntityModel> call() throws Exception {
        // The false flag asks DBUtil not to copy the cursor into memory, and null means no
        // cancellation signal. Rows are read straight from the live cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run. getColumnIndexOrThrow fails fast if the
          // table lacks a column, so a schema rename shows up here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3166_2letter");
          final int _cursorIndexOfRgnId = CursorUtil.getColumnIndexOrThrow(_cursor, "rgn_id");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          // Sized from the row count so the list does not grow while rows are added.
          final List<CtrEntityModel> _result = new ArrayList<CtrEntityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _item;
            _item = _cursor.getLong(_cursorIndexOfId);
            final String _item_1;
            // Each nullable column is checked with isNull before it is read, so SQL NULL becomes a
            // Java null rather than an empty string or 0.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(_cursorIndexOfName);
            }
            final String _item_2;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _item_2 = null;
            } else {
              _item_2 = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final Long _item_3;
            if (_cursor.isNull(_cursorIndexOfRgnId)) {
              _item_3 = null;
            } else {
              _item_3 = _cursor.getLong(_cursorIndexOfRgnId);
            }
            final Boolean _item_4;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCustom)) {
              _tmp = null;
            } else {
              // is_custom is read as an integer first so that NULL can be told apart from 0.
              _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
            }
            // Any non-zero value counts as true. For example, 1 and 2 both give true, 0 gives
            // false, and NULL gives null.
            _item_4 = _tmp == null ? null : _tmp != 0;
            _result.add(new CtrEntityModel(_item,_item_1,_item_2,_item_3,_item_4));
          }
          return _result;
        } finally {
          // Closes only this run's cursor. The statement must stay alive for later re-runs.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled statement once the callable, and with it the LiveData, is garbage
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public CtrEntityModel getCtrById(final long id) {
    final String _sql = "SELECT * FROM ctrs WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Checked after binding but before touching the database, so a misuse fails before any query
    // runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3166_2letter");
      final int _cursorIndexOfRgnId = CursorUtil.getColumnIndexOrThrow(_cursor, "rgn_id");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
      final CtrEntityModel _result;
      // Only the first row is mapped. Since id is the key, at most one row can match.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final Long _tmpRgnId;
        if (_cursor.isNull(_cursorIndexOfRgnId)) {
          _tmpRgnId = null;
        } else {
          _tmpRgnId = _cursor.getLong(_cursorIndexOfRgnId);
        }
        final Boolean _tmpIsCustom;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCustom)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
        }
        _tmpIsCustom = _tmp == null ? null : _tmp != 0;
        _result = new CtrEntityModel(_tmpId,_tmpName,_tmpCountryCode,_tmpRgnId,_tmpIsCustom);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The statement is used once here, so it is released right away along with the cursor. The
      // finally block makes this happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CtrEntityModel getCtrByNameAndRgnId(final String name, final long rgnId) {
    // LIMIT 1 keeps only one row when several countries share the same name and region; with no
    // ORDER BY, which one is returned is unspecified.
    final String _sql = "SELECT * FROM ctrs WHERE name = ? AND rgn_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name binds as NULL, and `name = NULL` is never true in SQL, so a null name always
    // produces a null result.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, rgnId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3166_2letter");
      final int _cursorIndexOfRgnId = CursorUtil.getColumnIndexOrThrow(_cursor, "rgn_id");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
      final CtrEntityModel _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final Long _tmpRgnId;
        if (_cursor.isNull(_cursorIndexOfRgnId)) {
          _tmpRgnId = null;
        } else {
          _tmpRgnId = _cursor.getLong(_cursorIndexOfRgnId);
        }
        final Boolean _tmpIsCustom;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCustom)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
        }
        _tmpIsCustom = _tmp == null ? null : _tmp != 0;
        _result = new CtrEntityModel(_tmpId,_tmpName,_tmpCountryCode,_tmpRgnId,_tmpIsCustom);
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
  public CtrEntityModel getCtrByPopId(final long popId) {
    // Selecting ctrs.* keeps the plain column names, so the by-name index lookups below still
    // resolve even though pops is joined in.
    final String _sql = "SELECT ctrs.* FROM ctrs as ctrs JOIN pops pops on ctrs.id = pops.ctr_id WHERE pops.id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, popId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3166_2letter");
      final int _cursorIndexOfRgnId = CursorUtil.getColumnIndexOrThrow(_cursor, "rgn_id");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
      final CtrEntityModel _result;
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        final Long _tmpRgnId;
        if (_cursor.isNull(_cursorIndexOfRgnId)) {
          _tmpRgnId = null;
        } else {
          _tmpRgnId = _cursor.getLong(_cursorIndexOfRgnId);
        }
        final Boolean _tmpIsCustom;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsCustom)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
        }
        _tmpIsCustom = _tmp == null ? null : _tmp != 0;
        _result = new CtrEntityModel(_tmpId,_tmpName,_tmpCountryCode,_tmpRgnId,_tmpIsCustom);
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
  public LiveData<CtrEntityModel> getCtrBySelectedPopForConnectionAndSelectedServiceForLoggedInUser(
      final boolean isLoggedIn) {
    // LIMIT 1 with no ORDER BY means that when several connections qualify, the country returned
    // is whichever row SQLite yields first.
    final String _sql = "SELECT ctrs.* FROM ctrs AS ctrs JOIN pops pops ON ctrs.id = pops.ctr_id JOIN connections AS connections ON pops.id = connections.pop_id JOIN services services ON connections.service_id = services.id JOIN users users ON services.server_id = users.selected_service_server_id WHERE users.is_logged_in = ? LIMIT 1;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The converter turns the flag into the integer form stored in users.is_logged_in before it is
    // bound.
    final int _tmp = __booleanTypeConverter.toInt(isLoggedIn);
    _statement.bindLong(_argIndex, _tmp);
    // All five joined tables are watched, so a change to a user, service, connection or pop
    // re-runs the query, not just a change to a country.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ctrs","pops","connections","services","users"}, false, new Callable<CtrEntityModel>() {
      @Override
      public CtrEntityModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3166_2letter");
          final int _cursorIndexOfRgnId = CursorUtil.getColumnIndexOrThrow(_cursor, "rgn_id");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          final CtrEntityModel _result;
          // A single-row result: null is emitted when the join finds nothing.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final Long _tmpRgnId;
            if (_cursor.isNull(_cursorIndexOfRgnId)) {
              _tmpRgnId = null;
            } else {
              _tmpRgnId = _cursor.getLong(_cursorIndexOfRgnId);
            }
            final Boolean _tmpIsCustom;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCustom)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
            }
            _tmpIsCustom = _tmp == null ? null : _tmp != 0;
            _result = new CtrEntityModel(_tmpId,_tmpName,_tmpCountryCode,_tmpRgnId,_tmpIsCustom);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes only the cursor; the bound statement is reused by later re-runs.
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
  public LiveData<List<CtrEntityModel>> getCtrsByRgnId(final long rgnId) {
    final String _sql = "SELECT * FROM ctrs WHERE rgn_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rgnId);
    // Only `ctrs` is watched, because the query reads no other table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ctrs"}, false, new Callable<List<CtrEntityModel>>() {
      @Override
      public List<CtrEntityModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3166_2letter");
          final int _cursorIndexOfRgnId = CursorUtil.getColumnIndexOrThrow(_cursor, "rgn_id");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          final List<CtrEntityModel> _result = new ArrayList<CtrEntityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _item;
            _item = _cursor.getLong(_cursorIndexOfId);
            final String _item_1;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(_cursorIndexOfName);
            }
            final String _item_2;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _item_2 = null;
            } else {
              _item_2 = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final Long _item_3;
            if (_cursor.isNull(_cursorIndexOfRgnId)) {
              _item_3 = null;
            } else {
              _item_3 = _cursor.getLong(_cursorIndexOfRgnId);
            }
            final Boolean _item_4;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCustom)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
            }
            _item_4 = _tmp == null ? null : _tmp != 0;
            _result.add(new CtrEntityModel(_item,_item_1,_item_2,_item_3,_item_4));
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
  public List<CtrEntityModel> getCtrsByRgnIdOrderedByName(final long rgnId, final String serverSrvc) {
    // DISTINCT collapses the duplicate rows that the joins produce when a country has several pops
    // or cmns entries. Only four columns are selected, so is_custom is not read.
    final String _sql = "SELECT DISTINCT ctr.id, ctr.name, ctr.iso3166_2letter, ctr.rgn_id FROM ctrs ctr JOIN rgns rgn on ctr.rgn_id = rgn.id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE rgn.id = ? AND cmn.srvc = ? ORDER BY ctr.name ASC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rgnId);
    _argIndex = 2;
    if (serverSrvc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverSrvc);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position 0 to 3, which is their order in the SELECT list. Reordering
      // that list without changing these indexes would map values into the wrong fields.
      final List<CtrEntityModel> _result = new ArrayList<CtrEntityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpId;
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _tmpId = _tmp;
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(2)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(2);
        }
        final Long _tmpRgnId;
        if (_cursor.isNull(3)) {
          _tmpRgnId = null;
        } else {
          _tmpRgnId = _cursor.getLong(3);
        }
        // is_custom is never selected, so every model in this result carries null for it, even for
        // custom rows.
        final Boolean _tmpIsCustom = null;
        _result.add(new CtrEntityModel(_tmpId, _tmpName, _tmpCountryCode, _tmpRgnId, _tmpIsCustom));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<CtrEntityModel>> getCtrsByRgnIdOrderedByNameAsLiveData(final long rgnId) {
    final String _sql = "SELECT * FROM ctrs WHERE rgn_id = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rgnId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ctrs"}, false, new Callable<List<CtrEntityModel>>() {
      @Override
      public List<CtrEntityModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3166_2letter");
          final int _cursorIndexOfRgnId = CursorUtil.getColumnIndexOrThrow(_cursor, "rgn_id");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          final List<CtrEntityModel> _result = new ArrayList<CtrEntityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _item;
            _item = _cursor.getLong(_cursorIndexOfId);
            final String _item_1;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(_cursorIndexOfName);
            }
            final String _item_2;
            if (_cursor.isNull(_cursorIndexOfCountryCode)) {
              _item_2 = null;
            } else {
              _item_2 = _cursor.getString(_cursorIndexOfCountryCode);
            }
            final Long _item_3;
            if (_cursor.isNull(_cursorIndexOfRgnId)) {
              _item_3 = null;
            } else {
              _item_3 = _cursor.getLong(_cursorIndexOfRgnId);
            }
            final Boolean _item_4;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsCustom)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsCustom);
            }
            _item_4 = _tmp == null ? null : _tmp != 0;
            _result.add(new CtrEntityModel(_item,_item_1,_item_2,_item_3,_item_4));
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
  public List<CtrEntityModel> getCtrsByRgnIdOrderedByNameWithoutCustomGateways(final String vpnType,
      final String srvc) {
    // is_custom = 0 also excludes rows whose flag is NULL. Each IN (?) holds a single value, so it
    // behaves as an equality test, and a null argument matches nothing.
    final String _sql = "SELECT DISTINCT ctr.id, ctr.name, ctr.iso3166_2letter, ctr.rgn_id FROM ctrs ctr JOIN rgns rgn ON ctr.rgn_id = rgn.id JOIN vpns vpn ON rgn.vpn_id = vpn.id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE ctr.is_custom = 0 AND vpn.vpn_type IN (?) AND cmn.srvc IN (?) ORDER BY ctr.name ASC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vpnType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vpnType);
    }
    _argIndex = 2;
    if (srvc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, srvc);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Mapping is positional, as in the other four-column queries, and isCustom is left null.
      final List<CtrEntityModel> _result = new ArrayList<CtrEntityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpId;
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _tmpId = _tmp;
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(2)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(2);
        }
        final Long _tmpRgnId;
        if (_cursor.isNull(3)) {
          _tmpRgnId = null;
        } else {
          _tmpRgnId = _cursor.getLong(3);
        }
        final Boolean _tmpIsCustom = null;
        _result.add(new CtrEntityModel(_tmpId, _tmpName, _tmpCountryCode, _tmpRgnId, _tmpIsCustom));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final CtrEntityModel ctr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside the transaction, so it commits only if insertAndReturnId returns normally.
      long _result = __insertionAdapterOfCtrEntityModel.insertAndReturnId(ctr);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CtrEntityModel ctr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCtrEntityModel.handle(ctr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CtrEntityModel ctr) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCtrEntityModel.handle(ctr);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final CtrEntityModel ctr) {
    __db.beginTransaction();
    try {
      long _result = super.upsert(ctr);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> upsert(final List<? extends CtrEntityModel> ctrs) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.upsert(ctrs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends CtrEntityModel> ctrs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCtrEntityModel.insertAndReturnIdsList(ctrs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends CtrEntityModel> ctrs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCtrEntityModel.handleMultiple(ctrs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CtrEntityModel... ctrs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCtrEntityModel.handleMultiple(ctrs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CtrEntityModel>> getCtrsByRgnIdOrderedByNameAsLiveData(final String vpnType,
      final String serverSrvc) {
    final String _sql = "SELECT DISTINCT ctr.id, ctr.name, ctr.iso3166_2letter, ctr.rgn_id FROM ctrs ctr JOIN rgns rgn ON ctr.rgn_id = rgn.id JOIN vpns vpn ON rgn.vpn_id = vpn.id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE vpn.vpn_type IN (?) AND cmn.srvc IN (?) ORDER BY ctr.name ASC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vpnType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vpnType);
    }
    _argIndex = 2;
    if (serverSrvc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverSrvc);
    }
    // All five joined tables are watched, so a change to regions, vpns, pops or cmns refreshes the
    // list too.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ctrs","rgns","vpns","pops","cmns"}, false, new Callable<List<CtrEntityModel>>() {
      @Override
      public List<CtrEntityModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same positional mapping as the blocking variants; isCustom is always null here.
          final List<CtrEntityModel> _result = new ArrayList<CtrEntityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            final long _tmp;
            _tmp = _cursor.getLong(0);
            _tmpId = _tmp;
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(2)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(2);
            }
            final Long _tmpRgnId;
            if (_cursor.isNull(3)) {
              _tmpRgnId = null;
            } else {
              _tmpRgnId = _cursor.getLong(3);
            }
            final Boolean _tmpIsCustom = null;
            _result.add(new CtrEntityModel(_tmpId, _tmpName, _tmpCountryCode, _tmpRgnId, _tmpIsCustom));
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
  public LiveData<List<CtrEntityModel>> getCtrsByRgnIdOrderedByNameAsLiveData(final String vpnType,
      final String serverSrvc, final List<String> excludedRgnNames) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT DISTINCT ctr.id, ctr.name, ctr.iso3166_2letter, ctr.rgn_id FROM ctrs ctr JOIN rgns rgn ON ctr.rgn_id = rgn.id JOIN vpns vpn ON rgn.vpn_id = vpn.id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE vpn.vpn_type IN (");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND cmn.srvc IN (");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND rgn.name NOT IN (");
    final int _inputSize = excludedRgnNames.size();
    // One placeholder is written per excluded name. For example, ["X","Y"] produces "rgn.name NOT
    // IN (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY ctr.name ASC;");
    final String _sql = _stringBuilder.toString();
    // The argument count is the excluded names plus the two fixed parameters. With ["X","Y"] that
    // is 4: vpnType at 1, serverSrvc at 2, X at 3 and Y at 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 2);
    int _argIndex = 1;
    if (vpnType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vpnType);
    }
    _argIndex = 2;
    if (serverSrvc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverSrvc);
    }
    // Excluded names always start at position 3, after the two fixed parameters bound above.
    _argIndex = 3;
    for (String _item : excludedRgnNames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement, including the excluded names bound above, is fixed for the life of this
    // LiveData. A different exclusion list needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ctrs","rgns","vpns","pops","cmns"}, false, new Callable<List<CtrEntityModel>>() {
      @Override
      public List<CtrEntityModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CtrEntityModel> _result = new ArrayList<CtrEntityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(0);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final String _tmpCountryCode;
            if (_cursor.isNull(2)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = _cursor.getString(2);
            }
            final Long _tmpRgnId;
            if (_cursor.isNull(3)) {
              _tmpRgnId = null;
            } else {
              _tmpRgnId = _cursor.getLong(3);
            }
            final Boolean _tmpIsCustom = null;
            _result.add(new CtrEntityModel(_tmpId, _tmpName, _tmpCountryCode, _tmpRgnId, _tmpIsCustom));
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
  public List<CtrEntityModel> getCtrsByRgnIdOrderedByName(final String vpnType, final String serverSrvc) {
    final String _sql = "SELECT DISTINCT ctr.id, ctr.name, ctr.iso3166_2letter, ctr.rgn_id FROM ctrs ctr JOIN rgns rgn ON ctr.rgn_id = rgn.id JOIN vpns vpn ON rgn.vpn_id = vpn.id JOIN pops pop ON ctr.id = pop.ctr_id JOIN cmns cmn ON pop.id = cmn.pop_id WHERE vpn.vpn_type IN (?) AND cmn.srvc IN (?) ORDER BY ctr.name ASC;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (vpnType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, vpnType);
    }
    _argIndex = 2;
    if (serverSrvc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serverSrvc);
    }
    // Checked after binding and before the query runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<CtrEntityModel> _result = new ArrayList<CtrEntityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpCountryCode;
        if (_cursor.isNull(2)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(2);
        }
        final Long _tmpRgnId;
        if (_cursor.isNull(3)) {
          _tmpRgnId = null;
        } else {
          _tmpRgnId = _cursor.getLong(3);
        }
        final Boolean _tmpIsCustom = null;
        _result.add(new CtrEntityModel(_tmpId, _tmpName, _tmpCountryCode, _tmpRgnId, _tmpIsCustom));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converter has to be supplied from outside: the only converter used is constructed in the
   * field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
