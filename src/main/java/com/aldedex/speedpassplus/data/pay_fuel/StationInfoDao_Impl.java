/*
 * Stores and reads StationInfo rows with Room, flattening each object into eighteen columns. Lists
 * of car washes and pumps go through StationInfoConverters as strings, booleans go in as 1 or 0,
 * and the embedded StationAddress fills six columns. insertStationInfo() writes one object
 * synchronously inside a transaction. getStationInfo() is the suspending read: it runs a query
 * through CoroutinesRoom and rebuilds one StationInfo from the first row returned, or returns null
 * when there is none.
 */
package com.aldedex.speedpassplus.data.pay_fuel;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.aldedex.speedpassplus.data.remote.model.CarWashDetails;
import com.aldedex.speedpassplus.data.remote.model.Pump;
import com.aldedex.speedpassplus.data.remote.model.StationAddress;
import com.aldedex.speedpassplus.data.remote.model.StationInfo;
import com.aldedex.speedpassplus.data.remote.model.StationInfoConverters;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StationInfoDao_Impl implements StationInfoDao {
  // Database shared by the insertion adapter and both DAO methods, set once in the constructor.
  private final RoomDatabase __db;
  
  // Holds the INSERT statement and the binding of a StationInfo to its eighteen placeholders.
  private final EntityInsertionAdapter<StationInfo> __insertionAdapterOfStationInfo;
  
  // One converter instance serves both directions, list to string on insert and string to list on
  // read, so both sides use the same string format.
  private final StationInfoConverters __stationInfoConverters = new StationInfoConverters();

  public StationInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStationInfo = new EntityInsertionAdapter<StationInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique constraint replaces
        // it instead of failing. The column order here fixes the placeholder indexes 1 to 18 used
        // in bind(), and the two must change together.
        return "INSERT OR REPLACE INTO `StationInfo` (`id`,`plentiStatus`,`isCarWashAvailable`,`centsPerGallonPromoAvailable`,`emrStatus`,`locationId`,`welcomeMessage`,`availability`,`carWashCodes`,`pumps`,`timeStamp`,`fromQRCode`,`zip`,`city`,`phone`,`address1`,`state`,`email`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StationInfo value) {
        // The id is a primitive and always bound as a number. Each nullable string below binds SQL
        // NULL when absent, because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getPlentiStatus() == null) {
          stmt. bindNull(2);
        } else {
          stmt. bindString(2, value.getPlentiStatus());
        }
        final int _tmp;
        // Booleans are stored as integers. For example, true binds 1 and false binds 0, and the
        // read side maps any nonzero value back to true.
        _tmp = value.isCarWashAvailable() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getCentsPerGallonPromoAvailable() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getEmrStatus() == null) {
          stmt. bindNull(5);
        } else {
          stmt. bindString(5, value.getEmrStatus());
        }
        if (value.getLocationId() == null) {
          stmt. bindNull(6);
        } else {
          stmt. bindString(6, value.getLocationId());
        }
        if (value.getWelcomeMessage() == null) {
          stmt. bindNull(7);
        } else {
          stmt. bindString(7, value.getWelcomeMessage());
        }
        final int _tmp_2;
        _tmp_2 = value.getAvailability() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        // Car wash codes and pumps are stored as strings made by the converters. If a converter
        // returns null, the column gets NULL.
        final String _tmp_3 = __stationInfoConverters.fromCarWashListToString(value.getCarWashCodes());
        if (_tmp_3 == null) {
          stmt. bindNull(9);
        } else {
          stmt. bindString(9, _tmp_3);
        }
        final String _tmp_4 = __stationInfoConverters.fromPumpListToString(value.getPumps());
        if (_tmp_4 == null) {
          stmt. bindNull(10);
        } else {
          stmt. bindString(10, _tmp_4);
        }
        // The timestamp is a nullable Long, so a missing value stays NULL instead of being stored
        // as 0.
        if (value.getTimeStamp() == null) {
          stmt. bindNull(11);
        } else {
          stmt. bindLong(11, value.getTimeStamp());
        }
        final int _tmp_5;
        _tmp_5 = value.getFromQRCode() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        // The embedded address is spread over columns 13 to 18, and each of its fields may be null
        // on its own.
        final StationAddress _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getZip() == null) {
            stmt. bindNull(13);
          } else {
            stmt. bindString(13, _tmpAddress.getZip());
          }
          if (_tmpAddress.getCity() == null) {
            stmt. bindNull(14);
          } else {
            stmt. bindString(14, _tmpAddress.getCity());
          }
          if (_tmpAddress.getPhone() == null) {
            stmt. bindNull(15);
          } else {
            stmt. bindString(15, _tmpAddress.getPhone());
          }
          if (_tmpAddress.getAddress1() == null) {
            stmt. bindNull(16);
          } else {
            stmt. bindString(16, _tmpAddress.getAddress1());
          }
          if (_tmpAddress.getState() == null) {
            stmt. bindNull(17);
          } else {
            stmt. bindString(17, _tmpAddress.getState());
          }
          if (_tmpAddress.getEmail() == null) {
            stmt. bindNull(18);
          } else {
            stmt. bindString(18, _tmpAddress.getEmail());
          }
        } else {
          // A null address writes NULL into all six address columns. The read side turns six NULLs
          // back into a null address, so the null survives a round trip.
          stmt. bindNull(13);
          stmt. bindNull(14);
          stmt. bindNull(15);
          stmt. bindNull(16);
          stmt. bindNull(17);
          stmt. bindNull(18);
        }
      }
    };
  }

  @Override
  public void insertStationInfo(final StationInfo stationInfo) {
    // The insert blocks, so Room's check rejects calling it from inside a suspending transaction
    // on this thread.
    __db.assertNotSuspendingTransaction();
    // endTransaction() in the finally block commits only if setTransactionSuccessful() was
    // reached. If insert() throws, the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStationInfo.insert(stationInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getStationInfo(final Continuation<? super StationInfo> $completion) {
    // Without ORDER BY, LIMIT 1 returns whichever row SQLite produces first when the table holds
    // more than one.
    final String _sql = "Select * from stationInfo LIMIT 1";
    // The query takes no arguments, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Continuation parameter and the Object return are how a Kotlin suspend function looks
    // from Java. The Callable runs outside a transaction (false), and its result reaches the
    // caller through $completion.
    return CoroutinesRoom.execute(__db, false, new Callable<StationInfo>() {
      @Override
      public StationInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name and throw if a column is missing, so the table
          // schema must match the names used in the INSERT statement.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPlentiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "plentiStatus");
          final int _cursorIndexOfIsCarWashAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCarWashAvailable");
          final int _cursorIndexOfCentsPerGallonPromoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "centsPerGallonPromoAvailable");
          final int _cursorIndexOfEmrStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "emrStatus");
          final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
          final int _cursorIndexOfWelcomeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "welcomeMessage");
          final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
          final int _cursorIndexOfCarWashCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "carWashCodes");
          final int _cursorIndexOfPumps = CursorUtil.getColumnIndexOrThrow(_cursor, "pumps");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfFromQRCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fromQRCode");
          final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final StationInfo _result;
          // An empty table gives no first row, and the method then returns null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPlentiStatus;
            _tmpPlentiStatus = _cursor.getString(_cursorIndexOfPlentiStatus);
            final boolean _tmpIsCarWashAvailable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCarWashAvailable);
            _tmpIsCarWashAvailable = _tmp != 0;
            final boolean _tmpCentsPerGallonPromoAvailable;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCentsPerGallonPromoAvailable);
            _tmpCentsPerGallonPromoAvailable = _tmp_1 != 0;
            final String _tmpEmrStatus;
            _tmpEmrStatus = _cursor.getString(_cursorIndexOfEmrStatus);
            final String _tmpLocationId;
            _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
            final String _tmpWelcomeMessage;
            _tmpWelcomeMessage = _cursor.getString(_cursorIndexOfWelcomeMessage);
            final boolean _tmpAvailability;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAvailability);
            _tmpAvailability = _tmp_2 != 0;
            final List<CarWashDetails> _tmpCarWashCodes;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfCarWashCodes);
            // The stored string goes back through the same converter that produced it on insert,
            // including when the column is NULL.
            _tmpCarWashCodes = __stationInfoConverters.fromStringToCarWashList(_tmp_3);
            final List<Pump> _tmpPumps;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfPumps);
            _tmpPumps = __stationInfoConverters.fromStringToPumpList(_tmp_4);
            final Long _tmpTimeStamp;
            // getLong cannot report NULL, so the column is checked first to keep a missing
            // timestamp as null.
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            }
            final boolean _tmpFromQRCode;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfFromQRCode);
            _tmpFromQRCode = _tmp_5 != 0;
            final StationAddress _tmpAddress;
            // An address is built only if at least one of its six columns is non-null. An address
            // saved with all six fields null is therefore read back as a null address.
            if (! (_cursor.isNull(_cursorIndexOfZip) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfEmail))) {
              final String _tmpZip;
              _tmpZip = _cursor.getString(_cursorIndexOfZip);
              final String _tmpCity;
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
              final String _tmpPhone;
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              final String _tmpAddress1;
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
              final String _tmpState;
              _tmpState = _cursor.getString(_cursorIndexOfState);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              _tmpAddress = new StationAddress(_tmpZip,_tmpCity,_tmpPhone,_tmpAddress1,_tmpState,_tmpEmail);
            } else {
              _tmpAddress = null;
            }
            // The constructor takes the address third, unlike the column order. The arguments must
            // follow the constructor's parameter order.
            _result = new StationInfo(_tmpId,_tmpPlentiStatus,_tmpAddress,_tmpIsCarWashAvailable,_tmpCentsPerGallonPromoAvailable,_tmpEmrStatus,_tmpLocationId,_tmpWelcomeMessage,_tmpAvailability,_tmpCarWashCodes,_tmpPumps,_tmpTimeStamp,_tmpFromQRCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally frees them even when reading
          // a column or a converter throws. After release() the statement returns to Room's pool
          // and must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
