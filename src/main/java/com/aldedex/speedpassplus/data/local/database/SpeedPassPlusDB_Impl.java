/*
 * Declares the SQLite schema for thirteen app tables and connects it to Room. createOpenHelper
 * passes a RoomOpenHelper delegate to the configured SQLite helper factory, and whenever the file
 * is opened, created or migrated, that delegate creates, drops, opens or validates the tables.
 * createInvalidationTracker lists the same thirteen table names so Room can tell observers about
 * writes, and clearAllTables empties all of them in one transaction. The three DAO getters each
 * build their DAO lazily, and every DAO shares this database instance. Table names, column lists
 * and types must match across createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, or the schema check rejects the file or a
 * statement names a table that does not exist.
 */
package com.aldedex.speedpassplus.data.local.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.aldedex.speedpassplus.data.pay_fuel.StationInfoDao;
import com.aldedex.speedpassplus.data.pay_fuel.StationInfoDao_Impl;
import com.aldedex.speedpassplus.data.promotion.PromotionDao;
import com.aldedex.speedpassplus.data.promotion.PromotionDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class that Room's builder instantiates. Each member below overrides a hook of
 * SpeedPassPlusDB or of RoomDatabase, so callers reach it only through the abstract type and its
 * DAO getters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SpeedPassPlusDB_Impl extends SpeedPassPlusDB {
  // Created on first use by getUserAccountDao. It is volatile so that a thread which reads it as
  // non-null outside the lock also sees a fully constructed object.
  private volatile UserAccountDao _userAccountDao;

  // Lazily created by getStationInfoDao. It is volatile for the same unlocked read as the user
  // account DAO.
  private volatile StationInfoDao _stationInfoDao;

  // Lazily created by getPromotionDao. It is volatile for the same unlocked read as the other two
  // DAO fields.
  private volatile PromotionDao _promotionDao;

  // Room calls this once during initialization. Every later read, write, migration and schema
  // check goes through the helper it returns.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 30 is the schema version. RoomOpenHelper compares it with the file's stored version: a
    // new file gets createAllTables, an older one runs migrations (or dropAllTables then
    // createAllTables as a destructive fallback), and then the schema is validated. The two
    // trailing strings are the identity hash and legacy hash that RoomOpenHelper checks against
    // the row in room_master_table. The first must equal the value that createAllTables writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(30) {
      // Runs on a new file, and again after dropAllTables when a destructive fallback replaces the
      // schema. IF NOT EXISTS makes a rerun leave existing tables untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // userAccount is keyed by sessionToken. Its INTEGER NOT NULL columns such as authRequired
        // and isPasswordTemp have no DEFAULT, so every insert must supply a value for them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userAccount` (`sessionToken` TEXT NOT NULL, `userId` INTEGER, `authRequired` INTEGER NOT NULL, `bioToken` TEXT, `dataCenter` TEXT, `responseCode` TEXT, `responseMessage` TEXT, `isPasswordTemp` INTEGER NOT NULL, `showAppReviewPrompt` INTEGER NOT NULL, `ssoResult` TEXT, PRIMARY KEY(`sessionToken`))");
        // userInfo is keyed by email alone, so two rows with the same email conflict. Whether the
        // second row replaces the first or aborts depends on the DAO's insert strategy, not on
        // this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userInfo` (`firstName` TEXT, `lastName` TEXT, `email` TEXT NOT NULL, `cuid` TEXT, `userId` TEXT, `userName` TEXT, PRIMARY KEY(`email`))");
        // userAccountInfo has its own TEXT key id, and userSettings.userId points at that key. Its
        // aId and tId columns are nullable here, although the application and applyAndBuyText
        // tables require them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userAccountInfo` (`id` TEXT NOT NULL, `authRequired` INTEGER, `maxPaymentTypes` TEXT, `maxAddVelocityNumber` TEXT, `maxAddVelocityTimeframe` TEXT, `showAppReviewPrompt` INTEGER NOT NULL, `useExxonRewards` INTEGER NOT NULL, `RCMaxMileStonePoints` TEXT, `RCMaxPointsCashValue` TEXT, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `cuid` TEXT, `userId` TEXT, `userName` TEXT, `aId` INTEGER, `auid` TEXT, `status` TEXT, `showPromoRowAtHomeScreen` INTEGER, `startDate` TEXT, `endDate` TEXT, `tId` INTEGER, `takeActionText` TEXT, `applyText` TEXT, PRIMARY KEY(`id`))");
        // paymentCard is keyed by muid. userId is required but is not part of the key, so one user
        // can own many cards, while a card muid can exist only once across all users.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paymentCard` (`last4digit` TEXT, `cardType` TEXT, `registrationStatus` TEXT, `giftCardAmount` TEXT, `cardSubType` TEXT, `displayName` TEXT, `cuid` TEXT, `muid` TEXT NOT NULL, `accountType` TEXT, `status` TEXT, `expiryDate` TEXT, `nickName` TEXT, `isDefault` INTEGER NOT NULL, `cardToken` TEXT, `availableBalance` REAL NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`muid`))");
        // NM is the whole primary key, so each setting name exists once in the table no matter
        // which user owns it. With enforcement turned on in onOpen, deleting a userAccountInfo row
        // whose id is X also deletes the settings rows whose userId is X. Inserting a settings row
        // whose userId has no parent row fails. Changing a parent id that still has children fails
        // because of NO ACTION.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userSettings` (`userId` TEXT NOT NULL, `VAL` TEXT, `NM` TEXT NOT NULL, PRIMARY KEY(`NM`), FOREIGN KEY(`userId`) REFERENCES `userAccountInfo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // transactionHistory is keyed by globalTransactionId. Apart from the key, isFirstInMonth
        // is the only NOT NULL column, so inserts must always set it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `transactionHistory` (`name` TEXT, `month` TEXT, `fuelAmount` REAL, `siteStatus` TEXT, `paymentType` TEXT, `paymentSubType` TEXT, `carWash` TEXT, `formattedDate` TEXT, `formattedTime` TEXT, `transactionID` TEXT, `locationId` TEXT, `gallonsPumped` TEXT, `globalTransactionId` TEXT NOT NULL, `creditCardNumber` TEXT, `loyaltyCardNumber` TEXT, `siteBrandDescription` TEXT, `loyaltyCardType` TEXT, `samsungPayDiscountApplied` TEXT, `redeemUnits` TEXT, `rewardUnits` TEXT, `pointsEarned` TEXT, `isFirstInMonth` INTEGER NOT NULL, `createdAtTimestamp` INTEGER, `zip` TEXT, `country` TEXT, `city` TEXT, `address1` TEXT, `state` TEXT, PRIMARY KEY(`globalTransactionId`))");
        // loyaltyCard is keyed by muid, like paymentCard, but it is a separate table. The same
        // muid can therefore appear once in each table without conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `loyaltyCard` (`loyaltyCardNumber` TEXT, `conversionRatio` INTEGER, `cardSchema` TEXT, `cuid` TEXT, `balanceUnits` TEXT, `minRedeemUnits` INTEGER, `cardNickname` TEXT, `accountType` TEXT, `cardSchemaDesc` TEXT, `cardToken` TEXT, `muid` TEXT NOT NULL, `emailVerified` INTEGER, `isDefault` INTEGER NOT NULL, `maxRedeemUnits` INTEGER, `langPref` TEXT, `cardExpiry` TEXT, `cardBalance` INTEGER, `cardAlias` TEXT, `email` TEXT, `status` TEXT, `responseCode` TEXT, `partners` TEXT, PRIMARY KEY(`muid`))");
        // application repeats several columns that userAccountInfo also holds. No foreign key
        // links the two tables, so each copy is written and read independently.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `application` (`aId` INTEGER NOT NULL, `auid` TEXT, `status` TEXT, `showPromoRowAtHomeScreen` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`aId`))");
        // applyAndBuyText is keyed by tId, with both text columns nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `applyAndBuyText` (`tId` INTEGER NOT NULL, `takeActionText` TEXT, `applyText` TEXT, PRIMARY KEY(`tId`))");
        // premiumStatus is keyed by userId, so it holds at most one row per user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `premiumStatus` (`userId` TEXT NOT NULL, `promoId` TEXT, `promoState` TEXT, `step` TEXT, `endDate` TEXT, `heading` TEXT, `message` TEXT, `messageLine1` TEXT, `messageLine2` TEXT, `messageLine3` TEXT, PRIMARY KEY(`userId`))");
        // StationInfo stores carWashCodes and pumps as single TEXT columns on the station row.
        // This is separate from the carWashCodes table created next, and no key links the two.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StationInfo` (`id` INTEGER NOT NULL, `plentiStatus` TEXT, `isCarWashAvailable` INTEGER NOT NULL, `centsPerGallonPromoAvailable` INTEGER NOT NULL, `emrStatus` TEXT, `locationId` TEXT NOT NULL, `welcomeMessage` TEXT, `availability` INTEGER NOT NULL, `carWashCodes` TEXT NOT NULL, `pumps` TEXT, `timeStamp` INTEGER, `fromQRCode` INTEGER NOT NULL, `zip` TEXT, `city` TEXT, `phone` TEXT, `address1` TEXT, `state` TEXT, `email` TEXT, PRIMARY KEY(`id`))");
        // With AUTOINCREMENT, SQLite gives each new row an id larger than any it has used before
        // in this table (tracked in sqlite_sequence), so ids of deleted rows are not reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carWashCodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `washCode` TEXT, `washCodeExpiration` TEXT, `globalTransactionId` TEXT, `washCodeDescription` TEXT, `timeleftInExpiry` INTEGER, `locationId` INTEGER, `name` TEXT, `zip` TEXT, `country` TEXT, `city` TEXT, `address1` TEXT, `state` TEXT)");
        // All four columns of GetPromotionsResponse are NOT NULL, so a row can only be stored with
        // both promotion texts and the status present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GetPromotionsResponse` (`id` INTEGER NOT NULL, `promotionsV2` TEXT NOT NULL, `promotions` TEXT NOT NULL, `comarchComStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table. It holds the identity hash that RoomOpenHelper reads on open
        // to confirm the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row even if this runs again. The
        // hash must equal the identity hash passed to RoomOpenHelper; otherwise the next open
        // reports that the data integrity cannot be verified.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd86cc8112782c643deff592873d32975')");
      }

      // RoomOpenHelper calls this for a destructive fallback before it calls createAllTables.
      // room_master_table is not dropped, because createAllTables overwrites its single row
      // anyway.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `userAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `userInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `userAccountInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `paymentCard`");
        _db.execSQL("DROP TABLE IF EXISTS `userSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `transactionHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `loyaltyCard`");
        _db.execSQL("DROP TABLE IF EXISTS `application`");
        _db.execSQL("DROP TABLE IF EXISTS `applyAndBuyText`");
        _db.execSQL("DROP TABLE IF EXISTS `premiumStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `StationInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `carWashCodes`");
        _db.execSQL("DROP TABLE IF EXISTS `GetPromotionsResponse`");
        // mCallbacks is null when the builder got no callbacks. Each registered callback is told,
        // in registration order, that the data was wiped, and only after all tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a newly created file. It only forwards the event to
      // registered callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create, migration or validation, so the connection setup
      // below happens each time the file is opened.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so that the invalidation tracker and any callback that goes through the
        // RoomDatabase see the open connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker's temporary bookkeeping on this connection before user callbacks
        // run, so writes they make can be tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It removes any full-text-search sync triggers Room created so that
      // migrations can alter tables. This schema declares no such tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // RoomOpenHelper calls this to confirm that the file matches the entities, for example after
      // migrations. A false result becomes an exception whose message is the text built here.
      // Tables are checked one at a time in a fixed order, and the method returns at the first
      // mismatch, so only that table is reported and later tables are not examined.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, declared type, notNull, primary key position (1 for the first
        // key column, 0 if not in the key), expected default value (null means none) and origin
        // marker. For example, sessionToken is TEXT, true, 1, which matches TEXT NOT NULL and
        // PRIMARY KEY(sessionToken) in the CREATE statement. The capacity 10 equals the number of
        // columns put into the map.
        final HashMap<String, TableInfo.Column> _columnsUserAccount = new HashMap<String, TableInfo.Column>(10);
        _columnsUserAccount.put("sessionToken", new TableInfo.Column("sessionToken", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("authRequired", new TableInfo.Column("authRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("bioToken", new TableInfo.Column("bioToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("dataCenter", new TableInfo.Column("dataCenter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("responseCode", new TableInfo.Column("responseCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("responseMessage", new TableInfo.Column("responseMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("isPasswordTemp", new TableInfo.Column("isPasswordTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("showAppReviewPrompt", new TableInfo.Column("showAppReviewPrompt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("ssoResult", new TableInfo.Column("ssoResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets state that userAccount declares no foreign keys and no indices. A correct
        // file yields none as well; an index added by a migration would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAccount = new TableInfo("userAccount", _columnsUserAccount, _foreignKeysUserAccount, _indicesUserAccount);
        final TableInfo _existingUserAccount = TableInfo.read(_db, "userAccount");
        // Compares table name, every column's type, nullability, key position and default, and the
        // foreign keys. Any difference, such as a migration that left authRequired nullable, takes
        // the failure branch.
        if (! _infoUserAccount.equals(_existingUserAccount)) {
          // The message names the table, puts the entity class in parentheses, and then dumps the
          // expected and found descriptions so the differing column can be read off directly.
          return new RoomOpenHelper.ValidationResult(false, "userAccount(com.aldedex.speedpassplus.data.remote.model.Account).\n"
                  + " Expected:\n" + _infoUserAccount + "\n"
                  + " Found:\n" + _existingUserAccount);
        }
        // For userInfo, email is the only NOT NULL column and holds key position 1. A file where
        // email is nullable or not the key fails here.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsUserInfo.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("cuid", new TableInfo.Column("cuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("userInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "userInfo");
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "userInfo(com.aldedex.speedpassplus.data.remote.model.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // userAccountInfo expects 24 columns, with only id and the two flags showAppReviewPrompt
        // and useExxonRewards marked NOT NULL. One extra or missing column on disk makes the
        // column maps differ.
        final HashMap<String, TableInfo.Column> _columnsUserAccountInfo = new HashMap<String, TableInfo.Column>(24);
        _columnsUserAccountInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("authRequired", new TableInfo.Column("authRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("maxPaymentTypes", new TableInfo.Column("maxPaymentTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("maxAddVelocityNumber", new TableInfo.Column("maxAddVelocityNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("maxAddVelocityTimeframe", new TableInfo.Column("maxAddVelocityTimeframe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("showAppReviewPrompt", new TableInfo.Column("showAppReviewPrompt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("useExxonRewards", new TableInfo.Column("useExxonRewards", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("RCMaxMileStonePoints", new TableInfo.Column("RCMaxMileStonePoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("RCMaxPointsCashValue", new TableInfo.Column("RCMaxPointsCashValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("cuid", new TableInfo.Column("cuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("aId", new TableInfo.Column("aId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("auid", new TableInfo.Column("auid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("showPromoRowAtHomeScreen", new TableInfo.Column("showPromoRowAtHomeScreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("tId", new TableInfo.Column("tId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("takeActionText", new TableInfo.Column("takeActionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountInfo.put("applyText", new TableInfo.Column("applyText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAccountInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAccountInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAccountInfo = new TableInfo("userAccountInfo", _columnsUserAccountInfo, _foreignKeysUserAccountInfo, _indicesUserAccountInfo);
        final TableInfo _existingUserAccountInfo = TableInfo.read(_db, "userAccountInfo");
        if (! _infoUserAccountInfo.equals(_existingUserAccountInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "userAccountInfo(com.aldedex.speedpassplus.data.remote.model.UserAccountInfo).\n"
                  + " Expected:\n" + _infoUserAccountInfo + "\n"
                  + " Found:\n" + _existingUserAccountInfo);
        }
        // In paymentCard, userId is notNull with key position 0: it is required but is not part of
        // the key. muid is position 1, and availableBalance must be REAL NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPaymentCard = new HashMap<String, TableInfo.Column>(16);
        _columnsPaymentCard.put("last4digit", new TableInfo.Column("last4digit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("cardType", new TableInfo.Column("cardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("registrationStatus", new TableInfo.Column("registrationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("giftCardAmount", new TableInfo.Column("giftCardAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("cardSubType", new TableInfo.Column("cardSubType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("cuid", new TableInfo.Column("cuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("muid", new TableInfo.Column("muid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("accountType", new TableInfo.Column("accountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("cardToken", new TableInfo.Column("cardToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("availableBalance", new TableInfo.Column("availableBalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentCard = new TableInfo("paymentCard", _columnsPaymentCard, _foreignKeysPaymentCard, _indicesPaymentCard);
        final TableInfo _existingPaymentCard = TableInfo.read(_db, "paymentCard");
        if (! _infoPaymentCard.equals(_existingPaymentCard)) {
          return new RoomOpenHelper.ValidationResult(false, "paymentCard(com.aldedex.speedpassplus.data.remote.model.PaymentCard).\n"
                  + " Expected:\n" + _infoPaymentCard + "\n"
                  + " Found:\n" + _existingPaymentCard);
        }
        // userSettings expects NM as the single key column. VAL is the only nullable column of the
        // three.
        final HashMap<String, TableInfo.Column> _columnsUserSettings = new HashMap<String, TableInfo.Column>(3);
        _columnsUserSettings.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("VAL", new TableInfo.Column("VAL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSettings.put("NM", new TableInfo.Column("NM", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The capacity is 1 because userSettings is the only table here with a foreign key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSettings = new HashSet<TableInfo.ForeignKey>(1);
        // The argument order is parent table, ON DELETE action, ON UPDATE action, child columns,
        // parent columns. CASCADE therefore comes first here, even though the CREATE statement
        // writes ON UPDATE first. Both must describe the same constraint.
        _foreignKeysUserSettings.add(new TableInfo.ForeignKey("userAccountInfo", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSettings = new TableInfo("userSettings", _columnsUserSettings, _foreignKeysUserSettings, _indicesUserSettings);
        final TableInfo _existingUserSettings = TableInfo.read(_db, "userSettings");
        if (! _infoUserSettings.equals(_existingUserSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "userSettings(com.aldedex.speedpassplus.data.remote.model.UserSettings).\n"
                  + " Expected:\n" + _infoUserSettings + "\n"
                  + " Found:\n" + _existingUserSettings);
        }
        // transactionHistory expects 28 columns. fuelAmount is a nullable REAL, and
        // createdAtTimestamp is a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTransactionHistory = new HashMap<String, TableInfo.Column>(28);
        _columnsTransactionHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("month", new TableInfo.Column("month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("fuelAmount", new TableInfo.Column("fuelAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("siteStatus", new TableInfo.Column("siteStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("paymentSubType", new TableInfo.Column("paymentSubType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("carWash", new TableInfo.Column("carWash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("formattedDate", new TableInfo.Column("formattedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("formattedTime", new TableInfo.Column("formattedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("transactionID", new TableInfo.Column("transactionID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("locationId", new TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("gallonsPumped", new TableInfo.Column("gallonsPumped", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("globalTransactionId", new TableInfo.Column("globalTransactionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("creditCardNumber", new TableInfo.Column("creditCardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("loyaltyCardNumber", new TableInfo.Column("loyaltyCardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("siteBrandDescription", new TableInfo.Column("siteBrandDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("loyaltyCardType", new TableInfo.Column("loyaltyCardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("samsungPayDiscountApplied", new TableInfo.Column("samsungPayDiscountApplied", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("redeemUnits", new TableInfo.Column("redeemUnits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("rewardUnits", new TableInfo.Column("rewardUnits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("pointsEarned", new TableInfo.Column("pointsEarned", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("isFirstInMonth", new TableInfo.Column("isFirstInMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("createdAtTimestamp", new TableInfo.Column("createdAtTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("address1", new TableInfo.Column("address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactionHistory.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactionHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactionHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactionHistory = new TableInfo("transactionHistory", _columnsTransactionHistory, _foreignKeysTransactionHistory, _indicesTransactionHistory);
        final TableInfo _existingTransactionHistory = TableInfo.read(_db, "transactionHistory");
        if (! _infoTransactionHistory.equals(_existingTransactionHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "transactionHistory(com.aldedex.speedpassplus.data.remote.model.TransactionData).\n"
                  + " Expected:\n" + _infoTransactionHistory + "\n"
                  + " Found:\n" + _existingTransactionHistory);
        }
        // loyaltyCard expects 22 columns. Only muid (the key) and isDefault are NOT NULL, so all
        // numeric card fields may be stored as NULL.
        final HashMap<String, TableInfo.Column> _columnsLoyaltyCard = new HashMap<String, TableInfo.Column>(22);
        _columnsLoyaltyCard.put("loyaltyCardNumber", new TableInfo.Column("loyaltyCardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("conversionRatio", new TableInfo.Column("conversionRatio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("cardSchema", new TableInfo.Column("cardSchema", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("cuid", new TableInfo.Column("cuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("balanceUnits", new TableInfo.Column("balanceUnits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("minRedeemUnits", new TableInfo.Column("minRedeemUnits", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("cardNickname", new TableInfo.Column("cardNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("accountType", new TableInfo.Column("accountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("cardSchemaDesc", new TableInfo.Column("cardSchemaDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("cardToken", new TableInfo.Column("cardToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("muid", new TableInfo.Column("muid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("maxRedeemUnits", new TableInfo.Column("maxRedeemUnits", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("langPref", new TableInfo.Column("langPref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("cardExpiry", new TableInfo.Column("cardExpiry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("cardBalance", new TableInfo.Column("cardBalance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("cardAlias", new TableInfo.Column("cardAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("responseCode", new TableInfo.Column("responseCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoyaltyCard.put("partners", new TableInfo.Column("partners", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoyaltyCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoyaltyCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoyaltyCard = new TableInfo("loyaltyCard", _columnsLoyaltyCard, _foreignKeysLoyaltyCard, _indicesLoyaltyCard);
        final TableInfo _existingLoyaltyCard = TableInfo.read(_db, "loyaltyCard");
        if (! _infoLoyaltyCard.equals(_existingLoyaltyCard)) {
          return new RoomOpenHelper.ValidationResult(false, "loyaltyCard(com.aldedex.speedpassplus.data.remote.model.LoyaltyCard).\n"
                  + " Expected:\n" + _infoLoyaltyCard + "\n"
                  + " Found:\n" + _existingLoyaltyCard);
        }
        // application marks showPromoRowAtHomeScreen NOT NULL, while the same-named column in
        // userAccountInfo is nullable. Each check uses its own table's flags, so the two must not
        // be aligned by copying.
        final HashMap<String, TableInfo.Column> _columnsApplication = new HashMap<String, TableInfo.Column>(6);
        _columnsApplication.put("aId", new TableInfo.Column("aId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplication.put("auid", new TableInfo.Column("auid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplication.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplication.put("showPromoRowAtHomeScreen", new TableInfo.Column("showPromoRowAtHomeScreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplication.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplication.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplication = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApplication = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApplication = new TableInfo("application", _columnsApplication, _foreignKeysApplication, _indicesApplication);
        final TableInfo _existingApplication = TableInfo.read(_db, "application");
        if (! _infoApplication.equals(_existingApplication)) {
          return new RoomOpenHelper.ValidationResult(false, "application(com.aldedex.speedpassplus.data.remote.model.Application).\n"
                  + " Expected:\n" + _infoApplication + "\n"
                  + " Found:\n" + _existingApplication);
        }
        // applyAndBuyText expects tId as a required key and both texts as nullable.
        final HashMap<String, TableInfo.Column> _columnsApplyAndBuyText = new HashMap<String, TableInfo.Column>(3);
        _columnsApplyAndBuyText.put("tId", new TableInfo.Column("tId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyAndBuyText.put("takeActionText", new TableInfo.Column("takeActionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApplyAndBuyText.put("applyText", new TableInfo.Column("applyText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApplyAndBuyText = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApplyAndBuyText = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApplyAndBuyText = new TableInfo("applyAndBuyText", _columnsApplyAndBuyText, _foreignKeysApplyAndBuyText, _indicesApplyAndBuyText);
        final TableInfo _existingApplyAndBuyText = TableInfo.read(_db, "applyAndBuyText");
        if (! _infoApplyAndBuyText.equals(_existingApplyAndBuyText)) {
          return new RoomOpenHelper.ValidationResult(false, "applyAndBuyText(com.aldedex.speedpassplus.data.remote.model.ApplyAndBuyText).\n"
                  + " Expected:\n" + _infoApplyAndBuyText + "\n"
                  + " Found:\n" + _existingApplyAndBuyText);
        }
        // premiumStatus expects userId as the required single key. Every message and promo field
        // is nullable.
        final HashMap<String, TableInfo.Column> _columnsPremiumStatus = new HashMap<String, TableInfo.Column>(10);
        _columnsPremiumStatus.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumStatus.put("promoId", new TableInfo.Column("promoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumStatus.put("promoState", new TableInfo.Column("promoState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumStatus.put("step", new TableInfo.Column("step", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumStatus.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumStatus.put("heading", new TableInfo.Column("heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumStatus.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumStatus.put("messageLine1", new TableInfo.Column("messageLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumStatus.put("messageLine2", new TableInfo.Column("messageLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPremiumStatus.put("messageLine3", new TableInfo.Column("messageLine3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPremiumStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPremiumStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPremiumStatus = new TableInfo("premiumStatus", _columnsPremiumStatus, _foreignKeysPremiumStatus, _indicesPremiumStatus);
        final TableInfo _existingPremiumStatus = TableInfo.read(_db, "premiumStatus");
        if (! _infoPremiumStatus.equals(_existingPremiumStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "premiumStatus(com.aldedex.speedpassplus.data.remote.model.PremiumStatus).\n"
                  + " Expected:\n" + _infoPremiumStatus + "\n"
                  + " Found:\n" + _existingPremiumStatus);
        }
        // StationInfo expects six NOT NULL columns besides the key: isCarWashAvailable,
        // centsPerGallonPromoAvailable, locationId, availability, carWashCodes and fromQRCode.
        final HashMap<String, TableInfo.Column> _columnsStationInfo = new HashMap<String, TableInfo.Column>(18);
        _columnsStationInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("plentiStatus", new TableInfo.Column("plentiStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("isCarWashAvailable", new TableInfo.Column("isCarWashAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("centsPerGallonPromoAvailable", new TableInfo.Column("centsPerGallonPromoAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("emrStatus", new TableInfo.Column("emrStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("locationId", new TableInfo.Column("locationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("welcomeMessage", new TableInfo.Column("welcomeMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("availability", new TableInfo.Column("availability", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("carWashCodes", new TableInfo.Column("carWashCodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("pumps", new TableInfo.Column("pumps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("fromQRCode", new TableInfo.Column("fromQRCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("address1", new TableInfo.Column("address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStationInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStationInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStationInfo = new TableInfo("StationInfo", _columnsStationInfo, _foreignKeysStationInfo, _indicesStationInfo);
        final TableInfo _existingStationInfo = TableInfo.read(_db, "StationInfo");
        if (! _infoStationInfo.equals(_existingStationInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "StationInfo(com.aldedex.speedpassplus.data.remote.model.StationInfo).\n"
                  + " Expected:\n" + _infoStationInfo + "\n"
                  + " Found:\n" + _existingStationInfo);
        }
        // TableInfo records only type, nullability, key position and default. The AUTOINCREMENT
        // keyword on carWashCodes.id is therefore not compared, and a table without it would still
        // pass.
        final HashMap<String, TableInfo.Column> _columnsCarWashCodes = new HashMap<String, TableInfo.Column>(13);
        _columnsCarWashCodes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarWashCodes.put("washCode", new TableInfo.Column("washCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarWashCodes.put("washCodeExpiration", new TableInfo.Column("washCodeExpiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarWashCodes.put("globalTransactionId", new TableInfo.Column("globalTransactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarWashCodes.put("washCodeDescription", new TableInfo.Column("washCodeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarWashCodes.put("timeleftInExpiry", new TableInfo.Column("timeleftInExpiry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarWashCodes.put("locationId", new TableInfo.Column("locationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarWashCodes.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarWashCodes.put("zip", new TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarWashCodes.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarWashCodes.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarWashCodes.put("address1", new TableInfo.Column("address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarWashCodes.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarWashCodes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarWashCodes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarWashCodes = new TableInfo("carWashCodes", _columnsCarWashCodes, _foreignKeysCarWashCodes, _indicesCarWashCodes);
        final TableInfo _existingCarWashCodes = TableInfo.read(_db, "carWashCodes");
        if (! _infoCarWashCodes.equals(_existingCarWashCodes)) {
          return new RoomOpenHelper.ValidationResult(false, "carWashCodes(com.aldedex.speedpassplus.data.remote.model.CarWashCodes).\n"
                  + " Expected:\n" + _infoCarWashCodes + "\n"
                  + " Found:\n" + _existingCarWashCodes);
        }
        // GetPromotionsResponse expects all four columns as NOT NULL, with id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsGetPromotionsResponse = new HashMap<String, TableInfo.Column>(4);
        _columnsGetPromotionsResponse.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGetPromotionsResponse.put("promotionsV2", new TableInfo.Column("promotionsV2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGetPromotionsResponse.put("promotions", new TableInfo.Column("promotions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGetPromotionsResponse.put("comarchComStatus", new TableInfo.Column("comarchComStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGetPromotionsResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGetPromotionsResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGetPromotionsResponse = new TableInfo("GetPromotionsResponse", _columnsGetPromotionsResponse, _foreignKeysGetPromotionsResponse, _indicesGetPromotionsResponse);
        final TableInfo _existingGetPromotionsResponse = TableInfo.read(_db, "GetPromotionsResponse");
        if (! _infoGetPromotionsResponse.equals(_existingGetPromotionsResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "GetPromotionsResponse(com.aldedex.speedpassplus.data.promotion.model.GetPromotionsResponse).\n"
                  + " Expected:\n" + _infoGetPromotionsResponse + "\n"
                  + " Found:\n" + _existingGetPromotionsResponse);
        }
        // Reached only when all thirteen tables matched. The message is null because there is
        // nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Empty because no full-text-search triggers were removed in onPreMigrate, so there is
      // nothing to restore.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "d86cc8112782c643deff592873d32975", "2548d2c95167bb299d533f0527415e62");
    // The helper configuration carries the context, the file name from the builder (null gives an
    // in-memory database) and the callback built above. The callback is how the delegate methods
    // get invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder. The returned helper does not open the file until the
    // first database request, and that is when the callback hooks fire.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that Room uses to notify observers of changes to the thirteen tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has a full-text-search shadow table, and no database views are
    // declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the created table names exactly, because the tracker installs its
    // change triggers on these tables when observers subscribe.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "userAccount","userInfo","userAccountInfo","paymentCard","userSettings","transactionHistory","loyaltyCard","application","applyAndBuyText","premiumStatus","StationInfo","carWashCodes","GetPromotionsResponse");
  }

  // Deletes every row from all thirteen tables while keeping the schema, then compacts the file.
  // It either empties all tables or, if a statement fails, rolls them all back.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferring foreign keys is used only on API 21 and higher. Older versions switch enforcement
    // off instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // While enforcement is on, deleting userAccountInfo rows also removes their userSettings
      // rows through the cascade. The explicit userSettings delete still clears any rows left
      // behind, which covers older versions where enforcement was switched off.
      _db.execSQL("DELETE FROM `userAccount`");
      _db.execSQL("DELETE FROM `userInfo`");
      _db.execSQL("DELETE FROM `userAccountInfo`");
      _db.execSQL("DELETE FROM `paymentCard`");
      _db.execSQL("DELETE FROM `userSettings`");
      _db.execSQL("DELETE FROM `transactionHistory`");
      _db.execSQL("DELETE FROM `loyaltyCard`");
      _db.execSQL("DELETE FROM `application`");
      _db.execSQL("DELETE FROM `applyAndBuyText`");
      _db.execSQL("DELETE FROM `premiumStatus`");
      _db.execSQL("DELETE FROM `StationInfo`");
      _db.execSQL("DELETE FROM `carWashCodes`");
      _db.execSQL("DELETE FROM `GetPromotionsResponse`");
      // Skipped if any DELETE throws. endTransaction then rolls back, and every table keeps its
      // rows.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older versions so that later work on this connection is checked
        // again.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Copies the write-ahead log into the main file. The cursor is closed at once because only
      // the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. When the caller already holds an outer transaction, the
      // connection is still in it here, so the file is compacted only when no transaction remains.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns one shared DAO for the life of this database. Repeated calls return the same object.
  @Override
  public UserAccountDao getUserAccountDao() {
    // A lock-free fast path for every call after the first, relying on the field being volatile.
    if (_userAccountDao != null) {
      return _userAccountDao;
    } else {
      // The lock is this database object, which all three getters share, so only one DAO is built
      // at a time.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO in the
        // meantime. Without this check two instances could be built.
        if(_userAccountDao == null) {
          _userAccountDao = new UserAccountDao_Impl(this);
        }
        return _userAccountDao;
      }
    }
  }

  // Same lazy pattern as getUserAccountDao: the lock-free read first, then a recheck under the
  // shared lock.
  @Override
  public StationInfoDao getStationInfoDao() {
    if (_stationInfoDao != null) {
      return _stationInfoDao;
    } else {
      synchronized(this) {
        if(_stationInfoDao == null) {
          _stationInfoDao = new StationInfoDao_Impl(this);
        }
        return _stationInfoDao;
      }
    }
  }

  // Same lazy pattern. The promotion DAO is built at most once and handed this database.
  @Override
  public PromotionDao getPromotionDao() {
    if (_promotionDao != null) {
      return _promotionDao;
    } else {
      synchronized(this) {
        if(_promotionDao == null) {
          _promotionDao = new PromotionDao_Impl(this);
        }
        return _promotionDao;
      }
    }
  }
}
