/*
 * Runs the key DAO on Room. Three adapters bind a WireguardKeyEntityModel's six columns for INSERT
 * OR IGNORE, DELETE by id and UPDATE OR REPLACE by id, a shared statement deletes by service id
 * and key type, and two queries map rows back into models. The key type is the one column that
 * needs conversion: WireguardKeyTypeTypeConverter turns the enum into an integer on insert, on
 * update and in both key-type filters, and back into the enum on every read. The constructor
 * builds the adapters once, and each write method wraps its work in a transaction that rolls back
 * if an exception escapes before setTransactionSuccessful.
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

import com.dallero.personalvpn.data.converters.WireguardKeyTypeTypeConverter;
import com.dallero.personalvpn.model.database.WireguardKeyEntityModel;
import com.dallero.personalvpn.model.enums.WireguardKeyType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WireguardKeyEntityDao_Impl extends WireguardKeyEntityDao {
  // The database that all adapters, the shared delete statement and both queries run against.
  private final RoomDatabase __db;

  // Writes hand the enum, null or not, to toRawValue and bind NULL only for a null result. Reads
  // skip the converter when key_type is NULL and yield a null enum.
  private final WireguardKeyTypeTypeConverter __wireguardKeyTypeTypeConverter = new WireguardKeyTypeTypeConverter();

  // Used by both insert methods; OR IGNORE skips a row that breaks a constraint instead of
  // throwing.
  private final EntityInsertionAdapter<WireguardKeyEntityModel> __insertionAdapterOfWireguardKeyEntityModel;

  private final EntityDeletionOrUpdateAdapter<WireguardKeyEntityModel> __deletionAdapterOfWireguardKeyEntityModel;

  private final EntityDeletionOrUpdateAdapter<WireguardKeyEntityModel> __updateAdapterOfWireguardKeyEntityModel;

  // One reusable compiled statement for the service-and-type delete; it must be released after
  // each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWireguardKeyByServiceIdAndType;

  public WireguardKeyEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWireguardKeyEntityModel = new EntityInsertionAdapter<WireguardKeyEntityModel>(__db) {
      @Override
      public String createQuery() {
        // Bind positions follow this column list: 1 id, 2 service_id, 3 key_content, 4 key_type, 5
        // created_at, 6 updated_at.
        return "INSERT OR IGNORE INTO `wireguard_keys` (`id`,`service_id`,`key_content`,`key_type`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WireguardKeyEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServiceId());
        }
        if (value.getKeyContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyContent());
        }
        // The enum goes through the converter, so the stored key_type is the converter's integer;
        // the type queries below compare against that same integer.
        final Integer _tmp = __wireguardKeyTypeTypeConverter.toRawValue(value.getKeyType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          // created_at and updated_at are bound as text, exactly as the model holds them; nothing
          // here parses or fills them in.
          stmt.bindString(5, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
      }
    };
    this.__deletionAdapterOfWireguardKeyEntityModel = new EntityDeletionOrUpdateAdapter<WireguardKeyEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `wireguard_keys` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WireguardKeyEntityModel value) {
        // A null id binds NULL, which matches no row, so deleting a key that has no id does
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfWireguardKeyEntityModel = new EntityDeletionOrUpdateAdapter<WireguardKeyEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets SQLite delete another row whose unique values clash with the new ones,
        // so this update can go through.
        return "UPDATE OR REPLACE `wireguard_keys` SET `id` = ?,`service_id` = ?,`key_content` = ?,`key_type` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WireguardKeyEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServiceId());
        }
        if (value.getKeyContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyContent());
        }
        final Integer _tmp = __wireguardKeyTypeTypeConverter.toRawValue(value.getKeyType());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
        // Position 7 repeats the id for WHERE, so the row is found by the model's own id; a null
        // id updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteWireguardKeyByServiceIdAndType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for that service and key type, however many there are, unlike the
        // deletion adapter, which removes by a single id.
        final String _query = "DELETE FROM wireguard_keys WHERE service_id = ? AND key_type = ?";
        return _query;
      }
    };
  }

  // Returns the new row id, or -1 when OR IGNORE skipped the row.
  @Override
  public long insert(final WireguardKeyEntityModel wireguardKeyEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfWireguardKeyEntityModel.insertAndReturnId(wireguardKeyEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in one transaction; ids come back in input order, with -1 for each skipped row.
  @Override
  public List<Long> insert(final List<? extends WireguardKeyEntityModel> wireguardKeyEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfWireguardKeyEntityModel.insertAndReturnIdsList(wireguardKeyEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the model's id; the removed-row count is not returned.
  @Override
  public void delete(final WireguardKeyEntityModel wireguardKeyEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWireguardKeyEntityModel.handle(wireguardKeyEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every model is deleted inside one transaction, so all deletions commit together or none do.
  @Override
  public void delete(final WireguardKeyEntityModel... wireguardKeyEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWireguardKeyEntityModel.handleMultiple(wireguardKeyEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites all six columns from the model, so null fields become NULL in the stored row.
  @Override
  public void update(final WireguardKeyEntityModel wireguardKeyEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWireguardKeyEntityModel.handle(wireguardKeyEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form, one transaction for every row.
  @Override
  public void update(final List<? extends WireguardKeyEntityModel> wireguardKeyEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWireguardKeyEntityModel.handleMultiple(wireguardKeyEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The inherited super.upsert does the work. Because Android transactions nest, its writes commit
  // or roll back with this outer transaction.
  @Override
  public long upsert(final WireguardKeyEntityModel wireguardKeyEntityModel) {
    __db.beginTransaction();
    try {
      final long _result = super.upsert(wireguardKeyEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapping for the list upsert, so a failure midway leaves none of the list's changes.
  @Override
  public List<Long> upsert(final List<? extends WireguardKeyEntityModel> wireguardKeyEntityModels) {
    __db.beginTransaction();
    try {
      final List<Long> _result = super.upsert(wireguardKeyEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every key of the service in cursor order, with no sorting; no match gives an empty
  // list, not null.
  @Override
  public List<WireguardKeyEntityModel> getWireguardKeysByServiceId(final long serviceId) {
    final String _sql = "SELECT * FROM wireguard_keys WHERE service_id = ?";
    // One argument slot; the finally block releases the pooled query even if mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved once, before the loop, and a missing column throws even when the
      // result is empty.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfKeyContent = CursorUtil.getColumnIndexOrThrow(_cursor, "key_content");
      final int _cursorIndexOfKeyType = CursorUtil.getColumnIndexOrThrow(_cursor, "key_type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      // Sized from getCount, so the list is allocated once for the rows the cursor holds.
      final List<WireguardKeyEntityModel> _result = new ArrayList<WireguardKeyEntityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WireguardKeyEntityModel _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
        }
        final String _tmpKeyContent;
        if (_cursor.isNull(_cursorIndexOfKeyContent)) {
          _tmpKeyContent = null;
        } else {
          _tmpKeyContent = _cursor.getString(_cursorIndexOfKeyContent);
        }
        final WireguardKeyType _tmpKeyType;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfKeyType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfKeyType);
        }
        // Example: key_type NULL gives a null enum without calling the converter, while a stored
        // integer is turned back into the enum by toTransformedValue.
        if (_tmp == null) {
          _tmpKeyType = null;
        } else {
          _tmpKeyType = __wireguardKeyTypeTypeConverter.toTransformedValue(_tmp);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // Constructor arguments are positional and follow the column order above.
        _item = new WireguardKeyEntityModel(_tmpId,_tmpServiceId,_tmpKeyContent,_tmpKeyType,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on both service id and converted key type and maps at most one row; no match returns
  // null.
  @Override
  public WireguardKeyEntityModel getWireguardKeyByServiceIdAndKeyType(final long serviceId, final WireguardKeyType keyType) {
    final String _sql = "SELECT * FROM wireguard_keys WHERE service_id = ? AND key_type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceId);
    _argIndex = 2;
    // Converting before binding makes the filter compare against the same integer the adapters
    // wrote. A null from the converter binds NULL, which matches no row.
    final Integer _tmp = __wireguardKeyTypeTypeConverter.toRawValue(keyType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfKeyContent = CursorUtil.getColumnIndexOrThrow(_cursor, "key_content");
      final int _cursorIndexOfKeyType = CursorUtil.getColumnIndexOrThrow(_cursor, "key_type");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final WireguardKeyEntityModel _result;
      // LIMIT 1 with no ORDER BY: if several rows share the pair, which one comes back is not
      // fixed.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
        }
        final String _tmpKeyContent;
        if (_cursor.isNull(_cursorIndexOfKeyContent)) {
          _tmpKeyContent = null;
        } else {
          _tmpKeyContent = _cursor.getString(_cursorIndexOfKeyContent);
        }
        final WireguardKeyType _tmpKeyType;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfKeyType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfKeyType);
        }
        if (_tmp_1 == null) {
          _tmpKeyType = null;
        } else {
          _tmpKeyType = __wireguardKeyTypeTypeConverter.toTransformedValue(_tmp_1);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        _result = new WireguardKeyEntityModel(_tmpId,_tmpServiceId,_tmpKeyContent,_tmpKeyType,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds the service id and converted key type first, then runs the DELETE in its own
  // transaction; the deleted-row count is dropped.
  @Override
  public void deleteWireguardKeyByServiceIdAndType(final long serviceId, final WireguardKeyType keyType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWireguardKeyByServiceIdAndType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, serviceId);
    _argIndex = 2;
    final Integer _tmp = __wireguardKeyTypeTypeConverter.toRawValue(keyType);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement goes back even if the delete threw.
      __preparedStmtOfDeleteWireguardKeyByServiceIdAndType.release(_stmt);
    }
  }

  // Empty because the key-type converter is created in this class's own field initialiser.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
