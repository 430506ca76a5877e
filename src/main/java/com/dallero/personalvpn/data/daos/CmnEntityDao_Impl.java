/*
 * Maps rows of the cmns table to CmnEntityModel objects and back, on top of a RoomDatabase, by
 * implementing the DAO methods of CmnEntityDao. Writes go through three statement adapters built
 * once in the constructor. Each adapter binds the model's fourteen fields to numbered placeholders
 * in one fixed column order, and each write runs inside its own begin, mark-successful, end
 * transaction bracket, so an exception rolls it back. Reads come in three shapes: blocking calls,
 * LiveData that re-runs its query whenever the cmns table changes, and suspend-style calls run
 * through CoroutinesRoom with a Continuation. Every path that reads whole rows maps them the same
 * way: it looks up column indexes by name, null-checks text and nullable flags, and calls the
 * fourteen-argument CmnEntityModel constructor.
 */
package com.dallero.personalvpn.data.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallero.personalvpn.data.converters.BooleanTypeConverter;
import com.dallero.personalvpn.model.database.CmnEntityModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Holds one database handle and one converter, and every method shares them. The three adapters
 * are bound to the database passed to the constructor, so an instance serves only that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CmnEntityDao_Impl extends CmnEntityDao {
  // Every statement, transaction, cursor and invalidation tracker in this class goes through this
  // database.
  private final RoomDatabase __db;

  // Shared by both insert overloads. Its bind method fills all fourteen placeholders from a single
  // model on each execution.
  private final EntityInsertionAdapter<CmnEntityModel> __insertionAdapterOfCmnEntityModel;

  // Converts is_favorite between the model's boolean and the stored int in both directions.
  // is_custom does not use this converter; it is mapped inline as 1, 0 or NULL.
  private final BooleanTypeConverter __booleanTypeConverter = new BooleanTypeConverter();

  // Deletes by id alone, so no other field of the model passed in affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<CmnEntityModel> __deletionAdapterOfCmnEntityModel;

  // Rewrites all fourteen columns of the row whose id matches the model's id.
  private final EntityDeletionOrUpdateAdapter<CmnEntityModel> __updateAdapterOfCmnEntityModel;

  // Builds the three write adapters against the given database. Placeholders are filled by
  // position, so the column list in each SQL string and the index order in its bind method must
  // stay in step with each other and with the cmns columns.
  public CmnEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCmnEntityModel = new EntityInsertionAdapter<CmnEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a conflicting row a silent no-op instead of an error. nullif(?, 0) turns
        // a model id of 0 into NULL, which leaves the table's own key rule to supply the id; any
        // other id, for example 7, is written as given.
        return "INSERT OR IGNORE INTO `cmns` (`id`,`os_ver`,`os`,`ports`,`hst`,`srvc`,`proto`,`etype`,`ekey`,`tlsauth`,`port_type`,`is_favorite`,`pop_id`,`is_custom`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CmnEntityModel value) {
        // Placeholder 1 feeds nullif, so a model whose id is 0 reaches the table with a NULL id.
        stmt.bindLong(1, value.getId());
        // Each nullable text column binds NULL explicitly when its getter returns null, because
        // the platform's bindString does not accept a null value. The same null-or-string pattern
        // repeats for placeholders 2 through 11.
        if (value.getOsVer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOsVer());
        }
        if (value.getOs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOs());
        }
        if (value.getPorts() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPorts());
        }
        // The host getter fills the hst column. The protocol-type getter below fills srvc, and the
        // transport getter fills proto.
        if (value.getHost() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHost());
        }
        if (value.getVpnProtocolType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVpnProtocolType());
        }
        if (value.getTransportProtocol() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTransportProtocol());
        }
        if (value.getEtype() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEtype());
        }
        if (value.getEkey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEkey());
        }
        if (value.getTlsauth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTlsauth());
        }
        if (value.getPortType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPortType());
        }
        final int _tmp;
        // is_favorite is a primitive boolean on the model, so it has no null case and always goes
        // through the converter.
        _tmp = __booleanTypeConverter.toInt(value.isFavorite());
        stmt.bindLong(12, _tmp);
        // pop_id is always bound as a number; there is no null branch for it.
        stmt.bindLong(13, value.getPopId());
        final Integer _tmp_1;
        // is_custom has three states: a null Boolean binds SQL NULL, true binds 1 and false binds
        // 0. The value is staged in an Integer first, so one null check decides between bindNull
        // and bindLong.
        if (value.isCustom() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isCustom() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
      }
    };
    // Deletes one row per model by id. The statement ignores every field except the id.
    this.__deletionAdapterOfCmnEntityModel = new EntityDeletionOrUpdateAdapter<CmnEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `cmns` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CmnEntityModel value) {
        // Only the id is bound. A model whose id matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites a whole row from a model; the row is located by the same id that is written back
    // into it.
    this.__updateAdapterOfCmnEntityModel = new EntityDeletionOrUpdateAdapter<CmnEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values would break a uniqueness constraint, SQLite
        // deletes the conflicting row and then applies the update, instead of failing.
        return "UPDATE OR REPLACE `cmns` SET `id` = ?,`os_ver` = ?,`os` = ?,`ports` = ?,`hst` = ?,`srvc` = ?,`proto` = ?,`etype` = ?,`ekey` = ?,`tlsauth` = ?,`port_type` = ?,`is_favorite` = ?,`pop_id` = ?,`is_custom` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CmnEntityModel value) {
        // Placeholder 1 sets the id column to the model's own id, and placeholder 15 uses the same
        // value in the WHERE clause, so the key stays unchanged. Unlike the insert binder there is
        // no nullif here, so a model with id 0 only updates a row whose id is 0.
        stmt.bindLong(1, value.getId());
        if (value.getOsVer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOsVer());
        }
        if (value.getOs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOs());
        }
        if (value.getPorts() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPorts());
        }
        if (value.getHost() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHost());
        }
        if (value.getVpnProtocolType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVpnProtocolType());
        }
        if (value.getTransportProtocol() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTransportProtocol());
        }
        if (value.getEtype() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEtype());
        }
        if (value.getEkey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEkey());
        }
        if (value.getTlsauth() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTlsauth());
        }
        if (value.getPortType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPortType());
        }
        // Uses the same conversions as the insert binder: the converter for is_favorite, and
        // inline 1, 0 or NULL for is_custom.
        final int _tmp;
        _tmp = __booleanTypeConverter.toInt(value.isFavorite());
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.getPopId());
        final Integer _tmp_1;
        if (value.isCustom() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isCustom() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        // Placeholder 15 is the WHERE id; it comes after the fourteen SET values, as the SQL text
        // orders them.
        stmt.bindLong(15, value.getId());
      }
    };
  }

  // Inserts one model in its own transaction and returns the id SQLite reports for it. Because the
  // statement uses OR IGNORE, a row skipped by a conflict reports -1 rather than throwing.
  @Override
  public long insert(final CmnEntityModel model) {
    // Fails fast if this blocking call is made while a suspending transaction is active, because a
    // blocking write on that path could deadlock against the coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCmnEntityModel.insertAndReturnId(model);
      // Marking the transaction successful before endTransaction is what commits it. If
      // insertAndReturnId throws, the finally block ends the transaction unmarked and the write
      // rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every element inside one transaction and returns their ids in list order; each element
  // skipped by OR IGNORE gets -1. An exception on any element leaves the transaction unmarked, so
  // none of the list is kept.
  @Override
  public List<Long> insert(final List<? extends CmnEntityModel> model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCmnEntityModel.insertAndReturnIdsList(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the model's id, inside its own transaction. The affected-row
  // count from the adapter is not returned.
  @Override
  public void delete(final CmnEntityModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCmnEntityModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given model by id inside a single transaction. Either all of the deletes commit
  // or, on an exception, none do.
  @Override
  public void delete(final CmnEntityModel... model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCmnEntityModel.handleMultiple(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the model's id with every field of the model, inside its
  // own transaction. A model whose id is absent changes nothing.
  @Override
  public void update(final CmnEntityModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCmnEntityModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Applies the update statement once per element inside one transaction, so a failure partway
  // through rolls back the updates already made for earlier elements.
  @Override
  public void update(final List<? extends CmnEntityModel> model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCmnEntityModel.handleMultiple(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Delegates the work to the base class's upsert and only adds a transaction around it, so
  // whatever statements that method issues commit together or not at all.
  @Override
  public long upsert(final CmnEntityModel model) {
    __db.beginTransaction();
    try {
      long _result = super.upsert(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the base class's list upsert in one transaction. The whole list commits together, or
  // nothing commits if an exception escapes.
  @Override
  public List<Long> upsert(final List<? extends CmnEntityModel> model) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.upsert(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row of the given pop_id whose hst is not in the given list, keeping just the
  // listed hosts for that pop_id. Rows with other pop_id values are never touched.
  @Override
  public void clearCmns(final List<String> cmns, final long popId) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled per call because the number of placeholders depends on the list. For
    // cmns = ["a", "b"] and popId 5, the text becomes DELETE FROM cmns WHERE hst NOT IN (?,?) AND
    // pop_id = ? with three parameters.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM cmns WHERE hst NOT IN (");
    // An empty list produces NOT IN (). SQLite accepts that form and treats it as true for every
    // row, so all rows with that pop_id are deleted.
    final int _inputSize = cmns.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND pop_id = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call, not cached, since the statement text changes with the list
    // size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Hosts are bound in list order, starting at parameter 1.
    for (String _item : cmns) {
      // A null element binds SQL NULL. Under SQL's three-valued logic, NOT IN with a NULL in the
      // list is never true, so in that case rows whose hst matches no other element are kept.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // pop_id takes the slot right after the host placeholders; with two hosts it binds at index 3,
    // and with an empty list at index 1.
    _argIndex = 1 + _inputSize;
    _stmt.bindLong(_argIndex, popId);
    // Binding happens before the transaction opens; only the execution itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData of all rows in the table. The query runs when the LiveData is observed, and
  // runs again whenever the cmns table is invalidated.
  @Override
  public LiveData<List<CmnEntityModel>> getAllCmns() {
    final String _sql = "SELECT * FROM cmns";
    // The query has no placeholders, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches the cmns table; any committed write to it reruns the callable and posts
    // a fresh list. The false flag runs the query without wrapping it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cmns"}, false, new Callable<List<CmnEntityModel>>() {
      @Override
      public List<CmnEntityModel> call() throws Exception {
        // No cancellation signal is supplied. The same statement object is executed again on every
        // rerun.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before iterating. getColumnIndexOrThrow
          // fails the whole read if any of the fourteen columns is missing, so renaming a column
          // requires matching changes here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOsVer = CursorUtil.getColumnIndexOrThrow(_cursor, "os_ver");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          final int _cursorIndexOfPorts = CursorUtil.getColumnIndexOrThrow(_cursor, "ports");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "hst");
          final int _cursorIndexOfVpnProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvc");
          final int _cursorIndexOfTransportProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "proto");
          final int _cursorIndexOfEtype = CursorUtil.getColumnIndexOrThrow(_cursor, "etype");
          final int _cursorIndexOfEkey = CursorUtil.getColumnIndexOrThrow(_cursor, "ekey");
          final int _cursorIndexOfTlsauth = CursorUtil.getColumnIndexOrThrow(_cursor, "tlsauth");
          final int _cursorIndexOfPortType = CursorUtil.getColumnIndexOrThrow(_cursor, "port_type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfPopId = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_id");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          // Sized from the cursor's row count. An empty table yields an empty list, never null.
          final List<CmnEntityModel> _result = new ArrayList<CmnEntityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CmnEntityModel _item;
            final long _tmpId;
            // id goes straight into a primitive with no null branch, unlike the text columns that
            // follow.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOsVer;
            // Each text column is null-checked first, so a stored NULL becomes a Java null.
            if (_cursor.isNull(_cursorIndexOfOsVer)) {
              _tmpOsVer = null;
            } else {
              _tmpOsVer = _cursor.getString(_cursorIndexOfOsVer);
            }
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            final String _tmpPorts;
            if (_cursor.isNull(_cursorIndexOfPorts)) {
              _tmpPorts = null;
            } else {
              _tmpPorts = _cursor.getString(_cursorIndexOfPorts);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpVpnProtocolType;
            if (_cursor.isNull(_cursorIndexOfVpnProtocolType)) {
              _tmpVpnProtocolType = null;
            } else {
              _tmpVpnProtocolType = _cursor.getString(_cursorIndexOfVpnProtocolType);
            }
            final String _tmpTransportProtocol;
            if (_cursor.isNull(_cursorIndexOfTransportProtocol)) {
              _tmpTransportProtocol = null;
            } else {
              _tmpTransportProtocol = _cursor.getString(_cursorIndexOfTransportProtocol);
            }
            final String _tmpEtype;
            if (_cursor.isNull(_cursorIndexOfEtype)) {
              _tmpEtype = null;
            } else {
              _tmpEtype = _cursor.getString(_cursorIndexOfEtype);
            }
            final String _tmpEkey;
            if (_cursor.isNull(_cursorIndexOfEkey)) {
              _tmpEkey = null;
            } else {
              _tmpEkey = _cursor.getString(_cursorIndexOfEkey);
            }
            final String _tmpTlsauth;
            if (_cursor.isNull(_cursorIndexOfTlsauth)) {
              _tmpTlsauth = null;
            } else {
              _tmpTlsauth = _cursor.getString(_cursorIndexOfTlsauth);
            }
            final String _tmpPortType;
            if (_cursor.isNull(_cursorIndexOfPortType)) {
              _tmpPortType = null;
            } else {
              _tmpPortType = _cursor.getString(_cursorIndexOfPortType);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            // is_favorite is read as an int and turned back into a boolean by the same converter
            // used when binding.
            _tmpIsFavorite = __booleanTypeConverter.toBoolean(_tmp);
            final long _tmpPopId;
            _tmpPopId = _cursor.getLong(_cursorIndexOfPopId);
            final Boolean _tmpIsCustom;
            final Integer _tmp_1;
            // is_custom keeps three states: NULL reads as null, 0 as false, and any other integer,
            // such as 1 or 2, as true.
            if (_cursor.isNull(_cursorIndexOfIsCustom)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
            }
            if (_tmp_1 == null) {
              _tmpIsCustom = null;
            } else {
              _tmpIsCustom = _tmp_1 != 0;
            }
            // Constructor arguments follow the table's column order, with hst in the host slot,
            // srvc in the VPN protocol type slot and proto in the transport protocol slot. This
            // matches the positions used by both binders.
            _item = new CmnEntityModel(_tmpId,_tmpOsVer,_tmpOs,_tmpPorts,_tmpHost,_tmpVpnProtocolType,_tmpTransportProtocol,_tmpEtype,_tmpEkey,_tmpTlsauth,_tmpPortType,_tmpIsFavorite,_tmpPopId,_tmpIsCustom);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement stays alive because later reruns of this
          // callable reuse it.
          _cursor.close();
        }
      }

      // Releases the pooled statement only when the callable itself is garbage-collected, since
      // the LiveData may run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking lookup of the first row whose hst equals host and whose pop_id equals popId. It
  // returns null when no row matches.
  @Override
  public CmnEntityModel getCmnByHstAndPopId(final String host, final long popId) {
    final String _sql = "SELECT * FROM cmns WHERE hst = ? AND pop_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null host binds SQL NULL. hst = NULL is never true in SQL, so a null host always leads to
    // a null result.
    if (host == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, host);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, popId);
    // The check comes after binding but before the query touches the database, so a blocking read
    // is rejected while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOsVer = CursorUtil.getColumnIndexOrThrow(_cursor, "os_ver");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfPorts = CursorUtil.getColumnIndexOrThrow(_cursor, "ports");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "hst");
      final int _cursorIndexOfVpnProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvc");
      final int _cursorIndexOfTransportProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "proto");
      final int _cursorIndexOfEtype = CursorUtil.getColumnIndexOrThrow(_cursor, "etype");
      final int _cursorIndexOfEkey = CursorUtil.getColumnIndexOrThrow(_cursor, "ekey");
      final int _cursorIndexOfTlsauth = CursorUtil.getColumnIndexOrThrow(_cursor, "tlsauth");
      final int _cursorIndexOfPortType = CursorUtil.getColumnIndexOrThrow(_cursor, "port_type");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfPopId = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_id");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
      final CmnEntityModel _result;
      // LIMIT 1 allows at most one row. An empty cursor makes the method return null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOsVer;
        if (_cursor.isNull(_cursorIndexOfOsVer)) {
          _tmpOsVer = null;
        } else {
          _tmpOsVer = _cursor.getString(_cursorIndexOfOsVer);
        }
        final String _tmpOs;
        if (_cursor.isNull(_cursorIndexOfOs)) {
          _tmpOs = null;
        } else {
          _tmpOs = _cursor.getString(_cursorIndexOfOs);
        }
        final String _tmpPorts;
        if (_cursor.isNull(_cursorIndexOfPorts)) {
          _tmpPorts = null;
        } else {
          _tmpPorts = _cursor.getString(_cursorIndexOfPorts);
        }
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        final String _tmpVpnProtocolType;
        if (_cursor.isNull(_cursorIndexOfVpnProtocolType)) {
          _tmpVpnProtocolType = null;
        } else {
          _tmpVpnProtocolType = _cursor.getString(_cursorIndexOfVpnProtocolType);
        }
        final String _tmpTransportProtocol;
        if (_cursor.isNull(_cursorIndexOfTransportProtocol)) {
          _tmpTransportProtocol = null;
        } else {
          _tmpTransportProtocol = _cursor.getString(_cursorIndexOfTransportProtocol);
        }
        final String _tmpEtype;
        if (_cursor.isNull(_cursorIndexOfEtype)) {
          _tmpEtype = null;
        } else {
          _tmpEtype = _cursor.getString(_cursorIndexOfEtype);
        }
        final String _tmpEkey;
        if (_cursor.isNull(_cursorIndexOfEkey)) {
          _tmpEkey = null;
        } else {
          _tmpEkey = _cursor.getString(_cursorIndexOfEkey);
        }
        final String _tmpTlsauth;
        if (_cursor.isNull(_cursorIndexOfTlsauth)) {
          _tmpTlsauth = null;
        } else {
          _tmpTlsauth = _cursor.getString(_cursorIndexOfTlsauth);
        }
        final String _tmpPortType;
        if (_cursor.isNull(_cursorIndexOfPortType)) {
          _tmpPortType = null;
        } else {
          _tmpPortType = _cursor.getString(_cursorIndexOfPortType);
        }
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = __booleanTypeConverter.toBoolean(_tmp);
        final long _tmpPopId;
        _tmpPopId = _cursor.getLong(_cursorIndexOfPopId);
        final Boolean _tmpIsCustom;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCustom)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
        }
        if (_tmp_1 == null) {
          _tmpIsCustom = null;
        } else {
          _tmpIsCustom = _tmp_1 != 0;
        }
        _result = new CmnEntityModel(_tmpId,_tmpOsVer,_tmpOs,_tmpPorts,_tmpHost,_tmpVpnProtocolType,_tmpTransportProtocol,_tmpEtype,_tmpEkey,_tmpTlsauth,_tmpPortType,_tmpIsFavorite,_tmpPopId,_tmpIsCustom);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released here, because this statement serves
      // only this one call.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking lookup of the row whose id is cmnId and whose pop_id is popId. A row with that id
  // under a different pop_id is not returned, and the result is null.
  @Override
  public CmnEntityModel getCmnByIdAndPopId(final long cmnId, final long popId) {
    final String _sql = "SELECT * FROM cmns WHERE id = ? AND pop_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both parameters are primitives, so no null branch is needed for either binding.
    _statement.bindLong(_argIndex, cmnId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, popId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOsVer = CursorUtil.getColumnIndexOrThrow(_cursor, "os_ver");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfPorts = CursorUtil.getColumnIndexOrThrow(_cursor, "ports");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "hst");
      final int _cursorIndexOfVpnProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvc");
      final int _cursorIndexOfTransportProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "proto");
      final int _cursorIndexOfEtype = CursorUtil.getColumnIndexOrThrow(_cursor, "etype");
      final int _cursorIndexOfEkey = CursorUtil.getColumnIndexOrThrow(_cursor, "ekey");
      final int _cursorIndexOfTlsauth = CursorUtil.getColumnIndexOrThrow(_cursor, "tlsauth");
      final int _cursorIndexOfPortType = CursorUtil.getColumnIndexOrThrow(_cursor, "port_type");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfPopId = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_id");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
      final CmnEntityModel _result;
      // No matching row leaves the cursor empty, and the method returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOsVer;
        if (_cursor.isNull(_cursorIndexOfOsVer)) {
          _tmpOsVer = null;
        } else {
          _tmpOsVer = _cursor.getString(_cursorIndexOfOsVer);
        }
        final String _tmpOs;
        if (_cursor.isNull(_cursorIndexOfOs)) {
          _tmpOs = null;
        } else {
          _tmpOs = _cursor.getString(_cursorIndexOfOs);
        }
        final String _tmpPorts;
        if (_cursor.isNull(_cursorIndexOfPorts)) {
          _tmpPorts = null;
        } else {
          _tmpPorts = _cursor.getString(_cursorIndexOfPorts);
        }
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        final String _tmpVpnProtocolType;
        if (_cursor.isNull(_cursorIndexOfVpnProtocolType)) {
          _tmpVpnProtocolType = null;
        } else {
          _tmpVpnProtocolType = _cursor.getString(_cursorIndexOfVpnProtocolType);
        }
        final String _tmpTransportProtocol;
        if (_cursor.isNull(_cursorIndexOfTransportProtocol)) {
          _tmpTransportProtocol = null;
        } else {
          _tmpTransportProtocol = _cursor.getString(_cursorIndexOfTransportProtocol);
        }
        final String _tmpEtype;
        if (_cursor.isNull(_cursorIndexOfEtype)) {
          _tmpEtype = null;
        } else {
          _tmpEtype = _cursor.getString(_cursorIndexOfEtype);
        }
        final String _tmpEkey;
        if (_cursor.isNull(_cursorIndexOfEkey)) {
          _tmpEkey = null;
        } else {
          _tmpEkey = _cursor.getString(_cursorIndexOfEkey);
        }
        final String _tmpTlsauth;
        if (_cursor.isNull(_cursorIndexOfTlsauth)) {
          _tmpTlsauth = null;
        } else {
          _tmpTlsauth = _cursor.getString(_cursorIndexOfTlsauth);
        }
        final String _tmpPortType;
        if (_cursor.isNull(_cursorIndexOfPortType)) {
          _tmpPortType = null;
        } else {
          _tmpPortType = _cursor.getString(_cursorIndexOfPortType);
        }
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = __booleanTypeConverter.toBoolean(_tmp);
        final long _tmpPopId;
        _tmpPopId = _cursor.getLong(_cursorIndexOfPopId);
        final Boolean _tmpIsCustom;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCustom)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
        }
        if (_tmp_1 == null) {
          _tmpIsCustom = null;
        } else {
          _tmpIsCustom = _tmp_1 != 0;
        }
        _result = new CmnEntityModel(_tmpId,_tmpOsVer,_tmpOs,_tmpPorts,_tmpHost,_tmpVpnProtocolType,_tmpTransportProtocol,_tmpEtype,_tmpEkey,_tmpTlsauth,_tmpPortType,_tmpIsFavorite,_tmpPopId,_tmpIsCustom);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor first, then returns the statement to the pool; both happen even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of every row with the given pop_id, in whatever order SQLite returns them, since
  // the query has no ORDER BY.
  @Override
  public List<CmnEntityModel> getCmnsByPopIdSynchronously(final long popId) {
    final String _sql = "SELECT * FROM cmns WHERE pop_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, popId);
    // Like the other blocking reads, this must not run while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOsVer = CursorUtil.getColumnIndexOrThrow(_cursor, "os_ver");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfPorts = CursorUtil.getColumnIndexOrThrow(_cursor, "ports");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "hst");
      final int _cursorIndexOfVpnProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvc");
      final int _cursorIndexOfTransportProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "proto");
      final int _cursorIndexOfEtype = CursorUtil.getColumnIndexOrThrow(_cursor, "etype");
      final int _cursorIndexOfEkey = CursorUtil.getColumnIndexOrThrow(_cursor, "ekey");
      final int _cursorIndexOfTlsauth = CursorUtil.getColumnIndexOrThrow(_cursor, "tlsauth");
      final int _cursorIndexOfPortType = CursorUtil.getColumnIndexOrThrow(_cursor, "port_type");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfPopId = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_id");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
      // A popId with no rows gives an empty list, not null.
      final List<CmnEntityModel> _result = new ArrayList<CmnEntityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CmnEntityModel _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOsVer;
        if (_cursor.isNull(_cursorIndexOfOsVer)) {
          _tmpOsVer = null;
        } else {
          _tmpOsVer = _cursor.getString(_cursorIndexOfOsVer);
        }
        final String _tmpOs;
        if (_cursor.isNull(_cursorIndexOfOs)) {
          _tmpOs = null;
        } else {
          _tmpOs = _cursor.getString(_cursorIndexOfOs);
        }
        final String _tmpPorts;
        if (_cursor.isNull(_cursorIndexOfPorts)) {
          _tmpPorts = null;
        } else {
          _tmpPorts = _cursor.getString(_cursorIndexOfPorts);
        }
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        final String _tmpVpnProtocolType;
        if (_cursor.isNull(_cursorIndexOfVpnProtocolType)) {
          _tmpVpnProtocolType = null;
        } else {
          _tmpVpnProtocolType = _cursor.getString(_cursorIndexOfVpnProtocolType);
        }
        final String _tmpTransportProtocol;
        if (_cursor.isNull(_cursorIndexOfTransportProtocol)) {
          _tmpTransportProtocol = null;
        } else {
          _tmpTransportProtocol = _cursor.getString(_cursorIndexOfTransportProtocol);
        }
        final String _tmpEtype;
        if (_cursor.isNull(_cursorIndexOfEtype)) {
          _tmpEtype = null;
        } else {
          _tmpEtype = _cursor.getString(_cursorIndexOfEtype);
        }
        final String _tmpEkey;
        if (_cursor.isNull(_cursorIndexOfEkey)) {
          _tmpEkey = null;
        } else {
          _tmpEkey = _cursor.getString(_cursorIndexOfEkey);
        }
        final String _tmpTlsauth;
        if (_cursor.isNull(_cursorIndexOfTlsauth)) {
          _tmpTlsauth = null;
        } else {
          _tmpTlsauth = _cursor.getString(_cursorIndexOfTlsauth);
        }
        final String _tmpPortType;
        if (_cursor.isNull(_cursorIndexOfPortType)) {
          _tmpPortType = null;
        } else {
          _tmpPortType = _cursor.getString(_cursorIndexOfPortType);
        }
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = __booleanTypeConverter.toBoolean(_tmp);
        final long _tmpPopId;
        _tmpPopId = _cursor.getLong(_cursorIndexOfPopId);
        final Boolean _tmpIsCustom;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCustom)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
        }
        if (_tmp_1 == null) {
          _tmpIsCustom = null;
        } else {
          _tmpIsCustom = _tmp_1 != 0;
        }
        _item = new CmnEntityModel(_tmpId,_tmpOsVer,_tmpOs,_tmpPorts,_tmpHost,_tmpVpnProtocolType,_tmpTransportProtocol,_tmpEtype,_tmpEkey,_tmpTlsauth,_tmpPortType,_tmpIsFavorite,_tmpPopId,_tmpIsCustom);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of a single row with the given pop_id. With LIMIT 1 and no ORDER BY, SQLite
  // decides which row comes back when several share that pop_id. Returns null when none exist.
  @Override
  public CmnEntityModel getCmnByPopIdSynchronously(final long popId) {
    final String _sql = "SELECT * FROM cmns WHERE pop_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, popId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOsVer = CursorUtil.getColumnIndexOrThrow(_cursor, "os_ver");
      final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfPorts = CursorUtil.getColumnIndexOrThrow(_cursor, "ports");
      final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "hst");
      final int _cursorIndexOfVpnProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvc");
      final int _cursorIndexOfTransportProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "proto");
      final int _cursorIndexOfEtype = CursorUtil.getColumnIndexOrThrow(_cursor, "etype");
      final int _cursorIndexOfEkey = CursorUtil.getColumnIndexOrThrow(_cursor, "ekey");
      final int _cursorIndexOfTlsauth = CursorUtil.getColumnIndexOrThrow(_cursor, "tlsauth");
      final int _cursorIndexOfPortType = CursorUtil.getColumnIndexOrThrow(_cursor, "port_type");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      final int _cursorIndexOfPopId = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_id");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
      final CmnEntityModel _result;
      // Only the first cursor row is mapped; the model is built from it as in the other single-row
      // reads.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpOsVer;
        if (_cursor.isNull(_cursorIndexOfOsVer)) {
          _tmpOsVer = null;
        } else {
          _tmpOsVer = _cursor.getString(_cursorIndexOfOsVer);
        }
        final String _tmpOs;
        if (_cursor.isNull(_cursorIndexOfOs)) {
          _tmpOs = null;
        } else {
          _tmpOs = _cursor.getString(_cursorIndexOfOs);
        }
        final String _tmpPorts;
        if (_cursor.isNull(_cursorIndexOfPorts)) {
          _tmpPorts = null;
        } else {
          _tmpPorts = _cursor.getString(_cursorIndexOfPorts);
        }
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        final String _tmpVpnProtocolType;
        if (_cursor.isNull(_cursorIndexOfVpnProtocolType)) {
          _tmpVpnProtocolType = null;
        } else {
          _tmpVpnProtocolType = _cursor.getString(_cursorIndexOfVpnProtocolType);
        }
        final String _tmpTransportProtocol;
        if (_cursor.isNull(_cursorIndexOfTransportProtocol)) {
          _tmpTransportProtocol = null;
        } else {
          _tmpTransportProtocol = _cursor.getString(_cursorIndexOfTransportProtocol);
        }
        final String _tmpEtype;
        if (_cursor.isNull(_cursorIndexOfEtype)) {
          _tmpEtype = null;
        } else {
          _tmpEtype = _cursor.getString(_cursorIndexOfEtype);
        }
        final String _tmpEkey;
        if (_cursor.isNull(_cursorIndexOfEkey)) {
          _tmpEkey = null;
        } else {
          _tmpEkey = _cursor.getString(_cursorIndexOfEkey);
        }
        final String _tmpTlsauth;
        if (_cursor.isNull(_cursorIndexOfTlsauth)) {
          _tmpTlsauth = null;
        } else {
          _tmpTlsauth = _cursor.getString(_cursorIndexOfTlsauth);
        }
        final String _tmpPortType;
        if (_cursor.isNull(_cursorIndexOfPortType)) {
          _tmpPortType = null;
        } else {
          _tmpPortType = _cursor.getString(_cursorIndexOfPortType);
        }
        final boolean _tmpIsFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = __booleanTypeConverter.toBoolean(_tmp);
        final long _tmpPopId;
        _tmpPopId = _cursor.getLong(_cursorIndexOfPopId);
        final Boolean _tmpIsCustom;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsCustom)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
        }
        if (_tmp_1 == null) {
          _tmpIsCustom = null;
        } else {
          _tmpIsCustom = _tmp_1 != 0;
        }
        _result = new CmnEntityModel(_tmpId,_tmpOsVer,_tmpOs,_tmpPorts,_tmpHost,_tmpVpnProtocolType,_tmpTransportProtocol,_tmpEtype,_tmpEkey,_tmpTlsauth,_tmpPortType,_tmpIsFavorite,_tmpPopId,_tmpIsCustom);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData list of rows for one pop_id. The list refreshes whenever the cmns table
  // changes.
  @Override
  public LiveData<List<CmnEntityModel>> getCmnsByPopId(final long popId) {
    final String _sql = "SELECT * FROM cmns WHERE pop_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // popId is bound once, here. Every rerun of the LiveData query uses that same value, so
    // observing another pop_id needs a new call.
    _statement.bindLong(_argIndex, popId);
    // Invalidation is per table, so a write to rows of any other pop_id also reruns this query and
    // posts a list that may be unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"cmns"}, false, new Callable<List<CmnEntityModel>>() {
      @Override
      public List<CmnEntityModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOsVer = CursorUtil.getColumnIndexOrThrow(_cursor, "os_ver");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          final int _cursorIndexOfPorts = CursorUtil.getColumnIndexOrThrow(_cursor, "ports");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "hst");
          final int _cursorIndexOfVpnProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvc");
          final int _cursorIndexOfTransportProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "proto");
          final int _cursorIndexOfEtype = CursorUtil.getColumnIndexOrThrow(_cursor, "etype");
          final int _cursorIndexOfEkey = CursorUtil.getColumnIndexOrThrow(_cursor, "ekey");
          final int _cursorIndexOfTlsauth = CursorUtil.getColumnIndexOrThrow(_cursor, "tlsauth");
          final int _cursorIndexOfPortType = CursorUtil.getColumnIndexOrThrow(_cursor, "port_type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfPopId = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_id");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          // An empty result posts an empty list rather than null.
          final List<CmnEntityModel> _result = new ArrayList<CmnEntityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CmnEntityModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOsVer;
            if (_cursor.isNull(_cursorIndexOfOsVer)) {
              _tmpOsVer = null;
            } else {
              _tmpOsVer = _cursor.getString(_cursorIndexOfOsVer);
            }
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            final String _tmpPorts;
            if (_cursor.isNull(_cursorIndexOfPorts)) {
              _tmpPorts = null;
            } else {
              _tmpPorts = _cursor.getString(_cursorIndexOfPorts);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpVpnProtocolType;
            if (_cursor.isNull(_cursorIndexOfVpnProtocolType)) {
              _tmpVpnProtocolType = null;
            } else {
              _tmpVpnProtocolType = _cursor.getString(_cursorIndexOfVpnProtocolType);
            }
            final String _tmpTransportProtocol;
            if (_cursor.isNull(_cursorIndexOfTransportProtocol)) {
              _tmpTransportProtocol = null;
            } else {
              _tmpTransportProtocol = _cursor.getString(_cursorIndexOfTransportProtocol);
            }
            final String _tmpEtype;
            if (_cursor.isNull(_cursorIndexOfEtype)) {
              _tmpEtype = null;
            } else {
              _tmpEtype = _cursor.getString(_cursorIndexOfEtype);
            }
            final String _tmpEkey;
            if (_cursor.isNull(_cursorIndexOfEkey)) {
              _tmpEkey = null;
            } else {
              _tmpEkey = _cursor.getString(_cursorIndexOfEkey);
            }
            final String _tmpTlsauth;
            if (_cursor.isNull(_cursorIndexOfTlsauth)) {
              _tmpTlsauth = null;
            } else {
              _tmpTlsauth = _cursor.getString(_cursorIndexOfTlsauth);
            }
            final String _tmpPortType;
            if (_cursor.isNull(_cursorIndexOfPortType)) {
              _tmpPortType = null;
            } else {
              _tmpPortType = _cursor.getString(_cursorIndexOfPortType);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = __booleanTypeConverter.toBoolean(_tmp);
            final long _tmpPopId;
            _tmpPopId = _cursor.getLong(_cursorIndexOfPopId);
            final Boolean _tmpIsCustom;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsCustom)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
            }
            if (_tmp_1 == null) {
              _tmpIsCustom = null;
            } else {
              _tmpIsCustom = _tmp_1 != 0;
            }
            _item = new CmnEntityModel(_tmpId,_tmpOsVer,_tmpOs,_tmpPorts,_tmpHost,_tmpVpnProtocolType,_tmpTransportProtocol,_tmpEtype,_tmpEkey,_tmpTlsauth,_tmpPortType,_tmpIsFavorite,_tmpPopId,_tmpIsCustom);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is not released here, because the next invalidation reuses it.
          _cursor.close();
        }
      }

      // The pooled statement is returned only once this callable becomes unreachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a LiveData list of the rows whose id equals cmnId. The list is empty when no row has
  // that id, and it refreshes on any write to cmns.
  @Override
  public LiveData<List<CmnEntityModel>> getCmnsById(final long cmnId) {
    final String _sql = "SELECT * FROM cmns WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // cmnId is fixed for the lifetime of the returned LiveData.
    _statement.bindLong(_argIndex, cmnId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"cmns"}, false, new Callable<List<CmnEntityModel>>() {
      @Override
      public List<CmnEntityModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOsVer = CursorUtil.getColumnIndexOrThrow(_cursor, "os_ver");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          final int _cursorIndexOfPorts = CursorUtil.getColumnIndexOrThrow(_cursor, "ports");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "hst");
          final int _cursorIndexOfVpnProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvc");
          final int _cursorIndexOfTransportProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "proto");
          final int _cursorIndexOfEtype = CursorUtil.getColumnIndexOrThrow(_cursor, "etype");
          final int _cursorIndexOfEkey = CursorUtil.getColumnIndexOrThrow(_cursor, "ekey");
          final int _cursorIndexOfTlsauth = CursorUtil.getColumnIndexOrThrow(_cursor, "tlsauth");
          final int _cursorIndexOfPortType = CursorUtil.getColumnIndexOrThrow(_cursor, "port_type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfPopId = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_id");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          // The list capacity comes from the row count of this single run.
          final List<CmnEntityModel> _result = new ArrayList<CmnEntityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CmnEntityModel _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOsVer;
            if (_cursor.isNull(_cursorIndexOfOsVer)) {
              _tmpOsVer = null;
            } else {
              _tmpOsVer = _cursor.getString(_cursorIndexOfOsVer);
            }
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            final String _tmpPorts;
            if (_cursor.isNull(_cursorIndexOfPorts)) {
              _tmpPorts = null;
            } else {
              _tmpPorts = _cursor.getString(_cursorIndexOfPorts);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpVpnProtocolType;
            if (_cursor.isNull(_cursorIndexOfVpnProtocolType)) {
              _tmpVpnProtocolType = null;
            } else {
              _tmpVpnProtocolType = _cursor.getString(_cursorIndexOfVpnProtocolType);
            }
            final String _tmpTransportProtocol;
            if (_cursor.isNull(_cursorIndexOfTransportProtocol)) {
              _tmpTransportProtocol = null;
            } else {
              _tmpTransportProtocol = _cursor.getString(_cursorIndexOfTransportProtocol);
            }
            final String _tmpEtype;
            if (_cursor.isNull(_cursorIndexOfEtype)) {
              _tmpEtype = null;
            } else {
              _tmpEtype = _cursor.getString(_cursorIndexOfEtype);
            }
            final String _tmpEkey;
            if (_cursor.isNull(_cursorIndexOfEkey)) {
              _tmpEkey = null;
            } else {
              _tmpEkey = _cursor.getString(_cursorIndexOfEkey);
            }
            final String _tmpTlsauth;
            if (_cursor.isNull(_cursorIndexOfTlsauth)) {
              _tmpTlsauth = null;
            } else {
              _tmpTlsauth = _cursor.getString(_cursorIndexOfTlsauth);
            }
            final String _tmpPortType;
            if (_cursor.isNull(_cursorIndexOfPortType)) {
              _tmpPortType = null;
            } else {
              _tmpPortType = _cursor.getString(_cursorIndexOfPortType);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = __booleanTypeConverter.toBoolean(_tmp);
            final long _tmpPopId;
            _tmpPopId = _cursor.getLong(_cursorIndexOfPopId);
            final Boolean _tmpIsCustom;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsCustom)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
            }
            if (_tmp_1 == null) {
              _tmpIsCustom = null;
            } else {
              _tmpIsCustom = _tmp_1 != 0;
            }
            _item = new CmnEntityModel(_tmpId,_tmpOsVer,_tmpOs,_tmpPorts,_tmpHost,_tmpVpnProtocolType,_tmpTransportProtocol,_tmpEtype,_tmpEkey,_tmpTlsauth,_tmpPortType,_tmpIsFavorite,_tmpPopId,_tmpIsCustom);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Runs when the callable is finalized, so the statement lives as long as the LiveData can
        // still requery.
        _statement.release();
      }
    });
  }

  // Suspend-style read whose Object return value is either the mapped model or the coroutine
  // suspension marker. The Continuation p1 receives the model, or null, once the callable has run.
  @Override
  public Object getSelectedCmnForConnection(final long popId,
      final Continuation<? super CmnEntityModel> p1) {
    // The ON clause carries both the pop_id filter and the match of cmns.srvc against
    // connections.protocol. There is no LIMIT, so several rows may come back, but only the first
    // is mapped.
    final String _sql = "SELECT cmns.* FROM cmns as cmns JOIN connections as connections ON (cmns.pop_id = ? AND cmns.srvc = connections.protocol);";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, popId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the callable is not wrapped in a transaction. CoroutinesRoom runs the
    // callable and resumes the continuation with its return value.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CmnEntityModel>() {
      @Override
      public CmnEntityModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOsVer = CursorUtil.getColumnIndexOrThrow(_cursor, "os_ver");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          final int _cursorIndexOfPorts = CursorUtil.getColumnIndexOrThrow(_cursor, "ports");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "hst");
          final int _cursorIndexOfVpnProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvc");
          final int _cursorIndexOfTransportProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "proto");
          final int _cursorIndexOfEtype = CursorUtil.getColumnIndexOrThrow(_cursor, "etype");
          final int _cursorIndexOfEkey = CursorUtil.getColumnIndexOrThrow(_cursor, "ekey");
          final int _cursorIndexOfTlsauth = CursorUtil.getColumnIndexOrThrow(_cursor, "tlsauth");
          final int _cursorIndexOfPortType = CursorUtil.getColumnIndexOrThrow(_cursor, "port_type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfPopId = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_id");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          final CmnEntityModel _result;
          // If no cmns row of this pop_id matches any connections protocol, the cursor is empty
          // and the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOsVer;
            if (_cursor.isNull(_cursorIndexOfOsVer)) {
              _tmpOsVer = null;
            } else {
              _tmpOsVer = _cursor.getString(_cursorIndexOfOsVer);
            }
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            final String _tmpPorts;
            if (_cursor.isNull(_cursorIndexOfPorts)) {
              _tmpPorts = null;
            } else {
              _tmpPorts = _cursor.getString(_cursorIndexOfPorts);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpVpnProtocolType;
            if (_cursor.isNull(_cursorIndexOfVpnProtocolType)) {
              _tmpVpnProtocolType = null;
            } else {
              _tmpVpnProtocolType = _cursor.getString(_cursorIndexOfVpnProtocolType);
            }
            final String _tmpTransportProtocol;
            if (_cursor.isNull(_cursorIndexOfTransportProtocol)) {
              _tmpTransportProtocol = null;
            } else {
              _tmpTransportProtocol = _cursor.getString(_cursorIndexOfTransportProtocol);
            }
            final String _tmpEtype;
            if (_cursor.isNull(_cursorIndexOfEtype)) {
              _tmpEtype = null;
            } else {
              _tmpEtype = _cursor.getString(_cursorIndexOfEtype);
            }
            final String _tmpEkey;
            if (_cursor.isNull(_cursorIndexOfEkey)) {
              _tmpEkey = null;
            } else {
              _tmpEkey = _cursor.getString(_cursorIndexOfEkey);
            }
            final String _tmpTlsauth;
            if (_cursor.isNull(_cursorIndexOfTlsauth)) {
              _tmpTlsauth = null;
            } else {
              _tmpTlsauth = _cursor.getString(_cursorIndexOfTlsauth);
            }
            final String _tmpPortType;
            if (_cursor.isNull(_cursorIndexOfPortType)) {
              _tmpPortType = null;
            } else {
              _tmpPortType = _cursor.getString(_cursorIndexOfPortType);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = __booleanTypeConverter.toBoolean(_tmp);
            final long _tmpPopId;
            _tmpPopId = _cursor.getLong(_cursorIndexOfPopId);
            final Boolean _tmpIsCustom;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsCustom)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
            }
            if (_tmp_1 == null) {
              _tmpIsCustom = null;
            } else {
              _tmpIsCustom = _tmp_1 != 0;
            }
            _result = new CmnEntityModel(_tmpId,_tmpOsVer,_tmpOs,_tmpPorts,_tmpHost,_tmpVpnProtocolType,_tmpTransportProtocol,_tmpEtype,_tmpEkey,_tmpTlsauth,_tmpPortType,_tmpIsFavorite,_tmpPopId,_tmpIsCustom);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released inside the callable after its single run, because nothing
          // executes it again.
          _statement.release();
        }
      }
    }, p1);
  }

  // Suspend-style read of the first row with the given pop_id and srvc equal to protocolType. The
  // Continuation p2 receives the model, or null when nothing matches.
  @Override
  public Object getSelectedCmnByProtocolType(final long popId, final String protocolType,
      final Continuation<? super CmnEntityModel> p2) {
    final String _sql = "SELECT cmns.* FROM cmns as cmns  WHERE cmns.pop_id = ? AND cmns.srvc = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, popId);
    _argIndex = 2;
    // A null protocolType binds SQL NULL. srvc = NULL never matches, so the result is then always
    // null.
    if (protocolType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, protocolType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The query runs through CoroutinesRoom, outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CmnEntityModel>() {
      @Override
      public CmnEntityModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOsVer = CursorUtil.getColumnIndexOrThrow(_cursor, "os_ver");
          final int _cursorIndexOfOs = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
          final int _cursorIndexOfPorts = CursorUtil.getColumnIndexOrThrow(_cursor, "ports");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "hst");
          final int _cursorIndexOfVpnProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "srvc");
          final int _cursorIndexOfTransportProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "proto");
          final int _cursorIndexOfEtype = CursorUtil.getColumnIndexOrThrow(_cursor, "etype");
          final int _cursorIndexOfEkey = CursorUtil.getColumnIndexOrThrow(_cursor, "ekey");
          final int _cursorIndexOfTlsauth = CursorUtil.getColumnIndexOrThrow(_cursor, "tlsauth");
          final int _cursorIndexOfPortType = CursorUtil.getColumnIndexOrThrow(_cursor, "port_type");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
          final int _cursorIndexOfPopId = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_id");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "is_custom");
          final CmnEntityModel _result;
          // With no LIMIT in the SQL, several rows may match; only the first cursor row is turned
          // into a model.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpOsVer;
            if (_cursor.isNull(_cursorIndexOfOsVer)) {
              _tmpOsVer = null;
            } else {
              _tmpOsVer = _cursor.getString(_cursorIndexOfOsVer);
            }
            final String _tmpOs;
            if (_cursor.isNull(_cursorIndexOfOs)) {
              _tmpOs = null;
            } else {
              _tmpOs = _cursor.getString(_cursorIndexOfOs);
            }
            final String _tmpPorts;
            if (_cursor.isNull(_cursorIndexOfPorts)) {
              _tmpPorts = null;
            } else {
              _tmpPorts = _cursor.getString(_cursorIndexOfPorts);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpVpnProtocolType;
            if (_cursor.isNull(_cursorIndexOfVpnProtocolType)) {
              _tmpVpnProtocolType = null;
            } else {
              _tmpVpnProtocolType = _cursor.getString(_cursorIndexOfVpnProtocolType);
            }
            final String _tmpTransportProtocol;
            if (_cursor.isNull(_cursorIndexOfTransportProtocol)) {
              _tmpTransportProtocol = null;
            } else {
              _tmpTransportProtocol = _cursor.getString(_cursorIndexOfTransportProtocol);
            }
            final String _tmpEtype;
            if (_cursor.isNull(_cursorIndexOfEtype)) {
              _tmpEtype = null;
            } else {
              _tmpEtype = _cursor.getString(_cursorIndexOfEtype);
            }
            final String _tmpEkey;
            if (_cursor.isNull(_cursorIndexOfEkey)) {
              _tmpEkey = null;
            } else {
              _tmpEkey = _cursor.getString(_cursorIndexOfEkey);
            }
            final String _tmpTlsauth;
            if (_cursor.isNull(_cursorIndexOfTlsauth)) {
              _tmpTlsauth = null;
            } else {
              _tmpTlsauth = _cursor.getString(_cursorIndexOfTlsauth);
            }
            final String _tmpPortType;
            if (_cursor.isNull(_cursorIndexOfPortType)) {
              _tmpPortType = null;
            } else {
              _tmpPortType = _cursor.getString(_cursorIndexOfPortType);
            }
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = __booleanTypeConverter.toBoolean(_tmp);
            final long _tmpPopId;
            _tmpPopId = _cursor.getLong(_cursorIndexOfPopId);
            final Boolean _tmpIsCustom;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsCustom)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
            }
            if (_tmp_1 == null) {
              _tmpIsCustom = null;
            } else {
              _tmpIsCustom = _tmp_1 != 0;
            }
            _result = new CmnEntityModel(_tmpId,_tmpOsVer,_tmpOs,_tmpPorts,_tmpHost,_tmpVpnProtocolType,_tmpTransportProtocol,_tmpEtype,_tmpEkey,_tmpTlsauth,_tmpPortType,_tmpIsFavorite,_tmpPopId,_tmpIsCustom);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p2);
  }

  // Suspend-style count of rows whose srvc equals protocolType, across all pop_id values. The
  // Continuation p1 receives the count as an Integer.
  @Override
  public Object getCmnCountByProtocolType(final String protocolType,
      final Continuation<? super Integer> p1) {
    // COUNT(cmns.id) counts only rows with a non-null id. A null protocolType binds NULL, which
    // matches nothing and gives 0.
    final String _sql = "SELECT COUNT(cmns.id) FROM cmns as cmns  WHERE cmns.srvc = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (protocolType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, protocolType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY always returns one row, so the 0 fallback only covers an
          // empty cursor. The count is read from column 0, the single column selected.
          if(_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Suspend-style read of the srvc of the first cmns row that belongs to the given pop, but only
  // when that pop's row in pops has is_custom = 1. The Continuation p1 receives the text or null.
  @Override
  public Object getCustomCmnProtocolByPopId(final long popId,
      final Continuation<? super String> p1) {
    // The join keeps cmns rows whose pop_id matches a pops.id. The WHERE clause then keeps only
    // the requested pop, and only if it is flagged custom.
    final String _sql = "SELECT srvc FROM cmns AS cmns JOIN pops AS pops ON pops.id = cmns.pop_id WHERE pops.is_custom = 1 AND pops.id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, popId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Null results from three cases: the pop does not exist, the pop is not flagged custom,
          // or the pop has no cmns rows. A stored NULL srvc also reads as null.
          if(_cursor.moveToFirst()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Reports that no type converters have to be supplied from outside; BooleanTypeConverter is
  // created directly in this class's field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
