/*
 * Implements the translation-string DAO over a Room database. It offers single and batch inserts
 * that replace clashing rows, deletion of one row by language and key or of every row, and three
 * reads: one string, the strings of several languages, and all strings. Writes run inside a
 * transaction that commits only if the statement finishes, and they reuse adapters or a shared
 * statement built once in the constructor. Reads take a pooled query, map each row by column name
 * into LanguageKeyValue, and always close the cursor and release the query. Every call runs
 * synchronously on the caller's thread.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageKeyValueDAO_Impl implements LanguageKeyValueDAO {
  private final RoomDatabase __db;

  // Holds one compiled INSERT OR REPLACE, bound afresh for each entity.
  private final EntityInsertionAdapter<LanguageKeyValue> __insertionAdapterOfLanguageKeyValue;

  private final EntityDeletionOrUpdateAdapter<LanguageKeyValue> __deletionAdapterOfLanguageKeyValue;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LanguageKeyValueDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageKeyValue = new EntityInsertionAdapter<LanguageKeyValue>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // replaces it instead of failing.
        return "INSERT OR REPLACE INTO `languagekeyvalue` (`languageId`,`languagekey`,`languagevalue`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LanguageKeyValue value) {
        // The binding positions follow the column list: 1 is languageId, 2 the key, 3 the value.
        stmt.bindString(1, value.getLanguageId());
        stmt.bindString(2, value.getKey());
        stmt.bindString(3, value.getValue());
      }
    };
    this.__deletionAdapterOfLanguageKeyValue = new EntityDeletionOrUpdateAdapter<LanguageKeyValue>(__db) {
      @Override
      protected String createQuery() {
        // Matches a row on both languageId and key; the passed entity's value plays no part.
        return "DELETE FROM `languagekeyvalue` WHERE `languageId` = ? AND `languagekey` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LanguageKeyValue value) {
        stmt.bindString(1, value.getLanguageId());
        stmt.bindString(2, value.getKey());
      }
    };
    // Shared statement for deleteAll, compiled on first use and then reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM languageKeyValue";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LanguageKeyValue value) {
    // Throws if called from a coroutine that is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls back and
    // the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguageKeyValue.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<LanguageKeyValue> values) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction: either every row is written or, if one
      // insert throws, none is. For example, 500 strings commit once, not 500 times.
      __insertionAdapterOfLanguageKeyValue.insert(values);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LanguageKeyValue value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is dropped here; deleting a row that
      // isn't there is not an error.
      __deletionAdapterOfLanguageKeyValue.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Removes every string of every language; the statement touches only this table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // A throw here skips setTransactionSuccessful, so the delete is rolled back, and the
        // statement is still handed back in the outer finally.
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
  public LanguageKeyValue loadByIDKey(final String languageId, final String key) {
    // Both values are bound as text and compared with SQLite's default collation, which is
    // case-sensitive.
    final String _sql = "SELECT * FROM languageKeyValue WHERE languageId == ? AND languagekey == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, languageId);
    _argIndex = 2;
    _statement.bindString(_argIndex, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "languagekey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "languagevalue");
      final LanguageKeyValue _result;
      // Only the first matching row is read; with no match the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpLanguageId;
        _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result = new LanguageKeyValue(_tmpLanguageId,_tmpKey,_tmpValue);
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
  public List<LanguageKeyValue> loadAllByIds(final String[] langIds) {
    // The IN list gets one placeholder per id, so the SQL text depends on the array length. For
    // ids {"en","es"} it reads IN (?,?), with en bound to 1 and es to 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM languageKeyValue WHERE languageId IN (");
    final int _inputSize = langIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : langIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "languagekey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "languagevalue");
      // Sized from the row count, so adding rows never grows the list.
      final List<LanguageKeyValue> _result = new ArrayList<LanguageKeyValue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LanguageKeyValue _item_1;
        final String _tmpLanguageId;
        _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item_1 = new LanguageKeyValue(_tmpLanguageId,_tmpKey,_tmpValue);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, in both the normal and the
      // throwing path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LanguageKeyValue> getAll() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM languageKeyValue";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "languagekey");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "languagevalue");
      final List<LanguageKeyValue> _result = new ArrayList<LanguageKeyValue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LanguageKeyValue _item;
        final String _tmpLanguageId;
        _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item = new LanguageKeyValue(_tmpLanguageId,_tmpKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no converters, because every column is a plain String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
