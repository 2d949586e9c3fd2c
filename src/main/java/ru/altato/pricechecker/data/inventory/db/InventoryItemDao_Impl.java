/*
 * Room DAO for the items table. The constructor prepares three statement adapters (insert, delete
 * by id, update by id), and insertItem, deleteItem and updateItem each run one of them inside
 * their own transaction. upsertItem wraps the interface's default body in a single transaction.
 * The read methods acquire a pooled RoomSQLiteQuery, run it through DBUtil, map rows to
 * InventoryItemDatabaseEntity, and in finally close the cursor and release the query. Every method
 * blocks the calling thread.
 */
package ru.altato.pricechecker.data.inventory.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InventoryItemDao_Impl implements InventoryItemDao {
  // Every transaction and query in this class goes through this database, and the three adapters
  // are bound to it as well.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InventoryItemDatabaseEntity> __insertionAdapterOfInventoryItemDatabaseEntity;

  private final EntityDeletionOrUpdateAdapter<InventoryItemDatabaseEntity> __deletionAdapterOfInventoryItemDatabaseEntity;

  private final EntityDeletionOrUpdateAdapter<InventoryItemDatabaseEntity> __updateAdapterOfInventoryItemDatabaseEntity;

  public InventoryItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter compiles its SQL into a statement that it reuses between calls on this
    // database.
    this.__insertionAdapterOfInventoryItemDatabaseEntity = new EntityInsertionAdapter<InventoryItemDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the next AUTOINCREMENT id; any other id is
        // kept, and a duplicate one fails under OR ABORT.
        return "INSERT OR ABORT INTO `items` (`barcode`,`title`,`description`,`price`,`imageFilename`,`shouldUpdate`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InventoryItemDatabaseEntity entity) {
        // Placeholders 1 to 7 follow the column list in the SQL. shouldUpdate is bound as an
        // integer, and price as a double.
        statement.bindString(1, entity.getBarcode());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getDescription());
        statement.bindDouble(4, entity.getPrice());
        statement.bindString(5, entity.getImageFilename());
        statement.bindLong(6, entity.getShouldUpdate());
        statement.bindLong(7, entity.getId());
      }
    };
    this.__deletionAdapterOfInventoryItemDatabaseEntity = new EntityDeletionOrUpdateAdapter<InventoryItemDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to delete. The entity's other fields are ignored, and an id with no
        // matching row deletes nothing without raising an error.
        return "DELETE FROM `items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InventoryItemDatabaseEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfInventoryItemDatabaseEntity = new EntityDeletionOrUpdateAdapter<InventoryItemDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice from entity.getId(): placeholder 7 sets it and placeholder 8
        // selects the row. So an update never moves a row to a new id, and an id with no row
        // updates nothing.
        return "UPDATE OR ABORT `items` SET `barcode` = ?,`title` = ?,`description` = ?,`price` = ?,`imageFilename` = ?,`shouldUpdate` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, InventoryItemDatabaseEntity entity) {
        statement.bindString(1, entity.getBarcode());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getDescription());
        statement.bindDouble(4, entity.getPrice());
        statement.bindString(5, entity.getImageFilename());
        statement.bindLong(6, entity.getShouldUpdate());
        statement.bindLong(7, entity.getId());
        statement.bindLong(8, entity.getId());
      }
    };
  }

  @Override
  public void insertItem(final InventoryItemDatabaseEntity entity) {
    // Throws when called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert throws on a constraint failure such as a duplicate id. setTransactionSuccessful is
      // then skipped, and endTransaction in finally rolls the insert back.
      __insertionAdapterOfInventoryItemDatabaseEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(final InventoryItemDatabaseEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but the value is not returned, so callers
      // cannot tell whether a row was deleted.
      __deletionAdapterOfInventoryItemDatabaseEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(final InventoryItemDatabaseEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInventoryItemDatabaseEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertItem(final InventoryItemDatabaseEntity entity) {
    // The lookup and the update or insert run in one transaction; the body is the interface's own.
    __db.beginTransaction();
    try {
      // DAO writes made by the default body begin nested transactions inside this one and commit
      // only when this outer transaction ends successfully. If the body throws,
      // setTransactionSuccessful is skipped and all of those writes roll back together.
      InventoryItemDao.DefaultImpls.upsertItem(InventoryItemDao_Impl.this, entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<InventoryItemDatabaseEntity> get() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns. An empty
    // table gives an empty list, not null.
    final String _sql = "SELECT * FROM items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument keeps the live cursor instead of a copied one. It is read fully and
    // closed before the method returns.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow fails if
      // the result lacks any of these columns.
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfImageFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilename");
      final int _cursorIndexOfShouldUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized from getCount, so the list does not grow while it fills.
      final List<InventoryItemDatabaseEntity> _result = new ArrayList<InventoryItemDatabaseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InventoryItemDatabaseEntity _item;
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpImageFilename;
        _tmpImageFilename = _cursor.getString(_cursorIndexOfImageFilename);
        final int _tmpShouldUpdate;
        _tmpShouldUpdate = _cursor.getInt(_cursorIndexOfShouldUpdate);
        // The constructor takes only the six data columns, so the id is read separately and set
        // afterwards with setId.
        _item = new InventoryItemDatabaseEntity(_tmpBarcode,_tmpTitle,_tmpDescription,_tmpPrice,_tmpImageFilename,_tmpShouldUpdate);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // release returns the query object to Room's shared pool, so it must not be used after this
      // point.
      _statement.release();
    }
  }

  @Override
  public InventoryItemDatabaseEntity findById(final int id) {
    // id is the primary key, so at most one row can match.
    final String _sql = "SELECT * FROM items WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfImageFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilename");
      final int _cursorIndexOfShouldUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final InventoryItemDatabaseEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpImageFilename;
        _tmpImageFilename = _cursor.getString(_cursorIndexOfImageFilename);
        final int _tmpShouldUpdate;
        _tmpShouldUpdate = _cursor.getInt(_cursorIndexOfShouldUpdate);
        _result = new InventoryItemDatabaseEntity(_tmpBarcode,_tmpTitle,_tmpDescription,_tmpPrice,_tmpImageFilename,_tmpShouldUpdate);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // The interface declares a non-null result, yet an unknown id still gives null here.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public InventoryItemDatabaseEntity findByBarcode(final String barcode) {
    // Barcodes are indexed but not unique, so several rows may match. Only the first row the
    // cursor returns is mapped and the rest are ignored. If none match, the result is null.
    final String _sql = "SELECT * FROM items WHERE barcode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, barcode);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfImageFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "imageFilename");
      final int _cursorIndexOfShouldUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "shouldUpdate");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final InventoryItemDatabaseEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        final String _tmpImageFilename;
        _tmpImageFilename = _cursor.getString(_cursorIndexOfImageFilename);
        final int _tmpShouldUpdate;
        _tmpShouldUpdate = _cursor.getInt(_cursorIndexOfShouldUpdate);
        _result = new InventoryItemDatabaseEntity(_tmpBarcode,_tmpTitle,_tmpDescription,_tmpPrice,_tmpImageFilename,_tmpShouldUpdate);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public int count() {
    // id is NOT NULL, so COUNT(id) counts every row, and an empty table gives 0.
    final String _sql = "SELECT COUNT(id) FROM items";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // An aggregate query without GROUP BY yields one row, so this branch runs only if that row
        // is missing.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Read by InventoryDatabase_Impl.getRequiredTypeConverters. This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
