/*
 * Builds the Dagger map that turns a ViewModel class into a way of creating that ViewModel. Each
 * @IntoMap method is placed in the map under the class named in its ViewModelKey annotation.
 * Dagger gathers those entries into one Map from Class to Provider<ViewModel>, and
 * viewModelFactory passes that map to ViewModelFactory. Calling get() on an entry's Provider runs
 * the matching method here, which receives its dependencies from the graph by type and constructs
 * the ViewModel. No method is scoped, so each get() builds a new instance, and giving two methods
 * the same key fails the Dagger build.
 */
package com.aldedex.speedpassplus.injection.presentation

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel

import com.aldedex.speedpassplus.base.BaseViewModel
import com.aldedex.speedpassplus.data.aarp.AARPRepository
import com.aldedex.speedpassplus.data.analytics.AARPAnalytics
import com.aldedex.speedpassplus.data.analytics.AuthorizePumpAnalytics
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.analytics.RegistrationAnalytics
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics
import com.aldedex.speedpassplus.data.authorizepump.AuthorizePumpRepository
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.passcode.PassCodeRepository
import com.aldedex.speedpassplus.data.pay_fuel.StationInfoRepository
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepositoryImpl
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffersRepository
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository
import com.aldedex.speedpassplus.data.rewards.RewardsRepository
import com.aldedex.speedpassplus.domain.aarp.LinkPartnerWithPiUseCase
import com.aldedex.speedpassplus.domain.account.PaymentHistoryFullListUseCase
import com.aldedex.speedpassplus.domain.account.UpdatePasswordUseCase
import com.aldedex.speedpassplus.domain.emr.AddEMRCardUseCase
import com.aldedex.speedpassplus.domain.emr.EnrollForRewardsUseCase
import com.aldedex.speedpassplus.domain.emr.GetCardStatusUseCase
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase
import com.aldedex.speedpassplus.domain.firstTimeRC.UpdateFirstTimeRcUseCase
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase
import com.aldedex.speedpassplus.domain.login.ResetPasswordUseCase
import com.aldedex.speedpassplus.domain.login.SignInUseCase
import com.aldedex.speedpassplus.domain.login.SignUpUseCase
import com.aldedex.speedpassplus.domain.notification.ChangeNotificationStateUseCase
import com.aldedex.speedpassplus.domain.passcode.UpdatePassCodeUseCase
import com.aldedex.speedpassplus.domain.pay_fuel.CallSiteCheckInUseCase
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility
import com.aldedex.speedpassplus.domain.payment_methods.OnboardMasterPassUseCase
import com.aldedex.speedpassplus.domain.payment_methods.PaymentListUseCase
import com.aldedex.speedpassplus.domain.payment_methods.UpdateCardDetailsUseCase
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase
import com.aldedex.speedpassplus.domain.promotion.TCsUseCase
import com.aldedex.speedpassplus.domain.promotion.apply_buy.ApplyForSmartCardUseCase
import com.aldedex.speedpassplus.domain.promotion.apply_buy.CheckSmartCardStatusUseCase
import com.aldedex.speedpassplus.domain.promotion.apply_buy.GetSmartCardContentUseCase
import com.aldedex.speedpassplus.domain.promotion.apply_buy.UpdateSmartCardStatusUseCase
import com.aldedex.speedpassplus.domain.rating.CheckRatingStatusUseCase
import com.aldedex.speedpassplus.domain.rating.SaveRatingStatusUseCase
import com.aldedex.speedpassplus.domain.station_finder.GetSiteDetailsUseCase
import com.aldedex.speedpassplus.domain.station_finder.StationFinderUseCase
import com.aldedex.speedpassplus.domain.update_profile.UpdateProfileUseCase
import com.aldedex.speedpassplus.payment_config.masterpass.MasterPassCoordinator
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase
import com.aldedex.speedpassplus.ui.aarp.AARPViewModel
import com.aldedex.speedpassplus.ui.aarp.linkaarp.LinkAARPMembershipViewModel
import com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberViewModel
import com.aldedex.speedpassplus.ui.account.AccountViewModel
import com.aldedex.speedpassplus.ui.account.FingerprintUseCase
import com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.EditPaymentMethodsViewModel
import com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenViewModel
import com.aldedex.speedpassplus.ui.account.help.HelpSectionUseCase
import com.aldedex.speedpassplus.ui.account.help.HelpSectionViewModel
import com.aldedex.speedpassplus.ui.account.payment_history_full_list.PaymentHistoryFullListViewModel
import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsUseCase
import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel
import com.aldedex.speedpassplus.ui.account.receipt_details.WashCodesUseCase
import com.aldedex.speedpassplus.ui.account.updateEmailAddress.UpdateEmailViewModel
import com.aldedex.speedpassplus.ui.account.updateName.UpdateNameUseCase
import com.aldedex.speedpassplus.ui.account.updateName.UpdateNameViewModel
import com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.emr.add_anonymous_card.AddAnonymousCardViewModel
import com.aldedex.speedpassplus.ui.emr.add_existing_card.AddEMRCardViewModel
import com.aldedex.speedpassplus.ui.emr.add_pending_card.AddPendingEMRCardViewModel
import com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsViewModel
import com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.ActivationCodeWithPINViewModel
import com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.ActivationCodeViewModel
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EMRSignUpViewModel
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel
import com.aldedex.speedpassplus.ui.login.fingerprint.FingerprintViewModel
import deleteaccount.DeleteAccountReasonViewModel
import deleteaccount.DeleteAccountViewModel
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository
import accountinfo.DeleteAccountInfoViewModel
import privacy.PrivacyViewModel
import com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordUseCase
import com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel
import com.aldedex.speedpassplus.ui.login.forgotpassword.ForgotPasswordViewModel
import com.aldedex.speedpassplus.ui.login.locationservices.LocationExplainerViewModel
import com.aldedex.speedpassplus.ui.login.signin.SignInViewModel
import com.aldedex.speedpassplus.ui.login.sso_merge.SSOMergeAccountViewModel
import com.aldedex.speedpassplus.ui.login.welcome.WelcomeViewModel
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelUseCase
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelViewModel
import com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel
import com.aldedex.speedpassplus.ui.pay_fuel.confirmation.FuelConfirmationViewModel
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingViewModel
import com.aldedex.speedpassplus.ui.pay_fuel.payment_method.PaymentMethodsBottomViewModel
import com.aldedex.speedpassplus.ui.pay_fuel.select_grade.SelectGradeViewModel
import com.aldedex.speedpassplus.ui.pay_fuel.select_pump.SelectPumpViewModel
import com.aldedex.speedpassplus.ui.pay_fuel.station_details.StationDetailsViewModel
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodViewModel
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardViewModel
import com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod.AddPaymentMethodViewModel
import com.aldedex.speedpassplus.ui.payment_method.payment_webviews.AddPaymentWebViewViewModel
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.SecurityPasscodeViewModel
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.ForgotPassCodeViewModel
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code.UpdatePasscodeViewModel
import com.aldedex.speedpassplus.ui.premium.PremiumViewModel
import com.aldedex.speedpassplus.ui.promotion.PromotionOfferModalViewModel
import com.aldedex.speedpassplus.ui.promotion.PromotionViewModel
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplyBuyViewModel
import com.aldedex.speedpassplus.ui.promotion.apply_buy.take_action.TakeActionViewModel
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterViewModel
import com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpViewModel
import com.aldedex.speedpassplus.ui.signup_flow.signup.signUpLoader.SignUpLoaderViewModel
import com.aldedex.speedpassplus.ui.splash.SplashViewModel
import com.aldedex.speedpassplus.ui.stationFinder.StationFinderViewModel
import com.aldedex.speedpassplus.ui.stationFinder.mapview.StationFinderMapViewModel
import com.aldedex.speedpassplus.ui.stationFinder.station_full_details.StationFullDetailsViewModel
import com.aldedex.speedpassplus.ui.stationFinder.util.StationMapper
import com.aldedex.speedpassplus.ui.toolbar.ToolbarViewModel
import com.aldedex.speedpassplus.util.LocationProvider

import dagger.MapKey
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Provider

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

/**
 * Declared as a class rather than an object, but no method reads or writes a field, so the module
 * keeps no state between provider calls; each method depends only on its parameters.
 */
@Module
class ViewModelModule {

    @Provides
    fun viewModelFactory(providerMap: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>): ViewModelFactory {
        return ViewModelFactory(providerMap)
    }

    @IntoMap
    @ViewModelKey(DeleteAccountViewModel::class)
    @Provides
    fun deleteAccountViewModel(userAccountDao: UserAccountDao, loginRepository: LoginRepository): ViewModel {
        return DeleteAccountViewModel(userAccountDao, loginRepository)
    }

    /**
     * Takes no dependencies, but it is still registered in the map so that it is built the same
     * way as the other keyed ViewModels.
     */
    @IntoMap
    @ViewModelKey(DeleteAccountReasonViewModel::class)
    @Provides
    fun deleteAccountReasonViewModel(): ViewModel {
        return DeleteAccountReasonViewModel()
    }

    /**
     * Dagger needs exactly one binding for UserAccountDao in the graph; this method and the next
     * just pass that binding to the constructor.
     */
    @IntoMap
    @ViewModelKey(PrivacyViewModel::class)
    @Provides
    fun privacyViewModel(userAccountDao: UserAccountDao): ViewModel {
        return PrivacyViewModel(userAccountDao)
    }

    @IntoMap
    @ViewModelKey(DeleteAccountInfoViewModel::class)
    @Provides
    fun deleteAccountInfoViewModel(userAccountDao: UserAccountDao): ViewModel {
        return DeleteAccountInfoViewModel(userAccountDao)
    }

    /**
     * This method asks for Application, but some later methods ask for Context. Dagger matches
     * keys exactly and does not substitute a subtype, so the graph must bind both types
     * separately.
     */
    @IntoMap
    @ViewModelKey(FingerprintViewModel::class)
    @Provides
    fun fingerprintViewModel(
        context: Application,
        deviceSpecificPreferences: DeviceSpecificPreferences
    ): ViewModel {
        return FingerprintViewModel(context, deviceSpecificPreferences)
    }

    /**
     * The name mixpanelRegistrationAnalytics has no effect on the binding. Dagger fills each
     * parameter by its type alone, so this one receives whatever the graph binds for
     * RegistrationAnalytics.
     */
    @IntoMap
    @ViewModelKey(WelcomeViewModel::class)
    @Provides
    fun welcomeViewModel(
        deviceSpecificPreferences: DeviceSpecificPreferences,
        userSpecificPreferences: UserSpecificPreferences,
        signInUseCase: SignInUseCase,
        tuneEventAnalytics: TuneEventAnalytics,
        mixpanelRegistrationAnalytics: RegistrationAnalytics,
        launchAppUseCase: LaunchAppUseCase
    ): ViewModel {
        return WelcomeViewModel(
            deviceSpecificPreferences,
            userSpecificPreferences,
            signInUseCase,
            tuneEventAnalytics,
            mixpanelRegistrationAnalytics,
            launchAppUseCase
        )
    }

    /**
     * Uses an expression body instead of a return block, which behaves the same way. Like
     * fuelConfirmationViewModel and stationFinderViewModel, it takes Context rather than
     * Application, so it depends on the graph's Context binding.
     */
    @IntoMap
    @ViewModelKey(RewardsCenterViewModel::class)
    @Provides
    fun rewardCenterViewModel(
        deviceSpecificPreferences: DeviceSpecificPreferences,
        userAccountDao: UserAccountDao,
        getLoyaltyCardsUseCase: GetLoyaltyCardsUseCase,
        context: Context,
        mixPanelAnalytics: MixPanelAnalytics,
        callSiteCheckInUseCase: CallSiteCheckInUseCase,
        stationInfoRepository: StationInfoRepository,
        checkRatingStatusUseCase: CheckRatingStatusUseCase,
        saveRatingStatusUseCase: SaveRatingStatusUseCase
    ): ViewModel = RewardsCenterViewModel(
        deviceSpecificPreferences,
        userAccountDao,
        getLoyaltyCardsUseCase,
        context,
        mixPanelAnalytics,
        callSiteCheckInUseCase,
        stationInfoRepository,
        checkRatingStatusUseCase,
        saveRatingStatusUseCase
    )


    /**
     * Dagger fills parameters by type, so their order here does not matter. The arguments are
     * passed with userSpecificPreferences ahead of deviceSpecificPreferences, the reverse of the
     * parameter list. Because these are two distinct types, the compiler rejects any order that
     * differs from the constructor's.
     */
    @IntoMap
    @ViewModelKey(SignInViewModel::class)
    @Provides
    fun signInViewModel(
        useCase: SignInUseCase,
        deviceSpecificPreferences: DeviceSpecificPreferences,
        userSpecificPreferences: UserSpecificPreferences,
        mixPanelAnalytics: MixPanelAnalytics,
        tuneEventAnalytics: TuneEventAnalytics,
        launchAppUseCase: LaunchAppUseCase
    ): ViewModel {
        return SignInViewModel(
            useCase,
            userSpecificPreferences,
            deviceSpecificPreferences,
            mixPanelAnalytics,
            tuneEventAnalytics,
            launchAppUseCase
        )
    }

    /**
     * As in signInViewModel, the two preference arguments are passed in the reverse of their
     * parameter order, with the device preferences first. Reordering the parameters is harmless,
     * but the arguments must keep the constructor's order.
     */
    @IntoMap
    @ViewModelKey(SignUpViewModel::class)
    @Provides
    fun signUpViewModel(
        context: Application,
        useCase: SignUpUseCase,
        userInfoUseCase: UserInfoUseCase,
        userSpecificPreferences: UserSpecificPreferences,
        deviceSpecificPreferences: DeviceSpecificPreferences,
        userAccountDao: UserAccountDao,
        tuneEventAnalytics: TuneEventAnalytics,
        registrationAnalytics: RegistrationAnalytics
    ): ViewModel {
        return SignUpViewModel(
            context,
            useCase,
            userInfoUseCase,
            deviceSpecificPreferences,
            userSpecificPreferences,
            userAccountDao,
            tuneEventAnalytics,
            registrationAnalytics
        )
    }

    /**
     * ResetPasswordUseCase appears here under the generic name useCase. Only its type decides
     * which binding Dagger supplies.
     */
    @IntoMap
    @ViewModelKey(ForgotPasswordViewModel::class)
    @Provides
    fun forgotPasswordViewModel(
        useCase: ResetPasswordUseCase,
        userAccountDao: UserAccountDao,
        userInfoUseCase: UserInfoUseCase
    ): ViewModel {
        return ForgotPasswordViewModel(useCase, userAccountDao, userInfoUseCase)
    }

    /**
     * GetCardStatusUseCase is requested only by this method in this module, together with the
     * device preferences.
     */
    @IntoMap
    @ViewModelKey(AddEMRCardViewModel::class)
    @Provides
    fun addEMRCardViewModel(
        useCase: GetCardStatusUseCase,
        deviceSpecificPreferences: DeviceSpecificPreferences
    ): ViewModel {
        return AddEMRCardViewModel(useCase, deviceSpecificPreferences)
    }

    /**
     * Shares SignInUseCase and LaunchAppUseCase with the welcome, sign-in and SSO merge methods.
     * Each of those methods asks the graph separately, and this module does not control whether
     * they receive the same instance.
     */
    @IntoMap
    @ViewModelKey(EnrollForRewardsViewModel::class)
    @Provides
    fun enrollForRewards(
        enrollForRewardsUseCase: EnrollForRewardsUseCase,
        userAccountDao: UserAccountDao,
        signInUseCase: SignInUseCase,
        userSpecificPreferences: UserSpecificPreferences,
        deviceSpecificPreferences: DeviceSpecificPreferences,
        launchAppUseCase: LaunchAppUseCase
    ): ViewModel =
        EnrollForRewardsViewModel(
            enrollForRewardsUseCase,
            userAccountDao,
            signInUseCase,
            userSpecificPreferences,
            deviceSpecificPreferences,
            launchAppUseCase
        )

    /**
     * Like the anonymous-card provider, it takes the sign-up use case and device preferences for
     * sign-up, and the add-card use case with the user preferences for the account.
     */
    @IntoMap
    @ViewModelKey(AddPendingEMRCardViewModel::class)
    @Provides
    fun addPendingMRCardViewModel(
        signUpUserCase: SignUpUseCase,
        deviceSpecificPreferences: DeviceSpecificPreferences,
        addEMRCardUseCase: AddEMRCardUseCase,
        userSpecificPreferences: UserSpecificPreferences
    ): ViewModel {
        return AddPendingEMRCardViewModel(signUpUserCase, deviceSpecificPreferences, addEMRCardUseCase, userSpecificPreferences)
    }

    /**
     * Takes the same four dependencies as the pending-card method, in the same order, plus
     * UserAccountDao as a fifth argument.
     */
    @IntoMap
    @ViewModelKey(AddAnonymousCardViewModel::class)
    @Provides
    fun addAnonymousCardViewModel(
        signUpUserCase: SignUpUseCase,
        deviceSpecificPreferences: DeviceSpecificPreferences,
        addEMRCardUseCase: AddEMRCardUseCase,
        userSpecificPreferences: UserSpecificPreferences,
        userAccountDao: UserAccountDao
    ): ViewModel {
        return AddAnonymousCardViewModel(signUpUserCase, deviceSpecificPreferences, addEMRCardUseCase, userSpecificPreferences, userAccountDao)
    }

    /**
     * The parameter named iauc is filled by the inAuthUseCase binding. It is passed second, in the
     * same position it holds in the parameter list, and this method passes all nine arguments in
     * parameter order.
     */
    @IntoMap
    @ViewModelKey(SplashViewModel::class)
    @Provides
    fun splashViewModel(
        userSpecificPreferences: UserSpecificPreferences,
        iauc: inAuthUseCase,
        mixPanelAnalytics: MixPanelAnalytics,
        updateProfileUseCase: UpdateProfileUseCase,
        userAccountDao: UserAccountDao,
        tuneEventAnalytics: TuneEventAnalytics,
        deviceSpecificPreferences: DeviceSpecificPreferences,
        launchAppUseCase: LaunchAppUseCase,
        aarpRepository: AARPRepository
    ): ViewModel {
        return SplashViewModel(
            userSpecificPreferences,
            iauc,
            mixPanelAnalytics,
            updateProfileUseCase,
            userAccountDao,
            tuneEventAnalytics,
            deviceSpecificPreferences,
            launchAppUseCase,
            aarpRepository
        )
    }

    /**
     * Requests the concrete PaymentMethodsRepositoryImpl rather than an interface, so the graph
     * must be able to supply that exact class. The same type also feeds accountViewModel,
     * paymentMethodsBottomViewModel and authorizePumpViewModel.
     */
    @IntoMap
    @ViewModelKey(EditPaymentMethodsViewModel::class)
    @Provides
    fun editPaymentScreen(paymentMethodsRepository: PaymentMethodsRepositoryImpl): ViewModel {
        return EditPaymentMethodsViewModel(paymentMethodsRepository)
    }

    /**
     * Combines the card-update use case with the payment list use case. addPaymentMethodViewModel
     * also uses PaymentListUseCase.
     */
    @IntoMap
    @ViewModelKey(UpdatePaymentScreenViewModel::class)
    @Provides
    fun updatePaymentScreen(
        updateCardDetailsUseCase: UpdateCardDetailsUseCase,
        paymentListUseCase: PaymentListUseCase
    ): ViewModel {
        return UpdatePaymentScreenViewModel(updateCardDetailsUseCase, paymentListUseCase)
    }

    /**
     * PaymentMethodUseCase is the only dependency here. The add-payment, web-view and apply-buy
     * methods request the same type.
     */
    @IntoMap
    @ViewModelKey(AddCreditCardViewModel::class)
    @Provides
    fun addCreditCardViewModel(useCase: PaymentMethodUseCase): ViewModel {
        return AddCreditCardViewModel(useCase)
    }

    /**
     * The class literal split across two lines is still BaseViewModel::class, so this entry is
     * keyed by BaseViewModel itself.
     */
    @IntoMap
    @ViewModelKey(
        BaseViewModel::
        class
    )
    @Provides
    fun baseViewModel(
        userSpecificPreferences: UserSpecificPreferences,
        userAccountDao: UserAccountDao,
        userInfoUseCase: UserInfoUseCase
    ): ViewModel {
        // The arguments follow a different order from the parameters: userAccountDao and
        // userInfoUseCase go before userSpecificPreferences. The three types differ, so the
        // compiler holds the call to the constructor's order.
        return BaseViewModel(userAccountDao, userInfoUseCase, userSpecificPreferences)
    }

    /**
     * Only ChangePasswordUseCase and LaunchAppUseCase are needed. Both come from the graph by
     * type.
     */
    @IntoMap
    @ViewModelKey(ChangePasswordViewModel::class)
    @Provides
    fun changePasswordViewModel(
        useCase: ChangePasswordUseCase,
        launchAppUseCase: LaunchAppUseCase
    ): ViewModel {
        return ChangePasswordViewModel(useCase, launchAppUseCase)
    }

    /**
     * Takes Application as context. The parameter named useCase is filled by the
     * FingerprintUseCase binding, and WashCodesUseCase is also shared with the payment history and
     * receipt methods.
     */
    @IntoMap
    @ViewModelKey(AccountViewModel::class)
    @Provides
    fun accountViewModel(
        context: Application,
        useCase: FingerprintUseCase,
        userAccountDao: UserAccountDao,
        userInfoUseCase: UserInfoUseCase,
        notificationUseCase: ChangeNotificationStateUseCase,
        deviceSpecificPreferences: DeviceSpecificPreferences,
        washCodesUseCase: WashCodesUseCase,
        paymentMethodsRepository: PaymentMethodsRepositoryImpl
    ): ViewModel {
        return AccountViewModel(
            context,
            useCase,
            userAccountDao,
            userInfoUseCase,
            notificationUseCase,
            deviceSpecificPreferences,
            washCodesUseCase,
            paymentMethodsRepository
        )
    }

    /**
     * MasterPassCoordinator and OnboardMasterPassUseCase are requested only by this method in this
     * module. All six arguments are passed in parameter order.
     */
    @IntoMap
    @ViewModelKey(AddPaymentMethodViewModel::class)
    @Provides
    fun addPaymentMethodViewModel(
        context: Application,
        paymentMethodUseCase: PaymentMethodUseCase,
        paymentListUseCase: PaymentListUseCase,
        onboardMasterPassUseCase: OnboardMasterPassUseCase,
        userAccountDao: UserAccountDao,
        masterPassCoordinator: MasterPassCoordinator
    ): ViewModel {
        return AddPaymentMethodViewModel(
            context,
            paymentMethodUseCase,
            paymentListUseCase,
            onboardMasterPassUseCase,
            userAccountDao,
            masterPassCoordinator
        )
    }

    /**
     * Besides the payment method use case, this method also receives CheckSmartCardStatusUseCase,
     * the same type that applyBuyViewModel and takeActionViewModel take.
     */
    @IntoMap
    @ViewModelKey(AddPaymentWebViewViewModel::class)
    @Provides
    fun addPaymentWebviewViewModel(
        context: Application,
        paymentMethodUseCase: PaymentMethodUseCase,
        checkSmartCardUseCase: CheckSmartCardStatusUseCase,
        userAccountDao: UserAccountDao,
        mixPanelAnalytics: MixPanelAnalytics,
        userSpecificPreferences: UserSpecificPreferences
    ): ViewModel {
        return AddPaymentWebViewViewModel(
            context,
            paymentMethodUseCase,
            checkSmartCardUseCase,
            userAccountDao,
            mixPanelAnalytics,
            userSpecificPreferences
        )
    }

    /**
     * The parameter named accountDao is filled by the UserAccountDao binding. The rating check and
     * save use cases, together with StationInfoRepository and CallSiteCheckInUseCase, are the same
     * types rewardCenterViewModel requests.
     */
    @IntoMap
    @ViewModelKey(PayForFuelViewModel::class)
    @Provides
    fun payForFuelViewModel(
        siteCheckInUseCase: CallSiteCheckInUseCase,
        accountDao: UserAccountDao,
        digitalWalletsUtility: DigitalWalletsUtility,
        userSpecificPreferences: UserSpecificPreferences,
        stationInfoRepository: StationInfoRepository,
        deviceSpecificPreferences: DeviceSpecificPreferences,
        checkRatingStatusUseCase: CheckRatingStatusUseCase,
        saveRatingStatusUseCase: SaveRatingStatusUseCase,
        mixPanelAnalytics: MixPanelAnalytics
    ): ViewModel {
        return PayForFuelViewModel(
            siteCheckInUseCase,
            accountDao,
            digitalWalletsUtility,
            userSpecificPreferences,
            stationInfoRepository,
            deviceSpecificPreferences,
            checkRatingStatusUseCase,
            saveRatingStatusUseCase,
            mixPanelAnalytics
        )
    }

    /**
     * Needs only GetLoyaltyCardsUseCase, which the update-email, fuel confirmation and AARP
     * methods also request.
     */
    @IntoMap
    @ViewModelKey(EmrCardDetailsViewModel::class)
    @Provides
    fun emrCardDetailsViewModel(getLoyaltyCardsUseCase: GetLoyaltyCardsUseCase): ViewModel {
        return EmrCardDetailsViewModel(getLoyaltyCardsUseCase)
    }

    /**
     * Uses the same concrete repository type as editPaymentScreen. Each provider call requests its
     * own copy of that dependency from the graph.
     */
    @IntoMap
    @ViewModelKey(PaymentMethodsBottomViewModel::class)
    @Provides
    fun paymentMethodsBottomViewModel(paymentMethodsRepository: PaymentMethodsRepositoryImpl): ViewModel {
        return PaymentMethodsBottomViewModel(paymentMethodsRepository)
    }

    /**
     * The key's class literal is split over two lines but still names SelectGradeViewModel.
     * PayForFuelUseCase is shared only with fuelingViewModel.
     */
    @IntoMap
    @ViewModelKey(
        SelectGradeViewModel::
        class
    )
    @Provides
    fun selectGradeViewModel(
        payForFuelUseCase: PayForFuelUseCase,
        userAccountDao: UserAccountDao,
        getPromotionsUseCase: GetPromotionsUseCase,
        tuneEventAnalytics: TuneEventAnalytics,
        mixPanelAnalytics: MixPanelAnalytics
    ): ViewModel {
        return SelectGradeViewModel(
            payForFuelUseCase,
            userAccountDao,
            getPromotionsUseCase,
            tuneEventAnalytics,
            mixPanelAnalytics
        )
    }

    /**
     * The method name plays no part in the binding. The entry is found under the
     * PromotionOfferModalViewModel class given in the key, and it is built from TCsUseCase alone.
     */
    @IntoMap
    @ViewModelKey(PromotionOfferModalViewModel::class)
    @Provides
    fun cStoreViewModel(
        useCase: TCsUseCase
    ): ViewModel {
        return PromotionOfferModalViewModel(useCase)
    }

    /**
     * Only the MixPanel analytics dependency is required. stationDetailsViewMode has the same
     * single dependency.
     */
    @IntoMap
    @ViewModelKey(
        SelectPumpViewModel::
        class
    )
    @Provides
    fun selectPumpViewModel(
        mixPanelAnalytics: MixPanelAnalytics
    ): ViewModel {
        return SelectPumpViewModel(mixPanelAnalytics)
    }

    /**
     * Takes Application as context, along with the DAO, UpdateNameUseCase and the user
     * preferences. The arguments are passed in parameter order.
     */
    @IntoMap
    @ViewModelKey(
        UpdateNameViewModel::
        class
    )
    @Provides
    fun updateNameViewModel(
        context: Application,
        userAccountDao: UserAccountDao,
        useCase: UpdateNameUseCase,
        userSpecificPreferences: UserSpecificPreferences
    ): ViewModel {
        return UpdateNameViewModel(context, userAccountDao, useCase, userSpecificPreferences)
    }

    /**
     * Arguments follow the parameter order: the use case, then device preferences, then the DAO.
     */
    @IntoMap
    @ViewModelKey(UpdatePasswordViewModel::class)
    @Provides
    fun updatePasswordViewModel(
        updatePasswordUseCase: UpdatePasswordUseCase,
        deviceSpecificPreferences: DeviceSpecificPreferences,
        userAccountDao: UserAccountDao
    ): ViewModel {
        return UpdatePasswordViewModel(
            updatePasswordUseCase,
            deviceSpecificPreferences,
            userAccountDao
        )
    }

    @Provides
    @IntoMap
    @ViewModelKey(UpdateEmailViewModel::class)
    fun updateEmailViewModel(
        userAccountDao: UserAccountDao,
        getLoyaltyCardsUseCase: GetLoyaltyCardsUseCase
    ): ViewModel {
        return UpdateEmailViewModel(userAccountDao, getLoyaltyCardsUseCase)
    }

    /**
     * PaymentHistoryFullListUseCase is also given to fuelConfirmationViewModel, and
     * WashCodesUseCase is also given to the account and receipt methods.
     */
    @Provides
    @IntoMap
    @ViewModelKey(
        PaymentHistoryFullListViewModel::
        class
    )
    fun paymentHistoryFullListViewModel(
        paymentHistoryFullListUseCase: PaymentHistoryFullListUseCase,
        washCodesUseCase: WashCodesUseCase
    ): ViewModel {
        return PaymentHistoryFullListViewModel(paymentHistoryFullListUseCase, washCodesUseCase)
    }

    /**
     * Depends on the graph's Context binding rather than Application. UpdateFirstTimeRcUseCase is
     * requested only by this method in this module.
     */
    @IntoMap
    @ViewModelKey(
        FuelConfirmationViewModel::
        class
    )
    @Provides
    fun fuelConfirmationViewModel(
        context: Context,
        updateFirstTimeRcUseCase: UpdateFirstTimeRcUseCase,
        userAccountDao: UserAccountDao,
        getLoyaltyCardsUseCase: GetLoyaltyCardsUseCase,
        paymentHistoryFullListUseCase: PaymentHistoryFullListUseCase
    ): ViewModel {
        return FuelConfirmationViewModel(
            context,
            updateFirstTimeRcUseCase,
            userAccountDao,
            getLoyaltyCardsUseCase,
            paymentHistoryFullListUseCase
        )
    }

    /**
     * HelpSectionUseCase is the only dependency.
     */
    @IntoMap
    @ViewModelKey(
        HelpSectionViewModel::
        class
    )
    @Provides
    fun helpSectionViewModel(
        helpSectionUseCase: HelpSectionUseCase
    ): ViewModel {
        return HelpSectionViewModel(helpSectionUseCase)
    }

    /**
     * Combines site check-in, promotions and premium status with MixPanel analytics.
     * PremiumStatusRepository is also requested by the toolbar and premium methods.
     */
    @IntoMap
    @ViewModelKey(
        LocationExplainerViewModel::
        class
    )
    @Provides
    fun locationExplainerViewModel(
        callSiteCheckInUseCase: CallSiteCheckInUseCase,
        getPromotionsUseCase: GetPromotionsUseCase,
        premiumStatusRepository: PremiumStatusRepository,
        mixPanelAnalytics: MixPanelAnalytics
    ): ViewModel {
        return LocationExplainerViewModel(
            callSiteCheckInUseCase,
            getPromotionsUseCase,
            premiumStatusRepository,
            mixPanelAnalytics
        )
    }

    /**
     * Requests Context plus the DAO. The passcode update and forgot-passcode methods add further
     * dependencies to this same pair.
     */
    @IntoMap
    @ViewModelKey(
        SecurityPasscodeViewModel::
        class
    )
    @Provides
    fun securityPassCodeViewModel(
        context: Context,
        userAccountDao: UserAccountDao
    ): ViewModel {
        return SecurityPasscodeViewModel(
            context,
            userAccountDao
        )
    }

    /**
     * Adds UpdatePassCodeUseCase to the Context and DAO pair that securityPassCodeViewModel takes.
     */
    @IntoMap
    @ViewModelKey(
        UpdatePasscodeViewModel::
        class
    )
    @Provides
    fun updatePasscodeViewModel(
        context: Context,
        userAccountDao: UserAccountDao,
        updatePassCodeUseCase: UpdatePassCodeUseCase
    ): ViewModel {
        return UpdatePasscodeViewModel(
            context,
            userAccountDao,
            updatePassCodeUseCase
        )
    }

    /**
     * userSpecificPreferences and userSharedPreferences have the same type and no qualifier.
     * Dagger fills both from the one UserSpecificPreferences binding, and the constructor receives
     * them as two separate arguments in that order.
     */
    @IntoMap
    @ViewModelKey(
        ForgotPassCodeViewModel::
        class
    )
    @Provides
    fun forgotPassCodeViewModel(
        context: Context,
        userAccountDao: UserAccountDao,
        signInUseCase: SignInUseCase,
        userSpecificPreferences: UserSpecificPreferences,
        userSharedPreferences: UserSpecificPreferences,
        updatePassCodeUseCase: UpdatePassCodeUseCase
    ): ViewModel {
        return ForgotPassCodeViewModel(
            context,
            userAccountDao,
            signInUseCase,
            userSpecificPreferences,
            userSharedPreferences,
            updatePassCodeUseCase
        )
    }

    /**
     * The method is named for a splash screen, but the key and the constructed class are
     * SignUpLoaderViewModel, and the entry is placed under that class.
     */
    @IntoMap
    @ViewModelKey(
        SignUpLoaderViewModel::
        class
    )
    @Provides
    fun signUpSplashViewModel(
        launchAppUseCase: LaunchAppUseCase
    ): ViewModel {
        return SignUpLoaderViewModel(
            launchAppUseCase
        )
    }

    /**
     * The parameter named cStoreRepository is filled by the PromotionOffersRepository binding, the
     * same type fuelingViewModel requests as promotionRepository.
     */
    @IntoMap
    @ViewModelKey(
        PromotionViewModel::
        class
    )
    @Provides
    fun promotionViewModel(
        context: Application,
        userAccountDao: UserAccountDao,
        getSmartCardContentUseCase: GetSmartCardContentUseCase,
        cStoreRepository: PromotionOffersRepository,
        mixPanelAnalytics: MixPanelAnalytics
    ): ViewModel {
        return PromotionViewModel(
            context,
            userAccountDao,
            getSmartCardContentUseCase,
            cStoreRepository,
            mixPanelAnalytics
        )
    }

    /**
     * This method needs the most smart-card dependencies: the status check, the application, the
     * status update and the content use case's sibling types. It also takes the payment method use
     * case and the DAO.
     */
    @IntoMap
    @ViewModelKey(
        ApplyBuyViewModel::
        class
    )
    @Provides
    fun applyBuyViewModel(
        userAccountDao: UserAccountDao,
        checkSmartCardUseCase: CheckSmartCardStatusUseCase,
        paymentMethodUseCase: PaymentMethodUseCase,
        applyForSmartCardUseCase: ApplyForSmartCardUseCase,
        updateSmartCardStatusUseCase: UpdateSmartCardStatusUseCase
    ): ViewModel {
        return ApplyBuyViewModel(
            userAccountDao,
            checkSmartCardUseCase,
            paymentMethodUseCase,
            applyForSmartCardUseCase,
            updateSmartCardStatusUseCase
        )
    }

    /**
     * Needs only the DAO and the smart-card status check, a subset of what applyBuyViewModel
     * takes.
     */
    @IntoMap
    @ViewModelKey(
        TakeActionViewModel::
        class
    )
    @Provides
    fun takeActionViewModel(
        userAccountDao: UserAccountDao,
        checkSmartCardUseCase: CheckSmartCardStatusUseCase
    ): ViewModel {
        return TakeActionViewModel(
            userAccountDao,
            checkSmartCardUseCase
        )
    }

    /**
     * Pairs the receipt details use case with WashCodesUseCase. The arguments are passed in
     * parameter order.
     */
    @IntoMap
    @ViewModelKey(
        ReceiptDetailsViewModel::
        class
    )
    @Provides
    fun receiptDetailsViewModel(
        receiptDetailsUseCase: ReceiptDetailsUseCase,
        washCodesUseCase: WashCodesUseCase
    ): ViewModel {
        return ReceiptDetailsViewModel(
            receiptDetailsUseCase,
            washCodesUseCase
        )
    }

    /**
     * Combines the user DAO with premium status. Both are read from the graph each time a toolbar
     * instance is built.
     */
    @IntoMap
    @ViewModelKey(
        ToolbarViewModel::
        class
    )
    @Provides
    fun toolbarViewModel(
        userAccountDao: UserAccountDao,
        premiumStatusRepository: PremiumStatusRepository
    ): ViewModel {
        return ToolbarViewModel(
            userAccountDao,
            premiumStatusRepository
        )
    }


    /**
     * The trailing comma after the only parameter is allowed in Kotlin and does not change the
     * signature.
     */
    @IntoMap
    @ViewModelKey(
        PremiumViewModel::
        class
    )
    @Provides
    fun premiumViewModel(
        premiumStatusRepository: PremiumStatusRepository,
    ): ViewModel {
        return PremiumViewModel(
            premiumStatusRepository
        )
    }


    /**
     * Takes the same sign-in and launch use cases as the welcome and sign-in methods, but no
     * analytics. The preferences are passed in parameter order, user first.
     */
    @IntoMap
    @ViewModelKey(
        SSOMergeAccountViewModel::
        class
    )
    @Provides
    fun ssoMergeAccountViewModel(
        userSpecificPreferences: UserSpecificPreferences,
        deviceSpecificPreferences: DeviceSpecificPreferences,
        signInUseCase: SignInUseCase,
        launchAppUseCase: LaunchAppUseCase
    ): ViewModel {
        return SSOMergeAccountViewModel(
            userSpecificPreferences,
            deviceSpecificPreferences,
            signInUseCase,
            launchAppUseCase
        )
    }


    /**
     * The map view gets only the station finder use case and analytics. The list variant below
     * also needs site details, a location provider and a mapper.
     */
    @IntoMap
    @ViewModelKey(
        StationFinderMapViewModel::
        class
    )
    @Provides
    fun stationFinderMapViewModel(
        stationFinderUseCase: StationFinderUseCase,
        mixPanelAnalytics: MixPanelAnalytics
    ): ViewModel {
        return StationFinderMapViewModel(
            stationFinderUseCase,
            mixPanelAnalytics
        )
    }

    /**
     * Depends on Context, StationMapper and LocationProvider in addition to the two station use
     * cases. No other method in this module requests the mapper or the provider.
     */
    @IntoMap
    @ViewModelKey(
        StationFinderViewModel::
        class
    )
    @Provides
    fun stationFinderViewModel(
        stationFinderUseCase: StationFinderUseCase,
        siteDetailsUseCase: GetSiteDetailsUseCase,
        context: Context,
        stationMapper: StationMapper,
        locationProvider: LocationProvider,
        mixPanelAnalytics: MixPanelAnalytics
    ): ViewModel {
        return StationFinderViewModel(
            stationFinderUseCase,
            siteDetailsUseCase,
            context,
            stationMapper,
            locationProvider,
            mixPanelAnalytics
        )
    }

    @IntoMap
    @ViewModelKey(
        StationDetailsViewModel::
        class
    )

    @Provides
    fun stationDetailsViewMode(
        mixPanelAnalytics: MixPanelAnalytics
    ): ViewModel {
        return StationDetailsViewModel(mixPanelAnalytics)
    }

    @IntoMap
    @ViewModelKey(
        StationFullDetailsViewModel::
        class
    )
    /**
     * The only dependency is Context, so this entry needs nothing beyond the graph's Context
     * binding.
     */
    @Provides
    fun stationFullDetailsViewModel(context: Context): ViewModel {
        return StationFullDetailsViewModel(context)
    }

    @IntoMap
    @ViewModelKey(
        AuthorizePumpViewModel::
        class
    )
    /**
     * Takes Application rather than Context. It draws on payment methods, rewards and passcode
     * repositories, and on AuthorizePumpAnalytics, which fuelingViewModel also requests.
     */
    @Provides
    fun authorizePumpViewModel(
        context: Application,
        paymentMethodsRepository: PaymentMethodsRepositoryImpl,
        rewardsRepository: RewardsRepository,
        passCodeRepository: PassCodeRepository,
        authorizePumpAnalytics: AuthorizePumpAnalytics
    ): ViewModel {
        return AuthorizePumpViewModel(
            context,
            paymentMethodsRepository,
            rewardsRepository,
            passCodeRepository,
            authorizePumpAnalytics
        )
    }

    /**
     * Needs only the sign-up use case and device preferences. The PIN variant below extends this
     * set with the card, user preferences and DAO dependencies.
     */
    @IntoMap
    @ViewModelKey(
        ActivationCodeViewModel::
        class
    )
    @Provides
    fun activationCodeViewModel(
        signUpUseCase: SignUpUseCase,
        deviceSpecificPreferences: DeviceSpecificPreferences
    ): ViewModel {
        return ActivationCodeViewModel(
            signUpUseCase,
            deviceSpecificPreferences
        )
    }

    /**
     * Takes the same five dependency types as addAnonymousCardViewModel, passed in the same order.
     */
    @IntoMap
    @ViewModelKey(
        ActivationCodeWithPINViewModel::
        class
    )
    @Provides
    fun activationCodeWithPINViewModel(
        signUpUseCase: SignUpUseCase,
        deviceSpecificPreferences: DeviceSpecificPreferences,
        addEMRCardUseCase: AddEMRCardUseCase,
        userSpecificPreferences: UserSpecificPreferences,
        userAccountDao: UserAccountDao
    ): ViewModel {
        return ActivationCodeWithPINViewModel(
            signUpUseCase,
            deviceSpecificPreferences,
            addEMRCardUseCase,
            userSpecificPreferences,
            userAccountDao
        )
    }

    /**
     * Extends the sign-up and device preference pair with RegistrationAnalytics, which the welcome
     * and sign-up methods also receive.
     */
    @IntoMap
    @ViewModelKey(
        EMRSignUpViewModel::
        class
    )
    @Provides
    fun emrSignUpViewModel(
        signUpUseCase: SignUpUseCase,
        deviceSpecificPreferences: DeviceSpecificPreferences,
        registrationAnalytics: RegistrationAnalytics
    ): ViewModel {
        return EMRSignUpViewModel(
            signUpUseCase,
            deviceSpecificPreferences,
            registrationAnalytics
        )
    }

    /**
     * AARPRepository is the only dependency. splashViewModel is the only other method here that
     * requests it.
     */
    @Provides
    @IntoMap
    @ViewModelKey(
        LinkAARPMembershipViewModel::
        class
    )
    fun linkAARPMembershipViewModel(
        aarpRepository: AARPRepository
    ): ViewModel {
        return LinkAARPMembershipViewModel(
            aarpRepository
        )
    }

    /**
     * The method name is an odd casing of the class name, but only the key decides where the entry
     * goes.
     */
    @Provides
    @IntoMap
    @ViewModelKey(
        AARPViewModel::
        class
    )
    fun aARPViewModel(
        getLoyaltyCardsUseCase: GetLoyaltyCardsUseCase,
        aarpAnalytics: AARPAnalytics
    ): ViewModel {
        return AARPViewModel(
            getLoyaltyCardsUseCase,
            aarpAnalytics
        )
    }

    /**
     * The parameter named devicePreferences is filled by the DeviceSpecificPreferences binding.
     * LinkPartnerWithPiUseCase is requested only here.
     */
    @Provides
    @IntoMap
    @ViewModelKey(
        AARPUnknownNumberViewModel::
        class
    )
    fun linkAARPUnknownNumberViewModel(
        linkPartnerWithPiUseCase: LinkPartnerWithPiUseCase,
        devicePreferences: DeviceSpecificPreferences,
        userAccountDao: UserAccountDao,
        getLoyaltyCardsUseCase: GetLoyaltyCardsUseCase
    ): ViewModel {
        return AARPUnknownNumberViewModel(
            linkPartnerWithPiUseCase,
            devicePreferences,
            userAccountDao,
            getLoyaltyCardsUseCase
        )
    }

    /**
     * The arguments are reordered relative to the parameters. authorizePumpRepository moves up to
     * third place, and the MixPanel and Tune analytics swap places. Each type is distinct, so the
     * compiler ties the call to the constructor's order, while the parameter order can change
     * freely.
     */
    @IntoMap
    @ViewModelKey(
        FuelingViewModel::
        class
    )
    @Provides
    fun fuelingViewModel(
        payForFuelUseCase: PayForFuelUseCase,
        promotionRepository: PromotionOffersRepository,
        authorizePumpAnalytics: AuthorizePumpAnalytics,
        mixPanelAnalytics: MixPanelAnalytics,
        tuneEventAnalytics: TuneEventAnalytics,
        authorizePumpRepository: AuthorizePumpRepository
    ): ViewModel {
        return FuelingViewModel(
            payForFuelUseCase,
            promotionRepository,
            authorizePumpRepository,
            authorizePumpAnalytics,
            tuneEventAnalytics,
            mixPanelAnalytics
        )
    }

    /**
     * The empty parameter list means this entry has no graph dependencies. Each get() still runs
     * the method and builds a new instance.
     */
    @Provides
    @IntoMap
    @ViewModelKey(PaymentMethodViewModel::class)
    fun paymentMethodViewModel(
    ): ViewModel {
        return PaymentMethodViewModel()
    }

    @MapKey
    @Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER
    )
    /**
     * Runtime retention keeps the annotation visible through reflection. The targets allow it on
     * functions and on property getters or setters, and every provider above puts it on a
     * function.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ViewModelKey(
        val value: KClass<out ViewModel>
    )
}
