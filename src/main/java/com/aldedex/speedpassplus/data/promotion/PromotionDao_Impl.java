/*
 * Stores and reads one cached promotions response in a Room table through suspend functions. The
 * constructor prepares an insert adapter and a shared delete statement tied to the database. Each
 * DAO method wraps its work in a Callable, which CoroutinesRoom.execute runs and then resumes the
 * Continuation with the result. PromotionConverters stores the two promotion lists as strings and
 * the status flag is stored as 0 or 1; the read path reverses both conversions.
 */
package com.aldedex.speedpassplus.data.promotion;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.aldedex.speedpassplus.data.promotion.model.GetPromotionsResponse;
import com.aldedex.speedpassplus.data.promotion.model.Promotion;
import com.aldedex.speedpassplus.data.promotion.model.PromotionConverters;
import com.aldedex.speedpassplus.data.promotion.model.PromotionV2;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PromotionDao_Impl implements PromotionDao {
  private final RoomDatabase __db;

  /**
   * The insert statement is compiled once per DAO instance and reused for every insert.
   */
  private final EntityInsertionAdapter<GetPromotionsResponse> __insertionAdapterOfGetPromotionsResponse;

  private final SharedSQLiteStatement __preparedStmtOfDeletePromotionResponse;

  /**
   * One converter instance serves both the bind path and the read path, so the lists are written
   * and read back with the same conversion.
   */
  private final PromotionConverters __promotionConverters = new PromotionConverters();

  public PromotionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGetPromotionsResponse = new EntityInsertionAdapter<GetPromotionsResponse>(__db) {
      @Override
      public String createQuery() {
        // Because of INSERT OR REPLACE, inserting a response whose id already exists overwrites
        // that row instead of failing on the key.
        return "INSERT OR REPLACE INTO `GetPromotionsResponse` (`id`,`promotionsV2`,`promotions`,`comarchComStatus`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, GetPromotionsResponse value) {
        // Bind indexes start at 1 and follow the column order in the query above: id,
        // promotionsV2, promotions, comarchComStatus.
        statement.bindLong(1, value.getId());
        final String _tmp = __promotionConverters.fromPromotionV2ListToString(value.getPromotionsV2());
        // When the converter returns null, the column is bound explicitly as SQL NULL rather than
        // passing null to bindString.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __promotionConverters.fromPromotionListToString(value.getPromotions());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read path treats
        // any nonzero value as true.
        final int _tmp_2 = value.getComarchComStatus() ? 1 : 0;
        statement.bindLong(4, _tmp_2);
      }
    };
    this.__preparedStmtOfDeletePromotionResponse = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in the table, not only the single row that getPromotionResponse
        // returns.
        final String _query = "DELETE from GetPromotionsResponse";
        return _query;
      }
    };
  }

  @Override
  public Object insertPromotionResponse(final GetPromotionsResponse getPromotionsResponse,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert commits only if it finishes without throwing. Ending a transaction that was
        // never marked successful rolls it back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGetPromotionsResponse.insert(getPromotionsResponse);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deletePromotionResponse(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally, so
        // later deletes can reuse it even if this update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePromotionResponse.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePromotionResponse.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getPromotionResponse(final Continuation<? super GetPromotionsResponse> continuation) {
    // LIMIT 1 returns at most one row. If several rows are stored, no ORDER BY decides which one
    // comes back.
    final String _sql = "Select * from GetPromotionsResponse LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs this read without wrapping it in a transaction, unlike the insert and
    // the delete.
    return CoroutinesRoom.execute(__db, false, new Callable<GetPromotionsResponse>() {
      @Override
      public GetPromotionsResponse call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name and the lookup throws if a column is missing. A
          // renamed column therefore fails here instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPromotionsV2 = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionsV2");
          final int _cursorIndexOfPromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "promotions");
          final int _cursorIndexOfComarchComStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "comarchComStatus");
          final GetPromotionsResponse _result;
          // When the table is empty, moveToFirst returns false and the method yields null rather
          // than throwing.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final List<PromotionV2> _tmpPromotionsV2;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPromotionsV2);
            _tmpPromotionsV2 = __promotionConverters.fromStringToPromotionV2List(_tmp);
            final List<Promotion> _tmpPromotions;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPromotions);
            _tmpPromotions = __promotionConverters.fromStringToPromotionList(_tmp_1);
            final boolean _tmpComarchComStatus;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfComarchComStatus);
            _tmpComarchComStatus = _tmp_2 != 0;
            _result = new GetPromotionsResponse(_tmpId,_tmpPromotionsV2,_tmpPromotions,_tmpComarchComStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if a converter throws while reading
          // the row.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
