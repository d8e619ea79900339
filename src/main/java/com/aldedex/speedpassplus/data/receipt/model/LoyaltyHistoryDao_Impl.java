/*
 * Implements the loyalty history DAO on a Room database with three suspending operations, each run
 * through CoroutinesRoom.execute and completed through the caller's Continuation. insertAll writes
 * a whole list inside one transaction using an INSERT OR REPLACE statement. clear deletes every
 * row using a statement that is shared and reused across calls. getAll reads every row back into
 * DTOLoyaltyHistoryItem objects. The two card flags are stored as integers: true becomes 1, false
 * becomes 0 and null becomes SQL NULL, and getAll reverses this mapping so that null comes back as
 * null.
 */
package com.aldedex.speedpassplus.data.receipt.model;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoyaltyHistoryDao_Impl implements LoyaltyHistoryDao {
  // This one database handle serves all three operations and owns the transactions they open.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertAll call; its bind method fills the
  // eight placeholders from one item.
  private final EntityInsertionAdapter<DTOLoyaltyHistoryItem> __insertionAdapterOfDTOLoyaltyHistoryItem;

  // Built once and shared; clear acquires it on each call and releases it again, so the compiled
  // DELETE can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteLoyaltyHistory;

  public LoyaltyHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDTOLoyaltyHistoryItem = new EntityInsertionAdapter<DTOLoyaltyHistoryItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into SQL NULL before it is stored; with OR REPLACE, any
        // other id that matches an existing row's key replaces that row.
        return "INSERT OR REPLACE INTO `DTOLoyaltyHistoryItem` (`id`,`date`,`typeCode`,`globalTransactionId`,`points`,`value`,`plccSmartcard`,`achCard`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DTOLoyaltyHistoryItem value) {
        // Placeholder positions 1 to 8 follow the column list above, so a new column needs a
        // matching bind at the same position here.
        stmt.bindLong(1, value.getId());
        // Each nullable field binds NULL instead of a value, so its placeholder stays filled and
        // the following positions stay aligned.
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getTypeCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeCode());
        }
        if (value.getGlobalTransactionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGlobalTransactionId());
        }
        if (value.getPoints() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPoints());
        }
        if (value.getValue() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getValue());
        }
        // Booleans become integers: true binds 1, false binds 0 and null binds NULL; for example,
        // plccSmartcard false binds 0 at position 7.
        final Integer _tmp;
        if (value.getPlccSmartcard() == null) {
          _tmp = null;
        } else {
          _tmp = value.getPlccSmartcard() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1;
        if (value.getAchCard() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getAchCard() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteLoyaltyHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every loyalty history row is removed.
        final String _query = "DELETE FROM DTOLoyaltyHistoryItem";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<DTOLoyaltyHistoryItem> history,
      Continuation<? super Unit> continuation) {
    // The true flag marks this work as a write transaction; the Callable runs the insert and the
    // continuation is resumed when it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted under one transaction, so either all items are committed or,
        // if an insert throws, none are.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDTOLoyaltyHistoryItem.insert(history);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs in finally; it commits only if setTransactionSuccessful was reached and otherwise
          // rolls back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clear(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released only after the
        // transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoyaltyHistory.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after endTransaction so that the next clear call can reuse the same compiled
          // statement.
          __preparedStmtOfDeleteLoyaltyHistory.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<DTOLoyaltyHistoryItem>> continuation) {
    final String _sql = "SELECT * FROM DTOLoyaltyHistoryItem";
    // The query has no placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to execute so that cancelling the coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DTOLoyaltyHistoryItem>>() {
      @Override
      public List<DTOLoyaltyHistoryItem> call() throws Exception {
        // The query runs outside any transaction, matching the false flag passed to execute.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once rather than per row; getColumnIndexOrThrow
          // throws if the table lacks a column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "typeCode");
          final int _cursorIndexOfGlobalTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalTransactionId");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfPlccSmartcard = CursorUtil.getColumnIndexOrThrow(_cursor, "plccSmartcard");
          final int _cursorIndexOfAchCard = CursorUtil.getColumnIndexOrThrow(_cursor, "achCard");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<DTOLoyaltyHistoryItem> _result = new ArrayList<DTOLoyaltyHistoryItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DTOLoyaltyHistoryItem _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpTypeCode;
            if (_cursor.isNull(_cursorIndexOfTypeCode)) {
              _tmpTypeCode = null;
            } else {
              _tmpTypeCode = _cursor.getString(_cursorIndexOfTypeCode);
            }
            final String _tmpGlobalTransactionId;
            if (_cursor.isNull(_cursorIndexOfGlobalTransactionId)) {
              _tmpGlobalTransactionId = null;
            } else {
              _tmpGlobalTransactionId = _cursor.getString(_cursorIndexOfGlobalTransactionId);
            }
            final Integer _tmpPoints;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmpPoints = null;
            } else {
              _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            }
            final Double _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
            }
            // The integer is read back into a Boolean: a nonzero value gives true, 0 gives false
            // and NULL gives null; for example, a stored 1 gives true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfPlccSmartcard)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPlccSmartcard);
            }
            final Boolean _tmpPlccSmartcard;
            if (_tmp == null) {
              _tmpPlccSmartcard = null;
            } else {
              _tmpPlccSmartcard = _tmp != 0;
            }
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAchCard)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAchCard);
            }
            final Boolean _tmpAchCard;
            if (_tmp_1 == null) {
              _tmpAchCard = null;
            } else {
              _tmpAchCard = _tmp_1 != 0;
            }
            // The arguments must follow the DTO constructor's parameter order, which here matches
            // the column order of the insert.
            _item = new DTOLoyaltyHistoryItem(_tmpId,_tmpDate,_tmpTypeCode,_tmpGlobalTransactionId,_tmpPoints,_tmpValue,_tmpPlccSmartcard,_tmpAchCard);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
