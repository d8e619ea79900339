/*
 * Wraps each promotion DAO call in withContext on the IO dispatcher, so callers can await database
 * work from any coroutine without running it on their own thread. All three methods share the one
 * injected DAO and pass results through unchanged.
 */
package com.aldedex.speedpassplus.data.promotion

import androidx.annotation.WorkerThread
import com.aldedex.speedpassplus.data.promotion.model.GetPromotionsResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gives access to the promotion response stored in the local db.
 */
class PromotionRepository @Inject constructor(var promotionDao: PromotionDao) {

    @WorkerThread
    suspend fun getPromotionResponse(): GetPromotionsResponse? {
        // Returns whatever the DAO yields, including null when nothing has been stored yet.
        return withContext(Dispatchers.IO) {
            promotionDao.getPromotionResponse()
        }
    }

    @WorkerThread
    suspend fun insertPromotionResponse(response: GetPromotionsResponse) {
        // Because the DAO replaces on conflict, a response with an existing id overwrites the
        // stored one.
        withContext(Dispatchers.IO) {
            promotionDao.insertPromotionResponse(response)
        }
    }

    @WorkerThread
    suspend fun deletePromotionResponse() {
        withContext(Dispatchers.IO) {
            promotionDao.deletePromotionResponse()
        }
    }
}
