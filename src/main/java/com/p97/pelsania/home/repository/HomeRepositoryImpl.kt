/*
 * Implements the repository by passing each home info request to the API service inside
 * executeApiCall, which yields a Result. The two event fields are created once per instance and
 * are never posted to here.
 */
package com.p97.pelsania.home.repository

import com.p97.components.network.utils.executeApiCall
import com.p97.pelsania.home.model.HomeInfoRequest
import com.p97.pelsania.home.model.HomeInfoResponse
import com.p97.pelsania.home.network.HomeApiServices
import com.aldedex.speedpassplus.base.SingleLiveEvent

class HomeRepositoryImpl(private val homeApiServices: HomeApiServices) : HomeRepository {

    override val isNavigated = SingleLiveEvent<Boolean>()
    override val homeInfoEvent = SingleLiveEvent<HomeInfoResponse>()
    override suspend fun getAuthorizedHomeInfo(
        request: HomeInfoRequest,
    ): Result<HomeInfoResponse> {
        // Both fetch methods differ only in which service call they wrap.
        return executeApiCall {
            homeApiServices.getAuthorizedHomeInfo(request)
        }
    }

    override suspend fun getNonAuthorizedHomeInfo(
        request: HomeInfoRequest,
    ): Result<HomeInfoResponse> {
        return executeApiCall {
            homeApiServices.getNonAuthorizedHomeInfo(request)
        }
    }
}
