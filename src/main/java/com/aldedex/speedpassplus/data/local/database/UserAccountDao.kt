/*
 * Declares every Room read, write and delete on the account-related tables: account, user info,
 * payment and loyalty cards, transactions, settings, premium status, the application record and
 * apply-and-buy text. Room generates the implementation. Suspend methods are coroutine calls,
 * getUserInfo returns LiveData that re-emits when user_info changes, and the remaining methods
 * block the calling thread. The default methods marked @Transaction clear a table and then insert
 * a fresh list inside one transaction, so readers never see a half-finished refresh.
 */
package com.aldedex.speedpassplus.data.local.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.aldedex.speedpassplus.data.remote.model.Account
import com.aldedex.speedpassplus.data.remote.model.Application
import com.aldedex.speedpassplus.data.remote.model.ApplyAndBuyText
import com.aldedex.speedpassplus.data.remote.model.CarWashCodes
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.data.remote.model.PremiumStatus
import com.aldedex.speedpassplus.data.remote.model.TransactionData
import com.aldedex.speedpassplus.data.remote.model.UserAccountInfo
import com.aldedex.speedpassplus.data.remote.model.UserInfo
import com.aldedex.speedpassplus.data.remote.model.UserSettings

@Dao
interface UserAccountDao {
    // Account
    @Query("SELECT * FROM account limit 1")
    suspend fun getUserAccount(): Account

    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing. Like the other
     * non-suspend methods, this blocks the caller, and Room refuses such calls on the main thread
     * unless the database builder allows it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserAccount(account: Account)

    @Query("DELETE FROM account")
    fun deleteAllAccounts()

    @Insert
    fun insertUserLastCarWashCodes(carWashCodes: List<CarWashCodes>)

    @Query("SELECT * FROM car_wash_codes")
    fun getUserLastCarWashCodes(): List<CarWashCodes>

    @Query("DELETE FROM car_wash_codes")
    fun deleteUserLastCarWashCodes()

    /**
     * Rewrites the sessionToken column itself: any bio_tokens row holding the given session token
     * gets bioToken in its place, and if no row matches, nothing changes.
     */
    @Query("UPDATE bio_tokens set sessionToken = :bioToken where sessionToken = :sessionToken")
    fun addBioTokenToUserAccount(bioToken: String, sessionToken: String)

    /**
     * Writes the literal 'empty' into sessionToken, so later lookups by the old session token no
     * longer match these rows.
     */
    @Query("UPDATE bio_tokens set sessionToken = 'empty' where sessionToken = :sessionToken")
    fun disableBioTokenToUserAccount(sessionToken: String)

    // Transactions
    @Query("SELECT * FROM user_transactions ORDER BY transaction_date_time DESC")
    fun getUserTransaction(): List<TransactionData>

    @Insert
    fun insertUserTransactions(transactionsHistory: List<TransactionData>)

    @Query("DELETE FROM user_transactions")
    fun deleteUserTransactions()

    /**
     * Appends one transaction; a duplicate primary key throws instead of overwriting.
     */
    @Insert
    fun insertTransaction(transactionData: TransactionData)

    // User info
    @Query("SELECT * FROM user_info")
    fun getUserInfo(): LiveData<UserInfo>

    @Insert
    fun insertUserInfo(userInfo: UserInfo)

    @Query("DELETE FROM user_info")
    fun deleteUserInfo()

    /**
     * Only rows whose loginEmail matches are renamed, so the email passed must be the one
     * currently stored, which after updateUserEmail is the new address.
     */
    @Query("UPDATE user_info set firstName = :newFirstName,  lastName = :newLastName where loginEmail = :userEmail")
    fun updateUserName(newFirstName: String, newLastName: String, userEmail: String)

    /**
     * Has no WHERE clause, so every user_info row gets the new loginEmail.
     */
    @Query("UPDATE user_info set loginEmail = :userEmail")
    fun updateUserEmail(userEmail: String)

    // User Account info
    @Query("SELECT * FROM user_account_info LIMIT 1")
    suspend fun getUserAccountInfo(): UserAccountInfo

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserAccountInfo(userAccountInfo: UserAccountInfo)

    @Query("DELETE FROM user_account_info")
    fun deleteUserAccountInfo()

    // User settings
    @Query("SELECT * FROM user_settings")
    suspend fun getUserSettings(): List<UserSettings>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserSettings(settings: List<UserSettings>)

    /**
     * Changes one setting in place. If no row has this key, nothing is inserted. The list overload
     * of the same name replaces the whole table instead.
     */
    @Query("Update user_settings SET value = :value WHERE key = :key")
    fun updateUserSettings(key: String, value: String)

    @Query("DELETE FROM user_settings")
    fun deleteUserSettings()

    // User Cards
    @Query("SELECT * FROM payment_cards")
    suspend fun getUserCards(): List<PaymentCard>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllPaymentCards(paymentCard: List<PaymentCard>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPaymentCard(paymentCard: PaymentCard)

    @Query("DELETE FROM payment_cards")
    fun deletePaymentCards()

    /**
     * Only cards whose userId is the empty string receive the email; cards with any other userId
     * keep theirs.
     */
    @Query("UPDATE payment_cards set userId = :userEmail where userId = ''")
    fun updateCardUserId(userEmail: String)

    @Query("SELECT * FROM loyalty_cards")
    suspend fun getUserLoyaltyCards(): List<LoyaltyCard>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllLoyaltyCards(loyaltyCards: List<LoyaltyCard>)

    @Query("DELETE FROM loyalty_cards")
    suspend fun deleteLoyaltyCards()

    @Query("SELECT * FROM premium_status WHERE userId = :userId limit 1")
    suspend fun getPremiumStatus(userId: String): PremiumStatus

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPremiumStatus(premiumStatus: PremiumStatus)

    @Query("DELETE FROM premium_status WHERE userId = :userId")
    fun deletePremiumStatus(userId: String)

    /**
     * Has no WHERE clause, so the flag is set on every premium_status row, whatever its userId.
     */
    @Query("Update premium_status set appReviewDisplay = :display")
    suspend fun updateAppReviewDisplay(display: Boolean)

    /**
     * Counts rows across all users, not just one userId.
     */
    @Query("Select count(*) from premium_status")
    suspend fun getPremiumStatusCount(): Int

    @Query("SELECT * FROM application limit 1")
    suspend fun getApplication(): Application

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApplication(application: Application)

    @Query("DELETE FROM application")
    fun deleteApplication()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertApplyBuyText(applyAndBuyText: ApplyAndBuyText)

    /**
     * ApplyBuyDataSource calls this each time it builds a message and reads applyText or
     * takeActionText from the returned row.
     */
    @Query("SELECT * FROM apply_buy_text limit 1")
    suspend fun getApplyAndBuyText(): ApplyAndBuyText

    /**
     * Deletes and then inserts in one transaction; if the insert throws, the delete is rolled back
     * and the old cards remain.
     */
    @Transaction
    fun updateCards(cards: List<PaymentCard>) {
        deletePaymentCards()
        insertAllPaymentCards(cards)
    }

    /**
     * The abort-strategy insert cannot clash with old rows because they were just deleted.
     * Duplicate keys within the list still throw and roll the whole change back.
     */
    @Transaction
    fun updateUserTransactions(transactionsHistory: List<TransactionData>) {
        deleteUserTransactions()
        insertUserTransactions(transactionsHistory)
    }

    /**
     * Suspend form of the same clear-and-refill pattern, built from the suspend delete and insert.
     */
    @Transaction
    suspend fun updateLoyaltyCards(cards: List<LoyaltyCard>) {
        deleteLoyaltyCards()
        insertAllLoyaltyCards(cards)
    }

    @Transaction
    fun updateUserLastCarWashCodes(carWashCodes: List<CarWashCodes>) {
        deleteUserLastCarWashCodes()
        insertUserLastCarWashCodes(carWashCodes)
    }

    @Transaction
    fun updateUserSettings(settings: List<UserSettings>) {
        deleteUserSettings()
        insertUserSettings(settings)
    }

    /**
     * Adds a single code without clearing the table, unlike updateUserLastCarWashCodes.
     */
    @Insert
    fun insertLastCarWashCode(carWashCodes: CarWashCodes)

    /**
     * Leaves exactly one application row: the one passed in.
     */
    @Transaction
    fun updateApplication(application: Application) {
        deleteApplication()
        insertApplication(application)
    }

    /**
     * Clears these eight tables in one transaction, so either all are emptied or, on failure, none
     * are. car_wash_codes, premium_status, apply_buy_text, bio_tokens and tables served by other
     * DAOs keep their rows.
     */
    @Transaction
    suspend fun deleteDB() {
        deleteApplication()
        deleteAllAccounts()
        deleteUserInfo()
        deleteUserAccountInfo()
        deletePaymentCards()
        deleteUserSettings()
        deleteLoyaltyCards()
        deleteUserTransactions()
    }
}
