/*
 * Keeps the favorite_locations table, rows pairing a pop_id with a service_id under an id key,
 * through Room. Insert, update and delete go through entity adapters keyed on id. removeFavorite
 * instead deletes by the pair, using a shared prepared statement. Each write opens its own
 * transaction on the shared database and ends it in a finally block, so a thrown exception rolls
 * back the change.
 */
package com.dallero.personalvpn.data.daos;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallero.personalvpn.model.database.FavoriteLocationEntityModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteLocationEntityDao_Impl extends FavoriteLocationEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteLocationEntityModel> __insertionAdapterOfFavoriteLocationEntityModel;

  private final EntityDeletionOrUpdateAdapter<FavoriteLocationEntityModel> __deletionAdapterOfFavoriteLocationEntityModel;

  private final EntityDeletionOrUpdateAdapter<FavoriteLocationEntityModel> __updateAdapterOfFavoriteLocationEntityModel;

  // Reused delete-by-pair statement; removeFavorite pairs acquire with release so the statement
  // can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfRemoveFavorite;

  public FavoriteLocationEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteLocationEntityModel = new EntityInsertionAdapter<FavoriteLocationEntityModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a conflicting row instead of throwing, and insert then returns
        // -1.
        return "INSERT OR IGNORE INTO `favorite_locations` (`id`,`pop_id`,`service_id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteLocationEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Unlike id, pop_id and service_id have no null branch and are always bound as integers.
        stmt.bindLong(2, value.getPopId());
        stmt.bindLong(3, value.getServiceId());
      }
    };
    this.__deletionAdapterOfFavoriteLocationEntityModel = new EntityDeletionOrUpdateAdapter<FavoriteLocationEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorite_locations` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteLocationEntityModel value) {
        // A null id turns the clause into id = NULL, which deletes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFavoriteLocationEntityModel = new EntityDeletionOrUpdateAdapter<FavoriteLocationEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `favorite_locations` SET `id` = ?,`pop_id` = ?,`service_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteLocationEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getPopId());
        stmt.bindLong(3, value.getServiceId());
        // The id is bound twice, as the new value and at index 4 for WHERE; id 9 yields SET id =
        // 9, ... WHERE id = 9.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__preparedStmtOfRemoveFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the pair rather than on id, so every row with that pop_id and service_id is
        // removed, duplicates included; no match is not an error.
        String _query = "DELETE FROM favorite_locations WHERE pop_id = ? AND service_id = ?";
        return _query;
      }
    };
  }

  // Empty because all columns are plain integers, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void removeFavorite(final long popId, final long serviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFavorite.acquire();
    int _argIndex = 1;
    // Index 1 takes popId and index 2 serviceId, matching the WHERE clause; removeFavorite(4, 2)
    // deletes rows with pop_id 4 and service_id 2.
    _stmt.bindLong(_argIndex, popId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, serviceId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // If executeUpdateDelete threw, the delete is rolled back here; the statement is released
      // only after the transaction ends.
      __db.endTransaction();
      __preparedStmtOfRemoveFavorite.release(_stmt);
    }
  }

  @Override
  public long insert(final FavoriteLocationEntityModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the new favorite, or -1 when the insert was ignored.
      long _result = __insertionAdapterOfFavoriteLocationEntityModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoriteLocationEntityModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteLocationEntityModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final FavoriteLocationEntityModel model) {
    __db.beginTransaction();
    try {
      // The base class's upsert logic runs inside this transaction, so its steps commit or roll
      // back together.
      long _result = super.upsert(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteLocationEntityModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteLocationEntityModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> upsert(final List<? extends FavoriteLocationEntityModel> models) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.upsert(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends FavoriteLocationEntityModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in input order, and the whole batch commits as one unit.
      List<Long> _result = __insertionAdapterOfFavoriteLocationEntityModel.insertAndReturnIdsList(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends FavoriteLocationEntityModel> models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteLocationEntityModel.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteLocationEntityModel... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given models are deleted by id within a single transaction; an empty array changes
      // nothing.
      __deletionAdapterOfFavoriteLocationEntityModel.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
