/*
 * Runs the users DAO on Room. Three adapters bind a UserEntityModel's twelve fields for INSERT OR
 * IGNORE, DELETE by id and UPDATE OR REPLACE by id, and each @Query method binds its arguments,
 * runs its SQL and maps the cursor back into models. The constructor builds the adapters and
 * shared statements once, against the RoomDatabase passed in, and the write methods reuse them.
 * Each write runs inside a transaction that commits only once setTransactionSuccessful is reached,
 * so an exception rolls the change back. The login flag crosses into SQL as an integer: the
 * adapters write 1 or 0, and query arguments go through BooleanTypeConverter.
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

import com.dallero.personalvpn.data.converters.BooleanTypeConverter;
import com.dallero.personalvpn.model.database.UserEntityModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserEntityDao_Impl extends UserEntityDao {
  // The database that every adapter, shared statement and query in this class runs against, and
  // the source of the transaction calls that wrap each write.
  private final RoomDatabase __db;

  // Used only to turn Boolean query arguments into the integer bound for is_logged_in. Row reading
  // decodes that column inline, treating 0 as false and any other integer as true.
  private final BooleanTypeConverter __booleanTypeConverter = new BooleanTypeConverter();

  // Bound by the insert methods. Its OR IGNORE clause means a row that breaks a table constraint
  // is skipped instead of raising an error.
  private final EntityInsertionAdapter<UserEntityModel> __insertionAdapterOfUserEntityModel;

  // Matches rows by id only, so the rest of the model passed in has no effect on which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<UserEntityModel> __deletionAdapterOfUserEntityModel;

  // Rewrites all twelve columns of the row whose id equals the model's id.
  private final EntityDeletionOrUpdateAdapter<UserEntityModel> __updateAdapterOfUserEntityModel;

  // Each @Query write keeps one reusable statement: acquire hands it out and release returns it.
  // Every use has to release in a finally block, or the statement stays marked as taken and later
  // calls fall back to compiling a new statement each time.
  private final SharedSQLiteStatement __preparedStmtOfLogoutCurrentUser;

  private final SharedSQLiteStatement __preparedStmtOfSetSelectedServiceServerIdForCurrentUser;

  private final SharedSQLiteStatement __preparedStmtOfSetSelectedServiceServerIdForLoggedInUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateServiceLastSyncedAtForLoggedInUser;

  // Only records SQL text here: each adapter and shared statement supplies its query through
  // createQuery, and compiling happens when a statement is first acquired.
  public UserEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntityModel = new EntityInsertionAdapter<UserEntityModel>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions used in bind below: 1 is id, 8 is is_logged_in
        // and 12 is expires_in.
        return "INSERT OR IGNORE INTO `users` (`id`,`username`,`display_name`,`account_no`,`access_token`,`refresh_token`,`created_at`,`is_logged_in`,`last_logged_in`,`services_last_synced_at`,`selected_service_server_id`,`expires_in`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every nullable field binds SQL NULL when absent rather than a default, so a model with no
      // createdAt stores NULL in created_at.
      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getAccountNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountNo());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRefreshToken());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreatedAt());
        }
        // The flag is mapped inline, true to 1 and false to 0, with null kept as NULL.
        // getLoggedInUser(true) finds this row only while BooleanTypeConverter.toInt(true) also
        // yields 1.
        final Integer _tmp;
        if (value.isLoggedIn() == null) {
          _tmp = null;
        } else {
          _tmp = value.isLoggedIn() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getLastLoggedIn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLastLoggedIn());
        }
        if (value.getServicesLastSyncedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getServicesLastSyncedAt());
        }
        if (value.getSelectedServiceServerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSelectedServiceServerId());
        }
        if (value.getExpiresIn() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getExpiresIn());
        }
      }
    };
    this.__deletionAdapterOfUserEntityModel = new EntityDeletionOrUpdateAdapter<UserEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `users` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntityModel value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so deleting a model that has
        // no id removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfUserEntityModel = new EntityDeletionOrUpdateAdapter<UserEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: when the new values clash with a unique constraint held by another row,
        // SQLite deletes that other row so this update still succeeds.
        return "UPDATE OR REPLACE `users` SET `id` = ?,`username` = ?,`display_name` = ?,`account_no` = ?,`access_token` = ?,`refresh_token` = ?,`created_at` = ?,`is_logged_in` = ?,`last_logged_in` = ?,`services_last_synced_at` = ?,`selected_service_server_id` = ?,`expires_in` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUsername());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getAccountNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountNo());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRefreshToken());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreatedAt());
        }
        final Integer _tmp;
        if (value.isLoggedIn() == null) {
          _tmp = null;
        } else {
          _tmp = value.isLoggedIn() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getLastLoggedIn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLastLoggedIn());
        }
        if (value.getServicesLastSyncedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getServicesLastSyncedAt());
        }
        if (value.getSelectedServiceServerId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSelectedServiceServerId());
        }
        if (value.getExpiresIn() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getExpiresIn());
        }
        // Position 13 feeds the WHERE clause with the same id already bound at position 1. The
        // update therefore finds the row by the model's id and leaves the key as it was, and a
        // null id matches no row, so nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
    // The bind order for this statement is is_logged_in, access_token, refresh_token, then id,
    // matching positions 1 to 4 in logoutCurrentUser.
    this.__preparedStmtOfLogoutCurrentUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE users SET is_logged_in = ?, access_token = ?, refresh_token = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetSelectedServiceServerIdForCurrentUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE users SET selected_service_server_id = ? WHERE id = ?";
        return _query;
      }
    };
    // Keyed by the flag rather than an id, so one execution can change many rows.
    this.__preparedStmtOfSetSelectedServiceServerIdForLoggedInUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE users SET selected_service_server_id = ? WHERE is_logged_in = ?";
        return _query;
      }
    };
    // Same flag-keyed form, writing services_last_synced_at.
    this.__preparedStmtOfUpdateServiceLastSyncedAtForLoggedInUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE users SET services_last_synced_at = ? WHERE is_logged_in = ?";
        return _query;
      }
    };
  }

  // Returns the new row id from insertAndReturnId. When OR IGNORE skips the row, Android's insert
  // call reports -1 instead, so callers must check the result before treating it as a valid id.
  @Override
  public long insert(final UserEntityModel userEntityModel) {
    // Room's thread check runs before the transaction opens, so a call it rejects throws without
    // touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserEntityModel.insertAndReturnId(userEntityModel);
      // Reached only if the insert returned normally; otherwise endTransaction in finally rolls
      // the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows share one transaction. The ids come back in input order with -1 for each skipped row,
  // and an exception undoes every earlier insert in the same call.
  @Override
  public List<Long> insert(final List<? extends UserEntityModel> userEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfUserEntityModel.insertAndReturnIdsList(userEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // handle binds the id and runs the DELETE; the number of rows it removed is not returned to the
  // caller.
  @Override
  public void delete(final UserEntityModel userEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserEntityModel.handle(userEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple deletes each model in turn inside one transaction, so either every delete
  // commits or none does.
  @Override
  public void delete(final UserEntityModel... userEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserEntityModel.handleMultiple(userEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every column is taken from the model, so a field left null in it overwrites the stored value
  // with NULL.
  @Override
  public void update(final UserEntityModel userEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserEntityModel.handle(userEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form: one transaction around all updates, each row matched by its own id.
  @Override
  public void update(final List<? extends UserEntityModel> userEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserEntityModel.handleMultiple(userEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Only the transaction comes from this class; the work is the inherited super.upsert. Because
  // Android transactions nest, whatever it writes commits or rolls back together with this outer
  // one.
  @Override
  public long upsert(final UserEntityModel userEntityModel) {
    __db.beginTransaction();
    try {
      final long _result = super.upsert(userEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same outer transaction around the inherited list upsert, so a failure part way through leaves
  // none of the list's changes.
  @Override
  public List<Long> upsert(final List<? extends UserEntityModel> userEntityModels) {
    __db.beginTransaction();
    try {
      final List<Long> _result = super.upsert(userEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reads at most one row whose flag equals the converted argument and rebuilds all twelve fields
  // into a UserEntityModel.
  @Override
  public UserEntityModel getLoggedInUser(final boolean isLogin) {
    final String _sql = "SELECT * FROM users WHERE is_logged_in = ? LIMIT 1";
    // Pooled query holding one argument slot; the release in finally returns it to the pool for
    // reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = __booleanTypeConverter.toInt(isLogin);
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory first, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up before moving the cursor, so a table lacking any of these
      // columns throws even when no row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "account_no");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logged_in");
      final int _cursorIndexOfLastLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "last_logged_in");
      final int _cursorIndexOfServicesLastSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "services_last_synced_at");
      final int _cursorIndexOfSelectedServiceServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_service_server_id");
      final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_in");
      final UserEntityModel _result;
      // There is no ORDER BY, so if several rows carry the flag, SQLite decides which one LIMIT 1
      // returns. Callers get one of them, not a chosen one.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpAccountNo;
        if (_cursor.isNull(_cursorIndexOfAccountNo)) {
          _tmpAccountNo = null;
        } else {
          _tmpAccountNo = _cursor.getString(_cursorIndexOfAccountNo);
        }
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Boolean _tmpIsLoggedIn;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsLoggedIn)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsLoggedIn);
        }
        // Example: a stored 1 decodes to true, 0 to false and NULL to null; any other nonzero
        // integer also decodes to true.
        _tmpIsLoggedIn = _tmp_1 == null ? null : _tmp_1 != 0;
        final Long _tmpLastLoggedIn;
        if (_cursor.isNull(_cursorIndexOfLastLoggedIn)) {
          _tmpLastLoggedIn = null;
        } else {
          _tmpLastLoggedIn = _cursor.getLong(_cursorIndexOfLastLoggedIn);
        }
        final Long _tmpServicesLastSyncedAt;
        if (_cursor.isNull(_cursorIndexOfServicesLastSyncedAt)) {
          _tmpServicesLastSyncedAt = null;
        } else {
          _tmpServicesLastSyncedAt = _cursor.getLong(_cursorIndexOfServicesLastSyncedAt);
        }
        final Long _tmpSelectedServiceServerId;
        if (_cursor.isNull(_cursorIndexOfSelectedServiceServerId)) {
          _tmpSelectedServiceServerId = null;
        } else {
          _tmpSelectedServiceServerId = _cursor.getLong(_cursorIndexOfSelectedServiceServerId);
        }
        final Long _tmpExpiresIn;
        if (_cursor.isNull(_cursorIndexOfExpiresIn)) {
          _tmpExpiresIn = null;
        } else {
          _tmpExpiresIn = _cursor.getLong(_cursorIndexOfExpiresIn);
        }
        // Arguments are passed by position in the same order as the column list, so reordering
        // either side breaks the mapping, with no compile error when neighbouring types match.
        _result = new UserEntityModel(_tmpId,_tmpUsername,_tmpDisplayName,_tmpAccountNo,_tmpAccessToken,_tmpRefreshToken,_tmpCreatedAt,_tmpIsLoggedIn,_tmpLastLoggedIn,_tmpServicesLastSyncedAt,_tmpSelectedServiceServerId,_tmpExpiresIn);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Selects a single column, so index 0 is read directly. A missing user and a stored NULL both
  // give null, and the caller cannot tell the two apart.
  @Override
  public Long getSelectedServiceServerIdByAccountNo(final String accountNo) {
    final String _sql = "SELECT selected_service_server_id FROM users WHERE account_no = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null account number binds NULL, and account_no = NULL is never true, so the method then
    // returns null without matching any row.
    if (accountNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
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

  // Same row mapping as getLoggedInUser, filtered by account number. If several rows share a
  // number, LIMIT 1 picks one with no defined order.
  @Override
  public UserEntityModel getUserByAccountNo(final String accountNo) {
    final String _sql = "SELECT * FROM users WHERE account_no = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "account_no");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfIsLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_logged_in");
      final int _cursorIndexOfLastLoggedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "last_logged_in");
      final int _cursorIndexOfServicesLastSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "services_last_synced_at");
      final int _cursorIndexOfSelectedServiceServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "selected_service_server_id");
      final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_in");
      final UserEntityModel _result;
      // No match leaves the result null rather than throwing.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        final String _tmpDisplayName;
        if (_cursor.isNull(_cursorIndexOfDisplayName)) {
          _tmpDisplayName = null;
        } else {
          _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        }
        final String _tmpAccountNo;
        if (_cursor.isNull(_cursorIndexOfAccountNo)) {
          _tmpAccountNo = null;
        } else {
          _tmpAccountNo = _cursor.getString(_cursorIndexOfAccountNo);
        }
        final String _tmpAccessToken;
        if (_cursor.isNull(_cursorIndexOfAccessToken)) {
          _tmpAccessToken = null;
        } else {
          _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
        }
        final String _tmpRefreshToken;
        if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
          _tmpRefreshToken = null;
        } else {
          _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
        }
        final Long _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        final Boolean _tmpIsLoggedIn;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsLoggedIn)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsLoggedIn);
        }
        _tmpIsLoggedIn = _tmp == null ? null : _tmp != 0;
        final Long _tmpLastLoggedIn;
        if (_cursor.isNull(_cursorIndexOfLastLoggedIn)) {
          _tmpLastLoggedIn = null;
        } else {
          _tmpLastLoggedIn = _cursor.getLong(_cursorIndexOfLastLoggedIn);
        }
        final Long _tmpServicesLastSyncedAt;
        if (_cursor.isNull(_cursorIndexOfServicesLastSyncedAt)) {
          _tmpServicesLastSyncedAt = null;
        } else {
          _tmpServicesLastSyncedAt = _cursor.getLong(_cursorIndexOfServicesLastSyncedAt);
        }
        final Long _tmpSelectedServiceServerId;
        if (_cursor.isNull(_cursorIndexOfSelectedServiceServerId)) {
          _tmpSelectedServiceServerId = null;
        } else {
          _tmpSelectedServiceServerId = _cursor.getLong(_cursorIndexOfSelectedServiceServerId);
        }
        final Long _tmpExpiresIn;
        if (_cursor.isNull(_cursorIndexOfExpiresIn)) {
          _tmpExpiresIn = null;
        } else {
          _tmpExpiresIn = _cursor.getLong(_cursorIndexOfExpiresIn);
        }
        _result = new UserEntityModel(_tmpId,_tmpUsername,_tmpDisplayName,_tmpAccountNo,_tmpAccessToken,_tmpRefreshToken,_tmpCreatedAt,_tmpIsLoggedIn,_tmpLastLoggedIn,_tmpServicesLastSyncedAt,_tmpSelectedServiceServerId,_tmpExpiresIn);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds all four arguments before the transaction opens, then runs the UPDATE. The changed-row
  // count from executeUpdateDelete is dropped, so an id that matches no row passes silently.
  @Override
  public void logoutCurrentUser(final boolean isLogin, final String authHash, final String servers, final long userId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or compiles a fresh one when another caller
    // holds it. The finally block releases it after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfLogoutCurrentUser.acquire();
    int _argIndex = 1;
    final int _tmp = __booleanTypeConverter.toInt(isLogin);
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (authHash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, authHash);
    }
    _argIndex = 3;
    // A null servers value clears refresh_token to NULL, and a null authHash does the same for
    // access_token.
    if (servers == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, servers);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfLogoutCurrentUser.release(_stmt);
    }
  }

  // Changes only rows whose id equals userId; every other row keeps its selected server id.
  @Override
  public void setSelectedServiceServerIdForCurrentUser(final long serviceServerId, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSelectedServiceServerIdForCurrentUser.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, serviceServerId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetSelectedServiceServerIdForCurrentUser.release(_stmt);
    }
  }

  // Example: with two rows flagged logged in, passing (7, true) sets selected_service_server_id to
  // 7 on both. Passing false instead writes 7 to every logged-out row.
  @Override
  public void setSelectedServiceServerIdForLoggedInUser(final long serviceServerId, final boolean isLoggedIn) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetSelectedServiceServerIdForLoggedInUser.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, serviceServerId);
    _argIndex = 2;
    final int _tmp = __booleanTypeConverter.toInt(isLoggedIn);
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetSelectedServiceServerIdForLoggedInUser.release(_stmt);
    }
  }

  // syncedTime is stored unchanged as a long on each row whose flag matches the converted
  // isLoggedIn value.
  @Override
  public void updateServiceLastSyncedAtForLoggedInUser(final long syncedTime, final boolean isLoggedIn) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServiceLastSyncedAtForLoggedInUser.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, syncedTime);
    _argIndex = 2;
    final int _tmp = __booleanTypeConverter.toInt(isLoggedIn);
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateServiceLastSyncedAtForLoggedInUser.release(_stmt);
    }
  }

  // Empty because the one converter this class uses is constructed in its own field initialiser,
  // so none has to be handed in when the database is built.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
