/*
 * Implements UpdateResultsDao over the update_results table with Room. Insert, delete and update
 * each run one adapter statement in their own transaction, so an exception rolls the write back.
 * Each of the four reads acquires a pooled query, maps cursor rows to UpdateResultDatabaseEntity
 * by column name, then closes the cursor and releases the query in finally. Every DAO method
 * blocks the calling thread and throws if a suspending transaction is active. All reads map a row
 * the same way: success comes from 0 or 1, errorText may be null, and id is set after
 * construction.
 */
package ru.altato.pricechecker.data.update_results.db;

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
public final class UpdateResultsDao_Impl implements UpdateResultsDao {
  // Every query and transaction runs on this database. The three adapters below are bound to it as
  // well.
  private final RoomDatabase __db;

  // Holds the insert SQL and binds an entity's seven columns. insertItem drives it.
  private final EntityInsertionAdapter<UpdateResultDatabaseEntity> __insertionAdapterOfUpdateResultDatabaseEntity;

  // Deletes by primary key alone, since its bind reads nothing but the id.
  private final EntityDeletionOrUpdateAdapter<UpdateResultDatabaseEntity> __deletionAdapterOfUpdateResultDatabaseEntity;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<UpdateResultDatabaseEntity> __updateAdapterOfUpdateResultDatabaseEntity;

  public UpdateResultsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateResultDatabaseEntity = new EntityInsertionAdapter<UpdateResultDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id. Any
        // other id is inserted as given, and a duplicate id replaces the row that holds it.
        return "INSERT OR REPLACE INTO `update_results` (`finishTimestamp`,`errorText`,`success`,`duration`,`inventoryItemsLoaded`,`imagesLoaded`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UpdateResultDatabaseEntity entity) {
        // Parameters are bound in the order of the column list in the SQL above. Reordering one
        // without the other writes values into the wrong columns.
        statement.bindLong(1, entity.getFinishTimestamp());
        if (entity.getErrorText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getErrorText());
        }
        final int _tmp;
        // SQLite has no boolean type, so success is stored as 1 or 0. The readers turn any nonzero
        // value back into true.
        _tmp = entity.getSuccess() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getDuration());
        statement.bindLong(5, entity.getInventoryItemsLoaded());
        statement.bindLong(6, entity.getImagesLoaded());
        statement.bindLong(7, entity.getId());
      }
    };
    this.__deletionAdapterOfUpdateResultDatabaseEntity = new EntityDeletionOrUpdateAdapter<UpdateResultDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `update_results` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UpdateResultDatabaseEntity entity) {
        // The row with this id is removed whatever the other fields hold. If no row has that id,
        // nothing is deleted and no error is raised.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfUpdateResultDatabaseEntity = new EntityDeletionOrUpdateAdapter<UpdateResultDatabaseEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw. That throw skips setTransactionSuccessful in
        // updateItem, and the transaction is rolled back.
        return "UPDATE OR ABORT `update_results` SET `finishTimestamp` = ?,`errorText` = ?,`success` = ?,`duration` = ?,`inventoryItemsLoaded` = ?,`imagesLoaded` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UpdateResultDatabaseEntity entity) {
        statement.bindLong(1, entity.getFinishTimestamp());
        if (entity.getErrorText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getErrorText());
        }
        final int _tmp;
        _tmp = entity.getSuccess() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getDuration());
        statement.bindLong(5, entity.getInventoryItemsLoaded());
        statement.bindLong(6, entity.getImagesLoaded());
        statement.bindLong(7, entity.getId());
        // The id is bound twice, as the new value and as the WHERE key, so the row keeps its id.
        // An entity whose id matches no row changes nothing and raises no error.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  @Override
  public void insertItem(final UpdateResultDatabaseEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUpdateResultDatabaseEntity.insert(entity);
      // Success is marked only after insert returns. If insert throws, the transaction stays
      // unmarked and endTransaction in finally rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(final UpdateResultDatabaseEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insertItem; the count of deleted rows that handle returns is
      // discarded.
      __deletionAdapterOfUpdateResultDatabaseEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(final UpdateResultDatabaseEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is discarded, so a missing row goes unnoticed by the caller.
      __updateAdapterOfUpdateResultDatabaseEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UpdateResultDatabaseEntity> get() {
    // Returns all rows in ascending id order. An empty table gives an empty list, never null.
    final String _sql = "select * from update_results order by id asc";
    // acquire takes a pooled query object sized for zero arguments. release in finally hands it
    // back, so every path must reach that block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong field.
      final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTimestamp");
      final int _cursorIndexOfErrorText = CursorUtil.getColumnIndexOrThrow(_cursor, "errorText");
      final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfInventoryItemsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryItemsLoaded");
      final int _cursorIndexOfImagesLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesLoaded");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // getCount presizes the list to the number of rows the loop will add.
      final List<UpdateResultDatabaseEntity> _result = new ArrayList<UpdateResultDatabaseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpdateResultDatabaseEntity _item;
        final long _tmpFinishTimestamp;
        _tmpFinishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
        final String _tmpErrorText;
        // errorText is the only nullable column, so it is tested before reading. The other columns
        // are NOT NULL.
        if (_cursor.isNull(_cursorIndexOfErrorText)) {
          _tmpErrorText = null;
        } else {
          _tmpErrorText = _cursor.getString(_cursorIndexOfErrorText);
        }
        final boolean _tmpSuccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSuccess);
        _tmpSuccess = _tmp != 0;
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmpInventoryItemsLoaded;
        _tmpInventoryItemsLoaded = _cursor.getInt(_cursorIndexOfInventoryItemsLoaded);
        final int _tmpImagesLoaded;
        _tmpImagesLoaded = _cursor.getInt(_cursorIndexOfImagesLoaded);
        // The constructor takes six values and the id is set afterwards, so every returned entity
        // carries the id of its own row.
        _item = new UpdateResultDatabaseEntity(_tmpFinishTimestamp,_tmpErrorText,_tmpSuccess,_tmpDuration,_tmpInventoryItemsLoaded,_tmpImagesLoaded);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UpdateResultDatabaseEntity> getLastN(final int limit) {
    // Returns the newest rows first by id. With ids 1 to 5 and a limit of 2, the list holds ids 5
    // then 4. A limit of 0 gives an empty list, and SQLite treats a negative limit as no limit.
    final String _sql = "select * from update_results order by id desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is bound at index 1, matching the argument count of 1 passed to
    // acquire.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTimestamp");
      final int _cursorIndexOfErrorText = CursorUtil.getColumnIndexOrThrow(_cursor, "errorText");
      final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfInventoryItemsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryItemsLoaded");
      final int _cursorIndexOfImagesLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesLoaded");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<UpdateResultDatabaseEntity> _result = new ArrayList<UpdateResultDatabaseEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UpdateResultDatabaseEntity _item;
        final long _tmpFinishTimestamp;
        _tmpFinishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
        final String _tmpErrorText;
        if (_cursor.isNull(_cursorIndexOfErrorText)) {
          _tmpErrorText = null;
        } else {
          _tmpErrorText = _cursor.getString(_cursorIndexOfErrorText);
        }
        final boolean _tmpSuccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSuccess);
        _tmpSuccess = _tmp != 0;
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmpInventoryItemsLoaded;
        _tmpInventoryItemsLoaded = _cursor.getInt(_cursorIndexOfInventoryItemsLoaded);
        final int _tmpImagesLoaded;
        _tmpImagesLoaded = _cursor.getInt(_cursorIndexOfImagesLoaded);
        _item = new UpdateResultDatabaseEntity(_tmpFinishTimestamp,_tmpErrorText,_tmpSuccess,_tmpDuration,_tmpInventoryItemsLoaded,_tmpImagesLoaded);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UpdateResultDatabaseEntity findById(final int id) {
    // id is the primary key, so at most one row matches. When none matches, moveToFirst returns
    // false and the method returns null.
    final String _sql = "SELECT * FROM update_results WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFinishTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTimestamp");
      final int _cursorIndexOfErrorText = CursorUtil.getColumnIndexOrThrow(_cursor, "errorText");
      final int _cursorIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, "success");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfInventoryItemsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "inventoryItemsLoaded");
      final int _cursorIndexOfImagesLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesLoaded");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final UpdateResultDatabaseEntity _result;
      // Only the first row is read; any further rows would be ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpFinishTimestamp;
        _tmpFinishTimestamp = _cursor.getLong(_cursorIndexOfFinishTimestamp);
        final String _tmpErrorText;
        if (_cursor.isNull(_cursorIndexOfErrorText)) {
          _tmpErrorText = null;
        } else {
          _tmpErrorText = _cursor.getString(_cursorIndexOfErrorText);
        }
        final boolean _tmpSuccess;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSuccess);
        _tmpSuccess = _tmp != 0;
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final int _tmpInventoryItemsLoaded;
        _tmpInventoryItemsLoaded = _cursor.getInt(_cursorIndexOfInventoryItemsLoaded);
        final int _tmpImagesLoaded;
        _tmpImagesLoaded = _cursor.getInt(_cursorIndexOfImagesLoaded);
        _result = new UpdateResultDatabaseEntity(_tmpFinishTimestamp,_tmpErrorText,_tmpSuccess,_tmpDuration,_tmpInventoryItemsLoaded,_tmpImagesLoaded);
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
    // An aggregate count over a table always yields one row, and an empty table gives 0 from the
    // query itself. The fallback below covers a cursor with no rows.
    final String _sql = "SELECT count(1) as cnt FROM update_results";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The column is read by position 0, not by its alias cnt.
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

  // No type converters are needed, because every column maps to a primitive or a String. The
  // database reports this empty list for the DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
