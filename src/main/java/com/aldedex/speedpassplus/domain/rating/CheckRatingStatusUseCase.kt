/*
 * Reads from the local account store whether the app review prompt should be shown, on the IO
 * dispatcher, and gives false when no account is stored.
 */
package com.aldedex.speedpassplus.domain.rating

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.domain.UseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckRatingStatusUseCase @Inject constructor(
    private val userAccountDao: UserAccountDao
) : UseCase<Unit, Boolean>() {
    override suspend fun execute(params: Unit): Boolean = withContext(Dispatchers.IO) {
        userAccountDao.getUserAccountInfo()?.showAppReviewPrompt ?: false
    }
}
