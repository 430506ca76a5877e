/*
 * Implements the recent_connections DAO on a RoomDatabase, with three statement adapters created
 * once in the constructor for insert, delete and update. Each write wraps its adapter call in a
 * transaction that commits only when setTransactionSuccessful is reached. The two upsert methods
 * run the inherited upsert inside such a transaction. There are no custom queries and no type
 * converters.
 */
package com.dallero.personalvpn.data.daos;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallero.personalvpn.model.database.RecentConnectionsEntityModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentConnectionsEntityDao_Impl extends RecentConnectionsEntityDao {
  // The one database that all three adapters and every transaction below use.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentConnectionsEntityModel> __insertionAdapterOfRecentConnectionsEntityModel;

  private final EntityDeletionOrUpdateAdapter<RecentConnectionsEntityModel> __deletionAdapterOfRecentConnectionsEntityModel;

  private final EntityDeletionOrUpdateAdapter<RecentConnectionsEntityModel> __updateAdapterOfRecentConnectionsEntityModel;

  public RecentConnectionsEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentConnectionsEntityModel = new EntityInsertionAdapter<RecentConnectionsEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a constraint, and insert then yields -1
        // for it instead of a row id.
        return "INSERT OR IGNORE INTO `recent_connections` (`id`,`cmn_id`,`pop_id`,`protocol`,`created_date`,`ordering`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentConnectionsEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // cmnId, popId, createdDate and ordering are bound without a null check, unlike id and
        // protocol, in the order of the column list.
        stmt.bindLong(2, value.getCmnId());
        stmt.bindLong(3, value.getPopId());
        if (value.getProtocol() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProtocol());
        }
        stmt.bindLong(5, value.getCreatedDate());
        stmt.bindLong(6, value.getOrdering());
      }
    };
    this.__deletionAdapterOfRecentConnectionsEntityModel = new EntityDeletionOrUpdateAdapter<RecentConnectionsEntityModel>(__db) {
      @Override
      public String createQuery() {
        // Matches by id alone; a model with a null id binds NULL, and id = NULL never matches, so
        // nothing is deleted.
        return "DELETE FROM `recent_connections` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentConnectionsEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRecentConnectionsEntityModel = new EntityDeletionOrUpdateAdapter<RecentConnectionsEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row the new values clash with on a uniqueness constraint, rather
        // than failing the update.
        return "UPDATE OR REPLACE `recent_connections` SET `id` = ?,`cmn_id` = ?,`pop_id` = ?,`protocol` = ?,`created_date` = ?,`ordering` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentConnectionsEntityModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getCmnId());
        stmt.bindLong(3, value.getPopId());
        if (value.getProtocol() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProtocol());
        }
        stmt.bindLong(5, value.getCreatedDate());
        stmt.bindLong(6, value.getOrdering());
        // The seventh parameter repeats id for the WHERE clause, so the row keeps the id it is
        // found by.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final RecentConnectionsEntityModel recentConnectionsEntityModel) {
    // The write commits only if setTransactionSuccessful is reached; an exception skips that call,
    // and endTransaction then rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfRecentConnectionsEntityModel.insertAndReturnId(recentConnectionsEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends RecentConnectionsEntityModel> recentConnectionsEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list; ids come back in input order, with -1 wherever a
      // row was ignored.
      final List<Long> _result = __insertionAdapterOfRecentConnectionsEntityModel.insertAndReturnIdsList(recentConnectionsEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecentConnectionsEntityModel recentConnectionsEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecentConnectionsEntityModel.handle(recentConnectionsEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecentConnectionsEntityModel... recentConnectionsEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes run in one transaction, so either every one applies or none does.
      __deletionAdapterOfRecentConnectionsEntityModel.handleMultiple(recentConnectionsEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RecentConnectionsEntityModel recentConnectionsEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecentConnectionsEntityModel.handle(recentConnectionsEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends RecentConnectionsEntityModel> recentConnectionsEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If one row's update throws, the rows updated before it are rolled back as well.
      __updateAdapterOfRecentConnectionsEntityModel.handleMultiple(recentConnectionsEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final RecentConnectionsEntityModel recentConnectionsEntityModel) {
    // The inherited upsert runs in this transaction, so any insert and update it issues nest
    // inside it and commit together.
    __db.beginTransaction();
    try {
      final long _result = super.upsert(recentConnectionsEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> upsert(final List<? extends RecentConnectionsEntityModel> recentConnectionsEntityModels) {
    __db.beginTransaction();
    try {
      // The whole list shares one outer transaction and is returned exactly as the inherited
      // method produced it.
      final List<Long> _result = super.upsert(recentConnectionsEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // No converter classes are listed, because every column is bound directly as a long or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
