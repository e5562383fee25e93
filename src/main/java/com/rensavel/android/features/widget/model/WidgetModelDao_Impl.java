/*
 * Keeps one widget_models row per widgetId: a row is written whole by an insert-or-replace and
 * then patched column by column through UPDATE statements keyed on widgetId. Every write method
 * follows the same order: assert it is not inside a suspending transaction, acquire a shared
 * statement, bind its arguments, run it inside a transaction, then end the transaction and release
 * the statement in a finally block. The two reads map every column of a SELECT * cursor back into
 * a WidgetModel, turning stored 0/1 integers into booleans and SQL NULL into null strings.
 */
package com.rensavel.android.features.widget.model;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All nine statement holders are built once in the constructor against the same RoomDatabase and
 * never reassigned, so every call on an instance reuses them.
 */
public final class WidgetModelDao_Impl implements WidgetModelDao {
  /**
   * Used by every method to open transactions and run queries; each method first asserts that it
   * is not being called from inside a suspending transaction.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so inserting a widgetId that already has a row replaces that
   * whole row, including columns last changed by the update methods below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWidgetModel;

  /**
   * Each SharedSQLiteStatement holder compiles its SQL on demand and hands it out through acquire;
   * the method that acquired it must call release, which every method here does in its finally
   * block, so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAlerts;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHourly;

  private final SharedSQLiteStatement __preparedStmtOfUpdateWelleTro;

  private final SharedSQLiteStatement __preparedStmtOfUpdateObservation;

  private final SharedSQLiteStatement __preparedStmtOfSetDeleted;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocation;

  private final SharedSQLiteStatement __preparedStmtOfInvalidateData;

  public WidgetModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetModel = new EntityInsertionAdapter<WidgetModel>(__db) {
      @Override
      public String createQuery() {
        // The thirteen column names must stay in the same order as the bind indices 1 to 13 below,
        // because the placeholders are matched by position only.
        return "INSERT OR REPLACE INTO `widget_models` (`widgetId`,`typeId`,`isBackgroundEnabled`,`transparencyLevel`,`placeCode`,`locationName`,`alertCount`,`hourlyViewModelsJson`,`observationViewModelJson`,`welleTroViewModelJson`,`deleted`,`followMe`,`lastUpdatedTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WidgetModel value) {
        statement.bindLong(1, value.getWidgetId());
        statement.bindLong(2, value.getTypeId());
        // Booleans are stored as 1 or 0; the reads turn any nonzero value back into true.
        final int _tmp = value.isBackgroundEnabled() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, value.getTransparencyLevel());
        // Each nullable string is bound as SQL NULL when absent, and the reads turn NULL back into
        // null, so an absent value survives the round trip as null.
        if (value.getPlaceCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPlaceCode());
        }
        if (value.getLocationName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLocationName());
        }
        statement.bindLong(7, value.getAlertCount());
        if (value.getHourlyViewModelsJson() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getHourlyViewModelsJson());
        }
        if (value.getObservationViewModelJson() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getObservationViewModelJson());
        }
        if (value.getWelleTroViewModelJson() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getWelleTroViewModelJson());
        }
        final int _tmp_1 = value.getDeleted() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = value.getFollowMe() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        // The timestamp is bound and later read as a long, so its full 64-bit range is kept, while
        // the other numeric columns are read back with getInt.
        statement.bindLong(13, value.getLastUpdatedTimestamp());
      }
    };
    // Removes the row outright; setDeleted only flips the deleted flag and leaves the row in place
    // for the reads.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM widget_models WHERE widgetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAlerts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is new value, then timestamp, then widgetId, and the update
        // methods bind in that same order; the hourly, welleTro and observation statements below
        // follow the same pattern.
        final String _query = "UPDATE widget_models SET alertCount = ?, lastUpdatedTimestamp = ? WHERE widgetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHourly = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE widget_models SET hourlyViewModelsJson = ?, lastUpdatedTimestamp = ? WHERE widgetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWelleTro = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE widget_models SET welleTroViewModelJson = ?, lastUpdatedTimestamp = ? WHERE widgetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateObservation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE widget_models SET observationViewModelJson = ?, lastUpdatedTimestamp = ? WHERE widgetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the flag; lastUpdatedTimestamp keeps its previous value.
        final String _query = "UPDATE widget_models SET deleted = ? WHERE widgetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both location columns are replaced together and lastUpdatedTimestamp is not touched.
        final String _query = "UPDATE widget_models SET placeCode = ?, locationName = ? WHERE widgetId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInvalidateData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Resets the alert count to 0 and clears the hourly and observation JSON.
        // welleTroViewModelJson, the location columns and lastUpdatedTimestamp keep their
        // current values.
        final String _query = "UPDATE widget_models SET alertCount = 0, hourlyViewModelsJson = null, observationViewModelJson = null WHERE widgetId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WidgetModel widgetModel) {
    // The assertion runs before any database work, so a call from the wrong context fails before
    // the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Example: inserting a model with widgetId 7 when row 7 exists removes the old row and
      // writes the new one within this single transaction.
      __insertionAdapterOfWidgetModel.insert(widgetModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int widgetId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after
    // endTransaction, so it stays held for the whole write.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, widgetId);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded; a widgetId with no row simply changes nothing and
      // raises no error.
      _stmt.executeUpdateDelete();
      // Reached only if the execution did not throw; otherwise endTransaction runs without this
      // mark and the transaction is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void updateAlerts(final int widgetId, final int alertCount, final long lastUpdatedTimestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlerts.acquire();
    int _argIndex = 1;
    // Bind positions follow the placeholders in the SQL, not the method parameters: widgetId is
    // the first parameter but is bound last, at index 3.
    _stmt.bindLong(_argIndex, alertCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastUpdatedTimestamp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, widgetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAlerts.release(_stmt);
    }
  }

  @Override
  public void updateHourly(final int widgetId, final String hourlyViewModelsJson,
      final long lastUpdatedTimestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHourly.acquire();
    int _argIndex = 1;
    // A null JSON string clears the column to NULL, while the timestamp is still set to the value
    // passed in.
    if (hourlyViewModelsJson == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hourlyViewModelsJson);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastUpdatedTimestamp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, widgetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHourly.release(_stmt);
    }
  }

  @Override
  public void updateWelleTro(final int widgetId, final String welleTroViewModelJson,
      final long lastUpdatedTimestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWelleTro.acquire();
    int _argIndex = 1;
    // Same binding as updateHourly: null stores SQL NULL, and the widgetId goes in the third slot
    // after the timestamp.
    if (welleTroViewModelJson == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, welleTroViewModelJson);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastUpdatedTimestamp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, widgetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateWelleTro.release(_stmt);
    }
  }

  @Override
  public void updateObservation(final int widgetId, final String observationViewModelJson,
      final long lastUpdatedTimestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateObservation.acquire();
    int _argIndex = 1;
    // Passing null here clears the observation column and still stamps the timestamp.
    if (observationViewModelJson == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, observationViewModelJson);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastUpdatedTimestamp);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, widgetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateObservation.release(_stmt);
    }
  }

  @Override
  public void setDeleted(final int widgetId, final boolean deleted) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetDeleted.acquire();
    int _argIndex = 1;
    // Example: deleted true binds 1, and a later getByWidgetId reads that 1 back as true.
    final int _tmp = deleted ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, widgetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetDeleted.release(_stmt);
    }
  }

  @Override
  public void updateLocation(final int widgetId, final String placeCode,
      final String locationName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocation.acquire();
    int _argIndex = 1;
    // placeCode and locationName are checked separately, so one can be cleared to NULL while the
    // other gets a string.
    if (placeCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, placeCode);
    }
    _argIndex = 2;
    if (locationName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, locationName);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, widgetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocation.release(_stmt);
    }
  }

  @Override
  public void invalidateData(final int widgetId) {
    __db.assertNotSuspendingTransaction();
    // Only widgetId is bound; the reset values are fixed in the SQL itself.
    final SupportSQLiteStatement _stmt = __preparedStmtOfInvalidateData.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, widgetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInvalidateData.release(_stmt);
    }
  }

  @Override
  public WidgetModel getByWidgetId(final int widgetId) {
    // The query is acquired with room for exactly one argument, the widgetId bound next, and
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM widget_models WHERE widgetId=?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the mapping
      // depends on names rather than on the table's column order.
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndex(_cursor, "widgetId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndex(_cursor, "typeId");
      final int _cursorIndexOfIsBackgroundEnabled = CursorUtil.getColumnIndex(_cursor, "isBackgroundEnabled");
      final int _cursorIndexOfTransparencyLevel = CursorUtil.getColumnIndex(_cursor, "transparencyLevel");
      final int _cursorIndexOfPlaceCode = CursorUtil.getColumnIndex(_cursor, "placeCode");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndex(_cursor, "locationName");
      final int _cursorIndexOfAlertCount = CursorUtil.getColumnIndex(_cursor, "alertCount");
      final int _cursorIndexOfHourlyViewModelsJson = CursorUtil.getColumnIndex(_cursor, "hourlyViewModelsJson");
      final int _cursorIndexOfObservationViewModelJson = CursorUtil.getColumnIndex(_cursor, "observationViewModelJson");
      final int _cursorIndexOfWelleTroViewModelJson = CursorUtil.getColumnIndex(_cursor, "welleTroViewModelJson");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
      final int _cursorIndexOfFollowMe = CursorUtil.getColumnIndex(_cursor, "followMe");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndex(_cursor, "lastUpdatedTimestamp");
      final WidgetModel _result;
      // Only the first row is read, and an empty result returns null, so callers must handle a
      // missing widgetId.
      if (_cursor.moveToFirst()) {
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final boolean _tmpIsBackgroundEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBackgroundEnabled);
        // Any nonzero stored value becomes true; 0 becomes false.
        _tmpIsBackgroundEnabled = _tmp != 0;
        final int _tmpTransparencyLevel;
        _tmpTransparencyLevel = _cursor.getInt(_cursorIndexOfTransparencyLevel);
        final String _tmpPlaceCode;
        // isNull is checked before getString so that a NULL column stays null in the model instead
        // of being converted.
        if (_cursor.isNull(_cursorIndexOfPlaceCode)) {
          _tmpPlaceCode = null;
        } else {
          _tmpPlaceCode = _cursor.getString(_cursorIndexOfPlaceCode);
        }
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        final int _tmpAlertCount;
        _tmpAlertCount = _cursor.getInt(_cursorIndexOfAlertCount);
        final String _tmpHourlyViewModelsJson;
        if (_cursor.isNull(_cursorIndexOfHourlyViewModelsJson)) {
          _tmpHourlyViewModelsJson = null;
        } else {
          _tmpHourlyViewModelsJson = _cursor.getString(_cursorIndexOfHourlyViewModelsJson);
        }
        final String _tmpObservationViewModelJson;
        if (_cursor.isNull(_cursorIndexOfObservationViewModelJson)) {
          _tmpObservationViewModelJson = null;
        } else {
          _tmpObservationViewModelJson = _cursor.getString(_cursorIndexOfObservationViewModelJson);
        }
        final String _tmpWelleTroViewModelJson;
        if (_cursor.isNull(_cursorIndexOfWelleTroViewModelJson)) {
          _tmpWelleTroViewModelJson = null;
        } else {
          _tmpWelleTroViewModelJson = _cursor.getString(_cursorIndexOfWelleTroViewModelJson);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final boolean _tmpFollowMe;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFollowMe);
        _tmpFollowMe = _tmp_2 != 0;
        final long _tmpLastUpdatedTimestamp;
        // Read with getLong to match the long bound on insert.
        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        // Constructor arguments follow the same thirteen-column order used by the insert
        // statement.
        _result = new WidgetModel(_tmpWidgetId,_tmpTypeId,_tmpIsBackgroundEnabled,_tmpTransparencyLevel,_tmpPlaceCode,_tmpLocationName,_tmpAlertCount,_tmpHourlyViewModelsJson,_tmpObservationViewModelJson,_tmpWelleTroViewModelJson,_tmpDeleted,_tmpFollowMe,_tmpLastUpdatedTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws, so neither stays
      // open after an exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WidgetModel> listAll() {
    // There is no WHERE clause, so rows whose deleted flag is set are returned too, and with no
    // ORDER BY the row order is whatever SQLite produces.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM widget_models", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndex(_cursor, "widgetId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndex(_cursor, "typeId");
      final int _cursorIndexOfIsBackgroundEnabled = CursorUtil.getColumnIndex(_cursor, "isBackgroundEnabled");
      final int _cursorIndexOfTransparencyLevel = CursorUtil.getColumnIndex(_cursor, "transparencyLevel");
      final int _cursorIndexOfPlaceCode = CursorUtil.getColumnIndex(_cursor, "placeCode");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndex(_cursor, "locationName");
      final int _cursorIndexOfAlertCount = CursorUtil.getColumnIndex(_cursor, "alertCount");
      final int _cursorIndexOfHourlyViewModelsJson = CursorUtil.getColumnIndex(_cursor, "hourlyViewModelsJson");
      final int _cursorIndexOfObservationViewModelJson = CursorUtil.getColumnIndex(_cursor, "observationViewModelJson");
      final int _cursorIndexOfWelleTroViewModelJson = CursorUtil.getColumnIndex(_cursor, "welleTroViewModelJson");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
      final int _cursorIndexOfFollowMe = CursorUtil.getColumnIndex(_cursor, "followMe");
      final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndex(_cursor, "lastUpdatedTimestamp");
      // The list is presized to the cursor's row count; an empty table gives an empty list, never
      // null.
      final List<WidgetModel> _result = new ArrayList<WidgetModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once and
      // stops after the last.
      while (_cursor.moveToNext()) {
        final WidgetModel _item;
        final int _tmpWidgetId;
        _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final boolean _tmpIsBackgroundEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBackgroundEnabled);
        _tmpIsBackgroundEnabled = _tmp != 0;
        final int _tmpTransparencyLevel;
        _tmpTransparencyLevel = _cursor.getInt(_cursorIndexOfTransparencyLevel);
        final String _tmpPlaceCode;
        if (_cursor.isNull(_cursorIndexOfPlaceCode)) {
          _tmpPlaceCode = null;
        } else {
          _tmpPlaceCode = _cursor.getString(_cursorIndexOfPlaceCode);
        }
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        final int _tmpAlertCount;
        _tmpAlertCount = _cursor.getInt(_cursorIndexOfAlertCount);
        final String _tmpHourlyViewModelsJson;
        if (_cursor.isNull(_cursorIndexOfHourlyViewModelsJson)) {
          _tmpHourlyViewModelsJson = null;
        } else {
          _tmpHourlyViewModelsJson = _cursor.getString(_cursorIndexOfHourlyViewModelsJson);
        }
        final String _tmpObservationViewModelJson;
        if (_cursor.isNull(_cursorIndexOfObservationViewModelJson)) {
          _tmpObservationViewModelJson = null;
        } else {
          _tmpObservationViewModelJson = _cursor.getString(_cursorIndexOfObservationViewModelJson);
        }
        final String _tmpWelleTroViewModelJson;
        if (_cursor.isNull(_cursorIndexOfWelleTroViewModelJson)) {
          _tmpWelleTroViewModelJson = null;
        } else {
          _tmpWelleTroViewModelJson = _cursor.getString(_cursorIndexOfWelleTroViewModelJson);
        }
        final boolean _tmpDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_1 != 0;
        final boolean _tmpFollowMe;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFollowMe);
        _tmpFollowMe = _tmp_2 != 0;
        final long _tmpLastUpdatedTimestamp;
        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
        // Each row is mapped exactly as in getByWidgetId: booleans from nonzero integers, NULL
        // strings as null, and the timestamp as a long.
        _item = new WidgetModel(_tmpWidgetId,_tmpTypeId,_tmpIsBackgroundEnabled,_tmpTransparencyLevel,_tmpPlaceCode,_tmpLocationName,_tmpAlertCount,_tmpHourlyViewModelsJson,_tmpObservationViewModelJson,_tmpWelleTroViewModelJson,_tmpDeleted,_tmpFollowMe,_tmpLastUpdatedTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because each column maps straight to an int, long or String, and
   * booleans are converted inline as 0 or 1.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
