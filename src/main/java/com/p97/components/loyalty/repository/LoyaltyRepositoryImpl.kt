/*
 * Wraps loyalty endpoints of LoyaltyApiService in suspend methods that return a Result, and keeps
 * three in-memory StateFlow caches: loyalty info, club-rewards progress and rewards history. The
 * network methods and the caches never touch each other. A caller that fetches history, info or
 * club rewards must pass the response to the matching save or post method before observers of that
 * flow see it. Each cache starts as null and holds only its latest value.
 */
package com.p97.components.loyalty.repository

import com.p97.components.loyalty.api.LoyaltyApiService
import com.p97.components.loyalty.data.LoyaltyCardType
import com.p97.components.loyalty.network.request.AarpMemberRequest
import com.p97.components.loyalty.network.request.ChangeLoyaltyPasswordRequest
import com.p97.components.loyalty.network.request.CitiApplyAndBuyRequest
import com.p97.components.loyalty.network.request.ClubRewardsRequest
import com.p97.components.loyalty.network.request.GetMultiLoyaltyProfilesRequest
import com.p97.components.loyalty.network.request.LoyaltyInfoRequest
import com.p97.components.loyalty.network.request.LoyaltyProfileRequest
import com.p97.components.loyalty.network.request.MultiLoyaltyRequest
import com.p97.components.loyalty.network.request.RegisterLoyaltyRequest
import com.p97.components.loyalty.network.request.RewardsHistoryRequest
import com.p97.components.loyalty.network.request.SetDefaultPPCardRequest
import com.p97.components.loyalty.network.request.SignInLoyaltyRequest
import com.p97.components.loyalty.network.request.UpdateLoyaltyProfileRequest
import com.p97.components.loyalty.network.request.VerifyLoyaltyEmailRequest
import com.p97.components.loyalty.network.response.CitiRegisterResponse
import com.p97.components.loyalty.network.response.ClubRewardsResponse
import com.p97.components.loyalty.network.response.GetMultiLoyaltyProfilesResponse
import com.p97.components.loyalty.network.response.GetReferralResponse
import com.p97.components.loyalty.network.response.LoyaltyCardsResponse
import com.p97.components.loyalty.network.response.LoyaltyInfoResponse
import com.p97.components.loyalty.network.response.LoyaltyProfileResponse
import com.p97.components.loyalty.network.response.RewardsHistoryResponse
import com.p97.components.network.response.EmptyRequestResult
import com.p97.components.network.utils.executeApiCall
import com.p97.components.network.utils.executeCall
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Each instance owns its own caches, so two screens share cached loyalty state only when they are
 * given the same repository instance.
 */
class LoyaltyRepositoryImpl(private val apiService: LoyaltyApiService): LoyaltyRepository {

    /**
     * A StateFlow only notifies collectors when the new value is not equal to the current one, so
     * saving an equal response again does not re-trigger them.
     */
    private val _loyaltyInfoResponse = MutableStateFlow<LoyaltyInfoResponse?>(null)
    private val _loyaltyProgressResponse = MutableStateFlow<ClubRewardsResponse?>(null)
    private val _loyaltyHistoryResponse = MutableStateFlow<RewardsHistoryResponse?>(null)

    /**
     * Each network method is one service call inside executeApiCall. None of them reads or writes
     * the cached flows.
     */
    override suspend fun registerLoyaltyCard(request: RegisterLoyaltyRequest): Result<EmptyRequestResult> =
        executeApiCall {
            apiService.registerLoyaltyCard(request)
        }

    override suspend fun loyaltySignIn(request: SignInLoyaltyRequest): Result<EmptyRequestResult> =
        executeApiCall {
            apiService.loyaltySignIn(request)
        }

    override suspend fun verifyEmail(request: VerifyLoyaltyEmailRequest): Result<EmptyRequestResult> =
        executeApiCall {
            apiService.verifyEmail(request)
        }

    override suspend fun changeLoyaltyPassword(request: ChangeLoyaltyPasswordRequest): Result<EmptyRequestResult> =
        executeApiCall {
            apiService.changeLoyaltyPassword(request)
        }

    override suspend fun getLoyaltyHistory(request: RewardsHistoryRequest): Result<RewardsHistoryResponse> =
        executeApiCall {
            apiService.getLoyaltyHistory(request)
        }

    /**
     * Accepts null, so passing null clears the history cache and collectors then receive null.
     * Emitting to a MutableStateFlow replaces the value without suspending.
     */
    override suspend fun saveLoyaltyHistory(rewardsHistoryResponse: RewardsHistoryResponse?) {
        _loyaltyHistoryResponse.emit(rewardsHistoryResponse)
    }

    /**
     * Returns a read-only view that cannot be cast back to change the cache. A new collector first
     * gets the current value, which may be null if nothing has been saved yet.
     */
    override fun getSavedLoyaltyHistory(): StateFlow<RewardsHistoryResponse?> {
        return _loyaltyHistoryResponse.asStateFlow()
    }

    /**
     * The success value is a nullable list of LoyaltyCardType. This differs from
     * getLoyaltyCardsExtended and getUserCards, which both return LoyaltyCardsResponse.
     */
    override suspend fun getLoyaltyCards(): Result<List<LoyaltyCardType>?> =
        executeApiCall {
            apiService.getLoyaltyCards()
        }

    /**
     * The progress cache changes only through postLoyaltyProgress. getClubRewards returns the same
     * ClubRewardsResponse type but does not store it here.
     */
    override fun getLoyaltyProgress(): StateFlow<ClubRewardsResponse?> {
        return _loyaltyProgressResponse.asStateFlow()
    }

    override suspend fun postLoyaltyProgress(clubRewardsResponse: ClubRewardsResponse?) {
        _loyaltyProgressResponse.emit(clubRewardsResponse)
    }

    override suspend fun getLoyaltyInfo(request: LoyaltyInfoRequest): Result<LoyaltyInfoResponse> =
        executeApiCall {
            apiService.getLoyaltyInfo(request)
        }

    override fun getLoyaltyInfoSaved(): StateFlow<LoyaltyInfoResponse?> {
        return _loyaltyInfoResponse.asStateFlow()
    }

    /**
     * Takes a non-null response, so unlike the history and progress caches, the info cache cannot
     * be reset to null through this method once it has been filled.
     */
    override suspend fun saveLoyaltyInfo(loyaltyInfoResponse: LoyaltyInfoResponse) {
        _loyaltyInfoResponse.emit(loyaltyInfoResponse)
    }

    override suspend fun updateLoyaltyProfile(request: UpdateLoyaltyProfileRequest): Result<EmptyRequestResult> =
        executeApiCall {
            apiService.updateLoyaltyProfile(request)
        }

    override suspend fun getLoyaltyProfile(request: LoyaltyProfileRequest): Result<LoyaltyProfileResponse> =
        executeApiCall {
            apiService.getLoyaltyProfile(request)
        }

    override suspend fun getClubRewards(request: ClubRewardsRequest): Result<ClubRewardsResponse> =
        executeApiCall {
            apiService.getClubRewards(request)
        }

    /**
     * Wraps the call with executeCall rather than executeApiCall, which the other network methods
     * here use, so changes to executeApiCall do not reach this method. The override keeps the
     * interface's spelling while the service method is getReferralCode.
     */
    override suspend fun getRefferalCode(request: LoyaltyInfoRequest): Result<GetReferralResponse> =
        executeCall {
            apiService.getReferralCode(request)
        }

    /**
     * Both ids are passed straight to the service with no checks here, so empty or blank strings
     * go out as given.
     */
    override suspend fun linkByAarpMemberId(aarpMemberId: String, loyaltyProgramId: String): Result<EmptyRequestResult> =
        executeApiCall {
            apiService.linkByAarpMemberId(aarpMemberId, loyaltyProgramId)
        }

    override suspend fun linkByAarpMemberProfile(
        request: AarpMemberRequest,
        loyaltyProgramId: String
    ): Result<EmptyRequestResult> =
        executeApiCall {
            apiService.linkByAarpMemberProfile(request, loyaltyProgramId)
        }

    override suspend fun citiRegisterApplyAndBuy(request: CitiApplyAndBuyRequest): Result<CitiRegisterResponse> =
        executeApiCall {
            apiService.citiRegisterApplyAndBuy(request)
        }

    override suspend fun getLoyaltyCardsExtended(): Result<LoyaltyCardsResponse> =
        executeApiCall {
            apiService.getLoyaltyCardsExtended()
        }

    override suspend fun addMultiLoyalty(request: MultiLoyaltyRequest): Result<EmptyRequestResult> =
        executeApiCall {
            apiService.addMultiLoyalty(request)
        }

    override suspend fun getMultiLoyaltyProfiles(request: GetMultiLoyaltyProfilesRequest): Result<GetMultiLoyaltyProfilesResponse> =
        executeApiCall {
            apiService.getMultiLoyaltyProfiles(request)
        }

    override suspend fun updateDefaultCard(request: SetDefaultPPCardRequest): Result<EmptyRequestResult> =
        executeApiCall {
            apiService.updateDefaultCard(request)
        }

    /**
     * The instrument id is forwarded unchanged. No cached flow is updated after a delete, so any
     * card list a caller holds must be refetched, for example through getUserCards.
     */
    override suspend fun deleteInstrument(instrumentId: String): Result<EmptyRequestResult> =
        executeApiCall {
            apiService.deleteInstrument(instrumentId)
        }

    override suspend fun getUserCards(): Result<LoyaltyCardsResponse> =
        executeApiCall {
            apiService.getUserCards()
        }
}
