/*
 * Defines the concrete Room database that keeps sixteen tables in one SQLite file and hands out
 * one cached DAO object for each of four interfaces. createOpenHelper wraps a RoomOpenHelper
 * delegate around the SupportSQLiteOpenHelper that the configured factory builds. On a brand-new
 * file createAllTables runs and then onCreate. When the stored version differs from the one
 * declared here, Room applies migrations and afterwards checks each table with onValidateSchema;
 * if destructive fallback is used, it runs dropAllTables and then createAllTables instead. onOpen
 * turns on foreign keys and starts invalidation tracking over the same table names that
 * createInvalidationTracker lists, and the DAO getters share one lazy cache locked on this
 * instance.
 */
package com.aldedex.speedpassplus.storage.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.AccountDao
import dao.AccountDao_Impl
import dao.ApplyAndBuyDao
import dao.ApplyAndBuyDao_Impl
import dao.FuelStationDao
import dao.FuelStationDao_Impl
import dao.StationDao
import dao.StationDao_Impl
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * Implements the abstract database by supplying the schema, the open helper, the invalidation
 * tracker and the DAO getters. Every table name has to be spelled the same way in four places:
 * createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema. A table that is
 * left out of one of them is either never observed, never created, never dropped or never checked.
 */
class SpeedPassPlusDB_Impl : SpeedPassPlusDB() {
    /**
     * Holds the lazily built account DAO. It is volatile so that the unlocked first check in
     * accountDao sees an instance that another thread finished building inside the synchronized
     * block. It stays null until accountDao is first called.
     */
    @Volatile
    var _accountDao: AccountDao_Impl? = null

    /**
     * Holds the cached station DAO, which stationDao fills on its first call. It follows the same
     * volatile and null-until-first-use rule as the account DAO field.
     */
    @Volatile
    var _stationDao: StationDao_Impl? = null

    /**
     * Holds the cached fuel-station DAO, which fuelStationDao fills on its first call. It follows
     * the same volatile and null-until-first-use rule as the other DAO fields.
     */
    @Volatile
    var _fuelStationDao: FuelStationDao_Impl? = null

    /**
     * Holds the cached apply-and-buy DAO, which applyAndBuyDao fills on its first call. It follows
     * the same volatile and null-until-first-use rule as the other DAO fields.
     */
    @Volatile
    var _applyAndBuyDao: ApplyAndBuyDao_Impl? = null

    /**
     * Builds the tracker that records which tables were written, so that observable queries over
     * those tables can re-run. Only tables named in this call are tracked. If a new entity table
     * is added to createAllTables but not here, writes to it notify no observer.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        // An empty shadow-table map means no table here is treated as an alias for another table's
        // content. Each write is reported under the name of the table it actually touched.
        val _shadowTablesMap = HashMap<String, String>(0)
        // With no views declared, the tracker has no view names to expand into underlying tables.
        // An observer therefore has to name the base tables directly.
        val _viewTables = HashMap<String, Set<String>>(0)
        // Lists the same sixteen tables in the same order as createAllTables and dropAllTables.
        // The names are matched against table names, so their case must agree with the CREATE
        // statements, for example StationInfo and FuelStation with a capital first letter but
        // userAccount without.
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "userAccount",
            "userInfo",
            "userAccountInfo",
            "paymentCard",
            "userSettings",
            "transactionHistory",
            "loyaltyCard",
            "application",
            "applyAndBuyText",
            "premiumStatus",
            "StationInfo",
            "FuelStation",
            "carWashCodes",
            "GetPromotionsResponse",
            "DTOLoyaltyHistoryItem",
            "applyAndBuyContentDTO"
        )
    }

    /**
     * Returns the low-level open helper that Room uses for every connection. The delegate holds
     * the schema logic, and the two hash strings passed after the delegate let RoomOpenHelper tell
     * whether an existing file was made from this exact schema. When the hashes do not match and
     * no migration explains the difference, Room refuses to open the file.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // 43 is the schema version that RoomOpenHelper compares with the version stored in the
        // file. Raising it without a matching migration or a destructive fallback makes opening an
        // older file fail. The first hash given after this object must equal the value written
        // into room_master_table at the end of createAllTables.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(43) {
            // Runs only when the file has no schema yet. Each statement uses IF NOT EXISTS, so a
            // table that is already present is kept as it is rather than recreated. Column order,
            // types and NOT NULL flags here must agree exactly with the TableInfo entries in
            // onValidateSchema, or validation after a migration will report a mismatch.
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // userAccount is keyed by sessionToken. Inserting a second row with the same token
                // collides on the key, and the DAO's conflict strategy decides the outcome. Three
                // boolean-like flags are INTEGER NOT NULL, so the entity has to map them to
                // non-null values.
                db.execSQL("CREATE TABLE IF NOT EXISTS `userAccount` (`sessionToken` TEXT NOT NULL, `userId` INTEGER, `cuid` TEXT, `authRequired` INTEGER NOT NULL, `bioToken` TEXT, `dataCenter` TEXT, `responseCode` TEXT, `responseMessage` TEXT, `isPasswordTemp` INTEGER NOT NULL, `showAppReviewPrompt` INTEGER NOT NULL, `ssoResult` TEXT, PRIMARY KEY(`sessionToken`))")
                // userInfo is keyed by email, so there is at most one row per email. Every other
                // column may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `userInfo` (`firstName` TEXT, `lastName` TEXT, `email` TEXT NOT NULL, `cuid` TEXT, `userId` TEXT, `userName` TEXT, PRIMARY KEY(`email`))")
                // userAccountInfo is keyed by a TEXT id. It is the parent table that userSettings
                // references, and deleting one of its rows removes that user's settings because of
                // the cascade declared on userSettings.
                db.execSQL("CREATE TABLE IF NOT EXISTS `userAccountInfo` (`id` TEXT NOT NULL, `authRequired` INTEGER, `maxPaymentTypes` TEXT, `maxAddVelocityNumber` TEXT, `maxAddVelocityTimeframe` TEXT, `showAppReviewPrompt` INTEGER NOT NULL, `useExxonRewards` INTEGER NOT NULL, `RCMaxMileStonePoints` TEXT, `RCMaxPointsCashValue` TEXT, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `cuid` TEXT, `userId` TEXT, `userName` TEXT, `aId` INTEGER, `auid` TEXT, `status` TEXT, `showPromoRowAtHomeScreen` INTEGER, `startDate` TEXT, `endDate` TEXT, `tId` INTEGER, `takeActionText` TEXT, `applyText` TEXT, PRIMARY KEY(`id`))")
                // paymentCard is keyed by muid, not by cardToken or last4digit, so two rows may
                // share the same last four digits. userId is required here but no foreign key ties
                // it to userAccountInfo.
                db.execSQL("CREATE TABLE IF NOT EXISTS `paymentCard` (`last4digit` TEXT, `cardType` TEXT, `userConsent` INTEGER NOT NULL, `registrationStatus` TEXT, `giftCardAmount` TEXT, `cardSubType` TEXT, `displayName` TEXT, `cuid` TEXT, `muid` TEXT NOT NULL, `accountType` TEXT, `status` TEXT, `expiryDate` TEXT, `nickName` TEXT, `isDefault` INTEGER NOT NULL, `cardToken` TEXT, `availableBalance` REAL NOT NULL, `userId` TEXT NOT NULL, `isPhoenixEnabled` INTEGER NOT NULL, PRIMARY KEY(`muid`))")
                // The cascade deletes the settings rows whose userId equals the id of a deleted
                // userAccountInfo row. It only takes effect on connections where onOpen has
                // enabled foreign keys. Because NM alone is the primary key, any NM value can
                // appear in only one row across all users. A second user storing the same NM
                // collides with the first user's row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `userSettings` (`userId` TEXT NOT NULL, `VAL` TEXT, `NM` TEXT NOT NULL, PRIMARY KEY(`NM`), FOREIGN KEY(`userId`) REFERENCES `userAccountInfo`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // transactionHistory is keyed by globalTransactionId. Re-saving a transaction with
                // the same global id collides with the stored row instead of adding a duplicate.
                db.execSQL("CREATE TABLE IF NOT EXISTS `transactionHistory` (`name` TEXT, `createdDate` TEXT, `month` TEXT, `fuelAmount` REAL, `siteStatus` TEXT, `paymentType` TEXT, `paymentSubType` TEXT, `carWash` TEXT, `formattedDate` TEXT, `formattedTime` TEXT, `transactionID` TEXT, `locationId` TEXT, `gallonsPumped` TEXT, `globalTransactionId` TEXT NOT NULL, `creditCardNumber` TEXT, `loyaltyCardNumber` TEXT, `siteBrandDescription` TEXT, `loyaltyCardType` TEXT, `samsungPayDiscountApplied` TEXT, `redeemUnits` TEXT, `rewardUnits` TEXT, `pointsEarned` TEXT, `isFirstInMonth` INTEGER NOT NULL, `createdAtTimestamp` INTEGER, `zip` TEXT, `country` TEXT, `city` TEXT, `address1` TEXT, `state` TEXT, PRIMARY KEY(`globalTransactionId`))")
                // loyaltyCard is keyed by muid, like paymentCard, and isDefault is the only
                // non-null column besides the key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `loyaltyCard` (`loyaltyCardNumber` TEXT, `conversionRatio` INTEGER, `cardSchema` TEXT, `cuid` TEXT, `balanceUnits` TEXT, `minRedeemUnits` INTEGER, `cardNickname` TEXT, `accountType` TEXT, `cardSchemaDesc` TEXT, `cardToken` TEXT, `muid` TEXT NOT NULL, `emailVerified` INTEGER, `isDefault` INTEGER NOT NULL, `maxRedeemUnits` INTEGER, `langPref` TEXT, `cardExpiry` TEXT, `cardBalance` INTEGER, `cardAlias` TEXT, `email` TEXT, `status` TEXT, `responseCode` TEXT, `partners` TEXT, PRIMARY KEY(`muid`))")
                // In application, aId is an INTEGER key without AUTOINCREMENT, so the caller
                // supplies it.
                db.execSQL("CREATE TABLE IF NOT EXISTS `application` (`aId` INTEGER NOT NULL, `auid` TEXT, `status` TEXT, `showPromoRowAtHomeScreen` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, PRIMARY KEY(`aId`))")
                // applyAndBuyText is keyed by tId, which the caller supplies.
                db.execSQL("CREATE TABLE IF NOT EXISTS `applyAndBuyText` (`tId` INTEGER NOT NULL, `takeActionText` TEXT, `applyText` TEXT, PRIMARY KEY(`tId`))")
                // premiumStatus keeps one row per userId. Its two fill-up counters are non-null
                // integers, which means a row cannot be stored without both counts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `premiumStatus` (`userId` TEXT NOT NULL, `promoId` TEXT, `promoState` TEXT, `step` TEXT, `endDate` TEXT, `heading` TEXT, `message` TEXT, `messageLine1` TEXT, `messageLine2` TEXT, `messageLine3` TEXT, `numFillUpsCompletedReceived` INTEGER NOT NULL, `numFillUpsCompletedSaved` INTEGER NOT NULL, PRIMARY KEY(`userId`))")
                // StationInfo keeps carWashCodes as a non-null TEXT column and stores latitude and
                // longitude as TEXT. FuelStation stores the same two coordinates as REAL, so the
                // two tables cannot be compared numerically without a conversion.
                db.execSQL("CREATE TABLE IF NOT EXISTS `StationInfo` (`id` INTEGER NOT NULL, `plentiStatus` TEXT, `isCarWashAvailable` INTEGER NOT NULL, `centsPerGallonPromoAvailable` INTEGER NOT NULL, `emrStatus` TEXT, `locationId` TEXT NOT NULL, `welcomeMessage` TEXT, `availability` INTEGER NOT NULL, `carWashCodes` TEXT NOT NULL, `pumps` TEXT, `timeStamp` INTEGER, `fromQRCode` INTEGER NOT NULL, `zip` TEXT, `city` TEXT, `phone` TEXT, `address1` TEXT, `latitude` TEXT, `longitude` TEXT, `state` TEXT, `email` TEXT, PRIMARY KEY(`id`))")
                // FuelStation is keyed by an INTEGER id that the caller supplies. Its latitude and
                // longitude are REAL NOT NULL, and distance may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FuelStation` (`id` INTEGER NOT NULL, `siteId` TEXT, `name` TEXT, `distance` REAL, `hasSpeedpassPlus` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `stationBrand` TEXT, `operationHours` TEXT, `cStoreHours` TEXT, `timeStamp` INTEGER, `features` TEXT, `zip` TEXT, `state` TEXT, `address1` TEXT, `country` TEXT, `city` TEXT, PRIMARY KEY(`id`))")
                // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows
                // are deleted. Passing an id of 0 from an entity lets SQLite pick the next one.
                db.execSQL("CREATE TABLE IF NOT EXISTS `carWashCodes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `washCode` TEXT, `washCodeExpiration` TEXT, `globalTransactionId` TEXT, `washCodeDescription` TEXT, `timeleftInExpiry` INTEGER, `locationId` INTEGER, `name` TEXT, `zip` TEXT, `country` TEXT, `city` TEXT, `address1` TEXT, `state` TEXT)")
                // GetPromotionsResponse keeps both promotion lists as non-null TEXT, so each list
                // is stored in a single text column rather than in its own rows.
                db.execSQL("CREATE TABLE IF NOT EXISTS `GetPromotionsResponse` (`id` INTEGER NOT NULL, `promotionsV2` TEXT NOT NULL, `promotions` TEXT NOT NULL, `comarchComStatus` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // DTOLoyaltyHistoryItem gets its own AUTOINCREMENT id. globalTransactionId is only
                // a plain nullable column here and is not a key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DTOLoyaltyHistoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `typeCode` TEXT, `globalTransactionId` TEXT, `points` INTEGER, `value` REAL, `plccSmartcard` INTEGER, `achCard` INTEGER)")
                // applyAndBuyContentDTO is keyed by cId, which the caller supplies.
                db.execSQL("CREATE TABLE IF NOT EXISTS `applyAndBuyContentDTO` (`cId` INTEGER NOT NULL, `imageAndroid` TEXT, `title` TEXT, `description` TEXT, `optional` TEXT, `url` TEXT, PRIMARY KEY(`cId`))")
                // room_master_table is Room's bookkeeping table. It is created last so that it
                // describes a schema whose tables already exist.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores the schema identity hash under row id 42 and replaces any earlier value.
                // On later opens RoomOpenHelper reads this row back and compares it with the hash
                // passed to its constructor. A mismatch means the file was built from a different
                // schema.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '449e33c4022ad98fb88c33653ef70031')")
            }

            // Called when Room falls back to a destructive migration. Every table is removed, and
            // createAllTables then rebuilds them empty, so all stored rows are lost.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                // IF EXISTS lets the drop proceed on a file in which some of these tables were
                // never created. The list covers the same sixteen tables as createAllTables, and
                // room_master_table is left to Room.
                db.execSQL("DROP TABLE IF EXISTS `userAccount`")
                db.execSQL("DROP TABLE IF EXISTS `userInfo`")
                db.execSQL("DROP TABLE IF EXISTS `userAccountInfo`")
                db.execSQL("DROP TABLE IF EXISTS `paymentCard`")
                db.execSQL("DROP TABLE IF EXISTS `userSettings`")
                db.execSQL("DROP TABLE IF EXISTS `transactionHistory`")
                db.execSQL("DROP TABLE IF EXISTS `loyaltyCard`")
                db.execSQL("DROP TABLE IF EXISTS `application`")
                db.execSQL("DROP TABLE IF EXISTS `applyAndBuyText`")
                db.execSQL("DROP TABLE IF EXISTS `premiumStatus`")
                db.execSQL("DROP TABLE IF EXISTS `StationInfo`")
                db.execSQL("DROP TABLE IF EXISTS `FuelStation`")
                db.execSQL("DROP TABLE IF EXISTS `carWashCodes`")
                db.execSQL("DROP TABLE IF EXISTS `GetPromotionsResponse`")
                db.execSQL("DROP TABLE IF EXISTS `DTOLoyaltyHistoryItem`")
                db.execSQL("DROP TABLE IF EXISTS `applyAndBuyContentDTO`")
                // Reads the registered callback list once into a local. The list is null when no
                // callbacks were added to the builder, and in that case nothing is notified.
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        // Each callback hears about the destructive migration after all tables are
                        // gone, so any rows it needs must already have been read elsewhere.
                        _callbacks.get(_i).onDestructiveMigration(db)
                    }
                }
            }

            // Runs after createAllTables on a new file and forwards the event to each registered
            // callback in registration order. At this point the tables exist but hold no rows.
            public override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        _callbacks.get(_i).onCreate(db)
                    }
                }
            }

            // Runs on every open, after creation or migration has finished.
            public override fun onOpen(db: SupportSQLiteDatabase) {
                // Storing the connection first gives the rest of the database object a live handle
                // before tracking or callbacks touch it.
                mDatabase = db
                db.execSQL("PRAGMA foreign_keys = ON")
                // Sets up the tracker's bookkeeping on this connection. After this, writes to the
                // listed tables reach observers, so it has to run before any callback that might
                // query or write.
                internalInitInvalidationTracker(db)
                val _callbacks = mCallbacks
                if (_callbacks != null) {
                    for (_i in _callbacks.indices) {
                        // Callbacks run last and see a connection with foreign keys and tracking
                        // already active.
                        _callbacks.get(_i).onOpen(db)
                    }
                }
            }

            // Does nothing before migrations run, so any prepared state comes from the Migration
            // objects themselves.
            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
            }

            // After migrations, DBUtil removes leftover full-text-search sync triggers from the
            // file. None of the tables created here is a full-text table, so only triggers left
            // over from an older schema would be affected.
            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(db)
            }

            // Rebuilds the expected shape of each table from constants and compares it with what
            // TableInfo.read finds in the file. The first table that differs ends the check with a
            // failing result, and RoomOpenHelper then stops the open with an error that carries
            // the Expected and Found text. Tables are checked in the same order as they are
            // created. A result of true means all sixteen matched.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The map's size hint equals the table's column count, 11 here. Columns are keyed
                // by name, so their order in the map does not affect the comparison.
                val _columnsUserAccount = HashMap<String, TableInfo.Column>(11)
                // The arguments are the name, type affinity, notNull and the position in the
                // primary key. sessionToken is TEXT, required and the first and only key column,
                // which matches PRIMARY KEY(`sessionToken`) in createAllTables. The null default
                // means no DEFAULT clause is expected in the file.
                _columnsUserAccount.put("sessionToken", TableInfo.Column("sessionToken", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                // userId is INTEGER and nullable in this table, while userInfo, userAccountInfo
                // and paymentCard store userId as TEXT. Changing either side alone fails
                // validation.
                _columnsUserAccount.put("userId", TableInfo.Column("userId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccount.put("cuid", TableInfo.Column("cuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // A notNull value of true must match the NOT NULL in the CREATE statement.
                // authRequired is required here but nullable in userAccountInfo.
                _columnsUserAccount.put("authRequired", TableInfo.Column("authRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccount.put("bioToken", TableInfo.Column("bioToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccount.put("dataCenter", TableInfo.Column("dataCenter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccount.put("responseCode", TableInfo.Column("responseCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccount.put("responseMessage", TableInfo.Column("responseMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccount.put("isPasswordTemp", TableInfo.Column("isPasswordTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccount.put("showAppReviewPrompt", TableInfo.Column("showAppReviewPrompt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccount.put("ssoResult", TableInfo.Column("ssoResult", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Empty foreign-key and index sets mean the file must have none for this table. An
                // index added by hand to the file would make this table fail validation.
                val _foreignKeysUserAccount = HashSet<TableInfo.ForeignKey>(0)
                val _indicesUserAccount = HashSet<TableInfo.Index>(0)
                // Pairs the table name with the expected columns, keys and indices.
                val _infoUserAccount = TableInfo("userAccount", _columnsUserAccount, _foreignKeysUserAccount, _indicesUserAccount)
                val _existingUserAccount = TableInfo.read(db, "userAccount")
                // The equality check covers table name, columns, foreign keys and indices. Any
                // difference in type, nullability or key position counts as a mismatch.
                if (!_infoUserAccount.equals(_existingUserAccount)) {
                    // The message names the table and its entity class and prints both the
                    // expected and the found shapes, so the changed column can be found by diffing
                    // the two.
                    return RoomOpenHelper.ValidationResult(false, "userAccount(com.aldedex.speedpassplus.storage.database.model.Account).\n"
                            + " Expected:\n" + _infoUserAccount + "\n"
                            + " Found:\n" + _existingUserAccount)
                }
                // userInfo has 6 columns, and email at key position 1 is its only required column.
                val _columnsUserInfo = HashMap<String, TableInfo.Column>(6)
                _columnsUserInfo.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserInfo.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // email is the primary key, so it must be required here. Making it nullable in the
                // entity would break both creation and validation.
                _columnsUserInfo.put("email", TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserInfo.put("cuid", TableInfo.Column("cuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserInfo.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserInfo.put("userName", TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysUserInfo = HashSet<TableInfo.ForeignKey>(0)
                val _indicesUserInfo = HashSet<TableInfo.Index>(0)
                val _infoUserInfo = TableInfo("userInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo)
                val _existingUserInfo = TableInfo.read(db, "userInfo")
                if (!_infoUserInfo.equals(_existingUserInfo)) {
                    return RoomOpenHelper.ValidationResult(false, "userInfo(com.aldedex.speedpassplus.storage.database.model.UserInfo).\n"
                            + " Expected:\n" + _infoUserInfo + "\n"
                            + " Found:\n" + _existingUserInfo)
                }
                // userAccountInfo has 24 columns, which matches the 24 names in its CREATE
                // statement.
                val _columnsUserAccountInfo = HashMap<String, TableInfo.Column>(24)
                // id is TEXT and the only key column. It is also the column that userSettings
                // references.
                _columnsUserAccountInfo.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("authRequired", TableInfo.Column("authRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("maxPaymentTypes", TableInfo.Column("maxPaymentTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("maxAddVelocityNumber", TableInfo.Column("maxAddVelocityNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("maxAddVelocityTimeframe", TableInfo.Column("maxAddVelocityTimeframe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Only id, showAppReviewPrompt and useExxonRewards are required in this table.
                // authRequired, aId and tId are nullable integers here, even though similar
                // columns in application and applyAndBuyText are required.
                _columnsUserAccountInfo.put("showAppReviewPrompt", TableInfo.Column("showAppReviewPrompt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("useExxonRewards", TableInfo.Column("useExxonRewards", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("RCMaxMileStonePoints", TableInfo.Column("RCMaxMileStonePoints", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("RCMaxPointsCashValue", TableInfo.Column("RCMaxPointsCashValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("cuid", TableInfo.Column("cuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("userId", TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("userName", TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("aId", TableInfo.Column("aId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("auid", TableInfo.Column("auid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("showPromoRowAtHomeScreen", TableInfo.Column("showPromoRowAtHomeScreen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("endDate", TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("tId", TableInfo.Column("tId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("takeActionText", TableInfo.Column("takeActionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserAccountInfo.put("applyText", TableInfo.Column("applyText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // No foreign key leaves this table. The link to userSettings is declared on the
                // child side only.
                val _foreignKeysUserAccountInfo = HashSet<TableInfo.ForeignKey>(0)
                val _indicesUserAccountInfo = HashSet<TableInfo.Index>(0)
                val _infoUserAccountInfo = TableInfo("userAccountInfo", _columnsUserAccountInfo, _foreignKeysUserAccountInfo, _indicesUserAccountInfo)
                val _existingUserAccountInfo = TableInfo.read(db, "userAccountInfo")
                if (!_infoUserAccountInfo.equals(_existingUserAccountInfo)) {
                    return RoomOpenHelper.ValidationResult(false, "userAccountInfo(com.aldedex.speedpassplus.storage.database.model.UserAccountInfo).\n"
                            + " Expected:\n" + _infoUserAccountInfo + "\n"
                            + " Found:\n" + _existingUserAccountInfo)
                }
                // paymentCard has 18 columns.
                val _columnsPaymentCard = HashMap<String, TableInfo.Column>(18)
                _columnsPaymentCard.put("last4digit", TableInfo.Column("last4digit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentCard.put("cardType", TableInfo.Column("cardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentCard.put("userConsent", TableInfo.Column("userConsent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentCard.put("registrationStatus", TableInfo.Column("registrationStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentCard.put("giftCardAmount", TableInfo.Column("giftCardAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentCard.put("cardSubType", TableInfo.Column("cardSubType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentCard.put("displayName", TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentCard.put("cuid", TableInfo.Column("cuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // muid is key position 1. As a TEXT primary key it is not a rowid alias, so SQLite
                // assigns no automatic value for it.
                _columnsPaymentCard.put("muid", TableInfo.Column("muid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentCard.put("accountType", TableInfo.Column("accountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentCard.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentCard.put("expiryDate", TableInfo.Column("expiryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentCard.put("nickName", TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentCard.put("isDefault", TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentCard.put("cardToken", TableInfo.Column("cardToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // availableBalance is REAL NOT NULL, so the entity must always supply a number. A
                // zero balance is stored as 0.0, not as null.
                _columnsPaymentCard.put("availableBalance", TableInfo.Column("availableBalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentCard.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPaymentCard.put("isPhoenixEnabled", TableInfo.Column("isPhoenixEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPaymentCard = HashSet<TableInfo.ForeignKey>(0)
                val _indicesPaymentCard = HashSet<TableInfo.Index>(0)
                val _infoPaymentCard = TableInfo("paymentCard", _columnsPaymentCard, _foreignKeysPaymentCard, _indicesPaymentCard)
                val _existingPaymentCard = TableInfo.read(db, "paymentCard")
                if (!_infoPaymentCard.equals(_existingPaymentCard)) {
                    return RoomOpenHelper.ValidationResult(false, "paymentCard(com.aldedex.speedpassplus.storage.database.model.PaymentCard).\n"
                            + " Expected:\n" + _infoPaymentCard + "\n"
                            + " Found:\n" + _existingPaymentCard)
                }
                // userSettings has 3 columns and is the only table here with a foreign key.
                val _columnsUserSettings = HashMap<String, TableInfo.Column>(3)
                _columnsUserSettings.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUserSettings.put("VAL", TableInfo.Column("VAL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // NM is the sole key column, which confirms that setting names are unique across
                // the whole table and not per user.
                _columnsUserSettings.put("NM", TableInfo.Column("NM", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                // The size hint of 1 matches the single foreign key.
                val _foreignKeysUserSettings = HashSet<TableInfo.ForeignKey>(1)
                // The argument order is referenced table, onDelete, onUpdate, child columns and
                // parent columns. So CASCADE applies on delete and NO ACTION on update, which
                // matches ON UPDATE NO ACTION ON DELETE CASCADE in the CREATE statement.
                _foreignKeysUserSettings.add(TableInfo.ForeignKey("userAccountInfo", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")))
                val _indicesUserSettings = HashSet<TableInfo.Index>(0)
                val _infoUserSettings = TableInfo("userSettings", _columnsUserSettings, _foreignKeysUserSettings, _indicesUserSettings)
                val _existingUserSettings = TableInfo.read(db, "userSettings")
                if (!_infoUserSettings.equals(_existingUserSettings)) {
                    return RoomOpenHelper.ValidationResult(false, "userSettings(com.aldedex.speedpassplus.storage.database.model.UserSettings).\n"
                            + " Expected:\n" + _infoUserSettings + "\n"
                            + " Found:\n" + _existingUserSettings)
                }
                // transactionHistory has 29 columns, the widest table here.
                val _columnsTransactionHistory = HashMap<String, TableInfo.Column>(29)
                _columnsTransactionHistory.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("createdDate", TableInfo.Column("createdDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("month", TableInfo.Column("month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // fuelAmount is a nullable REAL, while gallonsPumped, pointsEarned and similar
                // amounts are stored as TEXT.
                _columnsTransactionHistory.put("fuelAmount", TableInfo.Column("fuelAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("siteStatus", TableInfo.Column("siteStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("paymentType", TableInfo.Column("paymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("paymentSubType", TableInfo.Column("paymentSubType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("carWash", TableInfo.Column("carWash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("formattedDate", TableInfo.Column("formattedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("formattedTime", TableInfo.Column("formattedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("transactionID", TableInfo.Column("transactionID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("locationId", TableInfo.Column("locationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("gallonsPumped", TableInfo.Column("gallonsPumped", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // globalTransactionId is the required key column at position 1.
                _columnsTransactionHistory.put("globalTransactionId", TableInfo.Column("globalTransactionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("creditCardNumber", TableInfo.Column("creditCardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("loyaltyCardNumber", TableInfo.Column("loyaltyCardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("siteBrandDescription", TableInfo.Column("siteBrandDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("loyaltyCardType", TableInfo.Column("loyaltyCardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("samsungPayDiscountApplied", TableInfo.Column("samsungPayDiscountApplied", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("redeemUnits", TableInfo.Column("redeemUnits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("rewardUnits", TableInfo.Column("rewardUnits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("pointsEarned", TableInfo.Column("pointsEarned", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // isFirstInMonth is required and is the only non-null column apart from the key.
                _columnsTransactionHistory.put("isFirstInMonth", TableInfo.Column("isFirstInMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("createdAtTimestamp", TableInfo.Column("createdAtTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("zip", TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("address1", TableInfo.Column("address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTransactionHistory.put("state", TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTransactionHistory = HashSet<TableInfo.ForeignKey>(0)
                val _indicesTransactionHistory = HashSet<TableInfo.Index>(0)
                val _infoTransactionHistory = TableInfo("transactionHistory", _columnsTransactionHistory, _foreignKeysTransactionHistory, _indicesTransactionHistory)
                val _existingTransactionHistory = TableInfo.read(db, "transactionHistory")
                if (!_infoTransactionHistory.equals(_existingTransactionHistory)) {
                    return RoomOpenHelper.ValidationResult(false, "transactionHistory(com.aldedex.speedpassplus.storage.database.model.TransactionData).\n"
                            + " Expected:\n" + _infoTransactionHistory + "\n"
                            + " Found:\n" + _existingTransactionHistory)
                }
                // loyaltyCard has 22 columns.
                val _columnsLoyaltyCard = HashMap<String, TableInfo.Column>(22)
                _columnsLoyaltyCard.put("loyaltyCardNumber", TableInfo.Column("loyaltyCardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("conversionRatio", TableInfo.Column("conversionRatio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("cardSchema", TableInfo.Column("cardSchema", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("cuid", TableInfo.Column("cuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("balanceUnits", TableInfo.Column("balanceUnits", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("minRedeemUnits", TableInfo.Column("minRedeemUnits", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("cardNickname", TableInfo.Column("cardNickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("accountType", TableInfo.Column("accountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("cardSchemaDesc", TableInfo.Column("cardSchemaDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("cardToken", TableInfo.Column("cardToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // muid is the key, as in paymentCard, but the two tables share no foreign key.
                _columnsLoyaltyCard.put("muid", TableInfo.Column("muid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("emailVerified", TableInfo.Column("emailVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("isDefault", TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("maxRedeemUnits", TableInfo.Column("maxRedeemUnits", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("langPref", TableInfo.Column("langPref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("cardExpiry", TableInfo.Column("cardExpiry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("cardBalance", TableInfo.Column("cardBalance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("cardAlias", TableInfo.Column("cardAlias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("responseCode", TableInfo.Column("responseCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsLoyaltyCard.put("partners", TableInfo.Column("partners", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysLoyaltyCard = HashSet<TableInfo.ForeignKey>(0)
                val _indicesLoyaltyCard = HashSet<TableInfo.Index>(0)
                val _infoLoyaltyCard = TableInfo("loyaltyCard", _columnsLoyaltyCard, _foreignKeysLoyaltyCard, _indicesLoyaltyCard)
                val _existingLoyaltyCard = TableInfo.read(db, "loyaltyCard")
                if (!_infoLoyaltyCard.equals(_existingLoyaltyCard)) {
                    return RoomOpenHelper.ValidationResult(false, "loyaltyCard(com.aldedex.speedpassplus.storage.database.model.LoyaltyCard).\n"
                            + " Expected:\n" + _infoLoyaltyCard + "\n"
                            + " Found:\n" + _existingLoyaltyCard)
                }
                // application has 6 columns.
                val _columnsApplication = HashMap<String, TableInfo.Column>(6)
                _columnsApplication.put("aId", TableInfo.Column("aId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsApplication.put("auid", TableInfo.Column("auid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsApplication.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // showPromoRowAtHomeScreen is required in this table but nullable in
                // userAccountInfo.
                _columnsApplication.put("showPromoRowAtHomeScreen", TableInfo.Column("showPromoRowAtHomeScreen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsApplication.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsApplication.put("endDate", TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysApplication = HashSet<TableInfo.ForeignKey>(0)
                val _indicesApplication = HashSet<TableInfo.Index>(0)
                val _infoApplication = TableInfo("application", _columnsApplication, _foreignKeysApplication, _indicesApplication)
                val _existingApplication = TableInfo.read(db, "application")
                if (!_infoApplication.equals(_existingApplication)) {
                    return RoomOpenHelper.ValidationResult(false, "application(com.aldedex.speedpassplus.storage.database.model.Application).\n"
                            + " Expected:\n" + _infoApplication + "\n"
                            + " Found:\n" + _existingApplication)
                }
                // applyAndBuyText has 3 columns, with tId as the only key.
                val _columnsApplyAndBuyText = HashMap<String, TableInfo.Column>(3)
                _columnsApplyAndBuyText.put("tId", TableInfo.Column("tId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsApplyAndBuyText.put("takeActionText", TableInfo.Column("takeActionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsApplyAndBuyText.put("applyText", TableInfo.Column("applyText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysApplyAndBuyText = HashSet<TableInfo.ForeignKey>(0)
                val _indicesApplyAndBuyText = HashSet<TableInfo.Index>(0)
                val _infoApplyAndBuyText = TableInfo("applyAndBuyText", _columnsApplyAndBuyText, _foreignKeysApplyAndBuyText, _indicesApplyAndBuyText)
                val _existingApplyAndBuyText = TableInfo.read(db, "applyAndBuyText")
                if (!_infoApplyAndBuyText.equals(_existingApplyAndBuyText)) {
                    return RoomOpenHelper.ValidationResult(false, "applyAndBuyText(com.aldedex.speedpassplus.storage.database.model.ApplyAndBuyText).\n"
                            + " Expected:\n" + _infoApplyAndBuyText + "\n"
                            + " Found:\n" + _existingApplyAndBuyText)
                }
                // premiumStatus has 12 columns and is keyed by userId.
                val _columnsPremiumStatus = HashMap<String, TableInfo.Column>(12)
                _columnsPremiumStatus.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPremiumStatus.put("promoId", TableInfo.Column("promoId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPremiumStatus.put("promoState", TableInfo.Column("promoState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPremiumStatus.put("step", TableInfo.Column("step", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPremiumStatus.put("endDate", TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPremiumStatus.put("heading", TableInfo.Column("heading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPremiumStatus.put("message", TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPremiumStatus.put("messageLine1", TableInfo.Column("messageLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPremiumStatus.put("messageLine2", TableInfo.Column("messageLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPremiumStatus.put("messageLine3", TableInfo.Column("messageLine3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Both fill-up counters are required integers, which matches NOT NULL in the
                // CREATE statement.
                _columnsPremiumStatus.put("numFillUpsCompletedReceived", TableInfo.Column("numFillUpsCompletedReceived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPremiumStatus.put("numFillUpsCompletedSaved", TableInfo.Column("numFillUpsCompletedSaved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPremiumStatus = HashSet<TableInfo.ForeignKey>(0)
                val _indicesPremiumStatus = HashSet<TableInfo.Index>(0)
                val _infoPremiumStatus = TableInfo("premiumStatus", _columnsPremiumStatus, _foreignKeysPremiumStatus, _indicesPremiumStatus)
                val _existingPremiumStatus = TableInfo.read(db, "premiumStatus")
                if (!_infoPremiumStatus.equals(_existingPremiumStatus)) {
                    return RoomOpenHelper.ValidationResult(false, "premiumStatus(com.aldedex.speedpassplus.storage.database.model.PremiumStatus).\n"
                            + " Expected:\n" + _infoPremiumStatus + "\n"
                            + " Found:\n" + _existingPremiumStatus)
                }
                // StationInfo has 20 columns.
                val _columnsStationInfo = HashMap<String, TableInfo.Column>(20)
                _columnsStationInfo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("plentiStatus", TableInfo.Column("plentiStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("isCarWashAvailable", TableInfo.Column("isCarWashAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("centsPerGallonPromoAvailable", TableInfo.Column("centsPerGallonPromoAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("emrStatus", TableInfo.Column("emrStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // locationId is required TEXT here but a nullable INTEGER in carWashCodes, so
                // joining the two needs a type conversion.
                _columnsStationInfo.put("locationId", TableInfo.Column("locationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("welcomeMessage", TableInfo.Column("welcomeMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("availability", TableInfo.Column("availability", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // carWashCodes is a required TEXT column in this table and must not be confused
                // with the separate carWashCodes table.
                _columnsStationInfo.put("carWashCodes", TableInfo.Column("carWashCodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("pumps", TableInfo.Column("pumps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("timeStamp", TableInfo.Column("timeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("fromQRCode", TableInfo.Column("fromQRCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("zip", TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("phone", TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("address1", TableInfo.Column("address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // latitude and longitude are checked as nullable TEXT. FuelStation expects REAL,
                // required, for the same names.
                _columnsStationInfo.put("latitude", TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("longitude", TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("state", TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStationInfo.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysStationInfo = HashSet<TableInfo.ForeignKey>(0)
                val _indicesStationInfo = HashSet<TableInfo.Index>(0)
                val _infoStationInfo = TableInfo("StationInfo", _columnsStationInfo, _foreignKeysStationInfo, _indicesStationInfo)
                val _existingStationInfo = TableInfo.read(db, "StationInfo")
                if (!_infoStationInfo.equals(_existingStationInfo)) {
                    return RoomOpenHelper.ValidationResult(false, "StationInfo(com.aldedex.speedpassplus.storage.database.model.StationInfo).\n"
                            + " Expected:\n" + _infoStationInfo + "\n"
                            + " Found:\n" + _existingStationInfo)
                }
                // FuelStation has 17 columns.
                val _columnsFuelStation = HashMap<String, TableInfo.Column>(17)
                _columnsFuelStation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFuelStation.put("siteId", TableInfo.Column("siteId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFuelStation.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFuelStation.put("distance", TableInfo.Column("distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFuelStation.put("hasSpeedpassPlus", TableInfo.Column("hasSpeedpassPlus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // latitude is REAL and required, so a station without coordinates cannot be saved.
                _columnsFuelStation.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFuelStation.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFuelStation.put("stationBrand", TableInfo.Column("stationBrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFuelStation.put("operationHours", TableInfo.Column("operationHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFuelStation.put("cStoreHours", TableInfo.Column("cStoreHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFuelStation.put("timeStamp", TableInfo.Column("timeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFuelStation.put("features", TableInfo.Column("features", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFuelStation.put("zip", TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFuelStation.put("state", TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFuelStation.put("address1", TableInfo.Column("address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFuelStation.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFuelStation.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFuelStation = HashSet<TableInfo.ForeignKey>(0)
                val _indicesFuelStation = HashSet<TableInfo.Index>(0)
                val _infoFuelStation = TableInfo("FuelStation", _columnsFuelStation, _foreignKeysFuelStation, _indicesFuelStation)
                val _existingFuelStation = TableInfo.read(db, "FuelStation")
                if (!_infoFuelStation.equals(_existingFuelStation)) {
                    return RoomOpenHelper.ValidationResult(false, "FuelStation(com.aldedex.speedpassplus.storage.database.model.FuelStation).\n"
                            + " Expected:\n" + _infoFuelStation + "\n"
                            + " Found:\n" + _existingFuelStation)
                }
                // carWashCodes has 13 columns.
                val _columnsCarWashCodes = HashMap<String, TableInfo.Column>(13)
                // The AUTOINCREMENT id is still recorded only as a required INTEGER at key
                // position 1.
                _columnsCarWashCodes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarWashCodes.put("washCode", TableInfo.Column("washCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarWashCodes.put("washCodeExpiration", TableInfo.Column("washCodeExpiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarWashCodes.put("globalTransactionId", TableInfo.Column("globalTransactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarWashCodes.put("washCodeDescription", TableInfo.Column("washCodeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarWashCodes.put("timeleftInExpiry", TableInfo.Column("timeleftInExpiry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarWashCodes.put("locationId", TableInfo.Column("locationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarWashCodes.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarWashCodes.put("zip", TableInfo.Column("zip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarWashCodes.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarWashCodes.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarWashCodes.put("address1", TableInfo.Column("address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCarWashCodes.put("state", TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCarWashCodes = HashSet<TableInfo.ForeignKey>(0)
                val _indicesCarWashCodes = HashSet<TableInfo.Index>(0)
                val _infoCarWashCodes = TableInfo("carWashCodes", _columnsCarWashCodes, _foreignKeysCarWashCodes, _indicesCarWashCodes)
                val _existingCarWashCodes = TableInfo.read(db, "carWashCodes")
                if (!_infoCarWashCodes.equals(_existingCarWashCodes)) {
                    return RoomOpenHelper.ValidationResult(false, "carWashCodes(com.aldedex.speedpassplus.storage.database.model.CarWashCodes).\n"
                            + " Expected:\n" + _infoCarWashCodes + "\n"
                            + " Found:\n" + _existingCarWashCodes)
                }
                // GetPromotionsResponse has 4 columns, all of them required.
                val _columnsGetPromotionsResponse = HashMap<String, TableInfo.Column>(4)
                _columnsGetPromotionsResponse.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGetPromotionsResponse.put("promotionsV2", TableInfo.Column("promotionsV2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGetPromotionsResponse.put("promotions", TableInfo.Column("promotions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsGetPromotionsResponse.put("comarchComStatus", TableInfo.Column("comarchComStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysGetPromotionsResponse = HashSet<TableInfo.ForeignKey>(0)
                val _indicesGetPromotionsResponse = HashSet<TableInfo.Index>(0)
                val _infoGetPromotionsResponse = TableInfo("GetPromotionsResponse", _columnsGetPromotionsResponse, _foreignKeysGetPromotionsResponse, _indicesGetPromotionsResponse)
                val _existingGetPromotionsResponse = TableInfo.read(db, "GetPromotionsResponse")
                if (!_infoGetPromotionsResponse.equals(_existingGetPromotionsResponse)) {
                    return RoomOpenHelper.ValidationResult(false, "GetPromotionsResponse(com.aldedex.speedpassplus.storage.database.model.GetPromotionsResponse).\n"
                            + " Expected:\n" + _infoGetPromotionsResponse + "\n"
                            + " Found:\n" + _existingGetPromotionsResponse)
                }
                // DTOLoyaltyHistoryItem has 8 columns.
                val _columnsDTOLoyaltyHistoryItem = HashMap<String, TableInfo.Column>(8)
                _columnsDTOLoyaltyHistoryItem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDTOLoyaltyHistoryItem.put("date", TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDTOLoyaltyHistoryItem.put("typeCode", TableInfo.Column("typeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDTOLoyaltyHistoryItem.put("globalTransactionId", TableInfo.Column("globalTransactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDTOLoyaltyHistoryItem.put("points", TableInfo.Column("points", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // value is a nullable REAL, and points is a nullable INTEGER.
                _columnsDTOLoyaltyHistoryItem.put("value", TableInfo.Column("value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDTOLoyaltyHistoryItem.put("plccSmartcard", TableInfo.Column("plccSmartcard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDTOLoyaltyHistoryItem.put("achCard", TableInfo.Column("achCard", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDTOLoyaltyHistoryItem = HashSet<TableInfo.ForeignKey>(0)
                val _indicesDTOLoyaltyHistoryItem = HashSet<TableInfo.Index>(0)
                val _infoDTOLoyaltyHistoryItem = TableInfo("DTOLoyaltyHistoryItem", _columnsDTOLoyaltyHistoryItem, _foreignKeysDTOLoyaltyHistoryItem, _indicesDTOLoyaltyHistoryItem)
                val _existingDTOLoyaltyHistoryItem = TableInfo.read(db, "DTOLoyaltyHistoryItem")
                if (!_infoDTOLoyaltyHistoryItem.equals(_existingDTOLoyaltyHistoryItem)) {
                    return RoomOpenHelper.ValidationResult(false, "DTOLoyaltyHistoryItem(com.aldedex.speedpassplus.storage.database.model.DTOLoyaltyHistoryItem).\n"
                            + " Expected:\n" + _infoDTOLoyaltyHistoryItem + "\n"
                            + " Found:\n" + _existingDTOLoyaltyHistoryItem)
                }
                // applyAndBuyContentDTO has 6 columns, with cId as the only key.
                val _columnsApplyAndBuyContentDTO = HashMap<String, TableInfo.Column>(6)
                _columnsApplyAndBuyContentDTO.put("cId", TableInfo.Column("cId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsApplyAndBuyContentDTO.put("imageAndroid", TableInfo.Column("imageAndroid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsApplyAndBuyContentDTO.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsApplyAndBuyContentDTO.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsApplyAndBuyContentDTO.put("optional", TableInfo.Column("optional", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsApplyAndBuyContentDTO.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysApplyAndBuyContentDTO = HashSet<TableInfo.ForeignKey>(0)
                val _indicesApplyAndBuyContentDTO = HashSet<TableInfo.Index>(0)
                val _infoApplyAndBuyContentDTO = TableInfo("applyAndBuyContentDTO", _columnsApplyAndBuyContentDTO, _foreignKeysApplyAndBuyContentDTO, _indicesApplyAndBuyContentDTO)
                val _existingApplyAndBuyContentDTO = TableInfo.read(db, "applyAndBuyContentDTO")
                if (!_infoApplyAndBuyContentDTO.equals(_existingApplyAndBuyContentDTO)) {
                    return RoomOpenHelper.ValidationResult(false, "applyAndBuyContentDTO(com.aldedex.speedpassplus.storage.database.model.ApplyAndBuyContentDTO).\n"
                            + " Expected:\n" + _infoApplyAndBuyContentDTO + "\n"
                            + " Found:\n" + _existingApplyAndBuyContentDTO)
                }
                // Reached only when all sixteen tables matched. A null message with true lets the
                // open continue.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "449e33c4022ad98fb88c33653ef70031", "42feccad16ef5433656f265a73bba3ae")
        // Builds the platform open-helper settings from the database configuration. The file name
        // comes from config.name. A null name yields an in-memory database whose data disappears
        // when it is closed.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        // The factory comes from the database configuration, so a factory supplied to the database
        // builder decides which SQLite implementation opens the file. The RoomOpenHelper callback
        // is handed to it through _sqliteConfig.
        val _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * No automatic migrations are declared. Every version step up to 43 has to come from a
     * Migration added to the builder or from destructive fallback.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        // Returns an empty list, whatever specs are passed in.
        return Arrays.asList<Migration>()
    }

    /**
     * Tells Room which type converters each DAO needs. Every DAO is mapped to an empty list, so
     * none of them requires a converter instance to be registered on the builder.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(AccountDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(StationDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(FuelStationDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(ApplyAndBuyDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set because no automatic migration needs a spec class.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    // DAO instances are created lazily with double-checked locking.
    public override fun applyAndBuyDao(): ApplyAndBuyDao {
        // The fast path reads the volatile field without locking. After the first call, every
        // later call returns the cached instance here.
        if (_applyAndBuyDao != null) {
            return _applyAndBuyDao!!
        }
        // The lock is this database object, shared by all four DAO getters. Concurrent first calls
        // for different DAOs therefore wait on each other briefly.
        synchronized(this) {
            // Checks again under the lock, because another thread may have built the DAO between
            // the first check and taking the lock. Without this check two instances could be
            // created.
            if (_applyAndBuyDao == null) {
                // The DAO receives this database so that its queries run on this database's
                // connections.
                _applyAndBuyDao = ApplyAndBuyDao_Impl(this)
            }
            return _applyAndBuyDao!!
        }
    }

    /**
     * Returns the single fuel-station DAO, created on the first call and reused afterwards.
     */
    public override fun fuelStationDao(): FuelStationDao {
        // Returns the cached instance without locking once it exists.
        if (_fuelStationDao != null) {
            return _fuelStationDao!!
        }
        // A locked re-check makes sure only one instance is ever stored.
        synchronized(this) {
            if (_fuelStationDao == null) {
                _fuelStationDao = FuelStationDao_Impl(this)
            }
            return _fuelStationDao!!
        }
    }

    /**
     * Returns the single station DAO, created on the first call and reused afterwards.
     */
    public override fun stationDao(): StationDao {
        // Returns the cached instance without locking once it exists.
        if (_stationDao != null) {
            return _stationDao!!
        }
        // A locked re-check makes sure only one instance is ever stored.
        synchronized(this) {
            if (_stationDao == null) {
                _stationDao = StationDao_Impl(this)
            }
            return _stationDao!!
        }
    }

    /**
     * Returns the single account DAO, created on the first call and reused afterwards.
     */
    public override fun accountDao(): AccountDao {
        // Returns the cached instance without locking once it exists.
        if (_accountDao != null) {
            return _accountDao!!
        }
        // A locked re-check under the shared monitor makes sure only one account DAO is built.
        synchronized(this) {
            if (_accountDao == null) {
                _accountDao = AccountDao_Impl(this)
            }
            return _accountDao!!
        }
    }
}
