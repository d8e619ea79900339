/*
 * Maps `LanguageTable` rows to and from SQLite through Room, with the columns languageId,
 * languageName, isDefault, version and selectionTime. The constructor builds five reusable
 * statements on the shared `RoomDatabase`: two inserts with different conflict rules, a delete, an
 * update, and a delete-all. Each write method runs one of these inside its own transaction, which
 * is committed only if the call returns normally. Each read method acquires a pooled query, walks
 * the cursor, and turns each row into a `LanguageTable`, closing the cursor and releasing the
 * query in a finally block. The nullable Boolean isDefault is stored as 1, 0 or NULL, and the Long
 * columns are stored as integers or NULL.
 */
package com.p97.i18n.data.languages;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements `LanguageDAO` against a single database. Every public method checks
 * `assertNotSuspendingTransaction` first, so all of them are blocking calls meant for plain
 * threads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageDAO_Impl implements LanguageDAO {
  // Database that owns every statement and transaction below; every adapter is created against it.
  private final RoomDatabase __db;

  // Insert adapter with ABORT conflict handling, used by `insertAll`. A constraint violation
  // throws and stops the batch.
  private final EntityInsertionAdapter<LanguageTable> __insertionAdapterOfLanguageTable;

  // Insert adapter with REPLACE conflict handling, used by `insert`. A conflicting row is deleted
  // and the new one written in its place.
  private final EntityInsertionAdapter<LanguageTable> __insertionAdapterOfLanguageTable_1;

  // Deletes the row whose languageId equals the entity's id; the entity's other fields are not
  // used.
  private final EntityDeletionOrUpdateAdapter<LanguageTable> __deletionAdapterOfLanguageTable;

  // Rewrites every column of the row matched by languageId, with ABORT on constraint conflict.
  private final EntityDeletionOrUpdateAdapter<LanguageTable> __updateAdapterOfLanguageTable;

  // Pooled statement that empties the whole table; `deleteAll` acquires it and must release it
  // after use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Creates all adapters once, so each DAO call only binds values and executes. The SQL strings
  // are fixed here, and each adapter's bind order must follow its own column list.
  public LanguageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageTable = new EntityInsertionAdapter<LanguageTable>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1–5 follow this column order, and `bind` below fills them in exactly that
        // order.
        return "INSERT OR ABORT INTO `LanguageTable` (`languageId`,`languageName`,`isDefault`,`version`,`selectionTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LanguageTable value) {
        stmt.bindString(1, value.getLanguageId());
        stmt.bindString(2, value.getLanguageName());
        final Integer _tmp;
        // Turns the tri-state Boolean into an integer for SQLite: true gives 1, false gives 0, and
        // null stays null so the column holds NULL rather than a false value.
        if (value.isDefault() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDefault() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // A null version is bound as SQL NULL instead of being unboxed, which would throw a
        // NullPointerException.
        if (value.getVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getVersion());
        }
        // Same null handling as version; reads turn a stored NULL back into null, not 0.
        if (value.getSelectionTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSelectionTime());
        }
      }
    };
    this.__insertionAdapterOfLanguageTable_1 = new EntityInsertionAdapter<LanguageTable>(__db) {
      @Override
      protected String createQuery() {
        // Same columns and binding as the ABORT adapter. Only the conflict rule differs, so a row
        // that clashes on a constraint replaces the old one.
        return "INSERT OR REPLACE INTO `LanguageTable` (`languageId`,`languageName`,`isDefault`,`version`,`selectionTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LanguageTable value) {
        stmt.bindString(1, value.getLanguageId());
        stmt.bindString(2, value.getLanguageName());
        final Integer _tmp;
        if (value.isDefault() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDefault() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getVersion());
        }
        if (value.getSelectionTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSelectionTime());
        }
      }
    };
    this.__deletionAdapterOfLanguageTable = new EntityDeletionOrUpdateAdapter<LanguageTable>(__db) {
      @Override
      protected String createQuery() {
        // The WHERE uses only languageId, so deleting an entity whose id is not stored changes
        // nothing and raises no error.
        return "DELETE FROM `LanguageTable` WHERE `languageId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LanguageTable value) {
        stmt.bindString(1, value.getLanguageId());
      }
    };
    this.__updateAdapterOfLanguageTable = new EntityDeletionOrUpdateAdapter<LanguageTable>(__db) {
      @Override
      protected String createQuery() {
        // Six placeholders: 1–5 set the new values, and 6 picks the row to change.
        return "UPDATE OR ABORT `LanguageTable` SET `languageId` = ?,`languageName` = ?,`isDefault` = ?,`version` = ?,`selectionTime` = ? WHERE `languageId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LanguageTable value) {
        stmt.bindString(1, value.getLanguageId());
        stmt.bindString(2, value.getLanguageName());
        final Integer _tmp;
        if (value.isDefault() == null) {
          _tmp = null;
        } else {
          _tmp = value.isDefault() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getVersion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getVersion());
        }
        if (value.getSelectionTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSelectionTime());
        }
        // The WHERE value is the entity's own languageId, also bound at 1, so the matched row
        // keeps its id and only the other columns change.
        stmt.bindString(6, value.getLanguageId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM LanguageTable";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final LanguageTable... languages) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the array elements one after another with ABORT. If any element throws,
      // `setTransactionSuccessful` is skipped, so every element inserted before it is rolled back
      // as well.
      __insertionAdapterOfLanguageTable.insert(languages);
      __db.setTransactionSuccessful();
    } finally {
      // Ending without the success flag set rolls the transaction back; this is how failures
      // inside try undo partial writes.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final LanguageTable language) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single insert with REPLACE. Inserting an entity whose id already exists overwrites that
      // row instead of failing.
      __insertionAdapterOfLanguageTable_1.insert(language);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LanguageTable language) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count returned by `handle` is discarded, so deleting a missing row looks
      // the same to the caller as deleting an existing one.
      __deletionAdapterOfLanguageTable.handle(language);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LanguageTable language) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, updating an entity whose id matches no row changes nothing and reports
      // nothing.
      __updateAdapterOfLanguageTable.handle(language);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool before the transaction starts. The outer finally
    // returns it to the pool even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs the table-wide DELETE; the number of removed rows is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LanguageTable> getLangs() {
    final String _sql = "SELECT * FROM LanguageTable";
    // No bind arguments, so the pooled query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy (false) and no cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws here
      // rather than returning wrong data.
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
      final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "languageName");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSelectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "selectionTime");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<LanguageTable> _result = new ArrayList<LanguageTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LanguageTable _item;
        final String _tmpLanguageId;
        _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
        final String _tmpLanguageName;
        _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
        final Boolean _tmpIsDefault;
        final Integer _tmp;
        // Reverses the write-side encoding: NULL gives null, 0 gives false, and any other integer
        // gives true (a stored 2 would read as true).
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        }
        _tmpIsDefault = _tmp == null ? null : _tmp != 0;
        final Long _tmpVersion;
        // The NULL check must come before `getLong`, because `getLong` on a NULL column gives 0,
        // and that would make a missing version indistinguishable from version 0.
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        }
        final Long _tmpSelectionTime;
        if (_cursor.isNull(_cursorIndexOfSelectionTime)) {
          _tmpSelectionTime = null;
        } else {
          _tmpSelectionTime = _cursor.getLong(_cursorIndexOfSelectionTime);
        }
        _item = new LanguageTable(_tmpLanguageId,_tmpLanguageName,_tmpIsDefault,_tmpVersion,_tmpSelectionTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool in finally, so both are freed
      // even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LanguageTable getFirst() {
    // LIMIT 1 with no ORDER BY, so which row is returned depends on SQLite's scan order and is not
    // guaranteed by the query.
    final String _sql = "SELECT * FROM LanguageTable LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
      final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "languageName");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSelectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "selectionTime");
      final LanguageTable _result;
      // `moveToFirst` is false on an empty result, so an empty table makes this method return
      // null.
      if(_cursor.moveToFirst()) {
        final String _tmpLanguageId;
        _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
        final String _tmpLanguageName;
        _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
        final Boolean _tmpIsDefault;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        }
        _tmpIsDefault = _tmp == null ? null : _tmp != 0;
        final Long _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        }
        final Long _tmpSelectionTime;
        if (_cursor.isNull(_cursorIndexOfSelectionTime)) {
          _tmpSelectionTime = null;
        } else {
          _tmpSelectionTime = _cursor.getLong(_cursorIndexOfSelectionTime);
        }
        _result = new LanguageTable(_tmpLanguageId,_tmpLanguageName,_tmpIsDefault,_tmpVersion,_tmpSelectionTime);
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
  public LanguageTable getLangBy(final String id) {
    final String _sql = "SELECT * FROM LanguageTable WHERE languageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound to placeholder 1 rather than concatenated into the SQL text.
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
      final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "languageName");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSelectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "selectionTime");
      final LanguageTable _result;
      // No matching languageId yields null. At most the first matching row is mapped even if
      // several matched.
      if(_cursor.moveToFirst()) {
        final String _tmpLanguageId;
        _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
        final String _tmpLanguageName;
        _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
        final Boolean _tmpIsDefault;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        }
        _tmpIsDefault = _tmp == null ? null : _tmp != 0;
        final Long _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        }
        final Long _tmpSelectionTime;
        if (_cursor.isNull(_cursorIndexOfSelectionTime)) {
          _tmpSelectionTime = null;
        } else {
          _tmpSelectionTime = _cursor.getLong(_cursorIndexOfSelectionTime);
        }
        _result = new LanguageTable(_tmpLanguageId,_tmpLanguageName,_tmpIsDefault,_tmpVersion,_tmpSelectionTime);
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
  public List<LanguageTable> loadAllByIds(final String[] ids) {
    // Builds the IN list with one placeholder per id. For example, {"en","fr"} produces `WHERE
    // languageId IN (?,?)`, and "en" is bound at 1 and "fr" at 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM LanguageTable WHERE languageId IN (");
    // A null array throws a NullPointerException here, before any query runs.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, matching the placeholders appended above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding starts at 1 because SQLite placeholders are 1-based. Repeating an id in the array
    // does not repeat rows, because IN matches each row at most once.
    for (String _item : ids) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
      final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "languageName");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSelectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "selectionTime");
      // There is no ORDER BY, so rows are not guaranteed to come back in the order of the ids
      // array, and ids with no stored row are simply absent.
      final List<LanguageTable> _result = new ArrayList<LanguageTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LanguageTable _item_1;
        final String _tmpLanguageId;
        _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
        final String _tmpLanguageName;
        _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
        final Boolean _tmpIsDefault;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        }
        _tmpIsDefault = _tmp == null ? null : _tmp != 0;
        final Long _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        }
        final Long _tmpSelectionTime;
        if (_cursor.isNull(_cursorIndexOfSelectionTime)) {
          _tmpSelectionTime = null;
        } else {
          _tmpSelectionTime = _cursor.getLong(_cursorIndexOfSelectionTime);
        }
        _item_1 = new LanguageTable(_tmpLanguageId,_tmpLanguageName,_tmpIsDefault,_tmpVersion,_tmpSelectionTime);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LanguageTable getLastSelected() {
    // Rows with selectionTime 0 are excluded, and so are rows with NULL, because NULL != 0 is not
    // true in SQL. The largest remaining time wins: with times 0, 100 and 250, the row with 250 is
    // returned. Ties have no defined winner.
    final String _sql = "SELECT * FROM LanguageTable WHERE selectionTime != 0 ORDER BY selectionTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
      final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "languageName");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSelectionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "selectionTime");
      final LanguageTable _result;
      // If no row has a nonzero selectionTime, the cursor is empty and null is returned.
      if(_cursor.moveToFirst()) {
        final String _tmpLanguageId;
        _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
        final String _tmpLanguageName;
        _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
        final Boolean _tmpIsDefault;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsDefault)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        }
        _tmpIsDefault = _tmp == null ? null : _tmp != 0;
        final Long _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        }
        final Long _tmpSelectionTime;
        if (_cursor.isNull(_cursorIndexOfSelectionTime)) {
          _tmpSelectionTime = null;
        } else {
          _tmpSelectionTime = _cursor.getLong(_cursorIndexOfSelectionTime);
        }
        _result = new LanguageTable(_tmpLanguageId,_tmpLanguageName,_tmpIsDefault,_tmpVersion,_tmpSelectionTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to a String, Boolean or Long handled inline above, so no type converters are
  // needed and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
