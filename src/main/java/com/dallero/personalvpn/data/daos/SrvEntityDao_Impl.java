/*
 * Implements SrvEntityDao on a RoomDatabase with insert, delete and update statements, each driven
 * by an adapter that binds SrvEntityModel fields in column order. The write methods commit only
 * when they reach setTransactionSuccessful. The two upsert methods run the inherited upsert inside
 * one outer transaction that nests the inner writes. The id here is a primitive long, so 0 stands
 * in for "no id" on insert.
 */
package com.dallero.personalvpn.data.daos;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dallero.personalvpn.model.database.SrvEntityModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SrvEntityDao_Impl extends SrvEntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SrvEntityModel> __insertionAdapterOfSrvEntityModel;

  private final EntityDeletionOrUpdateAdapter<SrvEntityModel> __deletionAdapterOfSrvEntityModel;

  private final EntityDeletionOrUpdateAdapter<SrvEntityModel> __updateAdapterOfSrvEntityModel;

  public SrvEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSrvEntityModel = new EntityInsertionAdapter<SrvEntityModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so for an integer primary key SQLite assigns the
        // id. Any other id is inserted as given, and the row is skipped by OR IGNORE if it breaks
        // a constraint.
        return "INSERT OR IGNORE INTO `srvs` (`id`,`hst`,`addr`,`cmn_id`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SrvEntityModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getHost() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHost());
        }
        if (value.getAddr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddr());
        }
        if (value.getCmnId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCmnId());
        }
      }
    };
    this.__deletionAdapterOfSrvEntityModel = new EntityDeletionOrUpdateAdapter<SrvEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `srvs` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SrvEntityModel value) {
        // Deletes by the model's id; an unsaved model with id 0 matches only a row whose id is 0.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSrvEntityModel = new EntityDeletionOrUpdateAdapter<SrvEntityModel>(__db) {
      @Override
      public String createQuery() {
        // Unlike the insert, there is no nullif here, so id 0 is bound as 0 in both SET and WHERE.
        // OR REPLACE drops another row that the new values would clash with on a unique
        // constraint.
        return "UPDATE OR REPLACE `srvs` SET `id` = ?,`hst` = ?,`addr` = ?,`cmn_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SrvEntityModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getHost() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHost());
        }
        if (value.getAddr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddr());
        }
        if (value.getCmnId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCmnId());
        }
        // The WHERE parameter finds the row by the model's current id, so setting id to the same
        // value leaves the key unchanged.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public long insert(final SrvEntityModel srvEntityModel) {
    // Throws if called from a coroutine context tied to a suspending transaction that this thread
    // does not hold.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 if OR IGNORE skipped the row; the adapter does not write
      // this id back into the model.
      final long _result = __insertionAdapterOfSrvEntityModel.insertAndReturnId(srvEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends SrvEntityModel> srvEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The ids come back in input order, with -1 for skipped rows; a throw undoes the whole
      // batch.
      final List<Long> _result = __insertionAdapterOfSrvEntityModel.insertAndReturnIdsList(srvEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SrvEntityModel srvEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSrvEntityModel.handle(srvEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SrvEntityModel... srvEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSrvEntityModel.handleMultiple(srvEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SrvEntityModel srvEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSrvEntityModel.handle(srvEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends SrvEntityModel> srvEntityModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each model is updated by its own id; a failure on any one rolls back all of them.
      __updateAdapterOfSrvEntityModel.handleMultiple(srvEntityModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final SrvEntityModel srvEntityModel) {
    // There is no suspending-transaction check here; the inner writes of the inherited upsert nest
    // here and commit only when this outer transaction does.
    __db.beginTransaction();
    try {
      final long _result = super.upsert(srvEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> upsert(final List<? extends SrvEntityModel> srvEntityModels) {
    __db.beginTransaction();
    try {
      // The list upsert likewise commits or rolls back as a whole.
      final List<Long> _result = super.upsert(srvEntityModels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
