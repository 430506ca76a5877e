/*
 * Implements the ports DAO on a RoomDatabase. Three statement adapters are built once in the
 * constructor and turn a PortsEntityModel into insert, delete or update parameters, while the
 * query methods map cursor rows back through the same two type converters. Each write method wraps
 * its adapter call in begin, successful and end transaction calls, so an exception before
 * setTransactionSuccessful rolls the work back. The upsert methods, including upsertWireguardPort,
 * run the inherited logic inside one such transaction, and the insert or update they issue nests
 * inside it. The LiveData query keeps its statement for as long as its callable lives.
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

import com.dallero.personalvpn.data.converters.PortTypeTypeConverter;
import com.dallero.personalvpn.data.converters.ProtocolSelectionTypeConverter;
import com.dallero.personalvpn.model.database.PortsEntityModel;
import com.dallero.personalvpn.model.enums.PortType;
import com.dallero.personalvpn.model.enums.ProtocolType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortsEntityDao_Impl extends PortsEntityDao {
  // The one database that every statement, cursor and transaction in this class uses; all three
  // adapters are bound to it.
  private final RoomDatabase __db;

  // Turns PortType into the string stored in port_type and back, both when binding writes and when
  // reading rows.
  private final PortTypeTypeConverter __portTypeTypeConverter = new PortTypeTypeConverter();

  // Turns ProtocolType into the string stored in protocol_type and back; it also converts the
  // protocolType argument of the two filtered queries.
  private final ProtocolSelectionTypeConverter __protocolSelectionTypeConverter = new ProtocolSelectionTypeConverter();

  // Each adapter compiles its SQL once and binds one model per call; the column order in its
  // createQuery fixes the 1-based parameter positions its bind method must use.
  private final EntityInsertionAdapter<PortsEntityModel> __insertionAdapterOfPortsEntityModel;

  private final EntityDeletionOrUpdateAdapter<PortsEntityModel> __deletionAdapterOfPortsEntityModel;

  private final EntityDeletionOrUpdateAdapter<PortsEntityModel> __updateAdapterOfPortsEntityModel;

  public PortsEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortsEntityModel = new EntityInsertionAdapter<PortsEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a constraint instead of raising an error,
        // and the insert then reports -1 for that row rather than a row id.
        return "INSERT OR IGNORE INTO `ports` (`id`,`port`,`transport_protocol`,`port_type`,`service_id`,`protocol_type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortsEntityModel value) {
        // A null portId binds NULL into id; every nullable property below follows the same
        // null-or-value pattern, because bindLong and bindString take no null.
        if (value.getPortId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPortId());
        }
        // The number property fills the port column and description fills transport_protocol, in
        // the order of the column list above.
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // Enums go through the converter first, and a null raw string is bound as NULL instead of
        // being passed to bindString.
        final String _tmp = __portTypeTypeConverter.toRawValue(value.getPortType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getServiceId());
        }
        final String _tmp_1 = __protocolSelectionTypeConverter.toRawValue(value.getProtocolType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfPortsEntityModel = new EntityDeletionOrUpdateAdapter<PortsEntityModel>(__db) {
      @Override
      public String createQuery() {
        // Deletes by id alone, so the other properties of the model are not read; a null portId
        // binds NULL, and since id = NULL is never true, nothing is deleted.
        return "DELETE FROM `ports` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortsEntityModel value) {
        if (value.getPortId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPortId());
        }
      }
    };
    this.__updateAdapterOfPortsEntityModel = new EntityDeletionOrUpdateAdapter<PortsEntityModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE lets a uniqueness clash caused by the new values delete the clashing
        // row instead of failing the update.
        return "UPDATE OR REPLACE `ports` SET `id` = ?,`port` = ?,`transport_protocol` = ?,`port_type` = ?,`service_id` = ?,`protocol_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PortsEntityModel value) {
        if (value.getPortId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPortId());
        }
        if (value.getNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNumber());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        final String _tmp = __portTypeTypeConverter.toRawValue(value.getPortType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getServiceId());
        }
        final String _tmp_1 = __protocolSelectionTypeConverter.toRawValue(value.getProtocolType());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        // Parameter 7 feeds the WHERE clause with the same portId bound to parameter 1, so the row
        // is found by the id it keeps.
        if (value.getPortId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPortId());
        }
      }
    };
  }

  @Override
  public long insert(final PortsEntityModel portsEntityModel) {
    // assertNotSuspendingTransaction is Room's check that this blocking call is not made inside a
    // coroutine transaction; the write then commits only if setTransactionSuccessful runs before
    // endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Holds the new row id, or -1 when OR IGNORE skipped the row.
      final long _result = __insertionAdapterOfPortsEntityModel.insertAndReturnId(portsEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends PortsEntityModel> portsEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction; the list has one id per input in input order, with
      // -1 for each ignored row.
      final List<Long> _result = __insertionAdapterOfPortsEntityModel.insertAndReturnIdsList(portsEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortsEntityModel portsEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPortsEntityModel.handle(portsEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PortsEntityModel... portsEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every delete shares one transaction, so an exception partway leaves none of them applied.
      __deletionAdapterOfPortsEntityModel.handleMultiple(portsEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PortsEntityModel portsEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPortsEntityModel.handle(portsEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends PortsEntityModel> portsEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row's update throws, the transaction ends without success and the rows already
      // updated are rolled back.
      __updateAdapterOfPortsEntityModel.handleMultiple(portsEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final PortsEntityModel portsEntityModel) {
    // The inherited upsert runs inside this transaction and its result is returned as is; any
    // insert or update it makes nests inside and commits with it.
    __db.beginTransaction();
    try {
      final long _result = super.upsert(portsEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> upsert(final List<? extends PortsEntityModel> portsEntityModels) {
    __db.beginTransaction();
    try {
      // The whole list is handled in one outer transaction, so the rows commit together or not at
      // all.
      final List<Long> _result = super.upsert(portsEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsertWireguardPort(final PortsEntityModel port) {
    __db.beginTransaction();
    try {
      // This gives effect to the @Transaction on upsertWireguardPort: the lookup and the insert or
      // update that follows commit together, so no other write on this database lands between
      // finding the row and changing it.
      final long _result = super.upsertWireguardPort(port);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PortsEntityModel>> getPortsByServiceIdAndProtocolTypeLiveData(final long serviceId, final ProtocolType protocolType) {
    final String _sql = "SELECT * FROM ports WHERE service_id = ? AND protocol_type = ?";
    // acquire takes a pooled statement with room for two arguments, serviceId first and the
    // converted protocolType second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceId);
    _argIndex = 2;
    final String _tmp = __protocolSelectionTypeConverter.toRawValue(protocolType);
    // If the converter maps protocolType to null, NULL is bound; protocol_type = NULL matches no
    // row, so the LiveData then emits an empty list.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The arguments are bound once above, and the callable runs the same statement again each time
    // the invalidation tracker reports a change to ports. False means the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ports"}, false, new Callable<List<PortsEntityModel>>() {
      @Override
      public List<PortsEntityModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on every run, so the column order of SELECT *
          // does not matter, and a missing column throws.
          final int _cursorIndexOfPortId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_protocol");
          final int _cursorIndexOfPortType = CursorUtil.getColumnIndexOrThrow(_cursor, "port_type");
          final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
          final int _cursorIndexOfProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol_type");
          // The list is presized to the row count; no rows gives an empty list, not null.
          final List<PortsEntityModel> _result = new ArrayList<PortsEntityModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PortsEntityModel _item;
            final Long _tmpPortId;
            // Each column is checked with isNull first because reading NULL through getLong would
            // give 0, while the nullable Long and String properties should keep the null.
            if (_cursor.isNull(_cursorIndexOfPortId)) {
              _tmpPortId = null;
            } else {
              _tmpPortId = _cursor.getLong(_cursorIndexOfPortId);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final PortType _tmpPortType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPortType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPortType);
            }
            // The converters only receive non-null strings; a NULL port_type gives a null PortType
            // without calling them.
            if (_tmp_1 == null) {
              _tmpPortType = null;
            } else {
              _tmpPortType = __portTypeTypeConverter.toTransformedValue(_tmp_1);
            }
            final Long _tmpServiceId;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId = null;
            } else {
              _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
            }
            final ProtocolType _tmpProtocolType;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfProtocolType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfProtocolType);
            }
            if (_tmp_2 == null) {
              _tmpProtocolType = null;
            } else {
              _tmpProtocolType = __protocolSelectionTypeConverter.toTransformedValue(_tmp_2);
            }
            // Constructor arguments follow the order id, number, description, portType, serviceId,
            // protocolType.
            _item = new PortsEntityModel(_tmpPortId,_tmpNumber,_tmpDescription,_tmpPortType,_tmpServiceId,_tmpProtocolType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every run, even on error, but the statement stays open for
          // the next refresh.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this callable is garbage collected, because
        // every refresh of the LiveData reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public PortsEntityModel getPortById(final long portId) {
    final String _sql = "SELECT * FROM ports WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, portId);
    // Unlike the LiveData query, this read runs synchronously on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPortId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_protocol");
      final int _cursorIndexOfPortType = CursorUtil.getColumnIndexOrThrow(_cursor, "port_type");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol_type");
      final PortsEntityModel _result;
      // Only the first row is mapped; an empty result returns null.
      if(_cursor.moveToFirst()) {
        final Long _tmpPortId;
        if (_cursor.isNull(_cursorIndexOfPortId)) {
          _tmpPortId = null;
        } else {
          _tmpPortId = _cursor.getLong(_cursorIndexOfPortId);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final PortType _tmpPortType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPortType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPortType);
        }
        if (_tmp == null) {
          _tmpPortType = null;
        } else {
          _tmpPortType = __portTypeTypeConverter.toTransformedValue(_tmp);
        }
        final Long _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
        }
        final ProtocolType _tmpProtocolType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfProtocolType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfProtocolType);
        }
        if (_tmp_1 == null) {
          _tmpProtocolType = null;
        } else {
          _tmpProtocolType = __protocolSelectionTypeConverter.toTransformedValue(_tmp_1);
        }
        _result = new PortsEntityModel(_tmpPortId,_tmpNumber,_tmpDescription,_tmpPortType,_tmpServiceId,_tmpProtocolType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool right after this single read, unlike the LiveData
      // statement.
      _statement.release();
    }
  }

  @Override
  public PortsEntityModel getPortByServiceIdAndProtocolType(final long serviceId, final ProtocolType protocolType) {
    // LIMIT 1 means that when several rows share serviceId and protocolType, whichever row SQLite
    // returns first is used; upsertWireguardPort relies on this lookup to find the stored
    // WireGuard row.
    final String _sql = "SELECT * FROM ports WHERE service_id = ? AND protocol_type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceId);
    _argIndex = 2;
    final String _tmp = __protocolSelectionTypeConverter.toRawValue(protocolType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPortId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "transport_protocol");
      final int _cursorIndexOfPortType = CursorUtil.getColumnIndexOrThrow(_cursor, "port_type");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfProtocolType = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol_type");
      final PortsEntityModel _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpPortId;
        if (_cursor.isNull(_cursorIndexOfPortId)) {
          _tmpPortId = null;
        } else {
          _tmpPortId = _cursor.getLong(_cursorIndexOfPortId);
        }
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final PortType _tmpPortType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPortType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPortType);
        }
        if (_tmp_1 == null) {
          _tmpPortType = null;
        } else {
          _tmpPortType = __portTypeTypeConverter.toTransformedValue(_tmp_1);
        }
        final Long _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
        }
        final ProtocolType _tmpProtocolType;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfProtocolType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfProtocolType);
        }
        if (_tmp_2 == null) {
          _tmpProtocolType = null;
        } else {
          _tmpProtocolType = __protocolSelectionTypeConverter.toTransformedValue(_tmp_2);
        }
        _result = new PortsEntityModel(_tmpPortId,_tmpNumber,_tmpDescription,_tmpPortType,_tmpServiceId,_tmpProtocolType);
      } else {
        // No matching row gives null, which sends upsertWireguardPort to insert instead of update.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter classes to be supplied from outside; both converters are created by this
  // class's own field initializers.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
