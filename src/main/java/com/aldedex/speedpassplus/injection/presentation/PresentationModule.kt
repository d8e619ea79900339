/*
 * Builds the objects a single screen needs, as a Dagger module tied to one host FragmentActivity.
 * It hands out that activity under several types (Activity, Context, FragmentActivity, and
 * FragmentActivity qualified with @ActivityContext), along with its fragment manager and layout
 * inflater. It also constructs a login repository and several use cases from collaborators Dagger
 * resolves in the same component. Some providers feed others: UserInfoUseCase takes the Context
 * from exxonRepositorycontext, LoginRepository from getLoginRepository and
 * UpdateFirstTimeRcUseCase from getUpdateFirstTimeRCUseCase, and LaunchAppUseCase takes that
 * UserInfoUseCase. So requesting LaunchAppUseCase pulls that whole chain through this module.
 */
package com.aldedex.speedpassplus.injection.presentation

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.aldedex.speedpassplus.data.aarp.AARPRepository
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository
import com.aldedex.speedpassplus.data.remote.pay_fuel.PayForFuelRepository
import com.aldedex.speedpassplus.data.remote.paymentonboardingrepository.PaymentOnboardingRespository
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.domain.account.PaymentHistoryFullListUseCase
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase
import com.aldedex.speedpassplus.domain.firstTimeRC.UpdateFirstTimeRcUseCase
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase
import com.aldedex.speedpassplus.domain.login.ResetPasswordUseCase
import com.aldedex.speedpassplus.domain.login.SignInUseCase
import com.aldedex.speedpassplus.domain.login.SignUpUseCase
import com.aldedex.speedpassplus.domain.passcode.UpdatePassCodeUseCase
import com.aldedex.speedpassplus.domain.pay_fuel.CallSiteCheckInUseCase
import com.aldedex.speedpassplus.domain.payment_methods.AccountWalletUseCase
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase
import com.aldedex.speedpassplus.domain.promotion.TCsUseCase
import com.aldedex.speedpassplus.domain.update_profile.UpdateProfileUseCase
import com.aldedex.speedpassplus.injection.ActivityContext
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelUseCase
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase

import dagger.Module
import dagger.Provides

/**
 * Dagger cannot build this module itself because the constructor takes the activity, so the
 * component builder must be given an instance. Every activity-derived binding below then refers to
 * that one activity.
 */
@Module
class PresentationModule(private val mActivity: FragmentActivity) {

    @Provides
    internal fun getFragmentManager(): FragmentManager {
        // This is the AndroidX support fragment manager, which matches the androidx
        // FragmentManager return type rather than the framework one.
        return mActivity.supportFragmentManager
    }

    @Provides
    internal fun getLayoutInflater(): LayoutInflater {
        // The inflater is created from the activity rather than the application, so inflated views
        // pick up the activity's theme.
        return LayoutInflater.from(mActivity)
    }

    @Provides
    internal fun getActivity(): Activity {
        return mActivity
    }

    /**
     * The Context binding is the activity itself, reached through the Activity binding above. Any
     * object that stores this Context keeps the activity referenced for as long as that object
     * lives.
     */
    @Provides
    internal fun exxonRepositorycontext(activity: Activity): Context {
        return activity
    }

    @Provides
    fun provideActivity(): FragmentActivity {
        return mActivity
    }

    @Provides
    @ActivityContext
    fun providesContext(): FragmentActivity {
        return mActivity
    }

    @Provides
    fun getSignInUseCase(loginRepository: ExxonRepository, userAccountDao: UserAccountDao, deviceSpecificPreferences: DeviceSpecificPreferences): SignInUseCase {
        // The parameter is named loginRepository but its type is ExxonRepository, so this use case
        // does not receive the LoginRepository built by getLoginRepository.
        return SignInUseCase(loginRepository, userAccountDao, deviceSpecificPreferences)
    }

    @Provides
    fun getSignUpUseCase(loginRepository: ExxonRepository, userAccountDao: UserAccountDao, mixPanelAnalytics: MixPanelAnalytics, deviceSpecificPreferences: DeviceSpecificPreferences, userSharedPreference: UserSpecificPreferences, tuneEventAnalytics: TuneEventAnalytics): SignUpUseCase {
        return SignUpUseCase(loginRepository, userAccountDao, mixPanelAnalytics, deviceSpecificPreferences, userSharedPreference, tuneEventAnalytics)
    }

    @Provides
    fun getuserInfoUseCase(loginRepository: LoginRepository, userAccountDao: UserAccountDao, updateFirstTimeRcUseCase: UpdateFirstTimeRcUseCase, deviceSpecificPreferences: DeviceSpecificPreferences, context: Context, mixPanelAnalytics: MixPanelAnalytics): UserInfoUseCase {
        return UserInfoUseCase(loginRepository, userAccountDao, updateFirstTimeRcUseCase, deviceSpecificPreferences, context, mixPanelAnalytics)
    }

    @Provides
    fun getPaymentHistoryFullListUseCase(paymentHistoryRepository: ExxonRepository, userAccountDao: UserAccountDao): PaymentHistoryFullListUseCase {
        return PaymentHistoryFullListUseCase(paymentHistoryRepository, userAccountDao)
    }

    /**
     * No scope annotation is present, so every injection of LoginRepository gets a fresh instance
     * wrapping the WLAdapterService. The same applies to each use case provided here.
     */
    @Provides
    fun getLoginRepository(wlAdapterService: WLAdapterService): LoginRepository {
        return LoginRepository(wlAdapterService)
    }

    @Provides
    fun getResetPasswordUseCases(wlAdapterService: WLAdapterService): ResetPasswordUseCase {
        return ResetPasswordUseCase(wlAdapterService)
    }

    @Provides
    fun getPaymentMethodUseCase(repository: PaymentOnboardingRespository, accountDao: UserAccountDao, inAuth: inAuthUseCase, userSpecificPreferences: UserSpecificPreferences): PaymentMethodUseCase {
        return PaymentMethodUseCase(repository, accountDao, inAuth, userSpecificPreferences)
    }

    @Provides
    fun getPayForFuelUseCase(payForFuelRepository: PayForFuelRepository, inAuth: inAuthUseCase, userAccountDao: UserAccountDao, mixPanelAnalytics: MixPanelAnalytics, userSpecificPreferences: UserSpecificPreferences, getPromotionsUseCase: GetPromotionsUseCase, premiumStatusRepository: PremiumStatusRepository): PayForFuelUseCase {
        // Arguments are passed in a different order from the method's parameters, with
        // userAccountDao first. The constructor is positional, so keep this order aligned with the
        // PayForFuelUseCase constructor when changing either.
        return PayForFuelUseCase(userAccountDao, payForFuelRepository, inAuth, mixPanelAnalytics, userSpecificPreferences, getPromotionsUseCase, premiumStatusRepository)
    }

    @Provides
    fun getUpdatePassCodeUseCase(exxonRepository: ExxonRepository, userAccountDao: UserAccountDao, userSharedPreference: UserSpecificPreferences): UpdatePassCodeUseCase {
        return UpdatePassCodeUseCase(exxonRepository, userAccountDao, userSharedPreference)
    }

    @Provides
    fun getUpdateFirstTimeRCUseCase(exxonRepository: ExxonRepository, userAccountDao: UserAccountDao, userSharedPreference: UserSpecificPreferences): UpdateFirstTimeRcUseCase {
        return UpdateFirstTimeRcUseCase(exxonRepository, userAccountDao, userSharedPreference)
    }

    @Provides
    fun getTermsAndConditionsUseCase(exxonRepository: ExxonRepository, userAccountDao: UserAccountDao) : TCsUseCase {
        return TCsUseCase(exxonRepository, userAccountDao)
    }

    /**
     * Of the thirteen dependencies, UserInfoUseCase is built in this module. The others, such as
     * GetLoyaltyCardsUseCase, AccountWalletUseCase and AARPRepository, must be bound elsewhere in
     * the component, or the graph fails to compile.
     */
    @Provides
    fun getLaunchAppUseCase(getUserInfoUseCase: UserInfoUseCase, iauc: inAuthUseCase, getLoyaltyCardsUseCase: GetLoyaltyCardsUseCase, digitalWalletsUtility: DigitalWalletsUtility, mixPanelAnalytics: MixPanelAnalytics, updateProfileUseCase: UpdateProfileUseCase, getPromotionsUseCase: GetPromotionsUseCase, premiumStatusRepository: PremiumStatusRepository, callSiteCheckInUseCase: CallSiteCheckInUseCase, accountWalletUseCase: AccountWalletUseCase, deviceSpecificPreferences: DeviceSpecificPreferences, userSpecificPreferences: UserSpecificPreferences, aarpRepository: AARPRepository): LaunchAppUseCase {
        // The constructor takes these positionally and several share a type family, such as the
        // two preference classes. A reordering mistake between parameters of different types fails
        // at compile time, but one between parameters of the same type would not.
        return LaunchAppUseCase(getUserInfoUseCase, iauc, getLoyaltyCardsUseCase, digitalWalletsUtility, mixPanelAnalytics, updateProfileUseCase, getPromotionsUseCase, premiumStatusRepository, callSiteCheckInUseCase, accountWalletUseCase, deviceSpecificPreferences, userSpecificPreferences, aarpRepository)
    }
}
