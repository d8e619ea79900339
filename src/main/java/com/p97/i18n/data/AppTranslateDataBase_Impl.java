/*
 * Room database implementation backing two translation tables: languages, and per-language
 * key/value strings. Room calls createOpenHelper, which wraps a delegate that creates the tables
 * on first open, checks the live schema against the expected column layout, and on open stores the
 * database and starts the invalidation tracker before notifying registered callbacks. The tracker
 * reports changes to both tables. The two DAOs share this database instance and are created
 * lazily, once each, on first request.
 */
package com.p97.i18n.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.p97.i18n.data.languages.LanguageDAO;
import com.p97.i18n.data.languages.LanguageDAO_Impl;
import com.p97.i18n.data.languages.LanguageKeyValueDAO;
import com.p97.i18n.data.languages.LanguageKeyValueDAO_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppTranslateDataBase_Impl extends AppTranslateDataBase {
  // Volatile so that the double-checked locking in the getters publishes a fully built DAO to
  // other threads.
  private volatile LanguageDAO _languageDAO;

  private volatile LanguageKeyValueDAO _languageKeyValueDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 3. RoomOpenHelper compares the first hash string against the one stored in
    // room_master_table, which is the same value createAllTables inserts, to detect a schema
    // change on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LanguageTable` (`languageId` TEXT NOT NULL, `languageName` TEXT NOT NULL, `isDefault` INTEGER, `version` INTEGER, `selectionTime` INTEGER, PRIMARY KEY(`languageId`))");
        // The composite primary key allows exactly one value per (languageId, languagekey) pair,
        // so the same key can exist once for each language.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `languagekeyvalue` (`languageId` TEXT NOT NULL, `languagekey` TEXT NOT NULL, `languagevalue` TEXT NOT NULL, PRIMARY KEY(`languageId`, `languagekey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Keeps a single row with fixed id 42. INSERT OR REPLACE overwrites it rather than adding
        // a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '977ef2298b304190f010e4292cf0fba0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on a destructive migration. The tables are dropped first, then every registered
        // callback is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `LanguageTable`");
        _db.execSQL("DROP TABLE IF EXISTS `languagekeyvalue`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and the invalidation tracker are set up before callbacks run, so
        // a callback's onOpen already sees a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In each Column, the boolean marks NOT NULL and the integer is the column's position in
        // the primary key, with 0 meaning not part of it. Here languageId is 1; in the key/value
        // table languageId is 1 and languagekey is 2, matching the PRIMARY KEY order.
        final HashMap<String, TableInfo.Column> _columnsLanguageTable = new HashMap<String, TableInfo.Column>(5);
        _columnsLanguageTable.put("languageId", new TableInfo.Column("languageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageTable.put("languageName", new TableInfo.Column("languageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageTable.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageTable.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageTable.put("selectionTime", new TableInfo.Column("selectionTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageTable = new TableInfo("LanguageTable", _columnsLanguageTable, _foreignKeysLanguageTable, _indicesLanguageTable);
        final TableInfo _existingLanguageTable = TableInfo.read(_db, "LanguageTable");
        // Any difference in columns, types, nullability, keys, foreign keys or indices makes
        // validation fail, and the message shows both the expected and the found layout so Room
        // can report why the open failed.
        if (! _infoLanguageTable.equals(_existingLanguageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "LanguageTable(com.p97.i18n.data.languages.LanguageTable).\n"
                  + " Expected:\n" + _infoLanguageTable + "\n"
                  + " Found:\n" + _existingLanguageTable);
        }
        final HashMap<String, TableInfo.Column> _columnsLanguagekeyvalue = new HashMap<String, TableInfo.Column>(3);
        _columnsLanguagekeyvalue.put("languageId", new TableInfo.Column("languageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguagekeyvalue.put("languagekey", new TableInfo.Column("languagekey", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguagekeyvalue.put("languagevalue", new TableInfo.Column("languagevalue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguagekeyvalue = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguagekeyvalue = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguagekeyvalue = new TableInfo("languagekeyvalue", _columnsLanguagekeyvalue, _foreignKeysLanguagekeyvalue, _indicesLanguagekeyvalue);
        final TableInfo _existingLanguagekeyvalue = TableInfo.read(_db, "languagekeyvalue");
        if (! _infoLanguagekeyvalue.equals(_existingLanguagekeyvalue)) {
          return new RoomOpenHelper.ValidationResult(false, "languagekeyvalue(com.p97.i18n.data.languages.LanguageKeyValue).\n"
                  + " Expected:\n" + _infoLanguagekeyvalue + "\n"
                  + " Found:\n" + _existingLanguagekeyvalue);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "977ef2298b304190f010e4292cf0fba0", "4ba6edb7d5b415147b178388795c54d6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables or views; only the two named
    // tables are watched.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LanguageTable","languagekeyvalue");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LanguageTable`");
      _db.execSQL("DELETE FROM `languagekeyvalue`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These run in finally, after endTransaction, so the WAL checkpoint runs even when a delete
      // throws. VACUUM cannot run inside a transaction, so it is skipped if a caller's outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the type converters it needs, so Room can check at build time that every
    // one of them was supplied.
    _typeConvertersMap.put(LanguageDAO.class, LanguageDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageKeyValueDAO.class, LanguageKeyValueDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this database declares no auto-migration specs, and getAutoMigrations below returns
    // no migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // The lock-free read serves the common case. The second null check inside the lock stops two
  // threads racing here from each creating a DAO, and the same pattern is used in
  // getLanguageKeyValueDAO.
  @Override
  public LanguageDAO getLanguageDAO() {
    if (_languageDAO != null) {
      return _languageDAO;
    } else {
      synchronized(this) {
        if(_languageDAO == null) {
          _languageDAO = new LanguageDAO_Impl(this);
        }
        return _languageDAO;
      }
    }
  }

  @Override
  public LanguageKeyValueDAO getLanguageKeyValueDAO() {
    if (_languageKeyValueDAO != null) {
      return _languageKeyValueDAO;
    } else {
      synchronized(this) {
        if(_languageKeyValueDAO == null) {
          _languageKeyValueDAO = new LanguageKeyValueDAO_Impl(this);
        }
        return _languageKeyValueDAO;
      }
    }
  }
}
