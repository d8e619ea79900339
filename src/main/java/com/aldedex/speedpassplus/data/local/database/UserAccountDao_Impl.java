/*
 * Keeps the signed-in user's data in a local Room SQLite database and reads it back as model
 * objects. The data covers the account, profile, payment and loyalty cards, transactions,
 * settings, promotion status, application text and car wash codes. The constructor builds two
 * kinds of helper, all bound to one RoomDatabase: an insertion adapter per entity, which maps an
 * object's getters onto numbered SQL slots, and a shared statement per fixed UPDATE or DELETE.
 * Write methods reuse those helpers inside begin/mark-successful/end transactions, so a thrown
 * error leaves the tables unchanged. Read methods compile a query per call, map cursor columns by
 * name into constructors or setters, and release the query afterward. Methods taking a
 * Continuation run their work through Room's coroutine helpers; the others run on the calling
 * thread.
 */
package com.aldedex.speedpassplus.data.local.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.aldedex.speedpassplus.data.remote.model.Account;
import com.aldedex.speedpassplus.data.remote.model.Address;
import com.aldedex.speedpassplus.data.remote.model.Application;
import com.aldedex.speedpassplus.data.remote.model.ApplyAndBuyText;
import com.aldedex.speedpassplus.data.remote.model.CarWashCodes;
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard;
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCardConverters;
import com.aldedex.speedpassplus.data.remote.model.Partner;
import com.aldedex.speedpassplus.data.remote.model.PaymentCard;
import com.aldedex.speedpassplus.data.remote.model.PremiumStatus;
import com.aldedex.speedpassplus.data.remote.model.TransactionData;
import com.aldedex.speedpassplus.data.remote.model.UserAccountInfo;
import com.aldedex.speedpassplus.data.remote.model.UserInfo;
import com.aldedex.speedpassplus.data.remote.model.UserSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Every field is final and is set once in the constructor. The adapters and shared statements
 * compile their SQL lazily on first use and then keep it. SharedSQLiteStatement hands its cached
 * statement to one caller at a time and compiles a fresh one for a caller that finds it busy, so
 * concurrent calls to the same method don't share bindings.
 */
public final class UserAccountDao_Impl implements UserAccountDao {
  /**
   * Every adapter, shared statement and query in this class runs against this database. A
   * transaction begun on it covers every statement the same thread runs through it until
   * endTransaction.
   */
  private final RoomDatabase __db;

  /**
   * Backs insertUserAccount. A row whose key conflicts with an existing userAccount row replaces
   * that row instead of failing, so saving the account again after a new login overwrites the
   * earlier row rather than throwing.
   */
  private final EntityInsertionAdapter<Account> __insertionAdapterOfAccount;

  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  /**
   * Backs insertUserAccountInfo. It flattens a UserAccountInfo and its three nested objects
   * (UserInfo, Application, ApplyAndBuyText) into one 24-column userAccountInfo row.
   * getUserAccountInfo reverses the mapping column by column.
   */
  private final EntityInsertionAdapter<UserAccountInfo> __insertionAdapterOfUserAccountInfo;

  private final EntityInsertionAdapter<PaymentCard> __insertionAdapterOfPaymentCard;

  private final EntityInsertionAdapter<TransactionData> __insertionAdapterOfTransactionData;

  /**
   * Backs insertAllLoyaltyCards. The partners list has no column type of its own, so this adapter
   * turns it into one string through the shared converter before binding it.
   */
  private final EntityInsertionAdapter<LoyaltyCard> __insertionAdapterOfLoyaltyCard;

  private final EntityInsertionAdapter<UserSettings> __insertionAdapterOfUserSettings;

  private final EntityInsertionAdapter<PremiumStatus> __insertionAdapterOfPremiumStatus;

  private final EntityInsertionAdapter<ApplyAndBuyText> __insertionAdapterOfApplyAndBuyText;

  private final EntityInsertionAdapter<Application> __insertionAdapterOfApplication;

  /**
   * Two adapters share the same 13-slot binding for carWashCodes. This one replaces on conflict
   * and backs insertUserLastCarWashCodes; the next one aborts on conflict and backs
   * insertLastCarWashCode.
   */
  private final EntityInsertionAdapter<CarWashCodes> __insertionAdapterOfCarWashCodes;

  private final EntityInsertionAdapter<CarWashCodes> __insertionAdapterOfCarWashCodes_1;

  /**
   * Each shared statement holds one fixed SQL text. A caller must pair acquire with release; the
   * release sits in a finally block so the cached statement is handed back even when the update
   * throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAccounts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserInfo;

  /**
   * The SQL behind this statement has no WHERE clause, so one call sets showAppReviewPrompt on
   * every userAccountInfo row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAppReviewDisplay;

  /**
   * Its SQL matches the row by email, so the email passed in selects which rows get the new first
   * and last name.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserName;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserEmail;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCardUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserAccountInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeletePaymentCards;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLoyaltyCards;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserSettings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserSettings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserTransactions;

  /**
   * Its SQL only changes rows whose sessionToken equals the bound value. A token that matches no
   * row updates nothing and raises no error.
   */
  private final SharedSQLiteStatement __preparedStmtOfAddBioTokenToUserAccount;

  private final SharedSQLiteStatement __preparedStmtOfDisableBioTokenToUserAccount;

  private final SharedSQLiteStatement __preparedStmtOfDeletePremiumStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteApplication;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserLastCarWashCodes;

  /**
   * A single converter instance serves both directions. The loyalty card adapter uses it to write
   * partners, and getUserLoyaltyCards uses it to read them, so the string format written is the
   * one parsed back.
   */
  private final LoyaltyCardConverters __loyaltyCardConverters = new LoyaltyCardConverters();

  /**
   * The constructor runs no SQL. Each helper's createQuery is only called when the helper is first
   * acquired, so building the DAO costs nothing against the database, and a typo in a query
   * surfaces only when that method first runs.
   */
  public UserAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // On a key or unique conflict, SQLite's OR REPLACE deletes the existing row and inserts
        // this one. Columns the new object leaves null therefore end up NULL; old values are not
        // kept.
        return "INSERT OR REPLACE INTO `userAccount` (`sessionToken`,`userId`,`authRequired`,`bioToken`,`dataCenter`,`responseCode`,`responseMessage`,`isPasswordTemp`,`showAppReviewPrompt`,`ssoResult`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        // Each nullable getter is tested first because bindString and bindLong need a value; null
        // becomes SQL NULL in the same slot. Slot numbers follow the column order in createQuery,
        // so adding a column there means renumbering every later bind call.
        if (value.getSessionToken() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSessionToken());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          // userId is an Integer in this entity and is widened to long for binding. getUserAccount
          // reads it back with getInt after an isNull check, so a stored NULL comes back as null
          // rather than 0.
          stmt.bindLong(2, value.getUserId());
        }
        final int _tmp;
        // Primitive booleans are stored as 1 or 0, with no NULL case. For example, authRequired
        // true binds 1, and getUserAccount turns any nonzero value back into true.
        _tmp = value.getAuthRequired() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getBioToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBioToken());
        }
        if (value.getDataCenter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDataCenter());
        }
        if (value.getResponseCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResponseCode());
        }
        if (value.getResponseMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResponseMessage());
        }
        final int _tmp_1;
        // isPasswordTemp and showAppReviewPrompt follow the same 1/0 rule. updateAppReviewDisplay
        // writes the userAccountInfo copy of showAppReviewPrompt, not this userAccount column.
        _tmp_1 = value.isPasswordTemp() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getShowAppReviewPrompt() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getSsoResult() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSsoResult());
        }
      }
    };
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Six text columns with no booleans. userId here is bound as a string, unlike the Integer
        // userId of userAccount, so the two tables store the same-named column with different
        // types.
        return "INSERT OR REPLACE INTO `userInfo` (`firstName`,`lastName`,`email`,`cuid`,`userId`,`userName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Profile fields are bound in the order firstName, lastName, email, cuid, userId,
        // userName. getUserInfo reads the same order back by column name, and passes the values to
        // the UserInfo constructor in that order.
        if (value.getFirstName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLastName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getCuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCuid());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserName());
        }
      }
    };
    this.__insertionAdapterOfUserAccountInfo = new EntityInsertionAdapter<UserAccountInfo>(__db) {
      @Override
      public String createQuery() {
        // Slots 1–9 hold UserAccountInfo's own fields. Slots 10–15 hold the nested UserInfo, 16–21
        // the nested Application, and 22–24 the nested ApplyAndBuyText, so the profile is stored
        // twice: here and in userInfo.
        return "INSERT OR REPLACE INTO `userAccountInfo` (`id`,`authRequired`,`maxPaymentTypes`,`maxAddVelocityNumber`,`maxAddVelocityTimeframe`,`showAppReviewPrompt`,`useExxonRewards`,`RCMaxMileStonePoints`,`RCMaxPointsCashValue`,`firstName`,`lastName`,`email`,`cuid`,`userId`,`userName`,`aId`,`auid`,`status`,`showPromoRowAtHomeScreen`,`startDate`,`endDate`,`tId`,`takeActionText`,`applyText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAccountInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // authRequired is a nullable Boolean here, so it has three outcomes: null binds NULL,
        // false binds 0, and true binds 1. getUserAccountInfo maps them back the same way, keeping
        // null distinct from false.
        final Integer _tmp;
        if (value.getAuthRequired() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAuthRequired() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getMaxPaymentTypes() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMaxPaymentTypes());
        }
        if (value.getMaxAddVelocityNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMaxAddVelocityNumber());
        }
        if (value.getMaxAddVelocityTimeframe() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMaxAddVelocityTimeframe());
        }
        final int _tmp_1;
        // showAppReviewPrompt and the next flag are primitive, so a missing value can't be stored.
        // They always bind 0 or 1.
        _tmp_1 = value.getShowAppReviewPrompt() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getUseExxonRewards() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        if (value.getRCMaxMileStonePoints() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRCMaxMileStonePoints());
        }
        if (value.getRCMaxPointsCashValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRCMaxPointsCashValue());
        }
        // The UserInfo is read once into a local so the null test and the six getters see the same
        // object.
        final UserInfo _tmpUserInfo = value.getUserInfo();
        if (_tmpUserInfo != null) {
          // A non-null UserInfo binds each of its six fields on its own, so a UserInfo with only
          // an email writes that email and NULL to the other five slots.
          if (_tmpUserInfo.getFirstName() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpUserInfo.getFirstName());
          }
          if (_tmpUserInfo.getLastName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpUserInfo.getLastName());
          }
          if (_tmpUserInfo.getEmail() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpUserInfo.getEmail());
          }
          if (_tmpUserInfo.getCuid() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpUserInfo.getCuid());
          }
          if (_tmpUserInfo.getUserId() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpUserInfo.getUserId());
          }
          if (_tmpUserInfo.getUserName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpUserInfo.getUserName());
          }
        } else {
          // A null UserInfo binds NULL to all six of its slots. On read, getUserAccountInfo sees
          // every one of those columns NULL and sets userInfo to null, which restores the null it
          // was given.
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        final Application _tmpApplication = value.getApplication();
        if (_tmpApplication != null) {
          // aId is a primitive int, so a non-null Application always writes a number into slot 16.
          // As a result, getUserAccountInfo never finds all six Application columns NULL for it
          // and always rebuilds an object, even one whose other fields are null.
          stmt.bindLong(16, _tmpApplication.getAId());
          if (_tmpApplication.getAuid() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpApplication.getAuid());
          }
          if (_tmpApplication.getStatus() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpApplication.getStatus());
          }
          final int _tmp_3;
          // showPromoRowAtHomeScreen is primitive and is stored as 1 or 0, so it only reads back
          // as NULL when the whole Application was null.
          _tmp_3 = _tmpApplication.getShowPromoRowAtHomeScreen() ? 1 : 0;
          stmt.bindLong(19, _tmp_3);
          if (_tmpApplication.getStartDate() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpApplication.getStartDate());
          }
          if (_tmpApplication.getEndDate() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpApplication.getEndDate());
          }
        } else {
          // A missing Application clears all six slots. That all-NULL pattern is the only one the
          // reader treats as "no Application".
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        final ApplyAndBuyText _tmpApplyAndBuyText = value.getApplyAndBuyText();
        if (_tmpApplyAndBuyText != null) {
          // tId is primitive like aId: a non-null ApplyAndBuyText always writes a number to slot
          // 22, so on read it comes back as an object.
          stmt.bindLong(22, _tmpApplyAndBuyText.getTId());
          if (_tmpApplyAndBuyText.getTakeActionText() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpApplyAndBuyText.getTakeActionText());
          }
          if (_tmpApplyAndBuyText.getApplyText() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpApplyAndBuyText.getApplyText());
          }
        } else {
          // A missing ApplyAndBuyText binds NULL to slots 22–24. The reader's all-NULL test on
          // those three columns turns that back into null.
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    this.__insertionAdapterOfPaymentCard = new EntityInsertionAdapter<PaymentCard>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns per card. The userId column is set on insert from the card, and
        // updateCardUserId can later overwrite it on every row at once.
        return "INSERT OR REPLACE INTO `paymentCard` (`last4digit`,`cardType`,`registrationStatus`,`giftCardAmount`,`cardSubType`,`displayName`,`cuid`,`muid`,`accountType`,`status`,`expiryDate`,`nickName`,`isDefault`,`cardToken`,`availableBalance`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentCard value) {
        if (value.getLast4digit() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLast4digit());
        }
        if (value.getCardType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCardType());
        }
        if (value.getRegistrationStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRegistrationStatus());
        }
        if (value.getGiftCardAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGiftCardAmount());
        }
        if (value.getCardSubType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCardSubType());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDisplayName());
        }
        if (value.getCuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCuid());
        }
        if (value.getMuid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMuid());
        }
        if (value.getAccountType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAccountType());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getExpiryDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExpiryDate());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNickName());
        }
        final int _tmp;
        // isDefault is stored as 1 or 0, and getUserCards turns any nonzero value back into true.
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        if (value.getCardToken() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCardToken());
        }
        // availableBalance is a primitive double with no null case, bound as a REAL. getUserCards
        // reads it with getDouble.
        stmt.bindDouble(15, value.getAvailableBalance());
        if (value.getUserId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserId());
        }
      }
    };
    this.__insertionAdapterOfTransactionData = new EntityInsertionAdapter<TransactionData>(__db) {
      @Override
      public String createQuery() {
        // 28 columns per transaction. Slots 1–23 come from TransactionData's own fields and 24–28
        // from its nested Address.
        return "INSERT OR REPLACE INTO `transactionHistory` (`name`,`month`,`fuelAmount`,`siteStatus`,`paymentType`,`paymentSubType`,`carWash`,`formattedDate`,`formattedTime`,`transactionID`,`locationId`,`gallonsPumped`,`globalTransactionId`,`creditCardNumber`,`loyaltyCardNumber`,`siteBrandDescription`,`loyaltyCardType`,`samsungPayDiscountApplied`,`redeemUnits`,`rewardUnits`,`pointsEarned`,`isFirstInMonth`,`createdAtTimestamp`,`zip`,`country`,`city`,`address1`,`state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionData value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getMonth() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMonth());
        }
        // fuelAmount is a nullable Double, so a missing amount stays NULL instead of becoming 0.0.
        // getUserTransaction reads it back with an isNull check before getDouble.
        if (value.getFuelAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getFuelAmount());
        }
        if (value.getSiteStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSiteStatus());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPaymentType());
        }
        if (value.getPaymentSubType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPaymentSubType());
        }
        if (value.getCarWash() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCarWash());
        }
        if (value.getFormattedDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFormattedDate());
        }
        if (value.getFormattedTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFormattedTime());
        }
        if (value.getTransactionID() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTransactionID());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLocationId());
        }
        if (value.getGallonsPumped() == null) {
          stmt.bindNull(12);
        } else {
          // gallonsPumped and the unit and points fields after it are bound as text, so any
          // arithmetic on them is left to callers after reading.
          stmt.bindString(12, value.getGallonsPumped());
        }
        if (value.getGlobalTransactionId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getGlobalTransactionId());
        }
        if (value.getCreditCardNumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreditCardNumber());
        }
        if (value.getLoyaltyCardNumber() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLoyaltyCardNumber());
        }
        if (value.getSiteBrandDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSiteBrandDescription());
        }
        if (value.getLoyaltyCardType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLoyaltyCardType());
        }
        if (value.getSamsungPayDiscountApplied() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSamsungPayDiscountApplied());
        }
        if (value.getRedeemUnits() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRedeemUnits());
        }
        if (value.getRewardUnits() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRewardUnits());
        }
        if (value.getPointsEarned() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPointsEarned());
        }
        final int _tmp;
        // isFirstInMonth is primitive and is stored as 1 or 0.
        _tmp = value.isFirstInMonth() ? 1 : 0;
        stmt.bindLong(22, _tmp);
        // createdAtTimestamp is a nullable Long bound as an integer. The reader checks isNull
        // first, so NULL stays null rather than reading as 0.
        if (value.getCreatedAtTimestamp() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getCreatedAtTimestamp());
        }
        // The nested Address is read once. A null Address binds NULL to slots 24–28, and
        // getUserTransaction turns five NULLs back into a null Address.
        final Address _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getZip() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpAddress.getZip());
          }
          if (_tmpAddress.getCountry() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpAddress.getCountry());
          }
          if (_tmpAddress.getCity() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpAddress.getCity());
          }
          if (_tmpAddress.getAddress1() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpAddress.getAddress1());
          }
          if (_tmpAddress.getState() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpAddress.getState());
          }
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    this.__insertionAdapterOfLoyaltyCard = new EntityInsertionAdapter<LoyaltyCard>(__db) {
      @Override
      public String createQuery() {
        // 22 columns per loyalty card. The last one, partners, holds the converter's string form
        // of the partner list.
        return "INSERT OR REPLACE INTO `loyaltyCard` (`loyaltyCardNumber`,`conversionRatio`,`cardSchema`,`cuid`,`balanceUnits`,`minRedeemUnits`,`cardNickname`,`accountType`,`cardSchemaDesc`,`cardToken`,`muid`,`emailVerified`,`isDefault`,`maxRedeemUnits`,`langPref`,`cardExpiry`,`cardBalance`,`cardAlias`,`email`,`status`,`responseCode`,`partners`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoyaltyCard value) {
        if (value.getLoyaltyCardNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoyaltyCardNumber());
        }
        // conversionRatio, minRedeemUnits, maxRedeemUnits and cardBalance are nullable Integers
        // bound as integers. The reader checks isNull for each, so null survives the round trip.
        if (value.getConversionRatio() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getConversionRatio());
        }
        if (value.getCardSchema() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCardSchema());
        }
        if (value.getCuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCuid());
        }
        if (value.getBalanceUnits() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBalanceUnits());
        }
        if (value.getMinRedeemUnits() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getMinRedeemUnits());
        }
        if (value.getCardNickname() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCardNickname());
        }
        if (value.getAccountType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccountType());
        }
        if (value.getCardSchemaDesc() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCardSchemaDesc());
        }
        if (value.getCardToken() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCardToken());
        }
        if (value.getMuid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMuid());
        }
        // emailVerified is a nullable Boolean with three stored states (NULL, 0, 1), unlike
        // isDefault just below, which only stores 0 or 1.
        final Integer _tmp;
        if (value.getEmailVerified() == null) {
          _tmp = null;
        } else {
          _tmp = value.getEmailVerified() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        if (value.getMaxRedeemUnits() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getMaxRedeemUnits());
        }
        if (value.getLangPref() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLangPref());
        }
        if (value.getCardExpiry() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCardExpiry());
        }
        if (value.getCardBalance() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getCardBalance());
        }
        if (value.getCardAlias() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCardAlias());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEmail());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStatus());
        }
        if (value.getResponseCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getResponseCode());
        }
        // The partner list is turned into one string before binding. If the converter returns
        // null, the column is set to NULL; otherwise the string is stored as is.
        final String _tmp_2 = __loyaltyCardConverters.fromPartnersListToString(value.getPartners());
        if (_tmp_2 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfUserSettings = new EntityInsertionAdapter<UserSettings>(__db) {
      @Override
      public String createQuery() {
        // Three text columns, used as stated. updateUserSettings(nm, val) later changes VAL for
        // rows whose NM matches.
        return "INSERT OR REPLACE INTO `userSettings` (`userId`,`VAL`,`NM`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserSettings value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getVAL() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVAL());
        }
        if (value.getNM() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNM());
        }
      }
    };
    this.__insertionAdapterOfPremiumStatus = new EntityInsertionAdapter<PremiumStatus>(__db) {
      @Override
      public String createQuery() {
        // Ten text columns keyed by userId for reads and deletes. getPremiumStatus and
        // deletePremiumStatus both select on userId.
        return "INSERT OR REPLACE INTO `premiumStatus` (`userId`,`promoId`,`promoState`,`step`,`endDate`,`heading`,`message`,`messageLine1`,`messageLine2`,`messageLine3`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiumStatus value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getPromoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPromoId());
        }
        if (value.getPromoState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPromoState());
        }
        if (value.getStep() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStep());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndDate());
        }
        if (value.getHeading() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeading());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage());
        }
        if (value.getMessageLine1() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMessageLine1());
        }
        if (value.getMessageLine2() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessageLine2());
        }
        if (value.getMessageLine3() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMessageLine3());
        }
      }
    };
    this.__insertionAdapterOfApplyAndBuyText = new EntityInsertionAdapter<ApplyAndBuyText>(__db) {
      @Override
      public String createQuery() {
        // tId is primitive and always bound, so a row written here never has a NULL tId.
        return "INSERT OR REPLACE INTO `applyAndBuyText` (`tId`,`takeActionText`,`applyText`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApplyAndBuyText value) {
        stmt.bindLong(1, value.getTId());
        if (value.getTakeActionText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTakeActionText());
        }
        if (value.getApplyText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApplyText());
        }
      }
    };
    this.__insertionAdapterOfApplication = new EntityInsertionAdapter<Application>(__db) {
      @Override
      public String createQuery() {
        // Six columns matching slots 16–21 of userAccountInfo. aId is primitive and always bound;
        // showPromoRowAtHomeScreen is stored as 1 or 0.
        return "INSERT OR REPLACE INTO `application` (`aId`,`auid`,`status`,`showPromoRowAtHomeScreen`,`startDate`,`endDate`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Application value) {
        stmt.bindLong(1, value.getAId());
        if (value.getAuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuid());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        final int _tmp;
        _tmp = value.getShowPromoRowAtHomeScreen() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDate());
        }
      }
    };
    this.__insertionAdapterOfCarWashCodes = new EntityInsertionAdapter<CarWashCodes>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, while any other id is stored as given. For
        // example, id 0 inserts a NULL id, which SQLite replaces with a new rowid if the column is
        // an integer primary key, and id 7 inserts 7.
        return "INSERT OR REPLACE INTO `carWashCodes` (`id`,`washCode`,`washCodeExpiration`,`globalTransactionId`,`washCodeDescription`,`timeleftInExpiry`,`locationId`,`name`,`zip`,`country`,`city`,`address1`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarWashCodes value) {
        // getId is a primitive int, so every row binds a number here. The nullif in the SQL then
        // decides whether it becomes NULL.
        stmt.bindLong(1, value.getId());
        if (value.getWashCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWashCode());
        }
        if (value.getWashCodeExpiration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWashCodeExpiration());
        }
        if (value.getGlobalTransactionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGlobalTransactionId());
        }
        if (value.getWashCodeDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWashCodeDescription());
        }
        // timeleftInExpiry and locationId are nullable Integers bound as integers, so null values
        // stay NULL.
        if (value.getTimeleftInExpiry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTimeleftInExpiry());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLocationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        // A null Address binds NULL to slots 9–13, and getUserLastCarWashCodes rebuilds a null
        // Address only when all five are NULL.
        final Address _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getZip() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAddress.getZip());
          }
          if (_tmpAddress.getCountry() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAddress.getCountry());
          }
          if (_tmpAddress.getCity() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAddress.getCity());
          }
          if (_tmpAddress.getAddress1() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAddress.getAddress1());
          }
          if (_tmpAddress.getState() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAddress.getState());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    // Same binding as above, but aborts on conflict instead of replacing.
    this.__insertionAdapterOfCarWashCodes_1 = new EntityInsertionAdapter<CarWashCodes>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a key conflict throw. The caller's transaction then ends without being
        // marked successful, so nothing from that call is kept.
        return "INSERT OR ABORT INTO `carWashCodes` (`id`,`washCode`,`washCodeExpiration`,`globalTransactionId`,`washCodeDescription`,`timeleftInExpiry`,`locationId`,`name`,`zip`,`country`,`city`,`address1`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarWashCodes value) {
        // The binding matches the replace adapter slot for slot, so the two must change together
        // if a column is added.
        stmt.bindLong(1, value.getId());
        if (value.getWashCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWashCode());
        }
        if (value.getWashCodeExpiration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWashCodeExpiration());
        }
        if (value.getGlobalTransactionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGlobalTransactionId());
        }
        if (value.getWashCodeDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWashCodeDescription());
        }
        if (value.getTimeleftInExpiry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTimeleftInExpiry());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLocationId());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        final Address _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getZip() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpAddress.getZip());
          }
          if (_tmpAddress.getCountry() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpAddress.getCountry());
          }
          if (_tmpAddress.getCity() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpAddress.getCity());
          }
          if (_tmpAddress.getAddress1() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpAddress.getAddress1());
          }
          if (_tmpAddress.getState() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpAddress.getState());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__preparedStmtOfDeleteAllAccounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every userAccount row is removed, and an empty table is left unchanged
        // without error.
        final String _query = "DELETE from userAccount";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from userInfo";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAppReviewDisplay = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: one call sets every userAccountInfo row's showAppReviewPrompt to the
        // bound 1 or 0. The userAccount table's copy of the flag is left unchanged.
        final String _query = "UPDATE userAccountInfo SET showAppReviewPrompt = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row is found by email, so a caller that has just run updateUserEmail must pass the
        // new address here. An email that matches no row updates nothing.
        final String _query = "UPDATE userAccountInfo SET firstName = ?, lastName = ? WHERE email = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserEmail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every userAccountInfo row gets the same email. This changes the key
        // that updateUserName matches on.
        final String _query = "UPDATE userAccountInfo SET email = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCardUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every paymentCard row is reassigned to the given userId. A null
        // userId writes NULL to all of them.
        final String _query = "UPDATE paymentCard SET userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserAccountInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from userAccountInfo";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePaymentCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from paymentCard";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteLoyaltyCards = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from loyaltyCard";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row is picked by NM, and only VAL changes. An NM that matches no row leaves the
        // table unchanged and adds no row.
        final String _query = "UPDATE userSettings SET VAL = ? WHERE NM = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from userSettings";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserTransactions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from transactionHistory";
        return _query;
      }
    };
    this.__preparedStmtOfAddBioTokenToUserAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the row whose sessionToken equals the second argument changes. A token that matches
        // no row updates nothing.
        final String _query = "UPDATE userAccount SET bioToken = ? WHERE sessionToken = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDisableBioTokenToUserAccount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The stored bioToken is cleared to NULL on the matching session row, so getUserAccount
        // later returns a null bioToken for it.
        final String _query = "UPDATE userAccount SET bioToken = NULL WHERE sessionToken = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePremiumStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // `userId = ?` never matches when NULL is bound, since NULL compares as unknown in SQL. A
        // null userId therefore deletes nothing.
        final String _query = "DELETE FROM premiumStatus WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteApplication = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from application";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserLastCarWashCodes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every stored car wash code row is removed.
        final String _query = "DELETE from carWashCodes";
        return _query;
      }
    };
  }

  @Override
  public void insertUserAccount(final Account account) {
    // Room throws here if the thread is on a coroutine that holds a suspending transaction while
    // running on a different thread, which stops this blocking write from deadlocking against it.
    // The begin/mark-successful/end pattern that follows means a thrown insert ends the
    // transaction unmarked, so it rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds this Account, runs the insert and
      // releases the statement, all inside the transaction opened above.
      __insertionAdapterOfAccount.insert(account);
      // Marking success must come after the insert and before endTransaction. Without it,
      // endTransaction rolls the insert back even though nothing threw.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserInfo(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The write goes only to userInfo; the copy of the profile inside userAccountInfo is not
      // touched.
      __insertionAdapterOfUserInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserAccountInfo(final UserAccountInfo userAccountInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One call writes the whole 24-column row, including the nested UserInfo, Application and
      // ApplyAndBuyText.
      __insertionAdapterOfUserAccountInfo.insert(userAccountInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPaymentCard(final PaymentCard paymentCard) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentCard.insert(paymentCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertTransaction(final TransactionData transactionData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single-row insert that replaces on conflict. insertUserTransactions runs the same
      // adapter over a whole list.
      __insertionAdapterOfTransactionData.insert(transactionData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllPaymentCards(final List<PaymentCard> paymentCards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so a failure on any card rolls back all
      // of them. An empty list commits an empty transaction and changes nothing.
      __insertionAdapterOfPaymentCard.insert(paymentCards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAllLoyaltyCards(final List<LoyaltyCard> loyaltyCards,
      Continuation<? super Unit> p1) {
    // The true flag asks Room to run the callable inside its transaction handling. The returned
    // Object is either Unit, once finished, or the coroutine suspension marker while the work runs
    // off the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each loyalty card is bound, with its partners converted to a string, and inserted in
          // order. A conflicting card number replaces the stored card.
          __insertionAdapterOfLoyaltyCard.insert(loyaltyCards);
          __db.setTransactionSuccessful();
          // Unit is returned inside the try so that the finally block ends the transaction only
          // after success has been marked.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public void insertUserSettings(final List<UserSettings> userSettings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rows with a conflicting key replace the stored ones. updateUserSettings(nm, val) is the
      // way to change VAL alone.
      __insertionAdapterOfUserSettings.insert(userSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserTransactions(final List<TransactionData> transactionData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTransactionData.insert(transactionData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertPremiumStatus(final PremiumStatus premiumStatus,
      Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A suspending insert for one promotion row. Read it back with getPremiumStatus using
          // the same userId.
          __insertionAdapterOfPremiumStatus.insert(premiumStatus);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public void insertApplyBuyText(final ApplyAndBuyText applyAndBuyText) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplyAndBuyText.insert(applyAndBuyText);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertApplication(final Application application) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfApplication.insert(application);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserLastCarWashCodes(final List<CarWashCodes> carWashCodes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The OR REPLACE adapter is used for the list, so re-sending codes with the same id
      // overwrites them instead of failing.
      __insertionAdapterOfCarWashCodes.insert(carWashCodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLastCarWashCode(final CarWashCodes carWashCode) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-code insert uses the OR ABORT adapter, so a code whose id already exists throws
      // instead of overwriting the stored one.
      __insertionAdapterOfCarWashCodes_1.insert(carWashCode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCards(final List<PaymentCard> paymentCards) {
    // Unlike the plain inserts, this method makes no not-suspending check. It opens a transaction
    // and delegates to the interface's default body, passing this DAO so that body can call the
    // methods above. Any DAO calls made there that open their own transactions nest inside this
    // one and commit only when it ends successfully.
    __db.beginTransaction();
    try {
      UserAccountDao.DefaultImpls.updateCards(this, paymentCards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateLoyaltyCards(final List<LoyaltyCard> loyaltyCards,
      Continuation<? super Unit> p1) {
    // withTransaction is Room's suspending transaction. It runs the block on a transaction thread,
    // commits if the block finishes, rolls back if it throws, and resumes the caller with the
    // outcome.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // The interface's default body gets this DAO and the transaction's continuation, so its
        // DAO calls run inside the surrounding suspending transaction.
        return UserAccountDao.DefaultImpls.updateLoyaltyCards(UserAccountDao_Impl.this, loyaltyCards, __cont);
      }
    }, p1);
  }

  @Override
  public Object deleteDB(Continuation<? super Unit> p0) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // The whole reset that the interface's default deleteDB body performs commits or rolls
        // back as one unit, because it runs inside withTransaction.
        return UserAccountDao.DefaultImpls.deleteDB(UserAccountDao_Impl.this, __cont);
      }
    }, p0);
  }

  @Override
  public void updateUserSettings(final List<UserSettings> userSettings) {
    __db.beginTransaction();
    try {
      // This list overload delegates inside one transaction. It is separate from
      // updateUserSettings(nm, val) further down, which changes VAL on rows matched by NM.
      UserAccountDao.DefaultImpls.updateUserSettings(this, userSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserTransactions(final List<TransactionData> transactionData) {
    __db.beginTransaction();
    try {
      // The interface's default body runs between begin and end, so any DAO writes it makes commit
      // together.
      UserAccountDao.DefaultImpls.updateUserTransactions(this, transactionData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateApplication(final Application application) {
    __db.beginTransaction();
    try {
      UserAccountDao.DefaultImpls.updateApplication(this, application);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserLastCarWashCodes(final List<CarWashCodes> carWashCodes) {
    __db.beginTransaction();
    try {
      UserAccountDao.DefaultImpls.updateUserLastCarWashCodes(this, carWashCodes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllAccounts() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens. It is released in the finally
    // block after endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAccounts.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. The count is ignored, so deleting
      // from an empty table looks the same to the caller as deleting many rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAccounts.release(_stmt);
    }
  }

  @Override
  public void deleteUserInfo() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserInfo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserInfo.release(_stmt);
    }
  }

  @Override
  public Object updateAppReviewDisplay(final boolean display, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquiring and binding happen inside the callable, so the shared statement is only held
        // on the thread that actually runs the update.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppReviewDisplay.acquire();
        int _argIndex = 1;
        final int _tmp;
        // The boolean is stored as 1 or 0; for example, display false binds 0 on every
        // userAccountInfo row.
        _tmp = display ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAppReviewDisplay.release(_stmt);
        }
      }
    }, p1);
  }

  @Override
  public void updateUserName(final String firstName, final String lastName, final String email) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserName.acquire();
    // Slots follow the SQL: 1 and 2 are the new first and last names, and 3 is the email the WHERE
    // clause matches on.
    int _argIndex = 1;
    if (firstName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, firstName);
    }
    _argIndex = 2;
    if (lastName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastName);
    }
    _argIndex = 3;
    // A null email binds NULL, and `email = NULL` matches no row, so nothing is renamed.
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserName.release(_stmt);
    }
  }

  @Override
  public void updateUserEmail(final String email) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserEmail.acquire();
    int _argIndex = 1;
    // A null email is written as NULL to every row. After that, updateUserName can no longer match
    // any of them by email.
    if (email == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, email);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserEmail.release(_stmt);
    }
  }

  @Override
  public void updateCardUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCardUserId.acquire();
    int _argIndex = 1;
    // A null userId is written as NULL on every payment card.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCardUserId.release(_stmt);
    }
  }

  @Override
  public void deleteUserAccountInfo() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserAccountInfo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserAccountInfo.release(_stmt);
    }
  }

  @Override
  public void deletePaymentCards() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePaymentCards.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePaymentCards.release(_stmt);
    }
  }

  @Override
  public Object deleteLoyaltyCards(Continuation<? super Unit> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same acquire, execute and release order as the blocking deletes, run through Room's
        // coroutine executor so the caller can suspend rather than block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLoyaltyCards.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteLoyaltyCards.release(_stmt);
        }
      }
    }, p0);
  }

  @Override
  public void updateUserSettings(final String nm, final String val) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserSettings.acquire();
    // The argument order is swapped against the SQL: val binds slot 1 (SET VAL) and nm binds slot
    // 2 (WHERE NM). A call like updateUserSettings("x", "y") sets VAL to "y" on rows whose NM is
    // "x".
    int _argIndex = 1;
    if (val == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, val);
    }
    _argIndex = 2;
    // A null nm binds NULL to the WHERE clause, which matches no row, so nothing changes.
    if (nm == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nm);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserSettings.release(_stmt);
    }
  }

  @Override
  public void deleteUserSettings() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserSettings.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserSettings.release(_stmt);
    }
  }

  @Override
  public void deleteUserTransactions() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserTransactions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserTransactions.release(_stmt);
    }
  }

  @Override
  public void addBioTokenToUserAccount(final String bioToken, final String sessionToken) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddBioTokenToUserAccount.acquire();
    // Slot 1 is the new bioToken and slot 2 is the session token that selects the row. A null
    // bioToken clears the value, just as disableBioTokenToUserAccount does.
    int _argIndex = 1;
    if (bioToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bioToken);
    }
    _argIndex = 2;
    if (sessionToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionToken);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddBioTokenToUserAccount.release(_stmt);
    }
  }

  @Override
  public void disableBioTokenToUserAccount(final String sessionToken) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisableBioTokenToUserAccount.acquire();
    int _argIndex = 1;
    // A null sessionToken matches no row, so the stored bioToken stays in place.
    if (sessionToken == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionToken);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDisableBioTokenToUserAccount.release(_stmt);
    }
  }

  @Override
  public void deletePremiumStatus(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePremiumStatus.acquire();
    int _argIndex = 1;
    // Binding NULL here makes the WHERE clause match nothing, so a null userId leaves every
    // premiumStatus row in place.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePremiumStatus.release(_stmt);
    }
  }

  @Override
  public void deleteApplication() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteApplication.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteApplication.release(_stmt);
    }
  }

  @Override
  public void deleteUserLastCarWashCodes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserLastCarWashCodes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserLastCarWashCodes.release(_stmt);
    }
  }

  @Override
  public Object getUserAccount(Continuation<? super Account> p0) {
    // LIMIT 1 returns at most one row. With no ORDER BY, the query doesn't fix which row that is
    // when the table holds several.
    final String _sql = "Select * from userAccount LIMIT 1";
    // The query is acquired outside the callable and released in its finally block. The callable
    // runs once, so the query is returned after that single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        // The query runs on whichever thread executes the callable: Room's query executor when
        // suspending through CoroutinesRoom.execute with the false flag.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, and the lookup throws if a name is missing. Renaming a
          // column without updating these strings fails at read time, not at compile time.
          final int _cursorIndexOfSessionToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionToken");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAuthRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "authRequired");
          final int _cursorIndexOfBioToken = CursorUtil.getColumnIndexOrThrow(_cursor, "bioToken");
          final int _cursorIndexOfDataCenter = CursorUtil.getColumnIndexOrThrow(_cursor, "dataCenter");
          final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "responseCode");
          final int _cursorIndexOfResponseMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "responseMessage");
          final int _cursorIndexOfIsPasswordTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isPasswordTemp");
          final int _cursorIndexOfShowAppReviewPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "showAppReviewPrompt");
          final int _cursorIndexOfSsoResult = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoResult");
          final Account _result;
          // An empty table makes moveToFirst false, so the continuation resumes with null instead
          // of throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpSessionToken;
            _tmpSessionToken = _cursor.getString(_cursorIndexOfSessionToken);
            final Integer _tmpUserId;
            // The isNull check comes first because getInt returns 0 for a SQL NULL. Without it, a
            // missing userId would read back as user 0.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final boolean _tmpAuthRequired;
            final int _tmp;
            // NULL and 0 both read as false here, because getInt yields 0 for NULL and the test is
            // only `!= 0`.
            _tmp = _cursor.getInt(_cursorIndexOfAuthRequired);
            _tmpAuthRequired = _tmp != 0;
            final String _tmpBioToken;
            _tmpBioToken = _cursor.getString(_cursorIndexOfBioToken);
            final String _tmpDataCenter;
            _tmpDataCenter = _cursor.getString(_cursorIndexOfDataCenter);
            final String _tmpResponseCode;
            _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
            final String _tmpResponseMessage;
            _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage);
            final boolean _tmpIsPasswordTemp;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPasswordTemp);
            _tmpIsPasswordTemp = _tmp_1 != 0;
            final boolean _tmpShowAppReviewPrompt;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowAppReviewPrompt);
            _tmpShowAppReviewPrompt = _tmp_2 != 0;
            final String _tmpSsoResult;
            _tmpSsoResult = _cursor.getString(_cursorIndexOfSsoResult);
            _result = new Account(_tmpSessionToken,_tmpUserId,_tmpAuthRequired,_tmpBioToken,_tmpDataCenter,_tmpResponseCode,_tmpResponseMessage,_tmpIsPasswordTemp,_tmpShowAppReviewPrompt,_tmpSsoResult);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public LiveData<UserInfo> getUserInfo() {
    final String _sql = "Select * from userInfo LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs this callable whenever the invalidation tracker reports a write to
    // userInfo while the LiveData has active observers. Each run returns a fresh UserInfo, or null
    // when the table is empty.
    return __db.getInvalidationTracker().createLiveData(new String[]{"userInfo"}, false, new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        // This cursor is closed after every run, but the query is not released here because the
        // same compiled query is reused on every re-run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cuid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final UserInfo _result;
          if (_cursor.moveToFirst()) {
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpCuid;
            _tmpCuid = _cursor.getString(_cursorIndexOfCuid);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            // The constructor receives values in the column order firstName, lastName, email,
            // cuid, userId, userName.
            _result = new UserInfo(_tmpFirstName,_tmpLastName,_tmpEmail,_tmpCuid,_tmpUserId,_tmpUserName);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable itself is garbage-collected, because the
        // LiveData may run it any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public Object getUserAccountInfo(Continuation<? super UserAccountInfo> p0) {
    final String _sql = "Select * from userAccountInfo LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<UserAccountInfo>() {
      @Override
      public UserAccountInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "authRequired");
          final int _cursorIndexOfMaxPaymentTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPaymentTypes");
          final int _cursorIndexOfMaxAddVelocityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAddVelocityNumber");
          final int _cursorIndexOfMaxAddVelocityTimeframe = CursorUtil.getColumnIndexOrThrow(_cursor, "maxAddVelocityTimeframe");
          final int _cursorIndexOfShowAppReviewPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "showAppReviewPrompt");
          final int _cursorIndexOfUseExxonRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "useExxonRewards");
          final int _cursorIndexOfRCMaxMileStonePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "RCMaxMileStonePoints");
          final int _cursorIndexOfRCMaxPointsCashValue = CursorUtil.getColumnIndexOrThrow(_cursor, "RCMaxPointsCashValue");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cuid");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfAId = CursorUtil.getColumnIndexOrThrow(_cursor, "aId");
          final int _cursorIndexOfAuid = CursorUtil.getColumnIndexOrThrow(_cursor, "auid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfShowPromoRowAtHomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "showPromoRowAtHomeScreen");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
          final int _cursorIndexOfTakeActionText = CursorUtil.getColumnIndexOrThrow(_cursor, "takeActionText");
          final int _cursorIndexOfApplyText = CursorUtil.getColumnIndexOrThrow(_cursor, "applyText");
          final UserAccountInfo _result;
          if (_cursor.moveToFirst()) {
            final UserInfo _tmpUserInfo;
            // The nested UserInfo is rebuilt only when at least one of its six columns is
            // non-NULL. For example, a row with only email set yields a UserInfo whose other five
            // fields are null, while six NULLs yield a null userInfo, matching how the adapter
            // wrote a missing one.
            if (_cursor.isNull(_cursorIndexOfFirstName) && _cursor.isNull(_cursorIndexOfLastName) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfCuid) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserInfo = null;
            } else {
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              final String _tmpEmail;
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              final String _tmpCuid;
              _tmpCuid = _cursor.getString(_cursorIndexOfCuid);
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              final String _tmpUserName;
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
              _tmpUserInfo = new UserInfo(_tmpFirstName,_tmpLastName,_tmpEmail,_tmpCuid,_tmpUserId,_tmpUserName);
            }
            final Application _tmpApplication;
            // The same all-NULL rule applies to the Application columns. Because the adapter
            // always writes aId for a present Application, only a row saved with a null
            // Application comes back null here.
            if (_cursor.isNull(_cursorIndexOfAId) && _cursor.isNull(_cursorIndexOfAuid) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfShowPromoRowAtHomeScreen) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpApplication = null;
            } else {
              final int _tmpAId;
              // getInt turns a NULL aId into 0. That can only happen here if another Application
              // column is non-NULL while aId is NULL.
              _tmpAId = _cursor.getInt(_cursorIndexOfAId);
              final String _tmpAuid;
              _tmpAuid = _cursor.getString(_cursorIndexOfAuid);
              final String _tmpStatus;
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              final boolean _tmpShowPromoRowAtHomeScreen;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfShowPromoRowAtHomeScreen);
              _tmpShowPromoRowAtHomeScreen = _tmp != 0;
              final String _tmpStartDate;
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
              final String _tmpEndDate;
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
              _tmpApplication = new Application(_tmpAId,_tmpAuid,_tmpStatus,_tmpShowPromoRowAtHomeScreen,_tmpStartDate,_tmpEndDate);
            }
            final ApplyAndBuyText _tmpApplyAndBuyText;
            // The three ApplyAndBuyText columns follow the same rule: all NULL gives null,
            // otherwise an object is built, with a NULL tId reading as 0.
            if (_cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfTakeActionText) && _cursor.isNull(_cursorIndexOfApplyText)) {
              _tmpApplyAndBuyText = null;
            } else {
              final int _tmpTId;
              _tmpTId = _cursor.getInt(_cursorIndexOfTId);
              final String _tmpTakeActionText;
              _tmpTakeActionText = _cursor.getString(_cursorIndexOfTakeActionText);
              final String _tmpApplyText;
              _tmpApplyText = _cursor.getString(_cursorIndexOfApplyText);
              _tmpApplyAndBuyText = new ApplyAndBuyText(_tmpTId,_tmpTakeActionText,_tmpApplyText);
            }
            // Unlike the other entities, UserAccountInfo is built with its no-argument constructor
            // and filled through setters. Adding a column means adding both a read and a matching
            // setter call here.
            _result = new UserAccountInfo();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final Boolean _tmpAuthRequired;
            final Integer _tmp_1;
            // The nullable authRequired is read in two steps: isNull gives null, otherwise any
            // nonzero integer gives true. A stored 0 gives false.
            if (_cursor.isNull(_cursorIndexOfAuthRequired)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAuthRequired);
            }
            if (_tmp_1 == null) {
              _tmpAuthRequired = null;
            } else {
              _tmpAuthRequired = _tmp_1 != 0;
            }
            _result.setAuthRequired(_tmpAuthRequired);
            final String _tmpMaxPaymentTypes;
            _tmpMaxPaymentTypes = _cursor.getString(_cursorIndexOfMaxPaymentTypes);
            _result.setMaxPaymentTypes(_tmpMaxPaymentTypes);
            final String _tmpMaxAddVelocityNumber;
            _tmpMaxAddVelocityNumber = _cursor.getString(_cursorIndexOfMaxAddVelocityNumber);
            _result.setMaxAddVelocityNumber(_tmpMaxAddVelocityNumber);
            final String _tmpMaxAddVelocityTimeframe;
            _tmpMaxAddVelocityTimeframe = _cursor.getString(_cursorIndexOfMaxAddVelocityTimeframe);
            _result.setMaxAddVelocityTimeframe(_tmpMaxAddVelocityTimeframe);
            final boolean _tmpShowAppReviewPrompt;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfShowAppReviewPrompt);
            _tmpShowAppReviewPrompt = _tmp_2 != 0;
            _result.setShowAppReviewPrompt(_tmpShowAppReviewPrompt);
            final boolean _tmpUseExxonRewards;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUseExxonRewards);
            _tmpUseExxonRewards = _tmp_3 != 0;
            _result.setUseExxonRewards(_tmpUseExxonRewards);
            final String _tmpRCMaxMileStonePoints;
            _tmpRCMaxMileStonePoints = _cursor.getString(_cursorIndexOfRCMaxMileStonePoints);
            _result.setRCMaxMileStonePoints(_tmpRCMaxMileStonePoints);
            final String _tmpRCMaxPointsCashValue;
            _tmpRCMaxPointsCashValue = _cursor.getString(_cursorIndexOfRCMaxPointsCashValue);
            _result.setRCMaxPointsCashValue(_tmpRCMaxPointsCashValue);
            // The nested objects built at the top of the row are attached last, after the scalar
            // setters.
            _result.setUserInfo(_tmpUserInfo);
            _result.setApplication(_tmpApplication);
            _result.setApplyAndBuyText(_tmpApplyAndBuyText);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Object getUserCards(Continuation<? super List<PaymentCard>> p0) {
    final String _sql = "Select * from paymentCard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<PaymentCard>>() {
      @Override
      public List<PaymentCard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLast4digit = CursorUtil.getColumnIndexOrThrow(_cursor, "last4digit");
          final int _cursorIndexOfCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardType");
          final int _cursorIndexOfRegistrationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationStatus");
          final int _cursorIndexOfGiftCardAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCardAmount");
          final int _cursorIndexOfCardSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "cardSubType");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfCuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cuid");
          final int _cursorIndexOfMuid = CursorUtil.getColumnIndexOrThrow(_cursor, "muid");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfCardToken = CursorUtil.getColumnIndexOrThrow(_cursor, "cardToken");
          final int _cursorIndexOfAvailableBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "availableBalance");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // The list is sized from getCount, so it grows no further while rows are copied in. An
          // empty table returns an empty list, never null.
          final List<PaymentCard> _result = new ArrayList<PaymentCard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PaymentCard _item;
            final String _tmpLast4digit;
            _tmpLast4digit = _cursor.getString(_cursorIndexOfLast4digit);
            final String _tmpCardType;
            _tmpCardType = _cursor.getString(_cursorIndexOfCardType);
            final String _tmpRegistrationStatus;
            _tmpRegistrationStatus = _cursor.getString(_cursorIndexOfRegistrationStatus);
            final String _tmpGiftCardAmount;
            _tmpGiftCardAmount = _cursor.getString(_cursorIndexOfGiftCardAmount);
            final String _tmpCardSubType;
            _tmpCardSubType = _cursor.getString(_cursorIndexOfCardSubType);
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final String _tmpCuid;
            _tmpCuid = _cursor.getString(_cursorIndexOfCuid);
            final String _tmpMuid;
            _tmpMuid = _cursor.getString(_cursorIndexOfMuid);
            final String _tmpAccountType;
            _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpExpiryDate;
            _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
            final String _tmpNickName;
            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            final boolean _tmpIsDefault;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp != 0;
            final String _tmpCardToken;
            _tmpCardToken = _cursor.getString(_cursorIndexOfCardToken);
            final double _tmpAvailableBalance;
            // availableBalance is read with getDouble without an isNull check, so a NULL balance
            // comes back as 0.0.
            _tmpAvailableBalance = _cursor.getDouble(_cursorIndexOfAvailableBalance);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            // The PaymentCard constructor takes the sixteen values in the same order as the
            // table's columns.
            _item = new PaymentCard(_tmpLast4digit,_tmpCardType,_tmpRegistrationStatus,_tmpGiftCardAmount,_tmpCardSubType,_tmpDisplayName,_tmpCuid,_tmpMuid,_tmpAccountType,_tmpStatus,_tmpExpiryDate,_tmpNickName,_tmpIsDefault,_tmpCardToken,_tmpAvailableBalance,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Object getUserLoyaltyCards(Continuation<? super List<LoyaltyCard>> p0) {
    final String _sql = "Select * from loyaltyCard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<LoyaltyCard>>() {
      @Override
      public List<LoyaltyCard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLoyaltyCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyCardNumber");
          final int _cursorIndexOfConversionRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionRatio");
          final int _cursorIndexOfCardSchema = CursorUtil.getColumnIndexOrThrow(_cursor, "cardSchema");
          final int _cursorIndexOfCuid = CursorUtil.getColumnIndexOrThrow(_cursor, "cuid");
          final int _cursorIndexOfBalanceUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceUnits");
          final int _cursorIndexOfMinRedeemUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "minRedeemUnits");
          final int _cursorIndexOfCardNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNickname");
          final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
          final int _cursorIndexOfCardSchemaDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "cardSchemaDesc");
          final int _cursorIndexOfCardToken = CursorUtil.getColumnIndexOrThrow(_cursor, "cardToken");
          final int _cursorIndexOfMuid = CursorUtil.getColumnIndexOrThrow(_cursor, "muid");
          final int _cursorIndexOfEmailVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "emailVerified");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfMaxRedeemUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "maxRedeemUnits");
          final int _cursorIndexOfLangPref = CursorUtil.getColumnIndexOrThrow(_cursor, "langPref");
          final int _cursorIndexOfCardExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "cardExpiry");
          final int _cursorIndexOfCardBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "cardBalance");
          final int _cursorIndexOfCardAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "cardAlias");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfResponseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "responseCode");
          final int _cursorIndexOfPartners = CursorUtil.getColumnIndexOrThrow(_cursor, "partners");
          final List<LoyaltyCard> _result = new ArrayList<LoyaltyCard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LoyaltyCard _item;
            final String _tmpLoyaltyCardNumber;
            _tmpLoyaltyCardNumber = _cursor.getString(_cursorIndexOfLoyaltyCardNumber);
            final Integer _tmpConversionRatio;
            // Each nullable Integer column is checked with isNull before getInt, so NULL stays
            // null rather than becoming 0.
            if (_cursor.isNull(_cursorIndexOfConversionRatio)) {
              _tmpConversionRatio = null;
            } else {
              _tmpConversionRatio = _cursor.getInt(_cursorIndexOfConversionRatio);
            }
            final String _tmpCardSchema;
            _tmpCardSchema = _cursor.getString(_cursorIndexOfCardSchema);
            final String _tmpCuid;
            _tmpCuid = _cursor.getString(_cursorIndexOfCuid);
            final String _tmpBalanceUnits;
            _tmpBalanceUnits = _cursor.getString(_cursorIndexOfBalanceUnits);
            final Integer _tmpMinRedeemUnits;
            if (_cursor.isNull(_cursorIndexOfMinRedeemUnits)) {
              _tmpMinRedeemUnits = null;
            } else {
              _tmpMinRedeemUnits = _cursor.getInt(_cursorIndexOfMinRedeemUnits);
            }
            final String _tmpCardNickname;
            _tmpCardNickname = _cursor.getString(_cursorIndexOfCardNickname);
            final String _tmpAccountType;
            _tmpAccountType = _cursor.getString(_cursorIndexOfAccountType);
            final String _tmpCardSchemaDesc;
            _tmpCardSchemaDesc = _cursor.getString(_cursorIndexOfCardSchemaDesc);
            final String _tmpCardToken;
            _tmpCardToken = _cursor.getString(_cursorIndexOfCardToken);
            final String _tmpMuid;
            _tmpMuid = _cursor.getString(_cursorIndexOfMuid);
            final Boolean _tmpEmailVerified;
            final Integer _tmp;
            // The nullable emailVerified is read in two steps, NULL to null and otherwise nonzero
            // to true, mirroring how the adapter wrote it.
            if (_cursor.isNull(_cursorIndexOfEmailVerified)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfEmailVerified);
            }
            if (_tmp == null) {
              _tmpEmailVerified = null;
            } else {
              _tmpEmailVerified = _tmp != 0;
            }
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            final Integer _tmpMaxRedeemUnits;
            if (_cursor.isNull(_cursorIndexOfMaxRedeemUnits)) {
              _tmpMaxRedeemUnits = null;
            } else {
              _tmpMaxRedeemUnits = _cursor.getInt(_cursorIndexOfMaxRedeemUnits);
            }
            final String _tmpLangPref;
            _tmpLangPref = _cursor.getString(_cursorIndexOfLangPref);
            final String _tmpCardExpiry;
            _tmpCardExpiry = _cursor.getString(_cursorIndexOfCardExpiry);
            final Integer _tmpCardBalance;
            if (_cursor.isNull(_cursorIndexOfCardBalance)) {
              _tmpCardBalance = null;
            } else {
              _tmpCardBalance = _cursor.getInt(_cursorIndexOfCardBalance);
            }
            final String _tmpCardAlias;
            _tmpCardAlias = _cursor.getString(_cursorIndexOfCardAlias);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpResponseCode;
            _tmpResponseCode = _cursor.getString(_cursorIndexOfResponseCode);
            final List<Partner> _tmpPartners;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfPartners);
            // The stored partner string, which may be null, goes back through the same converter
            // instance that produced it on insert.
            _tmpPartners = __loyaltyCardConverters.fromStringToPartnersList(_tmp_2);
            _item = new LoyaltyCard(_tmpLoyaltyCardNumber,_tmpConversionRatio,_tmpCardSchema,_tmpCuid,_tmpBalanceUnits,_tmpMinRedeemUnits,_tmpCardNickname,_tmpAccountType,_tmpCardSchemaDesc,_tmpCardToken,_tmpMuid,_tmpEmailVerified,_tmpIsDefault,_tmpMaxRedeemUnits,_tmpLangPref,_tmpCardExpiry,_tmpCardBalance,_tmpCardAlias,_tmpEmail,_tmpStatus,_tmpResponseCode,_tmpPartners);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public List<TransactionData> getUserTransaction() {
    // This read blocks the calling thread, with no coroutine wrapper. The not-suspending check
    // runs before the query, so calling it from inside a suspending transaction on another thread
    // throws instead of waiting.
    final String _sql = "Select * from transactionHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
      final int _cursorIndexOfFuelAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fuelAmount");
      final int _cursorIndexOfSiteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "siteStatus");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfPaymentSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSubType");
      final int _cursorIndexOfCarWash = CursorUtil.getColumnIndexOrThrow(_cursor, "carWash");
      final int _cursorIndexOfFormattedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDate");
      final int _cursorIndexOfFormattedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedTime");
      final int _cursorIndexOfTransactionID = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionID");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfGallonsPumped = CursorUtil.getColumnIndexOrThrow(_cursor, "gallonsPumped");
      final int _cursorIndexOfGlobalTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalTransactionId");
      final int _cursorIndexOfCreditCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "creditCardNumber");
      final int _cursorIndexOfLoyaltyCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyCardNumber");
      final int _cursorIndexOfSiteBrandDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "siteBrandDescription");
      final int _cursorIndexOfLoyaltyCardType = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyCardType");
      final int _cursorIndexOfSamsungPayDiscountApplied = CursorUtil.getColumnIndexOrThrow(_cursor, "samsungPayDiscountApplied");
      final int _cursorIndexOfRedeemUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemUnits");
      final int _cursorIndexOfRewardUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardUnits");
      final int _cursorIndexOfPointsEarned = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsEarned");
      final int _cursorIndexOfIsFirstInMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstInMonth");
      final int _cursorIndexOfCreatedAtTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAtTimestamp");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final List<TransactionData> _result = new ArrayList<TransactionData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TransactionData _item;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        final Double _tmpFuelAmount;
        // fuelAmount is read as a nullable Double, so NULL is not mistaken for 0.0.
        if (_cursor.isNull(_cursorIndexOfFuelAmount)) {
          _tmpFuelAmount = null;
        } else {
          _tmpFuelAmount = _cursor.getDouble(_cursorIndexOfFuelAmount);
        }
        final String _tmpSiteStatus;
        _tmpSiteStatus = _cursor.getString(_cursorIndexOfSiteStatus);
        final String _tmpPaymentType;
        _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        final String _tmpPaymentSubType;
        _tmpPaymentSubType = _cursor.getString(_cursorIndexOfPaymentSubType);
        final String _tmpCarWash;
        _tmpCarWash = _cursor.getString(_cursorIndexOfCarWash);
        final String _tmpFormattedDate;
        _tmpFormattedDate = _cursor.getString(_cursorIndexOfFormattedDate);
        final String _tmpFormattedTime;
        _tmpFormattedTime = _cursor.getString(_cursorIndexOfFormattedTime);
        final String _tmpTransactionID;
        _tmpTransactionID = _cursor.getString(_cursorIndexOfTransactionID);
        final String _tmpLocationId;
        _tmpLocationId = _cursor.getString(_cursorIndexOfLocationId);
        final String _tmpGallonsPumped;
        _tmpGallonsPumped = _cursor.getString(_cursorIndexOfGallonsPumped);
        final String _tmpGlobalTransactionId;
        _tmpGlobalTransactionId = _cursor.getString(_cursorIndexOfGlobalTransactionId);
        final String _tmpCreditCardNumber;
        _tmpCreditCardNumber = _cursor.getString(_cursorIndexOfCreditCardNumber);
        final String _tmpLoyaltyCardNumber;
        _tmpLoyaltyCardNumber = _cursor.getString(_cursorIndexOfLoyaltyCardNumber);
        final String _tmpSiteBrandDescription;
        _tmpSiteBrandDescription = _cursor.getString(_cursorIndexOfSiteBrandDescription);
        final String _tmpLoyaltyCardType;
        _tmpLoyaltyCardType = _cursor.getString(_cursorIndexOfLoyaltyCardType);
        final String _tmpSamsungPayDiscountApplied;
        _tmpSamsungPayDiscountApplied = _cursor.getString(_cursorIndexOfSamsungPayDiscountApplied);
        final String _tmpRedeemUnits;
        _tmpRedeemUnits = _cursor.getString(_cursorIndexOfRedeemUnits);
        final String _tmpRewardUnits;
        _tmpRewardUnits = _cursor.getString(_cursorIndexOfRewardUnits);
        final String _tmpPointsEarned;
        _tmpPointsEarned = _cursor.getString(_cursorIndexOfPointsEarned);
        final boolean _tmpIsFirstInMonth;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFirstInMonth);
        _tmpIsFirstInMonth = _tmp != 0;
        final Long _tmpCreatedAtTimestamp;
        // createdAtTimestamp is read with getLong after an isNull check, so a missing time stays
        // null.
        if (_cursor.isNull(_cursorIndexOfCreatedAtTimestamp)) {
          _tmpCreatedAtTimestamp = null;
        } else {
          _tmpCreatedAtTimestamp = _cursor.getLong(_cursorIndexOfCreatedAtTimestamp);
        }
        final Address _tmpAddress;
        // The Address is rebuilt unless all five address columns are NULL, mirroring how the
        // insertion adapter wrote a null Address.
        if (_cursor.isNull(_cursorIndexOfZip) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfState)) {
          _tmpAddress = null;
        } else {
          final String _tmpZip;
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
          final String _tmpCountry;
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          final String _tmpCity;
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
          final String _tmpAddress1;
          _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
          final String _tmpState;
          _tmpState = _cursor.getString(_cursorIndexOfState);
          _tmpAddress = new Address(_tmpZip,_tmpCountry,_tmpCity,_tmpAddress1,_tmpState);
        }
        // The constructor order differs from the column order: the Address comes second, and the
        // third argument is passed as null because no column supplies it.
        _item = new TransactionData(_tmpName,_tmpAddress,null,_tmpMonth,_tmpFuelAmount,_tmpSiteStatus,_tmpPaymentType,_tmpPaymentSubType,_tmpCarWash,_tmpFormattedDate,_tmpFormattedTime,_tmpTransactionID,_tmpLocationId,_tmpGallonsPumped,_tmpGlobalTransactionId,_tmpCreditCardNumber,_tmpLoyaltyCardNumber,_tmpSiteBrandDescription,_tmpLoyaltyCardType,_tmpSamsungPayDiscountApplied,_tmpRedeemUnits,_tmpRewardUnits,_tmpPointsEarned,_tmpIsFirstInMonth,_tmpCreatedAtTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getUserSettings(Continuation<? super List<UserSettings>> p0) {
    final String _sql = "Select * from userSettings";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<UserSettings>>() {
      @Override
      public List<UserSettings> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfVAL = CursorUtil.getColumnIndexOrThrow(_cursor, "VAL");
          final int _cursorIndexOfNM = CursorUtil.getColumnIndexOrThrow(_cursor, "NM");
          // Each row becomes one UserSettings with userId, VAL and NM in that order. An empty
          // table gives an empty list.
          final List<UserSettings> _result = new ArrayList<UserSettings>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserSettings _item;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpVAL;
            _tmpVAL = _cursor.getString(_cursorIndexOfVAL);
            final String _tmpNM;
            _tmpNM = _cursor.getString(_cursorIndexOfNM);
            _item = new UserSettings(_tmpUserId,_tmpVAL,_tmpNM);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Object getPremiumStatus(String userId, Continuation<? super PremiumStatus> p1) {
    // The userId is bound before the callable is handed to Room, so the query text and its
    // argument are fixed before the read begins.
    final String _sql = "SELECT * from premiumStatus WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<PremiumStatus>() {
      @Override
      public PremiumStatus call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPromoId = CursorUtil.getColumnIndexOrThrow(_cursor, "promoId");
          final int _cursorIndexOfPromoState = CursorUtil.getColumnIndexOrThrow(_cursor, "promoState");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "heading");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMessageLine1 = CursorUtil.getColumnIndexOrThrow(_cursor, "messageLine1");
          final int _cursorIndexOfMessageLine2 = CursorUtil.getColumnIndexOrThrow(_cursor, "messageLine2");
          final int _cursorIndexOfMessageLine3 = CursorUtil.getColumnIndexOrThrow(_cursor, "messageLine3");
          final PremiumStatus _result;
          // Only the first matching row is turned into a PremiumStatus. If no row has this userId,
          // including when userId is null, the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpPromoId;
            _tmpPromoId = _cursor.getString(_cursorIndexOfPromoId);
            final String _tmpPromoState;
            _tmpPromoState = _cursor.getString(_cursorIndexOfPromoState);
            final String _tmpStep;
            _tmpStep = _cursor.getString(_cursorIndexOfStep);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpHeading;
            _tmpHeading = _cursor.getString(_cursorIndexOfHeading);
            final String _tmpMessage;
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            final String _tmpMessageLine1;
            _tmpMessageLine1 = _cursor.getString(_cursorIndexOfMessageLine1);
            final String _tmpMessageLine2;
            _tmpMessageLine2 = _cursor.getString(_cursorIndexOfMessageLine2);
            final String _tmpMessageLine3;
            _tmpMessageLine3 = _cursor.getString(_cursorIndexOfMessageLine3);
            _result = new PremiumStatus(_tmpUserId,_tmpPromoId,_tmpPromoState,_tmpStep,_tmpEndDate,_tmpHeading,_tmpMessage,_tmpMessageLine1,_tmpMessageLine2,_tmpMessageLine3);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public Object getPremiumStatusCount(Continuation<? super Integer> p0) {
    // count(*) always produces exactly one row, so an empty premiumStatus table yields 0.
    final String _sql = "SELECT count(*) FROM premiumStatus";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Object getApplyAndBuyText(Continuation<? super ApplyAndBuyText> p0) {
    // LIMIT 1 without an ORDER BY: if several rows exist, the query does not fix which one is
    // returned.
    final String _sql = "Select * from applyAndBuyText LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<ApplyAndBuyText>() {
      @Override
      public ApplyAndBuyText call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "tId");
          final int _cursorIndexOfTakeActionText = CursorUtil.getColumnIndexOrThrow(_cursor, "takeActionText");
          final int _cursorIndexOfApplyText = CursorUtil.getColumnIndexOrThrow(_cursor, "applyText");
          final ApplyAndBuyText _result;
          if (_cursor.moveToFirst()) {
            final int _tmpTId;
            // A NULL tId reads as 0, because getInt returns 0 for NULL and the field is a
            // primitive int.
            _tmpTId = _cursor.getInt(_cursorIndexOfTId);
            final String _tmpTakeActionText;
            _tmpTakeActionText = _cursor.getString(_cursorIndexOfTakeActionText);
            final String _tmpApplyText;
            _tmpApplyText = _cursor.getString(_cursorIndexOfApplyText);
            _result = new ApplyAndBuyText(_tmpTId,_tmpTakeActionText,_tmpApplyText);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public Object getApplication(Continuation<? super Application> p0) {
    final String _sql = "Select * from application LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(__db, false, new Callable<Application>() {
      @Override
      public Application call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAId = CursorUtil.getColumnIndexOrThrow(_cursor, "aId");
          final int _cursorIndexOfAuid = CursorUtil.getColumnIndexOrThrow(_cursor, "auid");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfShowPromoRowAtHomeScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "showPromoRowAtHomeScreen");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final Application _result;
          // An empty application table resumes the caller with null. Otherwise aId and the boolean
          // flag are read as primitives, so NULLs there become 0 and false.
          if (_cursor.moveToFirst()) {
            final int _tmpAId;
            _tmpAId = _cursor.getInt(_cursorIndexOfAId);
            final String _tmpAuid;
            _tmpAuid = _cursor.getString(_cursorIndexOfAuid);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final boolean _tmpShowPromoRowAtHomeScreen;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowPromoRowAtHomeScreen);
            _tmpShowPromoRowAtHomeScreen = _tmp != 0;
            final String _tmpStartDate;
            _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            final String _tmpEndDate;
            _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            _result = new Application(_tmpAId,_tmpAuid,_tmpStatus,_tmpShowPromoRowAtHomeScreen,_tmpStartDate,_tmpEndDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  @Override
  public List<CarWashCodes> getUserLastCarWashCodes() {
    // Like getUserTransaction, this read blocks the calling thread, and it checks that no
    // suspending transaction is active on another thread before querying.
    final String _sql = "Select * from carWashCodes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "washCode");
      final int _cursorIndexOfWashCodeExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "washCodeExpiration");
      final int _cursorIndexOfGlobalTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "globalTransactionId");
      final int _cursorIndexOfWashCodeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "washCodeDescription");
      final int _cursorIndexOfTimeleftInExpiry = CursorUtil.getColumnIndexOrThrow(_cursor, "timeleftInExpiry");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final List<CarWashCodes> _result = new ArrayList<CarWashCodes>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CarWashCodes _item;
        final int _tmpId;
        // id is read as a primitive int, so a row whose id is NULL would come back as 0. That same
        // value makes the insert SQL store NULL again through nullif(?, 0).
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpWashCode;
        _tmpWashCode = _cursor.getString(_cursorIndexOfWashCode);
        final String _tmpWashCodeExpiration;
        _tmpWashCodeExpiration = _cursor.getString(_cursorIndexOfWashCodeExpiration);
        final String _tmpGlobalTransactionId;
        _tmpGlobalTransactionId = _cursor.getString(_cursorIndexOfGlobalTransactionId);
        final String _tmpWashCodeDescription;
        _tmpWashCodeDescription = _cursor.getString(_cursorIndexOfWashCodeDescription);
        final Integer _tmpTimeleftInExpiry;
        if (_cursor.isNull(_cursorIndexOfTimeleftInExpiry)) {
          _tmpTimeleftInExpiry = null;
        } else {
          _tmpTimeleftInExpiry = _cursor.getInt(_cursorIndexOfTimeleftInExpiry);
        }
        final Integer _tmpLocationId;
        if (_cursor.isNull(_cursorIndexOfLocationId)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Address _tmpAddress;
        // A null Address comes back only when zip, country, city, address1 and state are all NULL.
        if (_cursor.isNull(_cursorIndexOfZip) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfState)) {
          _tmpAddress = null;
        } else {
          final String _tmpZip;
          _tmpZip = _cursor.getString(_cursorIndexOfZip);
          final String _tmpCountry;
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          final String _tmpCity;
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
          final String _tmpAddress1;
          _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
          final String _tmpState;
          _tmpState = _cursor.getString(_cursorIndexOfState);
          _tmpAddress = new Address(_tmpZip,_tmpCountry,_tmpCity,_tmpAddress1,_tmpState);
        }
        // The constructor order differs from the column order: the Address comes fourth, before
        // globalTransactionId, so values must go in by position in the constructor, not in the
        // SELECT's column order.
        _item = new CarWashCodes(_tmpId,_tmpWashCode,_tmpWashCodeExpiration,_tmpAddress,_tmpGlobalTransactionId,_tmpWashCodeDescription,_tmpTimeleftInExpiry,_tmpLocationId,_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
