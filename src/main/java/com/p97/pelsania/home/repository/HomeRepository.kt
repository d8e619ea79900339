/*
 * Declares how home info is fetched with or without authorization, each returning a Result, plus
 * two one-shot events shared through the repository.
 */
package com.p97.pelsania.home.repository

import com.p97.pelsania.home.model.HomeInfoRequest
import com.p97.pelsania.home.model.HomeInfoResponse
import com.aldedex.speedpassplus.base.SingleLiveEvent

interface HomeRepository {
    suspend fun getAuthorizedHomeInfo(request: HomeInfoRequest): Result<HomeInfoResponse>
    suspend fun getNonAuthorizedHomeInfo(request: HomeInfoRequest): Result<HomeInfoResponse>
    /**
     * Declared as properties, so callers holding the same repository share these event objects.
     */
    val isNavigated: SingleLiveEvent<Boolean>
    val homeInfoEvent: SingleLiveEvent<HomeInfoResponse>
}
