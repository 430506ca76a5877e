/*
 * Implements the ServiceEntityDao queries against a RoomDatabase. Each read takes a pooled
 * RoomSQLiteQuery and binds arguments by 1-based position. It runs the query through DBUtil.query
 * and maps each row by column name into a ServiceEntityModel. A finally block closes the cursor
 * and releases the statement. Writes use adapters or shared statements built once in the
 * constructor, each wrapped in beginTransaction, setTransactionSuccessful and endTransaction, so a
 * thrown exception rolls the change back. One ServiceStatusTypeConverter turns statuses into raw
 * strings for SQL and back into enum values for models.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallero.personalvpn.data.converters.ServiceStatusTypeConverter;
import com.dallero.personalvpn.model.database.ServiceEntityModel;
import com.dallero.personalvpn.model.enums.ServiceStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceEntityDao_Impl extends ServiceEntityDao {
  // The database that every statement, cursor and transaction here runs on. The adapters below are
  // bound to it too.
  private final RoomDatabase __db;

  // One converter serves every bind and every read of the status column, so the raw string written
  // for a status is the same one later compared and mapped back.
  private final ServiceStatusTypeConverter __serviceStatusTypeConverter = new ServiceStatusTypeConverter();

  // Holds the INSERT for services. Both insert overloads reuse it rather than building the SQL
  // again.
  private final EntityInsertionAdapter<ServiceEntityModel> __insertionAdapterOfServiceEntityModel;

  // Prepared DELETE keyed on id, shared by both delete overloads.
  private final EntityDeletionOrUpdateAdapter<ServiceEntityModel> __deletionAdapterOfServiceEntityModel;

  // Prepared full-row UPDATE keyed on id, shared by both update overloads.
  private final EntityDeletionOrUpdateAdapter<ServiceEntityModel> __updateAdapterOfServiceEntityModel;

  // Reusable statement behind updateServiceStatusByServiceId. Each call acquires it and releases
  // it in finally so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfUpdateServiceStatusByServiceId;

  // Same acquire and release pattern, for updateSelectedServicePassword.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSelectedServicePassword;

  // Every adapter and shared statement is created here, once per DAO instance. Their SQL stays
  // fixed for the object's life, and only the bound values change per call.
  public ServiceEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceEntityModel = new EntityInsertionAdapter<ServiceEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a row that collides with an existing primary or unique key be skipped
        // instead of throwing. Android then reports -1 as the row id for that model, which a
        // caller can test for.
        return "INSERT OR IGNORE INTO `services` (`id`,`user_id`,`server_id`,`display_name`,`username`,`password`,`certificate`,`private_key`,`ended_at`,`status`,`last_modified`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the eleven values in the order of the column list above, one placeholder each.
      // Reordering one list without the other would put every value in the wrong column.
      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceEntityModel value) {
        // A null id binds NULL. If id is an INTEGER PRIMARY KEY, SQLite then assigns the next
        // rowid, and insertAndReturnId returns it.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Each nullable field follows the same rule: a null in the model becomes SQL NULL,
        // anything else binds with its own type.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getServerId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
        if (value.getCertificate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCertificate());
        }
        if (value.getPrivateKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrivateKey());
        }
        // ended_at is bound as a long, so the model and the column hold it as a number, not as
        // text.
        if (value.getEndedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getEndedAt());
        }
        // Status is stored as the converter's raw string. When toRawValue yields null, the column
        // is written as NULL.
        final String _tmp = __serviceStatusTypeConverter.toRawValue(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLastModified());
        }
      }
    };
    this.__deletionAdapterOfServiceEntityModel = new EntityDeletionOrUpdateAdapter<ServiceEntityModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the other fields of the passed model play no part. A model with
        // a null id deletes nothing, because id = NULL is never true.
        return "DELETE FROM `services` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfServiceEntityModel = new EntityDeletionOrUpdateAdapter<ServiceEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with a unique key of another row, that
        // other row is deleted instead of the update failing. The twelfth placeholder is the WHERE
        // id.
        return "UPDATE OR REPLACE `services` SET `id` = ?,`user_id` = ?,`server_id` = ?,`display_name` = ?,`username` = ?,`password` = ?,`certificate` = ?,`private_key` = ?,`ended_at` = ?,`status` = ?,`last_modified` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceEntityModel value) {
        // Positions 1 to 11 mirror the INSERT binding. Because the id is written back to itself,
        // the row keeps its id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getServerId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayName());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
        if (value.getCertificate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCertificate());
        }
        if (value.getPrivateKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrivateKey());
        }
        if (value.getEndedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getEndedAt());
        }
        final String _tmp = __serviceStatusTypeConverter.toRawValue(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLastModified());
        }
        // Placeholder 12 picks the row. With a null id nothing matches and nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateServiceStatusByServiceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status is bound at index 1 and id at index 2, matching the order of the placeholders.
        final String _query = "UPDATE services SET status = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSelectedServicePassword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE services SET password = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ServiceEntityModel serviceEntityModel) {
    // Room's guard around suspending transactions. When it fails, it throws before any SQL runs.
    __db.assertNotSuspendingTransaction();
    // The write gets its own transaction. When called inside an outer transaction, it nests and
    // commits only when that outer one commits.
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfServiceEntityModel.insertAndReturnId(serviceEntityModel);
      // Reached only if the insert did not throw. Without this mark, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // The transaction always ends: it commits when marked successful and rolls back otherwise,
      // so an exception never leaves it open.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends ServiceEntityModel> serviceEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per model, in list order, with -1 for each row OR IGNORE skipped. All rows
      // share one transaction, so an exception discards every row of the list.
      final List<Long> _result = __insertionAdapterOfServiceEntityModel.insertAndReturnIdsList(serviceEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ServiceEntityModel serviceEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which this method drops.
      __deletionAdapterOfServiceEntityModel.handle(serviceEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ServiceEntityModel... serviceEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every model is deleted with the same prepared statement inside one transaction, so an
      // exception keeps all of them in place.
      __deletionAdapterOfServiceEntityModel.handleMultiple(serviceEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ServiceEntityModel serviceEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no row changes nothing, and the caller gets no sign of it because the affected
      // count is dropped.
      __updateAdapterOfServiceEntityModel.handle(serviceEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends ServiceEntityModel> serviceEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates every model in one transaction. If one update throws, none of them stick.
      __updateAdapterOfServiceEntityModel.handleMultiple(serviceEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final ServiceEntityModel serviceEntityModel) {
    // Runs the inherited upsert inside one transaction, so all the reads and writes it makes
    // commit together or not at all. Any transaction it opens nests inside this one.
    __db.beginTransaction();
    try {
      final long _result = super.upsert(serviceEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> upsert(final List<? extends ServiceEntityModel> serviceEntityModels) {
    __db.beginTransaction();
    try {
      // Same wrapping for the list form. The ids come straight from the inherited method.
      final List<Long> _result = super.upsert(serviceEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getActiveServiceCountByServiceStatusForLoggedInUser(final ServiceStatus serviceStatus) {
    // The declared query with its named parameter turned into a single placeholder at index 1.
    final String _sql = "SELECT COUNT(services.id) FROM services JOIN users ON services.user_id = users.id WHERE users.is_logged_in = 1 AND services.status = ?";
    // Takes a pooled query object sized for one argument. It goes back to the pool in finally,
    // once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The enum is bound as its raw string so it compares equal to the stored value. A null raw
    // value binds NULL, which matches no row, since status = NULL is never true.
    final String _tmp = __serviceStatusTypeConverter.toRawValue(serviceStatus);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal. The cursor stays open
    // until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns exactly one row even when nothing matches, so moveToFirst succeeds and reads
      // 0. The else branch only covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query is released. _statement must not be used
      // after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ServiceEntityModel> getServiceListByServiceStatusForLoggedInUser(final ServiceStatus serviceStatus) {
    // Same filter as the count above, returning the rows instead of their number.
    final String _sql = "SELECT services.* FROM services JOIN users ON services.user_id = users.id WHERE users.is_logged_in = 1 AND services.status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp = __serviceStatusTypeConverter.toRawValue(serviceStatus);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If the result set lacks any
      // of these names, the call throws IllegalArgumentException before reading a row.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificate");
      final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "private_key");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      // Sized from getCount up front, so adding rows never resizes the list.
      final List<ServiceEntityModel> _result = new ArrayList<ServiceEntityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServiceEntityModel _item;
        final Long _tmpId;
        // Numeric columns are tested with isNull before reading, because getLong on a NULL cell
        // reads 0. The test keeps a missing id distinct from a stored 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpCertificate;
        if (_cursor.isNull(_cursorIndexOfCertificate)) {
          _tmpCertificate = null;
        } else {
          _tmpCertificate = _cursor.getString(_cursorIndexOfCertificate);
        }
        final String _tmpPrivateKey;
        if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
          _tmpPrivateKey = null;
        } else {
          _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
        }
        final Long _tmpEndedAt;
        if (_cursor.isNull(_cursorIndexOfEndedAt)) {
          _tmpEndedAt = null;
        } else {
          _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
        }
        final ServiceStatus _tmpStatus;
        final String _tmp_1;
        // Status is read in two steps. NULL becomes a null string, and only a non-null string goes
        // through toTransformedValue, so the converter never receives null here.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_tmp_1 == null) {
          _tmpStatus = null;
        } else {
          _tmpStatus = __serviceStatusTypeConverter.toTransformedValue(_tmp_1);
        }
        final Long _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        }
        // Arguments follow the constructor's parameter order. Swapping two same-typed ones, such
        // as userId and serverId, would compile yet fill the wrong fields.
        _item = new ServiceEntityModel(_tmpId,_tmpUserId,_tmpServerId,_tmpDisplayName,_tmpUsername,_tmpPassword,_tmpCertificate,_tmpPrivateKey,_tmpEndedAt,_tmpStatus,_tmpLastModified);
        _result.add(_item);
      }
      // No matching rows gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ServiceEntityModel> getActiveServicesByUserId(final long userId, final ServiceStatus serviceStatus) {
    // Filters by the given user id and ignores the login flag. The status can be any value passed
    // in.
    final String _sql = "SELECT * FROM services WHERE user_id = ? AND status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // userId is a primitive long, so it is always bound as a number, with no null case.
    _statement.bindLong(_argIndex, userId);
    // The status goes to index 2 because the user_id placeholder comes first in the SQL.
    _argIndex = 2;
    final String _tmp = __serviceStatusTypeConverter.toRawValue(serviceStatus);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificate");
      final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "private_key");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final List<ServiceEntityModel> _result = new ArrayList<ServiceEntityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServiceEntityModel _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpCertificate;
        if (_cursor.isNull(_cursorIndexOfCertificate)) {
          _tmpCertificate = null;
        } else {
          _tmpCertificate = _cursor.getString(_cursorIndexOfCertificate);
        }
        final String _tmpPrivateKey;
        if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
          _tmpPrivateKey = null;
        } else {
          _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
        }
        final Long _tmpEndedAt;
        if (_cursor.isNull(_cursorIndexOfEndedAt)) {
          _tmpEndedAt = null;
        } else {
          _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
        }
        final ServiceStatus _tmpStatus;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_tmp_1 == null) {
          _tmpStatus = null;
        } else {
          _tmpStatus = __serviceStatusTypeConverter.toTransformedValue(_tmp_1);
        }
        final Long _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        }
        _item = new ServiceEntityModel(_tmpId,_tmpUserId,_tmpServerId,_tmpDisplayName,_tmpUsername,_tmpPassword,_tmpCertificate,_tmpPrivateKey,_tmpEndedAt,_tmpStatus,_tmpLastModified);
        _result.add(_item);
      }
      // Returns every matching row, or an empty list when none match.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ServiceEntityModel getSelectedServiceForLoggedInUser() {
    // Joins on server_id against the user's selected_service_server_id, not on user_id, so the
    // service found need not carry the logged-in user's id.
    final String _sql = "SELECT services.* FROM services JOIN users ON services.server_id = users.selected_service_server_id WHERE users.is_logged_in = 1 LIMIT 1";
    // The SQL has no placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificate");
      final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "private_key");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final ServiceEntityModel _result;
      // LIMIT 1 leaves at most one row. With no row, the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpCertificate;
        if (_cursor.isNull(_cursorIndexOfCertificate)) {
          _tmpCertificate = null;
        } else {
          _tmpCertificate = _cursor.getString(_cursorIndexOfCertificate);
        }
        final String _tmpPrivateKey;
        if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
          _tmpPrivateKey = null;
        } else {
          _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
        }
        final Long _tmpEndedAt;
        if (_cursor.isNull(_cursorIndexOfEndedAt)) {
          _tmpEndedAt = null;
        } else {
          _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
        }
        final ServiceStatus _tmpStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_tmp == null) {
          _tmpStatus = null;
        } else {
          _tmpStatus = __serviceStatusTypeConverter.toTransformedValue(_tmp);
        }
        final Long _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        }
        _result = new ServiceEntityModel(_tmpId,_tmpUserId,_tmpServerId,_tmpDisplayName,_tmpUsername,_tmpPassword,_tmpCertificate,_tmpPrivateKey,_tmpEndedAt,_tmpStatus,_tmpLastModified);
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
  public String getSelectedServicePasswordForLoggedInUser() {
    // Selects only the password column, which is why it is read at index 0 below rather than by
    // name.
    final String _sql = "SELECT services.password FROM services JOIN users ON services.server_id = users.selected_service_server_id WHERE users.is_logged_in = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // A NULL password and a missing service both come back as null, so a caller cannot tell
        // the two apart from the result.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public ServiceEntityModel getServiceByServerId(final long serverId) {
    // LIMIT 1 returns a single row even if several services share the server id. Without ORDER BY,
    // which one comes back is not defined.
    final String _sql = "SELECT * FROM services WHERE server_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // No user filter applies, so a service belonging to any user can be returned.
    _statement.bindLong(_argIndex, serverId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificate");
      final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "private_key");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final ServiceEntityModel _result;
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpCertificate;
        if (_cursor.isNull(_cursorIndexOfCertificate)) {
          _tmpCertificate = null;
        } else {
          _tmpCertificate = _cursor.getString(_cursorIndexOfCertificate);
        }
        final String _tmpPrivateKey;
        if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
          _tmpPrivateKey = null;
        } else {
          _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
        }
        final Long _tmpEndedAt;
        if (_cursor.isNull(_cursorIndexOfEndedAt)) {
          _tmpEndedAt = null;
        } else {
          _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
        }
        final ServiceStatus _tmpStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_tmp == null) {
          _tmpStatus = null;
        } else {
          _tmpStatus = __serviceStatusTypeConverter.toTransformedValue(_tmp);
        }
        final Long _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        }
        _result = new ServiceEntityModel(_tmpId,_tmpUserId,_tmpServerId,_tmpDisplayName,_tmpUsername,_tmpPassword,_tmpCertificate,_tmpPrivateKey,_tmpEndedAt,_tmpStatus,_tmpLastModified);
      } else {
        // Null means no service has this server id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ServiceEntityModel> getServicesByUserId(final long userId) {
    // Returns services of every status for the user.
    final String _sql = "SELECT * FROM services WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificate");
      final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "private_key");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final List<ServiceEntityModel> _result = new ArrayList<ServiceEntityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServiceEntityModel _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpCertificate;
        if (_cursor.isNull(_cursorIndexOfCertificate)) {
          _tmpCertificate = null;
        } else {
          _tmpCertificate = _cursor.getString(_cursorIndexOfCertificate);
        }
        final String _tmpPrivateKey;
        if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
          _tmpPrivateKey = null;
        } else {
          _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
        }
        final Long _tmpEndedAt;
        if (_cursor.isNull(_cursorIndexOfEndedAt)) {
          _tmpEndedAt = null;
        } else {
          _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
        }
        final ServiceStatus _tmpStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_tmp == null) {
          _tmpStatus = null;
        } else {
          _tmpStatus = __serviceStatusTypeConverter.toTransformedValue(_tmp);
        }
        final Long _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        }
        _item = new ServiceEntityModel(_tmpId,_tmpUserId,_tmpServerId,_tmpDisplayName,_tmpUsername,_tmpPassword,_tmpCertificate,_tmpPrivateKey,_tmpEndedAt,_tmpStatus,_tmpLastModified);
        _result.add(_item);
      }
      // A user id with no services yields an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTotalServiceCountByServiceStatusForLoggedInUser() {
    // No status is bound: every service of a logged-in user counts, whatever its status.
    final String _sql = "SELECT COUNT(services.id) FROM services JOIN users ON services.user_id = users.id WHERE users.is_logged_in = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ServiceEntityModel> getExcludedServicesForUser(final List<Long> activeServerIds, final long userId) {
    // The SQL is built per call because NOT IN needs one placeholder per id. For ids [4, 7, 9] and
    // userId 2 it becomes NOT IN (?,?,?) AND user_id = ? with four arguments, and 2 goes to index
    // 4.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM services WHERE server_id NOT IN (");
    final int _inputSize = activeServerIds.size();
    // An empty list appends no placeholders and gives NOT IN (). SQLite treats that as true for
    // every row, so all of the user's services are returned.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND user_id = ?");
    final String _sql = _stringBuilder.toString();
    // The argument count is one per id plus one for user_id.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : activeServerIds) {
      // A null element binds NULL. Under SQL's three-valued logic, NOT IN over a list holding NULL
      // is never true, so no row is returned then. Rows whose own server_id is NULL never match
      // either.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Set explicitly to the slot after the last id rather than relying on the loop counter. For
    // three ids it is 4.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfCertificate = CursorUtil.getColumnIndexOrThrow(_cursor, "certificate");
      final int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "private_key");
      final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final List<ServiceEntityModel> _result = new ArrayList<ServiceEntityModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServiceEntityModel _item;
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        final String _tmpCertificate;
        if (_cursor.isNull(_cursorIndexOfCertificate)) {
          _tmpCertificate = null;
        } else {
          _tmpCertificate = _cursor.getString(_cursorIndexOfCertificate);
        }
        final String _tmpPrivateKey;
        if (_cursor.isNull(_cursorIndexOfPrivateKey)) {
          _tmpPrivateKey = null;
        } else {
          _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
        }
        final Long _tmpEndedAt;
        if (_cursor.isNull(_cursorIndexOfEndedAt)) {
          _tmpEndedAt = null;
        } else {
          _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
        }
        final ServiceStatus _tmpStatus;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        if (_tmp == null) {
          _tmpStatus = null;
        } else {
          _tmpStatus = __serviceStatusTypeConverter.toTransformedValue(_tmp);
        }
        final Long _tmpLastModified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModified = null;
        } else {
          _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
        }
        _item = new ServiceEntityModel(_tmpId,_tmpUserId,_tmpServerId,_tmpDisplayName,_tmpUsername,_tmpPassword,_tmpCertificate,_tmpPrivateKey,_tmpEndedAt,_tmpStatus,_tmpLastModified);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateServiceStatusByServiceId(final ServiceStatus serviceStatus, final long serviceId) {
    // The guard runs before the shared statement is acquired, so a failed check leaves the
    // statement free for other callers.
    __db.assertNotSuspendingTransaction();
    // Takes the shared prepared UPDATE. Arguments are bound before the transaction begins, and the
    // statement is released only after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServiceStatusByServiceId.acquire();
    int _argIndex = 1;
    final String _tmp = __serviceStatusTypeConverter.toRawValue(serviceStatus);
    // A null raw status binds NULL and clears the row's status.
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, serviceId);
    __db.beginTransaction();
    try {
      // The number of changed rows is ignored. An unknown id updates nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after endTransaction, so the statement is freed even when the update
      // throws.
      __preparedStmtOfUpdateServiceStatusByServiceId.release(_stmt);
    }
  }

  @Override
  public void updateSelectedServicePassword(final String password, final long serviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelectedServicePassword.acquire();
    int _argIndex = 1;
    // A null password binds NULL and clears the stored value.
    if (password == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, password);
    }
    _argIndex = 2;
    // Index 2 takes the services row's primary key id, not its server_id.
    _stmt.bindLong(_argIndex, serviceId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSelectedServicePassword.release(_stmt);
    }
  }

  // Room asks this for type converters that must be supplied to the database from outside. The
  // list is empty because the converter is constructed here directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
