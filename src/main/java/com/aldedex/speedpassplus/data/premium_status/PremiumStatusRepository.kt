/*
 * Wraps the user-account DAO so that reading the stored user id and reading, inserting or deleting
 * the stored premium status each run as suspend calls on the IO dispatcher. The nullable result of
 * getUserId can be passed straight into the status methods, which accept a null id.
 */
package com.aldedex.speedpassplus.data.premium_status

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.model.PremiumStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PremiumStatusRepository @Inject constructor(
    val userAccountDao: UserAccountDao
) {

    /**
     * Returns null when no account info, user info or id is stored.
     */
    suspend fun getUserId(): String? = withContext(Dispatchers.IO) {
        userAccountDao.getUserAccountInfo()?.userInfo?.userId
    }

    /**
     * A null id reaches the DAO as an empty string; deletePremiumStatus does the same.
     */
    suspend fun getPremiumStatus(userId: String?): PremiumStatus? = withContext(Dispatchers.IO) {
        userAccountDao.getPremiumStatus(userId.orEmpty())
    }

    suspend fun deletePremiumStatus(userId: String?): Unit = withContext(Dispatchers.IO) {
        userAccountDao.deletePremiumStatus(userId.orEmpty())
    }

    suspend fun insertPremiumStatus(premiumStatus: PremiumStatus): Unit = withContext(Dispatchers.IO) {
        userAccountDao.insertPremiumStatus(premiumStatus)
    }
}
