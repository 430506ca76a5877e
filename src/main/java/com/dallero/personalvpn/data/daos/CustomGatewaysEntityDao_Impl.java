/*
 * Reads and writes rows of the custom_gateways table through a RoomDatabase handle, turning the
 * DNS selection enum into stored text on writes and turning text and integers back into enums and
 * booleans on reads. The constructor builds three prepared-statement adapters (insert, delete,
 * update), and the write methods reuse them. Each write wraps its adapter call, or the superclass
 * upsert logic, in a transaction that commits only once setTransactionSuccessful is reached. Read
 * methods take a pooled query, bind arguments by 1-based position, walk the cursor into model
 * objects, and close the cursor and release the query in a finally block. The two list queries
 * join custom_gateways with pops and cmns, so each result row carries both the gateway's DNS
 * settings and its location and connection fields.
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

import com.dallero.personalvpn.data.converters.BooleanTypeConverter;
import com.dallero.personalvpn.data.converters.DnsaSelectionTypeConverter;
import com.dallero.personalvpn.data.converters.PortTypeTypeConverter;
import com.dallero.personalvpn.model.database.CustomGatewaysEntityModel;
import com.dallero.personalvpn.model.enums.DnsType;
import com.dallero.personalvpn.model.enums.PortType;
import com.dallero.personalvpn.model.recycleritems.CustomGatewayRecyclerItemModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CustomGatewaysEntityDao_Impl extends CustomGatewaysEntityDao {
  /**
   * The single database handle through which every query and transaction in this class runs.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter; because its statement is INSERT OR IGNORE, a row that breaks a constraint is
   * skipped instead of raising, and the id reported for it is -1.
   */
  private final EntityInsertionAdapter<CustomGatewaysEntityModel> __insertionAdapterOfCustomGatewaysEntityModel;

  /**
   * Delete adapter keyed by id alone; no other field of the passed entity takes part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<CustomGatewaysEntityModel> __deletionAdapterOfCustomGatewaysEntityModel;

  /**
   * Update adapter that rewrites every column of the row selected by the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<CustomGatewaysEntityModel> __updateAdapterOfCustomGatewaysEntityModel;

  /**
   * Shared by the insert and update adapters, which write dns_type, and by every query that reads
   * dns_type back into a DnsType.
   */
  private final DnsaSelectionTypeConverter __dnsaSelectionTypeConverter = new DnsaSelectionTypeConverter();

  /**
   * Used only when reading port_type from the joined cmns table; no write path in this class
   * stores a port type.
   */
  private final PortTypeTypeConverter __portTypeTypeConverter = new PortTypeTypeConverter();

  /**
   * Maps the integer is_favorite column of pops to a boolean for the joined queries.
   */
  private final BooleanTypeConverter __booleanTypeConverter = new BooleanTypeConverter();

  /**
   * Builds all three adapters once against the given database, so every later write reuses the
   * same SQL text and binding logic.
   */
  public CustomGatewaysEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomGatewaysEntityModel = new EntityInsertionAdapter<CustomGatewaysEntityModel>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders, filled by bind in the same order; adding or moving a column means
        // changing this list and the bind indexes together.
        return "INSERT OR IGNORE INTO `custom_gateways` (`id`,`service_id`,`pop_id`,`cmn_id`,`dns_type`,`primary_dns`,`secondary_dns`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CustomGatewaysEntityModel value) {
        // A null id is bound as SQL NULL, so the table definition decides the key. A non-null id
        // is inserted as given, and if that id already exists the IGNORE clause drops the row.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        // serviceId, popId and cmnId are primitive longs on the model, so these three columns are
        // bound on every insert and are never NULL from this path.
        statement.bindLong(2, value.getServiceId());
        statement.bindLong(3, value.getPopId());
        statement.bindLong(4, value.getCmnId());
        // The enum goes through the converter first; whatever text comes back is stored in
        // dns_type, and a null result is stored as NULL.
        final String _tmp = __dnsaSelectionTypeConverter.toRawValue(value.getDnsSelectionType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // Both DNS address strings are optional, and a null is kept as SQL NULL.
        if (value.getPrimaryDns() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPrimaryDns());
        }
        if (value.getSecondaryDns() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSecondaryDns());
        }
      }
    };
    this.__deletionAdapterOfCustomGatewaysEntityModel = new EntityDeletionOrUpdateAdapter<CustomGatewaysEntityModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `custom_gateways` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CustomGatewaysEntityModel value) {
        // A null id binds NULL. Since `id = NULL` is never true in SQL, deleting an entity that
        // has no id removes nothing.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCustomGatewaysEntityModel = new EntityDeletionOrUpdateAdapter<CustomGatewaysEntityModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new values hit a uniqueness conflict, the conflicting row
        // is deleted instead of the update aborting. The id appears twice: placeholder 1 sets it
        // and placeholder 8 picks the row, both from the same getId(), so the key itself is not
        // changed here.
        return "UPDATE OR REPLACE `custom_gateways` SET `id` = ?,`service_id` = ?,`pop_id` = ?,`cmn_id` = ?,`dns_type` = ?,`primary_dns` = ?,`secondary_dns` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CustomGatewaysEntityModel value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getId());
        }
        statement.bindLong(2, value.getServiceId());
        statement.bindLong(3, value.getPopId());
        statement.bindLong(4, value.getCmnId());
        final String _tmp = __dnsaSelectionTypeConverter.toRawValue(value.getDnsSelectionType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        if (value.getPrimaryDns() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPrimaryDns());
        }
        if (value.getSecondaryDns() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSecondaryDns());
        }
        // Placeholder 8 is the WHERE key; with a null id no row matches and the update changes
        // nothing.
        if (value.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, value.getId());
        }
      }
    };
  }

  /**
   * Returns one display item per custom gateway of the given service, each joined to its pop and
   * cmn. Rows whose pop_id or cmn_id has no match are dropped by the inner joins, and an empty
   * list comes back when nothing matches.
   */
  @Override
  public List<CustomGatewayRecyclerItemModel> getCustomGatewaysByServiceId(final long serviceId) {
    final String _sql = "SELECT pop.id AS popId, pop.name AS name, cmn.id AS cmnId, cmn.hst AS host, cmn.srvc AS protocol, "
            + "cmn.proto AS proto, cmn.ports AS ports, cmn.port_type AS portType, custom.dns_type AS dnsType, "
            + "custom.primary_dns AS primaryDns, custom.secondary_dns AS secondaryDns, "
            + " pop.is_favorite AS isFavorite, pop.ctr_id AS ctrId FROM custom_gateways custom" +
            " JOIN pops pop ON custom.pop_id = pop.id JOIN cmns cmn ON custom.cmn_id = cmn.id" +
            " WHERE custom.service_id = ?;";
    // The second argument is the placeholder count (one here). The query object comes from a pool
    // and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceId);
    // Guards against running this blocking query from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor not to be copied first, and null supplies no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are fixed to the SELECT column order instead of being looked up by name. If the
      // SQL above gains a column or changes order, every read below shifts unless these numbers
      // are changed with it.
      final int _cursorIndexOfPopId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfCmnId = 2;
      final int _cursorIndexOfHost = 3;
      final int _cursorIndexOfProtocol = 4;
      final int _cursorIndexOfProto = 5;
      final int _cursorIndexOfPorts = 6;
      final int _cursorIndexOfPortType = 7;
      final int _cursorIndexOfDnsType = 8;
      final int _cursorIndexOfPrimaryDns = 9;
      final int _cursorIndexOfSecondaryDns = 10;
      final int _cursorIndexOfIsFavorite = 11;
      final int _cursorIndexOfCtrId = 12;
      // The list is presized to the row count; with no matching rows the loop never runs and the
      // empty list is returned.
      final List<CustomGatewayRecyclerItemModel> _result = new ArrayList<CustomGatewayRecyclerItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomGatewayRecyclerItemModel _item;
        // pop.id and cmn.id are read without a null check because they equal the join keys, and an
        // equality join never matches NULL.
        final long _tmpPopId = _cursor.getLong(_cursorIndexOfPopId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpCmnId = _cursor.getLong(_cursorIndexOfCmnId);
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        final String _tmpProtocol;
        if (_cursor.isNull(_cursorIndexOfProtocol)) {
          _tmpProtocol = null;
        } else {
          _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
        }
        final String _tmpProto;
        if (_cursor.isNull(_cursorIndexOfProto)) {
          _tmpProto = null;
        } else {
          _tmpProto = _cursor.getString(_cursorIndexOfProto);
        }
        final String _tmpPorts;
        if (_cursor.isNull(_cursorIndexOfPorts)) {
          _tmpPorts = null;
        } else {
          _tmpPorts = _cursor.getString(_cursorIndexOfPorts);
        }
        final PortType _tmpPortType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPortType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPortType);
        }
        // The raw port_type text, null or not, goes to the converter, which decides what a NULL
        // column becomes.
        _tmpPortType = __portTypeTypeConverter.toTransformedValue(_tmp);
        final DnsType _tmpDnsType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDnsType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDnsType);
        }
        // dns_type text is converted the same way the adapters wrote it, so a value stored by
        // insert or update reads back through the same converter.
        _tmpDnsType = __dnsaSelectionTypeConverter.toTransformedValue(_tmp_1);
        final String _tmpPrimaryDns;
        if (_cursor.isNull(_cursorIndexOfPrimaryDns)) {
          _tmpPrimaryDns = null;
        } else {
          _tmpPrimaryDns = _cursor.getString(_cursorIndexOfPrimaryDns);
        }
        final String _tmpSecondaryDns;
        if (_cursor.isNull(_cursorIndexOfSecondaryDns)) {
          _tmpSecondaryDns = null;
        } else {
          _tmpSecondaryDns = _cursor.getString(_cursorIndexOfSecondaryDns);
        }
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        // is_favorite is read as an int and turned into a boolean by the shared converter.
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = __booleanTypeConverter.toBoolean(_tmp_2);
        final long _tmpCtrId = _cursor.getLong(_cursorIndexOfCtrId);
        // The constructor takes ctrId before isFavorite, the reverse of their SELECT order, so the
        // arguments must follow the model's constructor, not the column list.
        _item = new CustomGatewayRecyclerItemModel(_tmpPopId,_tmpName,_tmpCmnId,_tmpHost,_tmpProtocol,_tmpProto,_tmpPorts,_tmpPortType,_tmpDnsType,_tmpPrimaryDns,_tmpSecondaryDns,_tmpCtrId,_tmpIsFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same SQL and row mapping as getCustomGatewaysByServiceId. Its only parameter is the
   * service id, and the statement filters on custom.service_id alone, so for a given id both
   * methods return the same rows.
   */
  @Override
  public List<CustomGatewayRecyclerItemModel> getCustomGatewaysByServiceIdAndProtocol(
          final long serviceId) {
    final String _sql = "SELECT pop.id AS popId, pop.name AS name, cmn.id AS cmnId, cmn.hst AS host, cmn.srvc AS protocol, "
            + "cmn.proto AS proto, cmn.ports AS ports, cmn.port_type AS portType, custom.dns_type AS dnsType, "
            + "custom.primary_dns AS primaryDns, custom.secondary_dns AS secondaryDns, "
            + " pop.is_favorite AS isFavorite, pop.ctr_id AS ctrId FROM custom_gateways custom" +
            " JOIN pops pop ON custom.pop_id = pop.id JOIN cmns cmn ON custom.cmn_id = cmn.id" +
            " WHERE custom.service_id = ?;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same fixed positions as the other joined query; if either SQL string changes, both index
      // tables must be kept in step.
      final int _cursorIndexOfPopId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfCmnId = 2;
      final int _cursorIndexOfHost = 3;
      final int _cursorIndexOfProtocol = 4;
      final int _cursorIndexOfProto = 5;
      final int _cursorIndexOfPorts = 6;
      final int _cursorIndexOfPortType = 7;
      final int _cursorIndexOfDnsType = 8;
      final int _cursorIndexOfPrimaryDns = 9;
      final int _cursorIndexOfSecondaryDns = 10;
      final int _cursorIndexOfIsFavorite = 11;
      final int _cursorIndexOfCtrId = 12;
      final List<CustomGatewayRecyclerItemModel> _result = new ArrayList<CustomGatewayRecyclerItemModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomGatewayRecyclerItemModel _item;
        final long _tmpPopId = _cursor.getLong(_cursorIndexOfPopId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpCmnId = _cursor.getLong(_cursorIndexOfCmnId);
        final String _tmpHost;
        if (_cursor.isNull(_cursorIndexOfHost)) {
          _tmpHost = null;
        } else {
          _tmpHost = _cursor.getString(_cursorIndexOfHost);
        }
        final String _tmpProtocol;
        if (_cursor.isNull(_cursorIndexOfProtocol)) {
          _tmpProtocol = null;
        } else {
          _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol);
        }
        final String _tmpProto;
        if (_cursor.isNull(_cursorIndexOfProto)) {
          _tmpProto = null;
        } else {
          _tmpProto = _cursor.getString(_cursorIndexOfProto);
        }
        final String _tmpPorts;
        if (_cursor.isNull(_cursorIndexOfPorts)) {
          _tmpPorts = null;
        } else {
          _tmpPorts = _cursor.getString(_cursorIndexOfPorts);
        }
        final PortType _tmpPortType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPortType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPortType);
        }
        _tmpPortType = __portTypeTypeConverter.toTransformedValue(_tmp);
        final DnsType _tmpDnsType;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDnsType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDnsType);
        }
        _tmpDnsType = __dnsaSelectionTypeConverter.toTransformedValue(_tmp_1);
        final String _tmpPrimaryDns;
        if (_cursor.isNull(_cursorIndexOfPrimaryDns)) {
          _tmpPrimaryDns = null;
        } else {
          _tmpPrimaryDns = _cursor.getString(_cursorIndexOfPrimaryDns);
        }
        final String _tmpSecondaryDns;
        if (_cursor.isNull(_cursorIndexOfSecondaryDns)) {
          _tmpSecondaryDns = null;
        } else {
          _tmpSecondaryDns = _cursor.getString(_cursorIndexOfSecondaryDns);
        }
        final boolean _tmpIsFavorite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = __booleanTypeConverter.toBoolean(_tmp_2);
        final long _tmpCtrId = _cursor.getLong(_cursorIndexOfCtrId);
        // Same argument order as the other joined query, with ctrId placed before isFavorite.
        _item = new CustomGatewayRecyclerItemModel(_tmpPopId,_tmpName,_tmpCmnId,_tmpHost,_tmpProtocol,_tmpProto,_tmpPorts,_tmpPortType,_tmpDnsType,_tmpPrimaryDns,_tmpSecondaryDns,_tmpCtrId,_tmpIsFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query here frees both even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows in all services whose id is not NULL, since COUNT(id) skips NULL values.
   */
  @Override
  public int getCustomGatewaysCount() {
    final String _sql = "SELECT COUNT(id) FROM custom_gateways";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query yields one row, so the 0 fallback only covers an empty cursor.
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

  /**
   * Looks up the first gateway row, in any service, that has both the given cmn_id and pop_id, and
   * returns it as an entity, or null when none matches. Without ORDER BY, SQL does not define
   * which row LIMIT 1 picks when several match.
   */
  @Override
  public CustomGatewaysEntityModel getCustomGatewaysCountByCmnIdAndPopId(final long cmnId,
                                                                         final long popId) {
    final String _sql = "SELECT * FROM custom_gateways WHERE cmn_id = ? AND pop_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cmnId);
    // Placeholders are filled left to right: 1 is cmn_id and 2 is pop_id, matching their order in
    // the WHERE clause.
    _argIndex = 2;
    _statement.bindLong(_argIndex, popId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * returns columns in table-definition order, so each index is looked up by name. A
      // missing column throws IllegalArgumentException instead of silently reading the wrong
      // field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "service_id");
      final int _cursorIndexOfPopId = CursorUtil.getColumnIndexOrThrow(_cursor, "pop_id");
      final int _cursorIndexOfCmnId = CursorUtil.getColumnIndexOrThrow(_cursor, "cmn_id");
      final int _cursorIndexOfDnsSelectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "dns_type");
      final int _cursorIndexOfPrimaryDns = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_dns");
      final int _cursorIndexOfSecondaryDns = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_dns");
      final CustomGatewaysEntityModel _result;
      if(_cursor.moveToFirst()) {
        // id is kept as a nullable Long to match the model, while the other key columns are read
        // as primitive longs.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpServiceId;
        _tmpServiceId = _cursor.getLong(_cursorIndexOfServiceId);
        final long _tmpPopId;
        _tmpPopId = _cursor.getLong(_cursorIndexOfPopId);
        final long _tmpCmnId;
        _tmpCmnId = _cursor.getLong(_cursorIndexOfCmnId);
        final DnsType _tmpDnsSelectionType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDnsSelectionType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDnsSelectionType);
        }
        _tmpDnsSelectionType = __dnsaSelectionTypeConverter.toTransformedValue(_tmp);
        final String _tmpPrimaryDns;
        if (_cursor.isNull(_cursorIndexOfPrimaryDns)) {
          _tmpPrimaryDns = null;
        } else {
          _tmpPrimaryDns = _cursor.getString(_cursorIndexOfPrimaryDns);
        }
        final String _tmpSecondaryDns;
        if (_cursor.isNull(_cursorIndexOfSecondaryDns)) {
          _tmpSecondaryDns = null;
        } else {
          _tmpSecondaryDns = _cursor.getString(_cursorIndexOfSecondaryDns);
        }
        // Rebuilds the entity with the converted DNS type, in the same shape the adapters write.
        _result = new CustomGatewaysEntityModel(_tmpId,_tmpServiceId,_tmpPopId,_tmpCmnId,_tmpDnsSelectionType,_tmpPrimaryDns,_tmpSecondaryDns);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the gateways of one service; a service with no rows gives 0.
   */
  @Override
  public int getCustomGatewaysCountByService(final long serviceId) {
    final String _sql = "SELECT COUNT(id) FROM custom_gateways WHERE service_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceId);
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

  /**
   * Counts a service's gateways whose joined cmn row has srvc equal to protocol. A null protocol
   * binds NULL, and since `srvc = NULL` is never true, the count is then 0.
   */
  @Override
  public int getCustomGatewaysCountByServiceAndProtocol(final long serviceId,
                                                        final String protocol) {
    final String _sql = "SELECT COUNT(cg.id) FROM custom_gateways AS cg JOIN cmns AS c ON " +
            "cg.cmn_id = c.id WHERE service_id = ? AND c.srvc = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceId);
    _argIndex = 2;
    if (protocol == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, protocol);
    }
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

  /**
   * Inserts one entity in its own transaction and returns the new rowid, or -1 when INSERT OR
   * IGNORE skipped the row.
   */
  @Override
  public long insert(final CustomGatewaysEntityModel customGatewaysEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCustomGatewaysEntityModel.insertAndReturnId(customGatewaysEntityModel);
      // If insertAndReturnId throws, this line is never reached, and endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row whose id equals the entity's id; nothing changes when the id is null or not
   * present in the table.
   */
  @Override
  public void update(final CustomGatewaysEntityModel customGatewaysEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCustomGatewaysEntityModel.handle(customGatewaysEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass upsert inside one transaction, so all the reads and writes it performs
   * commit or roll back together. Its return value is passed through unchanged.
   */
  @Override
  public long upsert(final CustomGatewaysEntityModel customGatewaysEntityModel) {
    __db.beginTransaction();
    try {
      long _result = super.upsert(customGatewaysEntityModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the single row matching the entity's id, inside a transaction.
   */
  @Override
  public void delete(final CustomGatewaysEntityModel customGatewaysEntityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCustomGatewaysEntityModel.handle(customGatewaysEntityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of upsert; the whole batch shares one transaction, so an exception on any element
   * also rolls back the elements already handled.
   */
  @Override
  public List<Long> upsert(final List<? extends CustomGatewaysEntityModel> customGateways) {
    __db.beginTransaction();
    try {
      List<Long> _result = super.upsert(customGateways);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns ids in the same order as the input list, with -1 in the place of each row skipped by
   * OR IGNORE. All inserts in the batch commit together or not at all.
   */
  @Override
  public List<Long> insert(final List<? extends CustomGatewaysEntityModel> customGateways) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCustomGatewaysEntityModel.insertAndReturnIdsList(customGateways);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update statement once per element, all inside one transaction.
   */
  @Override
  public void update(final List<? extends CustomGatewaysEntityModel> customGateways) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCustomGatewaysEntityModel.handleMultiple(customGateways);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes each given entity by id within one transaction; a call with no arguments deletes
   * nothing.
   */
  @Override
  public void delete(final CustomGatewaysEntityModel... customGateways) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCustomGatewaysEntityModel.handleMultiple(customGateways);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reports no converters that must be supplied from outside; the three used here are created
   * directly as fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
