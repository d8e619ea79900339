/*
 * Builds and holds the application's object graph with Dagger. Builder collects an
 * ApplicationModule, a RoomModule and an optional SharedModule. The constructor then wires the
 * application-wide providers once, and callers get objects from the accessor methods or by opening
 * a presentation or service subcomponent. Providers wrapped in DoubleCheck hand out one shared
 * instance per component. The rest return to their factory on every get(). Each
 * PresentationComponentImpl adds screen-level use cases and view-model providers on top of the
 * shared ones, exposes them through a ViewModelFactory backed by a class-keyed map, and sets that
 * factory and other members on activities, fragments and dialogs. Field assignment order in every
 * initialize method matters, because each factory is handed the fields it depends on as they stand
 * at that moment.
 */
package com.aldedex.speedpassplus.injection.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.SpeedPassPlusApplication;
import com.aldedex.speedpassplus.base.BaseViewModel;
import com.aldedex.speedpassplus.base.ToolbarActivity_MembersInjector;
import com.aldedex.speedpassplus.base.WebViewActivity;
import com.aldedex.speedpassplus.base.WebViewActivity_MembersInjector;
import com.aldedex.speedpassplus.data.aarp.AARPRepository;
import com.aldedex.speedpassplus.data.aarp.AARPRepository_Factory;
import com.aldedex.speedpassplus.data.analytics.AARPAnalytics;
import com.aldedex.speedpassplus.data.analytics.AARPAnalytics_Factory;
import com.aldedex.speedpassplus.data.analytics.AuthorizePumpAnalytics;
import com.aldedex.speedpassplus.data.analytics.AuthorizePumpAnalytics_Factory;
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.analytics.RegistrationAnalytics;
import com.aldedex.speedpassplus.data.analytics.RegistrationAnalytics_Factory;
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics;
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics_Factory;
import com.aldedex.speedpassplus.data.apply_buy.ApplyBuyDataSource;
import com.aldedex.speedpassplus.data.apply_buy.ApplyBuyDataSource_Factory;
import com.aldedex.speedpassplus.data.apply_buy.ApplyBuyRepository;
import com.aldedex.speedpassplus.data.apply_buy.ApplyBuyRepository_Factory;
import com.aldedex.speedpassplus.data.authorizepump.AuthorizePumpRepository;
import com.aldedex.speedpassplus.data.authorizepump.AuthorizePumpRepository_Factory;
import com.aldedex.speedpassplus.data.local.database.SpeedPassPlusDB;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.data.passcode.PassCodeRepository;
import com.aldedex.speedpassplus.data.passcode.PassCodeRepository_Factory;
import com.aldedex.speedpassplus.data.pay_fuel.StationInfoDao;
import com.aldedex.speedpassplus.data.pay_fuel.StationInfoRepository;
import com.aldedex.speedpassplus.data.pay_fuel.StationInfoRepository_Factory;
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsDataSource;
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepositoryImpl;
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepositoryImpl_Factory;
import com.aldedex.speedpassplus.data.promotion.PromotionDao;
import com.aldedex.speedpassplus.data.promotion.PromotionRepository;
import com.aldedex.speedpassplus.data.promotion.PromotionRepository_Factory;
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffersRepository;
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffersRepository_Factory;
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository;
import com.aldedex.speedpassplus.data.promotion.premium_status.PremiumStatusRepository_Factory;
import com.aldedex.speedpassplus.data.remote.ExxonRepository;
import com.aldedex.speedpassplus.data.remote.ExxonRepository_Factory;
import com.aldedex.speedpassplus.data.remote.helprepository.HelpSectionRepository;
import com.aldedex.speedpassplus.data.remote.helprepository.HelpSectionRepository_Factory;
import com.aldedex.speedpassplus.data.remote.loginrepository.LoginRepository;
import com.aldedex.speedpassplus.data.remote.pay_fuel.PayForFuelRepository;
import com.aldedex.speedpassplus.data.remote.pay_fuel.PayForFuelRepository_Factory;
import com.aldedex.speedpassplus.data.remote.paymentonboardingrepository.PaymentOnboardingRespository;
import com.aldedex.speedpassplus.data.remote.paymentonboardingrepository.PaymentOnboardingRespository_Factory;
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService;
import com.aldedex.speedpassplus.data.rewards.RewardsRepository;
import com.aldedex.speedpassplus.data.rewards.RewardsRepository_Factory;
import com.aldedex.speedpassplus.data.stationfinder.SiteDetailsRepository;
import com.aldedex.speedpassplus.data.stationfinder.SiteDetailsRepository_Factory;
import com.aldedex.speedpassplus.data.stationfinder.SiteOffersRepository;
import com.aldedex.speedpassplus.data.stationfinder.SiteOffersRepository_Factory;
import com.aldedex.speedpassplus.domain.aarp.LinkPartnerWithPiUseCase;
import com.aldedex.speedpassplus.domain.aarp.LinkPartnerWithPiUseCase_Factory;
import com.aldedex.speedpassplus.domain.account.PaymentHistoryFullListUseCase;
import com.aldedex.speedpassplus.domain.account.UpdatePasswordUseCase;
import com.aldedex.speedpassplus.domain.account.UpdatePasswordUseCase_Factory;
import com.aldedex.speedpassplus.domain.emr.EnrollForRewardsUseCase;
import com.aldedex.speedpassplus.domain.emr.AddEMRCardUseCase;
import com.aldedex.speedpassplus.domain.emr.AddEMRCardUseCase_Factory;
import com.aldedex.speedpassplus.domain.emr.EnrollForRewardsUseCase_Factory;
import com.aldedex.speedpassplus.domain.emr.GetCardStatusUseCase;
import com.aldedex.speedpassplus.domain.emr.GetCardStatusUseCase_Factory;
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase;
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase_Factory;
import com.aldedex.speedpassplus.domain.firstTimeRC.UpdateFirstTimeRcUseCase;
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase;
import com.aldedex.speedpassplus.domain.login.ResetPasswordUseCase;
import com.aldedex.speedpassplus.domain.login.SignInUseCase;
import com.aldedex.speedpassplus.domain.login.SignUpUseCase;
import com.aldedex.speedpassplus.domain.notification.ChangeNotificationStateUseCase;
import com.aldedex.speedpassplus.domain.notification.ChangeNotificationStateUseCase_Factory;
import com.aldedex.speedpassplus.domain.passcode.UpdatePassCodeUseCase;
import com.aldedex.speedpassplus.domain.pay_fuel.CallSiteCheckInUseCase;
import com.aldedex.speedpassplus.domain.pay_fuel.CallSiteCheckInUseCase_Factory;
import com.aldedex.speedpassplus.domain.payment_methods.AccountWalletUseCase;
import com.aldedex.speedpassplus.domain.payment_methods.AccountWalletUseCase_Factory;
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility;
import com.aldedex.speedpassplus.domain.payment_methods.OnboardMasterPassUseCase;
import com.aldedex.speedpassplus.domain.payment_methods.OnboardMasterPassUseCase_Factory;
import com.aldedex.speedpassplus.domain.payment_methods.PaymentListUseCase;
import com.aldedex.speedpassplus.domain.payment_methods.PaymentListUseCase_Factory;
import com.aldedex.speedpassplus.domain.payment_methods.UpdateCardDetailsUseCase;
import com.aldedex.speedpassplus.domain.payment_methods.UpdateCardDetailsUseCase_Factory;
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase;
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase_Factory;
import com.aldedex.speedpassplus.domain.promotion.TCsUseCase;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.ApplyForSmartCardUseCase;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.ApplyForSmartCardUseCase_Factory;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.CheckSmartCardStatusUseCase;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.CheckSmartCardStatusUseCase_Factory;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.GetSmartCardContentUseCase;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.GetSmartCardContentUseCase_Factory;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.UpdateSmartCardStatusUseCase;
import com.aldedex.speedpassplus.domain.promotion.apply_buy.UpdateSmartCardStatusUseCase_Factory;
import com.aldedex.speedpassplus.domain.rating.CheckRatingStatusUseCase;
import com.aldedex.speedpassplus.domain.rating.CheckRatingStatusUseCase_Factory;
import com.aldedex.speedpassplus.domain.rating.SaveRatingStatusUseCase;
import com.aldedex.speedpassplus.domain.rating.SaveRatingStatusUseCase_Factory;
import com.aldedex.speedpassplus.domain.station_finder.GetSiteDetailsUseCase;
import com.aldedex.speedpassplus.domain.station_finder.GetSiteDetailsUseCase_Factory;
import com.aldedex.speedpassplus.domain.station_finder.StationFinderUseCase;
import com.aldedex.speedpassplus.domain.station_finder.StationFinderUseCase_Factory;
import com.aldedex.speedpassplus.domain.update_profile.UpdateProfileUseCase;
import com.aldedex.speedpassplus.domain.update_profile.UpdateProfileUseCase_Factory;
import com.aldedex.speedpassplus.injection.presentation.PresentationComponent;
import com.aldedex.speedpassplus.injection.presentation.PresentationModule;
import com.aldedex.speedpassplus.injection.presentation.PresentationModule_ExxonRepositorycontext$app_us_productionReleaseFactory;
import com.aldedex.speedpassplus.injection.presentation.PresentationModule_GetActivity$app_us_productionReleaseFactory;
import com.aldedex.speedpassplus.injection.presentation.PresentationModule_GetLaunchAppUseCaseFactory;
import com.aldedex.speedpassplus.injection.presentation.PresentationModule_GetLoginRepositoryFactory;
import com.aldedex.speedpassplus.injection.presentation.PresentationModule_GetPayForFuelUseCaseFactory;
import com.aldedex.speedpassplus.injection.presentation.PresentationModule_GetPaymentHistoryFullListUseCaseFactory;
import com.aldedex.speedpassplus.injection.presentation.PresentationModule_GetPaymentMethodUseCaseFactory;
import com.aldedex.speedpassplus.injection.presentation.PresentationModule_GetResetPasswordUseCasesFactory;
import com.aldedex.speedpassplus.injection.presentation.PresentationModule_GetSignInUseCaseFactory;
import com.aldedex.speedpassplus.injection.presentation.PresentationModule_GetSignUpUseCaseFactory;
import com.aldedex.speedpassplus.injection.presentation.PresentationModule_GetTermsAndConditionsUseCaseFactory;
import com.aldedex.speedpassplus.injection.presentation.PresentationModule_GetUpdateFirstTimeRCUseCaseFactory;
import com.aldedex.speedpassplus.injection.presentation.PresentationModule_GetUpdatePassCodeUseCaseFactory;
import com.aldedex.speedpassplus.injection.presentation.PresentationModule_GetuserInfoUseCaseFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_AARPViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_AccountViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_ActivationCodeViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_ActivationCodeWithPINViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_AddAnonymousCardViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_AddCreditCardViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_AddEMRCardViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_AddPaymentMethodViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_AddPaymentWebviewViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_AddPendingMRCardViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_ApplyBuyViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_AuthorizePumpViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_BaseViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_CStoreViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_ChangePasswordViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_EditPaymentScreenFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_EmrCardDetailsViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_EmrSignUpViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_EnrollForRewardsFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_ForgotPassCodeViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_ForgotPasswordViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_FuelConfirmationViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_FuelingViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_HelpSectionViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_LinkAARPMembershipViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_LinkAARPUnknownNumberViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_LocationExplainerViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_PayForFuelViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_PaymentHistoryFullListViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_PaymentMethodViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_PaymentMethodsBottomViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_PremiumViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_PromotionViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_ReceiptDetailsViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_RewardCenterViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_SecurityPassCodeViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_SelectGradeViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_SelectPumpViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_SignInViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_SignUpSplashViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_SignUpViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_SplashViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_SsoMergeAccountViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_StationDetailsViewModeFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_StationFinderMapViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_StationFinderViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_StationFullDetailsViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_TakeActionViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_ToolbarViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_UpdateEmailViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_UpdateNameViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_UpdatePasscodeViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_UpdatePasswordViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_UpdatePaymentScreenFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_ViewModelFactoryFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_FingerprintViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_DeleteAccountViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_DeleteAccountReasonViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_PrivacyViewModelFactory;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_DeleteAccountInfoViewModelFactory;
import deleteaccount.DeleteAccountViewModel;
import deleteaccount.DeleteAccountReasonViewModel;
import privacy.PrivacyViewModel;
import accountinfo.DeleteAccountInfoViewModel;
import com.aldedex.speedpassplus.injection.presentation.ViewModelModule_WelcomeViewModelFactory;
import com.aldedex.speedpassplus.injection.room.RoomModule;
import com.aldedex.speedpassplus.injection.room.RoomModule_ProvidesPromotionDao$app_us_productionReleaseFactory;
import com.aldedex.speedpassplus.injection.room.RoomModule_ProvidesRoomDatabase$app_us_productionReleaseFactory;
import com.aldedex.speedpassplus.injection.room.RoomModule_ProvidesStationInfoDao$app_us_productionReleaseFactory;
import com.aldedex.speedpassplus.injection.room.RoomModule_ProvidesUserAccountDao$app_us_productionReleaseFactory;
import com.aldedex.speedpassplus.injection.service.ServiceComponent;
import com.aldedex.speedpassplus.injection.service.ServiceModule;
import com.aldedex.speedpassplus.payment_config.masterpass.MasterPassCoordinator;
import com.aldedex.speedpassplus.security.inAuth.inAuthUseCase;
import com.aldedex.speedpassplus.ui.aarp.AARPActivity;
import com.aldedex.speedpassplus.ui.aarp.AARPActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.aarp.AARPViewModel;
import com.aldedex.speedpassplus.ui.aarp.aarpdetails.AARPDetailsFragment;
import com.aldedex.speedpassplus.ui.aarp.aarpdetails.AARPDetailsFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.aarp.linkaarp.AARPLinkingSuccessFragment;
import com.aldedex.speedpassplus.ui.aarp.linkaarp.AARPLinkingSuccessFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.aarp.linkaarp.LinkAARPMembershipFragment;
import com.aldedex.speedpassplus.ui.aarp.linkaarp.LinkAARPMembershipFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.aarp.linkaarp.LinkAARPMembershipViewModel;
import com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberFragment;
import com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberViewModel;
import com.aldedex.speedpassplus.ui.account.AccountActivity;
import com.aldedex.speedpassplus.ui.account.AccountActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.account.AccountViewModel;
import com.aldedex.speedpassplus.ui.account.FingerprintUseCase;
import com.aldedex.speedpassplus.ui.account.FingerprintUseCase_Factory;
import com.aldedex.speedpassplus.ui.account.UpdateAccountActivity;
import com.aldedex.speedpassplus.ui.account.UpdateAccountActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.account.edit_payment_method.EditPaymentActivity;
import com.aldedex.speedpassplus.ui.account.edit_payment_method.EditPaymentActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.EditPaymentMethodsViewModel;
import com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.EditPaymentScreenFragment;
import com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.EditPaymentScreenFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenFragment;
import com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenViewModel;
import com.aldedex.speedpassplus.ui.account.edit_payment_method.verify_checking_account.VerifyACHActivity;
import com.aldedex.speedpassplus.ui.account.edit_payment_method.verify_checking_account.VerifyACHActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.account.help.HelpSectionActivity;
import com.aldedex.speedpassplus.ui.account.help.HelpSectionActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.account.help.HelpSectionUseCase;
import com.aldedex.speedpassplus.ui.account.help.HelpSectionUseCase_Factory;
import com.aldedex.speedpassplus.ui.account.help.HelpSectionViewModel;
import com.aldedex.speedpassplus.ui.account.payment_history_full_list.PaymentHistoryFullListActivity;
import com.aldedex.speedpassplus.ui.account.payment_history_full_list.PaymentHistoryFullListActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.account.payment_history_full_list.PaymentHistoryFullListViewModel;
import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsActivity;
import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsUseCase;
import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsUseCase_Factory;
import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel;
import com.aldedex.speedpassplus.ui.account.receipt_details.WashCodesUseCase;
import com.aldedex.speedpassplus.ui.account.receipt_details.WashCodesUseCase_Factory;
import com.aldedex.speedpassplus.ui.account.updateEmailAddress.UpdateEmailFragment;
import com.aldedex.speedpassplus.ui.account.updateEmailAddress.UpdateEmailFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.account.updateEmailAddress.UpdateEmailViewModel;
import com.aldedex.speedpassplus.ui.account.updateName.UpdateNameFragment;
import com.aldedex.speedpassplus.ui.account.updateName.UpdateNameFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.account.updateName.UpdateNameUseCase;
import com.aldedex.speedpassplus.ui.account.updateName.UpdateNameUseCase_Factory;
import com.aldedex.speedpassplus.ui.account.updateName.UpdateNameViewModel;
import com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordFragment;
import com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel;
import com.aldedex.speedpassplus.ui.common.UserInfoUseCase;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;
import com.aldedex.speedpassplus.ui.dataDisclosure.DataDisclosureActivity;
import com.aldedex.speedpassplus.ui.dataDisclosure.DataDisclosureActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity;
import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.emr.add_anonymous_card.AddAnonymousCardFragment;
import com.aldedex.speedpassplus.ui.emr.add_anonymous_card.AddAnonymousCardFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.emr.add_anonymous_card.AddAnonymousCardViewModel;
import com.aldedex.speedpassplus.ui.emr.add_existing_card.AddEMRCardFragment;
import com.aldedex.speedpassplus.ui.emr.add_existing_card.AddEMRCardFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.emr.add_existing_card.AddEMRCardViewModel;
import com.aldedex.speedpassplus.ui.emr.add_pending_card.AddPendingEMRCardFragment;
import com.aldedex.speedpassplus.ui.emr.add_pending_card.AddPendingEMRCardFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.emr.add_pending_card.AddPendingEMRCardViewModel;
import com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsActivity;
import com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsViewModel;
import com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.ActivationCodeWithPINFragment;
import com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.ActivationCodeWithPINFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.ActivationCodeWithPINViewModel;
import com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.ActivationCodeFragment;
import com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.ActivationCodeFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.ActivationCodeViewModel;
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EMRSignUpFragment;
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EMRSignUpFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EMRSignUpViewModel;
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsFragment;
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsSharedCardFragment;
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsSharedCardFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel;
import com.aldedex.speedpassplus.ui.login.fingerprint.FingerprintDialog;
import com.aldedex.speedpassplus.ui.login.fingerprint.FingerprintDialog_MembersInjector;
import com.aldedex.speedpassplus.ui.login.LoginActivity;
import com.aldedex.speedpassplus.ui.login.LoginActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordFragment;
import com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordUseCase;
import com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordUseCase_Factory;
import com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel;
import com.aldedex.speedpassplus.ui.login.forgotpassword.ForgotPasswordFragment;
import com.aldedex.speedpassplus.ui.login.forgotpassword.ForgotPasswordFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.login.forgotpassword.ForgotPasswordViewModel;
import com.aldedex.speedpassplus.ui.login.getstarted.GetStartedActivity;
import com.aldedex.speedpassplus.ui.login.getstarted.GetStartedActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.login.locationservices.LocationExplainerViewModel;
import com.aldedex.speedpassplus.ui.login.locationservices.LocationServicesExplainerFragment;
import com.aldedex.speedpassplus.ui.login.locationservices.LocationServicesExplainerFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.login.signin.SignInFragment;
import com.aldedex.speedpassplus.ui.login.signin.SignInFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.login.signin.SignInViewModel;
import com.aldedex.speedpassplus.ui.login.sso_merge.SSOMergeAccountFragment;
import com.aldedex.speedpassplus.ui.login.sso_merge.SSOMergeAccountFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.login.sso_merge.SSOMergeAccountViewModel;
import com.aldedex.speedpassplus.ui.login.welcome.WelcomeFragment;
import com.aldedex.speedpassplus.ui.login.welcome.WelcomeFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.login.fingerprint.FingerprintViewModel;
import com.aldedex.speedpassplus.ui.login.welcome.WelcomeViewModel;
import com.aldedex.speedpassplus.ui.pay_fuel.AuthorizePumpActivity;
import com.aldedex.speedpassplus.ui.pay_fuel.AuthorizePumpActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity;
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelUseCase;
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelViewModel;
import com.aldedex.speedpassplus.ui.pay_fuel.TransactionNotificationActivity;
import com.aldedex.speedpassplus.ui.pay_fuel.TransactionNotificationActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details.AuthorizePumpFragment;
import com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details.AuthorizePumpFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details.AuthorizePumpParentFragment;
import com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details.AuthorizePumpParentFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel;
import com.aldedex.speedpassplus.ui.pay_fuel.confirmation.FuelConfirmationFragment;
import com.aldedex.speedpassplus.ui.pay_fuel.confirmation.FuelConfirmationFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.pay_fuel.confirmation.FuelConfirmationViewModel;
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingActivity;
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingViewModel;
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.cstore.CStoreOfferBottomFragment;
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.cstore.CStoreOfferBottomFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.fuelingdwell.FuelingDwellFragment;
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.fuelingdwell.FuelingDwellFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.pay_fuel.payment_method.PaymentMethodsBottomFragment;
import com.aldedex.speedpassplus.ui.pay_fuel.payment_method.PaymentMethodsBottomFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.pay_fuel.payment_method.PaymentMethodsBottomViewModel;
import com.aldedex.speedpassplus.ui.pay_fuel.qa_code_scan.ScanQRCodeActivity;
import com.aldedex.speedpassplus.ui.pay_fuel.qa_code_scan.ScanQRCodeActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.pay_fuel.select_grade.SelectGradeViewModel;
import com.aldedex.speedpassplus.ui.pay_fuel.select_pump.SelectPumpFragment;
import com.aldedex.speedpassplus.ui.pay_fuel.select_pump.SelectPumpFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.pay_fuel.select_pump.SelectPumpViewModel;
import com.aldedex.speedpassplus.ui.pay_fuel.station_details.StationDetailsFragment;
import com.aldedex.speedpassplus.ui.pay_fuel.station_details.StationDetailsFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.pay_fuel.station_details.StationDetailsViewModel;
import com.aldedex.speedpassplus.ui.pay_fuel.station_details_error.StationDetailsErrorFragment;
import com.aldedex.speedpassplus.ui.pay_fuel.station_details_error.StationDetailsErrorFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodActivity;
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase;
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodViewModel;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardFragment;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardViewModel;
import com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod.AddPaymentMethodFragment;
import com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod.AddPaymentMethodFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod.AddPaymentMethodViewModel;
import com.aldedex.speedpassplus.ui.payment_method.payment_webviews.AddPaymentWebViewFragment;
import com.aldedex.speedpassplus.ui.payment_method.payment_webviews.AddPaymentWebViewFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.payment_method.payment_webviews.AddPaymentWebViewViewModel;
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.PassCodeActivity;
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.PassCodeActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.SecurityPasscodeFragment;
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.SecurityPasscodeFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.SecurityPasscodeViewModel;
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.ForgotPassCodeFragment;
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.ForgotPassCodeFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.ForgotPassCodeViewModel;
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code.UpdatePasscodeFragment;
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code.UpdatePasscodeFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code.UpdatePasscodeViewModel;
import com.aldedex.speedpassplus.ui.premium.PremiumStatusActivity;
import com.aldedex.speedpassplus.ui.premium.PremiumStatusActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.login.sunsetnotification.SunsetNotificationActivity;
import com.aldedex.speedpassplus.ui.login.sunsetnotification.SunsetNotificationActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.rewardsCenter.InstantSavingsBenefitsActivity;
import com.aldedex.speedpassplus.ui.rewardsCenter.InstantSavingsBenefitsActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.rewardsCenter.HowItWorksMarketingActivity;
import com.aldedex.speedpassplus.ui.rewardsCenter.HowItWorksMarketingActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.premium.PremiumViewModel;
import com.aldedex.speedpassplus.ui.promotion.OfferBottomSheet;
import com.aldedex.speedpassplus.ui.promotion.OfferBottomSheet_MembersInjector;
import com.aldedex.speedpassplus.ui.promotion.PromotionFragment;
import com.aldedex.speedpassplus.ui.promotion.PromotionFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.promotion.PromotionOfferModalViewModel;
import com.aldedex.speedpassplus.ui.promotion.PromotionViewModel;
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplyBuyViewModel;
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplyBuyWebviewActivity;
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplyBuyWebviewActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.promotion.apply_buy.take_action.TakeActionActivity;
import com.aldedex.speedpassplus.ui.promotion.apply_buy.take_action.TakeActionActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.promotion.apply_buy.take_action.TakeActionViewModel;
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity;
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterViewModel;
import com.aldedex.speedpassplus.ui.signup_flow.SignUpActivity;
import com.aldedex.speedpassplus.ui.signup_flow.SignUpActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpFragment;
import com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpViewModel;
import com.aldedex.speedpassplus.ui.signup_flow.signup.signUpLoader.SignUpLoaderFragment;
import com.aldedex.speedpassplus.ui.signup_flow.signup.signUpLoader.SignUpLoaderFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.signup_flow.signup.signUpLoader.SignUpLoaderViewModel;
import com.aldedex.speedpassplus.ui.splash.SplashActivity;
import com.aldedex.speedpassplus.ui.splash.SplashActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.splash.SplashViewModel;
import com.aldedex.speedpassplus.ui.stationFinder.StationFinderActivity;
import com.aldedex.speedpassplus.ui.stationFinder.StationFinderViewModel;
import com.aldedex.speedpassplus.ui.stationFinder.mapview.StationFinderMapFragment;
import com.aldedex.speedpassplus.ui.stationFinder.mapview.StationFinderMapFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.stationFinder.mapview.StationFinderMapViewModel;
import com.aldedex.speedpassplus.ui.stationFinder.search.SearchFragment;
import com.aldedex.speedpassplus.ui.stationFinder.search.SearchFragment_MembersInjector;
import com.aldedex.speedpassplus.ui.stationFinder.station_full_details.StationFullDetailsActivity;
import com.aldedex.speedpassplus.ui.stationFinder.station_full_details.StationFullDetailsActivity_MembersInjector;
import com.aldedex.speedpassplus.ui.stationFinder.station_full_details.StationFullDetailsViewModel;
import com.aldedex.speedpassplus.ui.stationFinder.util.StationMapper;
import com.aldedex.speedpassplus.ui.stationFinder.util.StationMapper_Factory;
import com.aldedex.speedpassplus.ui.toolbar.ToolbarViewModel;
import com.aldedex.speedpassplus.util.LocationProvider;
import com.aldedex.speedpassplus.util.LocationProvider_Factory;
import com.aldedex.speedpassplus.util.apprating.LocalRatingStrategy;
import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent. The constructor is private, so instances come only from
 * Builder.build(). The suppressed warnings cover the unchecked, raw-type and cast warnings that
 * the untyped Provider wiring below would otherwise raise for the whole class, including the inner
 * subcomponent classes.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Kept after construction so the accessor methods, the preference helpers and the presentation
  // injectors can call module methods directly through the factories' proxy methods, without going
  // through a Provider field. RoomModule and SharedModule are used only while initialize runs and
  // are not stored.
  private final ApplicationModule applicationModule;

  // Wrapped in DoubleCheck, so the database is built lazily on the first get() and that one
  // instance is returned afterwards. The user-account, promotion and station-info DAO providers
  // are all built on this field, so they share the same database.
  private Provider<SpeedPassPlusDB> providesRoomDatabase$app_us_productionReleaseProvider;

  // One DAO instance per component. The same object reaches repositories, use cases, view models,
  // the userAccountDao() accessor and AccountActivity, because all of them read this one
  // DoubleCheck provider.
  private Provider<UserAccountDao> providesUserAccountDao$app_us_productionReleaseProvider;

  // Not wrapped in DoubleCheck, so this class adds no caching; each get() goes back to the module
  // method with the application. The private getDeviceSpecificPreferences() helper does not use
  // this field and calls the module method itself.
  private Provider<DeviceSpecificPreferences> provideDeviceSpecificPreferences$app_us_productionReleaseProvider;

  // A plain provider over the module's application object. Several later providers capture this
  // field when they are built, so it must be assigned before them in initialize.
  private Provider<Application> provideApplicationProvider;

  // Like the device-specific provider, this is not cached by the component. It is passed into the
  // adapter service, the payment-methods remote source and many use cases and view models.
  private Provider<UserSpecificPreferences> provideUserSpecificPreferences$app_us_productionReleaseProvider;

  // Wrapped in DoubleCheck, so one adapter service serves every repository built on it.
  // SplashActivity and LoginActivity also receive that same instance through direct get() calls.
  // It is built from the application and user-specific preferences providers.
  private Provider<WLAdapterService> getWLAdapterServiceProvider;

  // Single shared repository over the adapter service. Most presentation use cases take this
  // provider rather than the adapter service directly.
  private Provider<ExxonRepository> exxonRepositoryProvider;

  // Shared instance built over the user-account DAO. It is injected into several sign-up and
  // sign-in view models and into the fueling and select-grade view models.
  private Provider<TuneEventAnalytics> tuneEventAnalyticsProvider;

  // Context taken from the application module. It differs from the presentation subcomponent's
  // activity-derived context: analytics, the station mapper, the apply-buy data source and
  // LocationProvider use this one.
  private Provider<Context> provideContext$app_us_productionReleaseProvider;

  // Not cached here. Injectors that need the analytics object call proxyGetMixPanel on the module
  // directly, so whether those calls and this provider return the same object depends on the
  // module.
  private Provider<MixPanelAnalytics> getMixPanelProvider;

  // Not cached by this class. It combines the application, device preferences, the shared adapter
  // service and the analytics provider, and feeds the launch, splash, payment-method, pay-for-fuel
  // and authorize-pump flows.
  private Provider<inAuthUseCase> getInAuthUseCaseProvider;

  // Module-backed provider with no extra caching. It is used by the payment-methods local data
  // source, the promotions use case, the launch use case and PayForFuelViewModel.
  private Provider<DigitalWalletsUtility> getDigitalWalletCheckerProvider;

  // Shared DAO drawn from the single database provider. Both PromotionRepository and
  // PromotionOffersRepository in the presentation subcomponent read through it.
  private Provider<PromotionDao> providesPromotionDao$app_us_productionReleaseProvider;

  // Shared DAO on the same database. It backs StationInfoRepository, which the check-in use case
  // and several fuel and reward view models depend on.
  private Provider<StationInfoDao> providesStationInfoDao$app_us_productionReleaseProvider;

  // Shared repository combining the user-account DAO, the adapter service and device preferences.
  // The launch and splash flows, the link-membership view model and the link-partner use case all
  // reach this same instance.
  private Provider<AARPRepository> aARPRepositoryProvider;

  // Same type as the remote data-source provider below. The two are told apart only by the
  // SharedModule method behind them, so the compiler cannot catch a mix-up between them.
  private Provider<PaymentMethodsDataSource> providesPaymentMethodsLocalDataSourceProvider;

  // Remote counterpart built from the adapter service and user preferences. It is passed as the
  // second argument to the repository factory.
  private Provider<PaymentMethodsDataSource> providesPaymentMethodsRemoteDataSourceProvider;

  // One repository per component, created on first use from the local and remote data sources. The
  // edit-payment, bottom-sheet, account and authorize-pump view models share it.
  private Provider<PaymentMethodsRepositoryImpl> paymentMethodsRepositoryImplProvider;

  // Shared coordinator from the module with no inputs. Only AddPaymentMethodViewModel's provider
  // takes it.
  private Provider<MasterPassCoordinator> getMasterPassCoordinatorProvider;

  // Shared LocationProvider built from the application context and the analytics provider. Every
  // fragment or activity injected with a location provider gets this same object, whichever
  // presentation subcomponent injects it.
  private Provider<LocationProvider> locationProvider;

  // Private, so only Builder.build() calls it, and by then the builder has guaranteed all three
  // modules are non-null. The application module is stored before initialize runs, though
  // initialize reads only its parameters.
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      RoomModule roomModuleParam, SharedModule sharedModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam, roomModuleParam, sharedModuleParam);
  }

  // Entry point for creating the component: set the modules on the returned Builder, then call
  // build().
  public static Builder builder() {
    return new Builder();
  }

  // Calls the module's provider method each time, with the application also fetched from the
  // module. Nothing is cached in this class, so whether callers share one preferences object is up
  // to the module. Used by LocalRatingStrategy and by many injectors.
  private UserSpecificPreferences getUserSpecificPreferences() {
    return ApplicationModule_ProvideUserSpecificPreferences$app_us_productionReleaseFactory.proxyProvideUserSpecificPreferences$app_us_productionRelease(applicationModule, ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule));
  }

  // Same pattern as the user-specific helper: each call goes through the module method with the
  // module's application, bypassing the provider field.
  private DeviceSpecificPreferences getDeviceSpecificPreferences() {
    return ApplicationModule_ProvideDeviceSpecificPreferences$app_us_productionReleaseFactory.proxyProvideDeviceSpecificPreferences$app_us_productionRelease(applicationModule, ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule));
  }

  // Assigns the application-level providers. Each factory receives the other providers as they
  // stand at the moment of the call, so a provider must be assigned before any line that passes
  // it; a field read too early is still null. Moving a line above its dependencies would pass null
  // into that factory.
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final RoomModule roomModuleParam, final SharedModule sharedModuleParam) {
    // Comes first because the user-account, promotion and station-info DAO providers are all built
    // from this field.
    this.providesRoomDatabase$app_us_productionReleaseProvider = DoubleCheck.provider(RoomModule_ProvidesRoomDatabase$app_us_productionReleaseFactory.create(roomModuleParam));
    // DoubleCheck here means the DAO is fetched from the database at most once, even though the
    // database provider is itself already cached.
    this.providesUserAccountDao$app_us_productionReleaseProvider = DoubleCheck.provider(RoomModule_ProvidesUserAccountDao$app_us_productionReleaseFactory.create(roomModuleParam, providesRoomDatabase$app_us_productionReleaseProvider));
    // Assigned before the two preference providers, the adapter service and the inAuth provider,
    // all of which take it as an argument.
    this.provideApplicationProvider = ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam);
    // The factory holds the application provider and asks it on each get(); no DoubleCheck wrapper
    // is added.
    this.provideDeviceSpecificPreferences$app_us_productionReleaseProvider = ApplicationModule_ProvideDeviceSpecificPreferences$app_us_productionReleaseFactory.create(applicationModuleParam, provideApplicationProvider);
    this.provideUserSpecificPreferences$app_us_productionReleaseProvider = ApplicationModule_ProvideUserSpecificPreferences$app_us_productionReleaseFactory.create(applicationModuleParam, provideApplicationProvider);
    // Needs both the application and the user-preferences providers, which is why it follows them.
    // It is wrapped so the repositories below and the presentation subcomponents all reach one
    // instance.
    this.getWLAdapterServiceProvider = DoubleCheck.provider(ApplicationModule_GetWLAdapterServiceFactory.create(applicationModuleParam, provideApplicationProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider));
    // Built only after the adapter service provider exists, since the factory captures it.
    this.exxonRepositoryProvider = DoubleCheck.provider(ExxonRepository_Factory.create(getWLAdapterServiceProvider));
    // Depends only on the user-account DAO provider assigned a few lines above.
    this.tuneEventAnalyticsProvider = DoubleCheck.provider(TuneEventAnalytics_Factory.create(providesUserAccountDao$app_us_productionReleaseProvider));
    // Application context, assigned before LocationProvider, which needs it at the end of this
    // method.
    this.provideContext$app_us_productionReleaseProvider = ApplicationModule_ProvideContext$app_us_productionReleaseFactory.create(applicationModuleParam);
    this.getMixPanelProvider = ApplicationModule_GetMixPanelFactory.create(applicationModuleParam);
    // Takes four providers, all assigned above it. Moving this line before the adapter service or
    // analytics assignments would pass null in.
    this.getInAuthUseCaseProvider = ApplicationModule_GetInAuthUseCaseFactory.create(applicationModuleParam, provideApplicationProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, getWLAdapterServiceProvider, getMixPanelProvider);
    this.getDigitalWalletCheckerProvider = ApplicationModule_GetDigitalWalletCheckerFactory.create(applicationModuleParam);
    // Reuses the cached database provider, so the promotion DAO comes from the same database as
    // the user-account DAO.
    this.providesPromotionDao$app_us_productionReleaseProvider = DoubleCheck.provider(RoomModule_ProvidesPromotionDao$app_us_productionReleaseFactory.create(roomModuleParam, providesRoomDatabase$app_us_productionReleaseProvider));
    this.providesStationInfoDao$app_us_productionReleaseProvider = DoubleCheck.provider(RoomModule_ProvidesStationInfoDao$app_us_productionReleaseFactory.create(roomModuleParam, providesRoomDatabase$app_us_productionReleaseProvider));
    // Combines three shared providers. All of them must already be assigned, and the repository
    // itself is then cached.
    this.aARPRepositoryProvider = DoubleCheck.provider(AARPRepository_Factory.create(providesUserAccountDao$app_us_productionReleaseProvider, getWLAdapterServiceProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider));
    // The local source depends on the user-account DAO and the wallet checker. Both were assigned
    // earlier.
    this.providesPaymentMethodsLocalDataSourceProvider = SharedModule_ProvidesPaymentMethodsLocalDataSourceFactory.create(sharedModuleParam, providesUserAccountDao$app_us_productionReleaseProvider, getDigitalWalletCheckerProvider);
    this.providesPaymentMethodsRemoteDataSourceProvider = SharedModule_ProvidesPaymentMethodsRemoteDataSourceFactory.create(sharedModuleParam, getWLAdapterServiceProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider);
    // Argument order matters: the local provider goes first and the remote second. Both have the
    // same type, so swapping them would still compile.
    this.paymentMethodsRepositoryImplProvider = DoubleCheck.provider(PaymentMethodsRepositoryImpl_Factory.create(providesPaymentMethodsLocalDataSourceProvider, providesPaymentMethodsRemoteDataSourceProvider));
    // Cached coordinator built from the module alone.
    this.getMasterPassCoordinatorProvider = DoubleCheck.provider(ApplicationModule_GetMasterPassCoordinatorFactory.create(applicationModuleParam));
    // Last because it needs the application context and analytics providers. Caching it is what
    // lets every injected screen share one LocationProvider.
    this.locationProvider = DoubleCheck.provider(LocationProvider_Factory.create(provideContext$app_us_productionReleaseProvider, getMixPanelProvider));
  }

  // Calls the module each time and does not read provideContext$app_us_productionReleaseProvider.
  // The result depends only on what the module returns.
  @Override
  public Context context() {
    return ApplicationModule_ProvideContext$app_us_productionReleaseFactory.proxyProvideContext$app_us_productionRelease(applicationModule);
  }

  // Goes to the module directly each call, like context().
  @Override
  public Application application() {
    return ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule);
  }

  // The first call to this accessor, or to any DAO provider, triggers database creation. Later
  // calls return the cached instance.
  @Override
  public SpeedPassPlusDB speedPassPlusDB() {
    return providesRoomDatabase$app_us_productionReleaseProvider.get();
  }

  // Returns the same cached DAO that every repository and view model in this component receives.
  @Override
  public UserAccountDao userAccountDao() {
    return providesUserAccountDao$app_us_productionReleaseProvider.get();
  }

  // A null module fails at once with a NullPointerException from checkNotNull. Otherwise each call
  // builds a fresh subcomponent with its own presentation-level providers, while reading this
  // component's shared singletons through the inner-class reference.
  @Override
  public PresentationComponent newPresentationComponent(PresentationModule presentationModule) {
    Preconditions.checkNotNull(presentationModule);
    return new PresentationComponentImpl(presentationModule);
  }

  // Rejects null with checkNotNull and returns a new ServiceComponentImpl on every call.
  @Override
  public ServiceComponent newServiceComponent(ServiceModule serviceModule) {
    Preconditions.checkNotNull(serviceModule);
    return new ServiceComponentImpl(serviceModule);
  }

  // The body is empty, so this call sets no members on the application object.
  @Override
  public void inject(SpeedPassPlusApplication speedPassPlusApplication) {
  }

  // Collects modules before construction. Setting a module twice keeps the last value.
  public static final class Builder {
    /**
     * Remains null until roomModule(...) is called. build() refuses to continue if it is still
     * null.
     */
    private RoomModule roomModule;

    private ApplicationModule applicationModule;

    /**
     * Optional. A null here at build time is replaced with a new SharedModule().
     */
    private SharedModule sharedModule;

    private Builder() {
    }

    /**
     * Null arguments are rejected at once by checkNotNull, which throws a NullPointerException,
     * rather than being caught later in build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Same null handling as applicationModule(...). This module is required by build().
     */
    public Builder roomModule(RoomModule roomModule) {
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    /**
     * Optional: skipping this call is fine because build() supplies a default module.
     */
    public Builder sharedModule(SharedModule sharedModule) {
      this.sharedModule = Preconditions.checkNotNull(sharedModule);
      return this;
    }

    /**
     * The application and Room modules are mandatory. checkBuilderRequirement throws an
     * IllegalStateException naming the missing module class if either one was never set.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(roomModule, RoomModule.class);
      // Only the shared module has a default. It is created with its no-argument constructor, and
      // the builder keeps it, so a second build() reuses the same instance.
      if (sharedModule == null) {
        this.sharedModule = new SharedModule();
      }
      // Each build() call makes a new component with its own set of cached singletons, so two
      // builds do not share a database or a repository instance.
      return new DaggerApplicationComponent(applicationModule, roomModule, sharedModule);
    }
  }

  // A non-static inner class, so it reads the outer component's provider fields directly.
  // Singletons cached there are shared across all presentation subcomponents from one application
  // component. The providers declared here are per subcomponent, and none of them is wrapped in
  // DoubleCheck.
  private final class PresentationComponentImpl implements PresentationComponent {
    /**
     * Held so getContext() can derive a context from this module's activity each time
     * SearchFragment is injected.
     */
    private final PresentationModule presentationModule;

    /**
     * Created with the subcomponent, so each presentation subcomponent has its own module instance
     * for the view-model factories and for building ViewModelFactory.
     */
    private final ViewModelModule viewModelModule = new ViewModelModule();

    /**
     * Built from the presentation module over the shared repository, DAO and device preferences.
     * It is passed into the welcome, sign-in, enroll, forgot-passcode and SSO merge view models.
     */
    private Provider<SignInUseCase> getSignInUseCaseProvider;

    private Provider<RegistrationAnalytics> registrationAnalyticsProvider;

    private Provider<LoginRepository> getLoginRepositoryProvider;

    private Provider<UpdateFirstTimeRcUseCase> getUpdateFirstTimeRCUseCaseProvider;

    /**
     * Context obtained from the activity that this subcomponent's PresentationModule supplies, not
     * the application context. The user-info, premium-status and several view-model providers use
     * it.
     */
    private Provider<Context> exxonRepositorycontext$app_us_productionReleaseProvider;

    /**
     * Supplies the module's activity. It must be assigned before the activity-derived context
     * provider, which captures it.
     */
    private Provider<Activity> getActivity$app_us_productionReleaseProvider;

    /**
     * User-info use case combining the login repository, DAO, first-time-RC use case, device
     * preferences, the activity-derived context and analytics. It appears in the launch use case
     * and several view models.
     */
    private Provider<UserInfoUseCase> getuserInfoUseCaseProvider;

    private Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

    private Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

    private Provider<PromotionRepository> promotionRepositoryProvider;

    private Provider<PremiumStatusRepository> premiumStatusRepositoryProvider;

    private Provider<GetPromotionsUseCase> getPromotionsUseCaseProvider;

    private Provider<StationInfoRepository> stationInfoRepositoryProvider;

    private Provider<CallSiteCheckInUseCase> callSiteCheckInUseCaseProvider;

    private Provider<AccountWalletUseCase> accountWalletUseCaseProvider;

    /**
     * Central launch use case with fourteen inputs. The welcome, sign-in, enroll, splash,
     * change-password, sign-up-loader and SSO merge view models all take it.
     */
    private Provider<LaunchAppUseCase> getLaunchAppUseCaseProvider;

    /**
     * Typed as Provider<ViewModel> so it can sit in the class-keyed map. The concrete view-model
     * type comes only from the ViewModelModule method behind it.
     */
    private Provider<ViewModel> welcomeViewModelProvider;

    private Provider<CheckRatingStatusUseCase> checkRatingStatusUseCaseProvider;

    private Provider<SaveRatingStatusUseCase> saveRatingStatusUseCaseProvider;

    private Provider<ViewModel> rewardCenterViewModelProvider;

    private Provider<ViewModel> signInViewModelProvider;

    private Provider<SignUpUseCase> getSignUpUseCaseProvider;

    private Provider<ViewModel> signUpViewModelProvider;

    private Provider<ResetPasswordUseCase> getResetPasswordUseCasesProvider;

    private Provider<ViewModel> forgotPasswordViewModelProvider;

    private Provider<GetCardStatusUseCase> getCardStatusUseCaseProvider;

    private Provider<ViewModel> addEMRCardViewModelProvider;

    private Provider<EnrollForRewardsUseCase> enrollForRewardsUseCaseProvider;

    private Provider<AddEMRCardUseCase> addEMRCardUseCaseProvider;

    /**
     * Its name lacks the ViewModel suffix, but the map files it under
     * EnrollForRewardsViewModel.class.
     */
    private Provider<ViewModel> enrollForRewardsProvider;

    private Provider<ViewModel> addPendingMRCardViewModelProvider;

    private Provider<ViewModel> addAnonymousCardViewModelProvider;

    private Provider<ViewModel> splashViewModelProvider;

    /**
     * Stored in the map under EditPaymentMethodsViewModel.class; that key is what a lookup by
     * class must use.
     */
    private Provider<ViewModel> editPaymentScreenProvider;

    private Provider<UpdateCardDetailsUseCase> updateCardDetailsUseCaseProvider;

    private Provider<PaymentListUseCase> paymentListUseCaseProvider;

    private Provider<ViewModel> updatePaymentScreenProvider;

    private Provider<OnboardMasterPassUseCase> onboardMasterPassUseCaseProvider;

    private Provider<PaymentOnboardingRespository> paymentOnboardingRespositoryProvider;

    private Provider<PaymentMethodUseCase> getPaymentMethodUseCaseProvider;

    private Provider<ViewModel> addCreditCardViewModelProvider;

    private Provider<ViewModel> baseViewModelProvider;

    private Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

    private Provider<ViewModel> changePasswordViewModelProvider;

    private Provider<HelpSectionRepository> helpSectionRepositoryProvider;

    private Provider<FingerprintUseCase> fingerprintUseCaseProvider;

    private Provider<ChangeNotificationStateUseCase> changeNotificationStateUseCaseProvider;

    private Provider<WashCodesUseCase> washCodesUseCaseProvider;

    private Provider<ViewModel> accountViewModelProvider;

    private Provider<ViewModel> addPaymentMethodViewModelProvider;

    private Provider<CheckSmartCardStatusUseCase> checkSmartCardStatusUseCaseProvider;

    private Provider<ViewModel> addPaymentWebviewViewModelProvider;

    private Provider<PayForFuelRepository> payForFuelRepositoryProvider;

    private Provider<PayForFuelUseCase> getPayForFuelUseCaseProvider;

    private Provider<ViewModel> payForFuelViewModelProvider;

    private Provider<ViewModel> emrCardDetailsViewModelProvider;

    private Provider<ViewModel> paymentMethodsBottomViewModelProvider;

    private Provider<ViewModel> selectGradeViewModelProvider;

    private Provider<TCsUseCase> getTermsAndConditionsUseCaseProvider;

    /**
     * Stored in the map under PromotionOfferModalViewModel.class, not a class matching its name. A
     * lookup for that class gets this provider.
     */
    private Provider<ViewModel> cStoreViewModelProvider;

    private Provider<ViewModel> selectPumpViewModelProvider;

    private Provider<UpdateNameUseCase> updateNameUseCaseProvider;

    private Provider<ViewModel> updateNameViewModelProvider;

    private Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider;

    private Provider<ViewModel> updatePasswordViewModelProvider;

    private Provider<ViewModel> updateEmailViewModelProvider;

    private Provider<PaymentHistoryFullListUseCase> getPaymentHistoryFullListUseCaseProvider;

    private Provider<ViewModel> paymentHistoryFullListViewModelProvider;

    private Provider<ViewModel> fuelConfirmationViewModelProvider;

    private Provider<HelpSectionUseCase> helpSectionUseCaseProvider;

    private Provider<ViewModel> helpSectionViewModelProvider;

    private Provider<ViewModel> locationExplainerViewModelProvider;

    private Provider<ViewModel> securityPassCodeViewModelProvider;

    private Provider<UpdatePassCodeUseCase> getUpdatePassCodeUseCaseProvider;

    private Provider<ViewModel> updatePasscodeViewModelProvider;

    private Provider<ViewModel> forgotPassCodeViewModelProvider;

    /**
     * Mapped to SignUpLoaderViewModel.class. Renaming either side without the other would break
     * that lookup.
     */
    private Provider<ViewModel> signUpSplashViewModelProvider;

    private Provider<GetSmartCardContentUseCase> getSmartCardContentUseCaseProvider;

    private Provider<PromotionOffersRepository> promotionOffersRepositoryProvider;

    private Provider<ViewModel> promotionViewModelProvider;

    private Provider<ApplyBuyDataSource> applyBuyDataSourceProvider;

    private Provider<ApplyBuyRepository> applyBuyRepositoryProvider;

    private Provider<ApplyForSmartCardUseCase> applyForSmartCardUseCaseProvider;

    private Provider<UpdateSmartCardStatusUseCase> updateSmartCardStatusUseCaseProvider;

    private Provider<ViewModel> applyBuyViewModelProvider;

    private Provider<ViewModel> takeActionViewModelProvider;

    private Provider<ReceiptDetailsUseCase> receiptDetailsUseCaseProvider;

    private Provider<ViewModel> receiptDetailsViewModelProvider;

    private Provider<ViewModel> toolbarViewModelProvider;

    private Provider<ViewModel> fingerprintViewModelProvider;

    private Provider<ViewModel> deleteAccountViewModelProvider;

    private Provider<ViewModel> deleteAccountReasonViewModelProvider;

    private Provider<ViewModel> privacyViewModelProvider;

    private Provider<ViewModel> deleteAccountInfoViewModelProvider;

    private Provider<ViewModel> premiumViewModelProvider;

    private Provider<ViewModel> ssoMergeAccountViewModelProvider;

    private Provider<ViewModel> stationFinderMapViewModelProvider;

    private Provider<StationFinderUseCase> stationFinderUseCaseProvider;

    private Provider<SiteDetailsRepository> siteDetailsRepositoryProvider;

    private Provider<SiteOffersRepository> siteOffersRepositoryProvider;

    private Provider<GetSiteDetailsUseCase> getSiteDetailsUseCaseProvider;

    private Provider<StationMapper> stationMapperProvider;

    private Provider<ViewModel> stationFinderViewModelProvider;

    /**
     * Its name ends in "ViewMode", and it is keyed under StationDetailsViewModel.class in the map.
     */
    private Provider<ViewModel> stationDetailsViewModeProvider;

    private Provider<PassCodeRepository> passCodeRepositoryProvider;

    private Provider<RewardsRepository> rewardsRepositoryProvider;

    private Provider<AuthorizePumpAnalytics> authorizePumpAnalyticsProvider;

    private Provider<ViewModel> authorizePumpViewModelProvider;

    private Provider<ViewModel> stationFullDetailsViewModelProvider;

    private Provider<ViewModel> activationCodeViewModelProvider;

    private Provider<ViewModel> activationCodeWithPINViewModelProvider;

    private Provider<ViewModel> emrSignUpViewModelProvider;

    private Provider<ViewModel> linkAARPMembershipViewModelProvider;

    private Provider<AARPAnalytics> aARPAnalyticsProvider;

    private Provider<ViewModel> aARPViewModelProvider;

    private Provider<LinkPartnerWithPiUseCase> linkPartnerWithPiUseCaseProvider;

    private Provider<ViewModel> linkAARPUnknownNumberViewModelProvider;

    private Provider<AuthorizePumpRepository> authorizePumpRepositoryProvider;

    private Provider<ViewModel> fuelingViewModelProvider;

    private Provider<ViewModel> paymentMethodViewModelProvider;

    /**
     * initialize must run before initialize2, because initialize2 passes providers assigned in the
     * first pass. Examples are the sign-up, add-card, loyalty-cards and pay-for-fuel use cases and
     * the promotion-offers repository. Reversing the calls would hand nulls to those factories.
     */
    private PresentationComponentImpl(PresentationModule presentationModuleParam) {
      this.presentationModule = presentationModuleParam;
      initialize(presentationModuleParam);
      initialize2(presentationModuleParam);
    }

    /**
     * Builds a new ImmutableMap on every call, from view-model class to its provider; the expected
     * size of 60 matches the 60 entries put here. A class listed twice would make Guava's build()
     * throw an IllegalArgumentException, so each view model can be registered only once. A class
     * missing from the map cannot be supplied by the factory built over it.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(60).put(WelcomeViewModel.class, welcomeViewModelProvider).put(RewardsCenterViewModel.class, rewardCenterViewModelProvider).put(SignInViewModel.class, signInViewModelProvider).put(SignUpViewModel.class, signUpViewModelProvider).put(ForgotPasswordViewModel.class, forgotPasswordViewModelProvider).put(AddEMRCardViewModel.class, addEMRCardViewModelProvider).put(EnrollForRewardsViewModel.class, enrollForRewardsProvider).put(AddPendingEMRCardViewModel.class, addPendingMRCardViewModelProvider).put(AddAnonymousCardViewModel.class, addAnonymousCardViewModelProvider).put(SplashViewModel.class, splashViewModelProvider).put(EditPaymentMethodsViewModel.class, editPaymentScreenProvider).put(UpdatePaymentScreenViewModel.class, updatePaymentScreenProvider).put(AddCreditCardViewModel.class, addCreditCardViewModelProvider).put(BaseViewModel.class, baseViewModelProvider).put(ChangePasswordViewModel.class, changePasswordViewModelProvider).put(AccountViewModel.class, accountViewModelProvider).put(AddPaymentMethodViewModel.class, addPaymentMethodViewModelProvider).put(AddPaymentWebViewViewModel.class, addPaymentWebviewViewModelProvider).put(PayForFuelViewModel.class, payForFuelViewModelProvider).put(EmrCardDetailsViewModel.class, emrCardDetailsViewModelProvider).put(PaymentMethodsBottomViewModel.class, paymentMethodsBottomViewModelProvider).put(SelectGradeViewModel.class, selectGradeViewModelProvider).put(PromotionOfferModalViewModel.class, cStoreViewModelProvider).put(SelectPumpViewModel.class, selectPumpViewModelProvider).put(UpdateNameViewModel.class, updateNameViewModelProvider).put(UpdatePasswordViewModel.class, updatePasswordViewModelProvider).put(UpdateEmailViewModel.class, updateEmailViewModelProvider).put(PaymentHistoryFullListViewModel.class, paymentHistoryFullListViewModelProvider).put(FuelConfirmationViewModel.class, fuelConfirmationViewModelProvider).put(HelpSectionViewModel.class, helpSectionViewModelProvider).put(LocationExplainerViewModel.class, locationExplainerViewModelProvider).put(SecurityPasscodeViewModel.class, securityPassCodeViewModelProvider).put(UpdatePasscodeViewModel.class, updatePasscodeViewModelProvider).put(ForgotPassCodeViewModel.class, forgotPassCodeViewModelProvider).put(SignUpLoaderViewModel.class, signUpSplashViewModelProvider).put(PromotionViewModel.class, promotionViewModelProvider).put(ApplyBuyViewModel.class, applyBuyViewModelProvider).put(TakeActionViewModel.class, takeActionViewModelProvider).put(ReceiptDetailsViewModel.class, receiptDetailsViewModelProvider).put(ToolbarViewModel.class, toolbarViewModelProvider).put(PremiumViewModel.class, premiumViewModelProvider).put(SSOMergeAccountViewModel.class, ssoMergeAccountViewModelProvider).put(StationFinderMapViewModel.class, stationFinderMapViewModelProvider).put(StationFinderViewModel.class, stationFinderViewModelProvider).put(StationDetailsViewModel.class, stationDetailsViewModeProvider).put(StationFullDetailsViewModel.class, stationFullDetailsViewModelProvider).put(AuthorizePumpViewModel.class, authorizePumpViewModelProvider).put(ActivationCodeViewModel.class, activationCodeViewModelProvider).put(ActivationCodeWithPINViewModel.class, activationCodeWithPINViewModelProvider).put(EMRSignUpViewModel.class, emrSignUpViewModelProvider).put(LinkAARPMembershipViewModel.class, linkAARPMembershipViewModelProvider).put(AARPViewModel.class, aARPViewModelProvider).put(AARPUnknownNumberViewModel.class, linkAARPUnknownNumberViewModelProvider).put(FuelingViewModel.class, fuelingViewModelProvider).put(PaymentMethodViewModel.class, paymentMethodViewModelProvider).put(FingerprintViewModel.class, fingerprintViewModelProvider).put(DeleteAccountViewModel.class, deleteAccountViewModelProvider).put(DeleteAccountReasonViewModel.class, deleteAccountReasonViewModelProvider).put(PrivacyViewModel.class, privacyViewModelProvider).put(DeleteAccountInfoViewModel.class, deleteAccountInfoViewModelProvider).build();
    }

    /**
     * Called once by each injector that sets a view-model factory. Each of those calls rebuilds
     * the map and asks the module for a factory over it, so no instance is cached in this
     * subcomponent.
     */
    private ViewModelFactory getViewModelFactory() {
      return ViewModelModule_ViewModelFactoryFactory.proxyViewModelFactory(viewModelModule, getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Public route to the same factory the injectors use. It likewise builds a fresh map on each
     * call.
     */
    @Override
    public ViewModelFactory viewModelFactory() {
      return getViewModelFactory();
    }

    /**
     * New strategy on each call, built from the outer component's user-specific preferences
     * helper. PayForFuelActivity and RewardsCenterActivity each receive their own.
     */
    private LocalRatingStrategy getLocalRatingStrategy() {
      return new LocalRatingStrategy(DaggerApplicationComponent.this.getUserSpecificPreferences());
    }

    /**
     * Resolves the activity from this subcomponent's PresentationModule and maps it to a context
     * through the module. It does not use the exxonRepositorycontext provider field, though both
     * reach the same module methods.
     */
    private Context getContext() {
      return PresentationModule_ExxonRepositorycontext$app_us_productionReleaseFactory.proxyExxonRepositorycontext$app_us_productionRelease(presentationModule, PresentationModule_GetActivity$app_us_productionReleaseFactory.proxyGetActivity$app_us_productionRelease(presentationModule));
    }

    /**
     * New instance per call, built on the application-module context rather than the activity
     * context. Only AARPDetailsFragment receives one this way, while AARPViewModel gets its
     * analytics from aARPAnalyticsProvider.
     */
    private AARPAnalytics getAARPAnalytics() {
      return new AARPAnalytics(ApplicationModule_ProvideContext$app_us_productionReleaseFactory.proxyProvideContext$app_us_productionRelease(applicationModule));
    }

    /**
     * First wiring pass for this subcomponent. Order follows dependencies: a provider is assigned
     * before any later factory that takes it, reading outer-component fields through the
     * inner-class reference.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PresentationModule presentationModuleParam) {
      // Needs only outer-component providers, so it can come first. Several view models later take
      // it.
      this.getSignInUseCaseProvider = PresentationModule_GetSignInUseCaseFactory.create(presentationModuleParam, exxonRepositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider);
      this.registrationAnalyticsProvider = RegistrationAnalytics_Factory.create(provideContext$app_us_productionReleaseProvider);
      // Assigned early because the user-info, rating, change-password, fingerprint, notification,
      // update-name, update-password and delete-account providers below all capture it.
      this.getLoginRepositoryProvider = PresentationModule_GetLoginRepositoryFactory.create(presentationModuleParam, getWLAdapterServiceProvider);
      this.getUpdateFirstTimeRCUseCaseProvider = PresentationModule_GetUpdateFirstTimeRCUseCaseFactory.create(presentationModuleParam, exxonRepositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider);
      // Must precede the next line, which passes this provider into the context factory. Swapping
      // them would leave the context provider built over null.
      this.getActivity$app_us_productionReleaseProvider = PresentationModule_GetActivity$app_us_productionReleaseFactory.create(presentationModuleParam);
      this.exxonRepositorycontext$app_us_productionReleaseProvider = PresentationModule_ExxonRepositorycontext$app_us_productionReleaseFactory.create(presentationModuleParam, getActivity$app_us_productionReleaseProvider);
      // Takes the login repository, first-time-RC and activity-context providers, so all three
      // have to be assigned above.
      this.getuserInfoUseCaseProvider = PresentationModule_GetuserInfoUseCaseFactory.create(presentationModuleParam, getLoginRepositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider, getUpdateFirstTimeRCUseCaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, exxonRepositorycontext$app_us_productionReleaseProvider, getMixPanelProvider);
      this.getLoyaltyCardsUseCaseProvider = GetLoyaltyCardsUseCase_Factory.create(exxonRepositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider, getMixPanelProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider);
      this.updateProfileUseCaseProvider = UpdateProfileUseCase_Factory.create(exxonRepositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider);
      this.promotionRepositoryProvider = PromotionRepository_Factory.create(providesPromotionDao$app_us_productionReleaseProvider);
      // Premium status depends on the activity context and the promotion repository assigned on
      // the previous line. The order is what keeps those arguments non-null.
      this.premiumStatusRepositoryProvider = PremiumStatusRepository_Factory.create(exxonRepositorycontext$app_us_productionReleaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, promotionRepositoryProvider);
      // Depends on both the promotion and premium-status repositories, so it follows them.
      this.getPromotionsUseCaseProvider = GetPromotionsUseCase_Factory.create(exxonRepositoryProvider, getDigitalWalletCheckerProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider, promotionRepositoryProvider, premiumStatusRepositoryProvider);
      this.stationInfoRepositoryProvider = StationInfoRepository_Factory.create(providesStationInfoDao$app_us_productionReleaseProvider);
      // The check-in use case needs the station-info repository and the promotions use case, which
      // is why both are set just before it.
      this.callSiteCheckInUseCaseProvider = CallSiteCheckInUseCase_Factory.create(provideUserSpecificPreferences$app_us_productionReleaseProvider, exxonRepositoryProvider, getMixPanelProvider, stationInfoRepositoryProvider, getPromotionsUseCaseProvider);
      this.accountWalletUseCaseProvider = AccountWalletUseCase_Factory.create(exxonRepositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider);
      // Fourteen inputs, including the user-info, loyalty-cards, profile, promotions,
      // premium-status, check-in and wallet providers assigned above. Outer singletons such as the
      // AARP repository are read directly.
      this.getLaunchAppUseCaseProvider = PresentationModule_GetLaunchAppUseCaseFactory.create(presentationModuleParam, getuserInfoUseCaseProvider, getInAuthUseCaseProvider, getLoyaltyCardsUseCaseProvider, getDigitalWalletCheckerProvider, getMixPanelProvider, updateProfileUseCaseProvider, getPromotionsUseCaseProvider, premiumStatusRepositoryProvider, callSiteCheckInUseCaseProvider, accountWalletUseCaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider, aARPRepositoryProvider);
      // The first view-model provider, assigned after the launch use case it depends on. Each
      // get() asks the ViewModelModule factory method anew, since nothing here caches the result.
      this.welcomeViewModelProvider = ViewModelModule_WelcomeViewModelFactory.create(viewModelModule, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider, getSignInUseCaseProvider, tuneEventAnalyticsProvider, registrationAnalyticsProvider, getLaunchAppUseCaseProvider);
      this.checkRatingStatusUseCaseProvider = CheckRatingStatusUseCase_Factory.create(providesUserAccountDao$app_us_productionReleaseProvider);
      this.saveRatingStatusUseCaseProvider = SaveRatingStatusUseCase_Factory.create(getLoginRepositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider);
      // Combines the rating check and save providers with loyalty, check-in and station-info
      // providers. All of them are assigned above this line.
      this.rewardCenterViewModelProvider = ViewModelModule_RewardCenterViewModelFactory.create(viewModelModule, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, getLoyaltyCardsUseCaseProvider, exxonRepositorycontext$app_us_productionReleaseProvider, getMixPanelProvider, callSiteCheckInUseCaseProvider, stationInfoRepositoryProvider, checkRatingStatusUseCaseProvider, saveRatingStatusUseCaseProvider);
      this.signInViewModelProvider = ViewModelModule_SignInViewModelFactory.create(viewModelModule, getSignInUseCaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider, getMixPanelProvider, tuneEventAnalyticsProvider, getLaunchAppUseCaseProvider);
      this.getSignUpUseCaseProvider = PresentationModule_GetSignUpUseCaseFactory.create(presentationModuleParam, exxonRepositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider, getMixPanelProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider, tuneEventAnalyticsProvider);
      // Takes the application provider from the outer component and the sign-up use case built on
      // the previous line.
      this.signUpViewModelProvider = ViewModelModule_SignUpViewModelFactory.create(viewModelModule, provideApplicationProvider, getSignUpUseCaseProvider, getuserInfoUseCaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, tuneEventAnalyticsProvider, registrationAnalyticsProvider);
      this.getResetPasswordUseCasesProvider = PresentationModule_GetResetPasswordUseCasesFactory.create(presentationModuleParam, getWLAdapterServiceProvider);
      // Reset-password comes from the presentation module over the shared adapter service.
      this.forgotPasswordViewModelProvider = ViewModelModule_ForgotPasswordViewModelFactory.create(viewModelModule, getResetPasswordUseCasesProvider, providesUserAccountDao$app_us_productionReleaseProvider, getuserInfoUseCaseProvider);
      this.getCardStatusUseCaseProvider = GetCardStatusUseCase_Factory.create(exxonRepositoryProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider);
      this.addEMRCardViewModelProvider = ViewModelModule_AddEMRCardViewModelFactory.create(viewModelModule, getCardStatusUseCaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider);
      this.enrollForRewardsUseCaseProvider = EnrollForRewardsUseCase_Factory.create(exxonRepositoryProvider, getLoyaltyCardsUseCaseProvider, getMixPanelProvider);
      // Reuses the sign-in and launch use cases, so the enroll flow shares their inputs.
      this.enrollForRewardsProvider = ViewModelModule_EnrollForRewardsFactory.create(viewModelModule, enrollForRewardsUseCaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, getSignInUseCaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, getLaunchAppUseCaseProvider);
      // The add-card use case needs loyalty cards and promotions, both assigned earlier in this
      // pass.
      this.addEMRCardUseCaseProvider = AddEMRCardUseCase_Factory.create(exxonRepositoryProvider, getLoyaltyCardsUseCaseProvider, getPromotionsUseCaseProvider, getMixPanelProvider);
      this.addPendingMRCardViewModelProvider = ViewModelModule_AddPendingMRCardViewModelFactory.create(viewModelModule, getSignUpUseCaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, addEMRCardUseCaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider);
      this.addAnonymousCardViewModelProvider = ViewModelModule_AddAnonymousCardViewModelFactory.create(viewModelModule, getSignUpUseCaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, addEMRCardUseCaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider, providesUserAccountDao$app_us_productionReleaseProvider);
      // The splash view model mixes outer singletons (inAuth, analytics, AARP repository) with
      // presentation-level providers such as the launch and profile use cases.
      this.splashViewModelProvider = ViewModelModule_SplashViewModelFactory.create(viewModelModule, provideUserSpecificPreferences$app_us_productionReleaseProvider, getInAuthUseCaseProvider, getMixPanelProvider, updateProfileUseCaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, tuneEventAnalyticsProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, getLaunchAppUseCaseProvider, aARPRepositoryProvider);
      // Uses the outer cached payment-methods repository, so every edit-payment view model built
      // from any subcomponent works on the same repository object.
      this.editPaymentScreenProvider = ViewModelModule_EditPaymentScreenFactory.create(viewModelModule, paymentMethodsRepositoryImplProvider);
      this.updateCardDetailsUseCaseProvider = UpdateCardDetailsUseCase_Factory.create(exxonRepositoryProvider);
      this.paymentListUseCaseProvider = PaymentListUseCase_Factory.create(exxonRepositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider);
      this.updatePaymentScreenProvider = ViewModelModule_UpdatePaymentScreenFactory.create(viewModelModule, updateCardDetailsUseCaseProvider, paymentListUseCaseProvider);
      this.onboardMasterPassUseCaseProvider = OnboardMasterPassUseCase_Factory.create(exxonRepositoryProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider);
      this.paymentOnboardingRespositoryProvider = PaymentOnboardingRespository_Factory.create(getWLAdapterServiceProvider);
      // Payment-method use case built from the onboarding repository assigned on the previous
      // line. The add-credit-card, add-payment, web-view and apply-buy view models reuse it.
      this.getPaymentMethodUseCaseProvider = PresentationModule_GetPaymentMethodUseCaseFactory.create(presentationModuleParam, paymentOnboardingRespositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider, getInAuthUseCaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider);
      this.addCreditCardViewModelProvider = ViewModelModule_AddCreditCardViewModelFactory.create(viewModelModule, getPaymentMethodUseCaseProvider);
      this.baseViewModelProvider = ViewModelModule_BaseViewModelFactory.create(viewModelModule, provideUserSpecificPreferences$app_us_productionReleaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, getuserInfoUseCaseProvider);
      this.changePasswordUseCaseProvider = ChangePasswordUseCase_Factory.create(getLoginRepositoryProvider);
      this.changePasswordViewModelProvider = ViewModelModule_ChangePasswordViewModelFactory.create(viewModelModule, changePasswordUseCaseProvider, getLaunchAppUseCaseProvider);
      this.helpSectionRepositoryProvider = HelpSectionRepository_Factory.create(getWLAdapterServiceProvider);
      this.fingerprintUseCaseProvider = FingerprintUseCase_Factory.create(getLoginRepositoryProvider);
      this.changeNotificationStateUseCaseProvider = ChangeNotificationStateUseCase_Factory.create(getLoginRepositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider);
      this.washCodesUseCaseProvider = WashCodesUseCase_Factory.create(exxonRepositoryProvider);
      // The account view model gathers fingerprint, notification-state, wash-code and user-info
      // providers, which is why those use cases are built just above it.
      this.accountViewModelProvider = ViewModelModule_AccountViewModelFactory.create(viewModelModule, provideApplicationProvider, fingerprintUseCaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, getuserInfoUseCaseProvider, changeNotificationStateUseCaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, washCodesUseCaseProvider, paymentMethodsRepositoryImplProvider);
      this.addPaymentMethodViewModelProvider = ViewModelModule_AddPaymentMethodViewModelFactory.create(viewModelModule, provideApplicationProvider, getPaymentMethodUseCaseProvider, paymentListUseCaseProvider, onboardMasterPassUseCaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, getMasterPassCoordinatorProvider);
      this.checkSmartCardStatusUseCaseProvider = CheckSmartCardStatusUseCase_Factory.create(exxonRepositoryProvider);
      // The card-status check assigned on the previous line is passed here and again to the
      // apply-buy and take-action view models.
      this.addPaymentWebviewViewModelProvider = ViewModelModule_AddPaymentWebviewViewModelFactory.create(viewModelModule, provideApplicationProvider, getPaymentMethodUseCaseProvider, checkSmartCardStatusUseCaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, getMixPanelProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider);
      this.payForFuelRepositoryProvider = PayForFuelRepository_Factory.create(getWLAdapterServiceProvider);
      // The pay-for-fuel use case takes the repository from the line above plus the promotions and
      // premium-status providers. The select-grade and fueling view models reuse it.
      this.getPayForFuelUseCaseProvider = PresentationModule_GetPayForFuelUseCaseFactory.create(presentationModuleParam, payForFuelRepositoryProvider, getInAuthUseCaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, getMixPanelProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider, getPromotionsUseCaseProvider, premiumStatusRepositoryProvider);
      this.payForFuelViewModelProvider = ViewModelModule_PayForFuelViewModelFactory.create(viewModelModule, callSiteCheckInUseCaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, getDigitalWalletCheckerProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider, stationInfoRepositoryProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, checkRatingStatusUseCaseProvider, saveRatingStatusUseCaseProvider, getMixPanelProvider);
      this.emrCardDetailsViewModelProvider = ViewModelModule_EmrCardDetailsViewModelFactory.create(viewModelModule, getLoyaltyCardsUseCaseProvider);
      this.paymentMethodsBottomViewModelProvider = ViewModelModule_PaymentMethodsBottomViewModelFactory.create(viewModelModule, paymentMethodsRepositoryImplProvider);
      this.selectGradeViewModelProvider = ViewModelModule_SelectGradeViewModelFactory.create(viewModelModule, getPayForFuelUseCaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, getPromotionsUseCaseProvider, tuneEventAnalyticsProvider, getMixPanelProvider);
      this.getTermsAndConditionsUseCaseProvider = PresentationModule_GetTermsAndConditionsUseCaseFactory.create(presentationModuleParam, exxonRepositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider);
      // Terms-and-conditions use case feeding this provider, which the map registers under
      // PromotionOfferModalViewModel.class.
      this.cStoreViewModelProvider = ViewModelModule_CStoreViewModelFactory.create(viewModelModule, getTermsAndConditionsUseCaseProvider);
      this.selectPumpViewModelProvider = ViewModelModule_SelectPumpViewModelFactory.create(viewModelModule, getMixPanelProvider);
      this.updateNameUseCaseProvider = UpdateNameUseCase_Factory.create(getLoginRepositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider);
      this.updateNameViewModelProvider = ViewModelModule_UpdateNameViewModelFactory.create(viewModelModule, provideApplicationProvider, providesUserAccountDao$app_us_productionReleaseProvider, updateNameUseCaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider);
      this.updatePasswordUseCaseProvider = UpdatePasswordUseCase_Factory.create(getLoginRepositoryProvider);
      this.updatePasswordViewModelProvider = ViewModelModule_UpdatePasswordViewModelFactory.create(viewModelModule, updatePasswordUseCaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, providesUserAccountDao$app_us_productionReleaseProvider);
      this.updateEmailViewModelProvider = ViewModelModule_UpdateEmailViewModelFactory.create(viewModelModule, providesUserAccountDao$app_us_productionReleaseProvider, getLoyaltyCardsUseCaseProvider);
      this.getPaymentHistoryFullListUseCaseProvider = PresentationModule_GetPaymentHistoryFullListUseCaseFactory.create(presentationModuleParam, exxonRepositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider);
      // The payment-history use case is assigned on the previous line and shared with the fuel
      // confirmation view model below.
      this.paymentHistoryFullListViewModelProvider = ViewModelModule_PaymentHistoryFullListViewModelFactory.create(viewModelModule, getPaymentHistoryFullListUseCaseProvider, washCodesUseCaseProvider);
      this.fuelConfirmationViewModelProvider = ViewModelModule_FuelConfirmationViewModelFactory.create(viewModelModule, exxonRepositorycontext$app_us_productionReleaseProvider, getUpdateFirstTimeRCUseCaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, getLoyaltyCardsUseCaseProvider, getPaymentHistoryFullListUseCaseProvider);
      this.helpSectionUseCaseProvider = HelpSectionUseCase_Factory.create(helpSectionRepositoryProvider);
      this.helpSectionViewModelProvider = ViewModelModule_HelpSectionViewModelFactory.create(viewModelModule, helpSectionUseCaseProvider);
      // Needs check-in, promotions and premium-status providers, all assigned earlier in this
      // method.
      this.locationExplainerViewModelProvider = ViewModelModule_LocationExplainerViewModelFactory.create(viewModelModule, callSiteCheckInUseCaseProvider, getPromotionsUseCaseProvider, premiumStatusRepositoryProvider, getMixPanelProvider);
      this.securityPassCodeViewModelProvider = ViewModelModule_SecurityPassCodeViewModelFactory.create(viewModelModule, exxonRepositorycontext$app_us_productionReleaseProvider, providesUserAccountDao$app_us_productionReleaseProvider);
      // Created once per subcomponent and passed to both the update-passcode and forgot-passcode
      // view models.
      this.getUpdatePassCodeUseCaseProvider = PresentationModule_GetUpdatePassCodeUseCaseFactory.create(presentationModuleParam, exxonRepositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider);
      this.updatePasscodeViewModelProvider = ViewModelModule_UpdatePasscodeViewModelFactory.create(viewModelModule, exxonRepositorycontext$app_us_productionReleaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, getUpdatePassCodeUseCaseProvider);
      this.forgotPassCodeViewModelProvider = ViewModelModule_ForgotPassCodeViewModelFactory.create(viewModelModule, exxonRepositorycontext$app_us_productionReleaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, getSignInUseCaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider, getUpdatePassCodeUseCaseProvider);
      // Only needs the launch use case. The map keys this provider under
      // SignUpLoaderViewModel.class.
      this.signUpSplashViewModelProvider = ViewModelModule_SignUpSplashViewModelFactory.create(viewModelModule, getLaunchAppUseCaseProvider);
      // The data source uses the application context from the outer component, not the activity
      // context.
      this.applyBuyDataSourceProvider = ApplyBuyDataSource_Factory.create(providesUserAccountDao$app_us_productionReleaseProvider, provideContext$app_us_productionReleaseProvider);
      this.applyBuyRepositoryProvider = ApplyBuyRepository_Factory.create(applyBuyDataSourceProvider);
      this.getSmartCardContentUseCaseProvider = GetSmartCardContentUseCase_Factory.create(applyBuyRepositoryProvider);
      this.promotionOffersRepositoryProvider = PromotionOffersRepository_Factory.create(providesPromotionDao$app_us_productionReleaseProvider);
      // Depends on the smart-card content use case and the promotion-offers repository from the
      // two lines above.
      this.promotionViewModelProvider = ViewModelModule_PromotionViewModelFactory.create(viewModelModule, provideApplicationProvider, providesUserAccountDao$app_us_productionReleaseProvider, getSmartCardContentUseCaseProvider, promotionOffersRepositoryProvider, getMixPanelProvider);
      this.applyForSmartCardUseCaseProvider = ApplyForSmartCardUseCase_Factory.create(exxonRepositoryProvider);
      this.updateSmartCardStatusUseCaseProvider = UpdateSmartCardStatusUseCase_Factory.create(exxonRepositoryProvider, providesUserAccountDao$app_us_productionReleaseProvider);
      // Takes the card-status check, payment-method, apply and update-status use cases, all
      // assigned earlier in this pass.
      this.applyBuyViewModelProvider = ViewModelModule_ApplyBuyViewModelFactory.create(viewModelModule, providesUserAccountDao$app_us_productionReleaseProvider, checkSmartCardStatusUseCaseProvider, getPaymentMethodUseCaseProvider, applyForSmartCardUseCaseProvider, updateSmartCardStatusUseCaseProvider);
      this.takeActionViewModelProvider = ViewModelModule_TakeActionViewModelFactory.create(viewModelModule, providesUserAccountDao$app_us_productionReleaseProvider, checkSmartCardStatusUseCaseProvider);
      this.receiptDetailsUseCaseProvider = ReceiptDetailsUseCase_Factory.create(exxonRepositoryProvider);
      this.receiptDetailsViewModelProvider = ViewModelModule_ReceiptDetailsViewModelFactory.create(viewModelModule, receiptDetailsUseCaseProvider, washCodesUseCaseProvider);
      this.toolbarViewModelProvider = ViewModelModule_ToolbarViewModelFactory.create(viewModelModule, providesUserAccountDao$app_us_productionReleaseProvider, premiumStatusRepositoryProvider);
      // Names the outer component explicitly with DaggerApplicationComponent.this. These are the
      // same fields the other lines reach without the qualifier.
      this.fingerprintViewModelProvider = ViewModelModule_FingerprintViewModelFactory.create(viewModelModule, DaggerApplicationComponent.this.provideApplicationProvider, DaggerApplicationComponent.this.provideDeviceSpecificPreferences$app_us_productionReleaseProvider);
      this.deleteAccountViewModelProvider = ViewModelModule_DeleteAccountViewModelFactory.create(viewModelModule, providesUserAccountDao$app_us_productionReleaseProvider, getLoginRepositoryProvider);
      // No dependencies beyond the module, so it can sit anywhere in the order.
      this.deleteAccountReasonViewModelProvider = ViewModelModule_DeleteAccountReasonViewModelFactory.create(viewModelModule);
      this.privacyViewModelProvider = ViewModelModule_PrivacyViewModelFactory.create(viewModelModule, providesUserAccountDao$app_us_productionReleaseProvider);
      this.deleteAccountInfoViewModelProvider = ViewModelModule_DeleteAccountInfoViewModelFactory.create(viewModelModule, providesUserAccountDao$app_us_productionReleaseProvider);
      this.premiumViewModelProvider = ViewModelModule_PremiumViewModelFactory.create(viewModelModule, premiumStatusRepositoryProvider);
      this.ssoMergeAccountViewModelProvider = ViewModelModule_SsoMergeAccountViewModelFactory.create(viewModelModule, provideUserSpecificPreferences$app_us_productionReleaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, getSignInUseCaseProvider, getLaunchAppUseCaseProvider);
      this.stationFinderUseCaseProvider = StationFinderUseCase_Factory.create(exxonRepositoryProvider);
      this.stationFinderMapViewModelProvider = ViewModelModule_StationFinderMapViewModelFactory.create(viewModelModule, stationFinderUseCaseProvider, getMixPanelProvider);
      this.siteDetailsRepositoryProvider = SiteDetailsRepository_Factory.create(getWLAdapterServiceProvider);
      this.siteOffersRepositoryProvider = SiteOffersRepository_Factory.create(getWLAdapterServiceProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider);
      // Combines site details and site offers. Both repositories wrap the outer adapter service.
      this.getSiteDetailsUseCaseProvider = GetSiteDetailsUseCase_Factory.create(siteDetailsRepositoryProvider, siteOffersRepositoryProvider);
      this.stationMapperProvider = StationMapper_Factory.create(provideContext$app_us_productionReleaseProvider);
      // Mixes the outer cached LocationProvider with the activity-derived context and the station
      // mapper, which is built on the application context.
      this.stationFinderViewModelProvider = ViewModelModule_StationFinderViewModelFactory.create(viewModelModule, stationFinderUseCaseProvider, getSiteDetailsUseCaseProvider, exxonRepositorycontext$app_us_productionReleaseProvider, stationMapperProvider, locationProvider, getMixPanelProvider);
      this.stationDetailsViewModeProvider = ViewModelModule_StationDetailsViewModeFactory.create(viewModelModule, getMixPanelProvider);
      this.stationFullDetailsViewModelProvider = ViewModelModule_StationFullDetailsViewModelFactory.create(viewModelModule, exxonRepositorycontext$app_us_productionReleaseProvider);
    }

    /**
     * Second pass, run after initialize because several arguments here come from the first pass.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final PresentationModule presentationModuleParam) {
      // Both repositories take only the outer user-account DAO, so each reads the same cached DAO.
      this.passCodeRepositoryProvider = PassCodeRepository_Factory.create(providesUserAccountDao$app_us_productionReleaseProvider);
      this.rewardsRepositoryProvider = RewardsRepository_Factory.create(providesUserAccountDao$app_us_productionReleaseProvider);
      // Created here and shared by the authorize-pump and fueling view-model providers below.
      this.authorizePumpAnalyticsProvider = AuthorizePumpAnalytics_Factory.create(provideContext$app_us_productionReleaseProvider, providesUserAccountDao$app_us_productionReleaseProvider);
      // Takes the outer payment-methods repository with the rewards, passcode and analytics
      // providers set just above.
      this.authorizePumpViewModelProvider = ViewModelModule_AuthorizePumpViewModelFactory.create(viewModelModule, provideApplicationProvider, paymentMethodsRepositoryImplProvider, rewardsRepositoryProvider, passCodeRepositoryProvider, authorizePumpAnalyticsProvider);
      this.activationCodeViewModelProvider = ViewModelModule_ActivationCodeViewModelFactory.create(viewModelModule, getSignUpUseCaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider);
      // Uses getSignUpUseCaseProvider and addEMRCardUseCaseProvider from the first pass. Running
      // initialize2 earlier would pass nulls.
      this.activationCodeWithPINViewModelProvider = ViewModelModule_ActivationCodeWithPINViewModelFactory.create(viewModelModule, getSignUpUseCaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, addEMRCardUseCaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider, providesUserAccountDao$app_us_productionReleaseProvider);
      this.emrSignUpViewModelProvider = ViewModelModule_EmrSignUpViewModelFactory.create(viewModelModule, getSignUpUseCaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, registrationAnalyticsProvider);
      this.linkAARPMembershipViewModelProvider = ViewModelModule_LinkAARPMembershipViewModelFactory.create(viewModelModule, aARPRepositoryProvider);
      this.aARPAnalyticsProvider = AARPAnalytics_Factory.create(provideContext$app_us_productionReleaseProvider);
      // Uses the factory-built analytics provider. AARPDetailsFragment instead gets a new instance
      // from getAARPAnalytics().
      this.aARPViewModelProvider = ViewModelModule_AARPViewModelFactory.create(viewModelModule, getLoyaltyCardsUseCaseProvider, aARPAnalyticsProvider);
      this.linkPartnerWithPiUseCaseProvider = LinkPartnerWithPiUseCase_Factory.create(aARPRepositoryProvider);
      // The link-partner use case is assigned on the previous line. The loyalty-cards provider
      // comes from the first pass.
      this.linkAARPUnknownNumberViewModelProvider = ViewModelModule_LinkAARPUnknownNumberViewModelFactory.create(viewModelModule, linkPartnerWithPiUseCaseProvider, provideDeviceSpecificPreferences$app_us_productionReleaseProvider, providesUserAccountDao$app_us_productionReleaseProvider, getLoyaltyCardsUseCaseProvider);
      this.authorizePumpRepositoryProvider = AuthorizePumpRepository_Factory.create(providesUserAccountDao$app_us_productionReleaseProvider, provideUserSpecificPreferences$app_us_productionReleaseProvider, getInAuthUseCaseProvider, getWLAdapterServiceProvider);
      // Needs the pay-for-fuel use case and promotion-offers repository from the first pass, plus
      // the authorize-pump repository built on the previous line.
      this.fuelingViewModelProvider = ViewModelModule_FuelingViewModelFactory.create(viewModelModule, getPayForFuelUseCaseProvider, promotionOffersRepositoryProvider, authorizePumpAnalyticsProvider, getMixPanelProvider, tuneEventAnalyticsProvider, authorizePumpRepositoryProvider);
      // No dependencies passed beyond the module itself.
      this.paymentMethodViewModelProvider = ViewModelModule_PaymentMethodViewModelFactory.create(viewModelModule);
    }

    /**
     * Every public inject override delegates to a private helper that sets members on the instance
     * and returns it. The override discards that return value.
     */
    @Override
    public void inject(DataDisclosureActivity dataDisclosureActivity) {
      injectDataDisclosureActivity(dataDisclosureActivity);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(SignInFragment signInFragment) {
      injectSignInFragment(signInFragment);
    }

    @Override
    public void inject(WelcomeFragment welcomeFragment) {
      injectWelcomeFragment(welcomeFragment);
    }

    @Override
    public void inject(AddPaymentMethodFragment addPaymentMethodFragment) {
      injectAddPaymentMethodFragment(addPaymentMethodFragment);
    }

    @Override
    public void inject(AddPaymentWebViewFragment addPaymentWebViewFragment) {
      injectAddPaymentWebViewFragment(addPaymentWebViewFragment);
    }

    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(SignUpFragment signUpFragment) {
      injectSignUpFragment(signUpFragment);
    }

    @Override
    public void inject(ForgotPasswordFragment forgotPasswordFragment) {
      injectForgotPasswordFragment(forgotPasswordFragment);
    }

    @Override
    public void inject(AddEMRCardFragment addEMRCardFragment) {
      injectAddEMRCardFragment(addEMRCardFragment);
    }

    @Override
    public void inject(EnrollForRewardsFragment enrollForRewardsFragment) {
      injectEnrollForRewardsFragment(enrollForRewardsFragment);
    }

    @Override
    public void inject(EnrollForRewardsSharedCardFragment enrollForRewardsSharedCardFragment) {
      injectEnrollForRewardsSharedCardFragment(enrollForRewardsSharedCardFragment);
    }

    @Override
    public void inject(AddPendingEMRCardFragment addPendingEMRCardFragment) {
      injectAddPendingEMRCardFragment(addPendingEMRCardFragment);
    }

    @Override
    public void inject(AddAnonymousCardFragment addAnonymousCardFragment) {
      injectAddAnonymousCardFragment(addAnonymousCardFragment);
    }

    @Override
    public void inject(AddCreditCardFragment addCreditCardFragment) {
      injectAddCreditCardFragment(addCreditCardFragment);
    }

    @Override
    public void inject(ChangePasswordFragment changePasswordFragment) {
      injectChangePasswordFragment(changePasswordFragment);
    }

    @Override
    public void inject(FingerprintDialog fingerprintDialog) {
      injectFingerprintDialog(fingerprintDialog);
    }

    @Override
    public void inject(AccountActivity accountActivity) {
      injectAccountActivity(accountActivity);
    }

    @Override
    public void inject(UpdateNameFragment updateNameFragment) {
      injectUpdateNameFragment(updateNameFragment);
    }

    @Override
    public void inject(UpdatePasswordFragment updatePasswordFragment) {
      injectUpdatePasswordFragment(updatePasswordFragment);
    }

    @Override
    public void inject(UpdateEmailFragment updateEmailFragment) {
      injectUpdateEmailFragment(updateEmailFragment);
    }

    @Override
    public void inject(SignUpActivity signUpActivity) {
      injectSignUpActivity(signUpActivity);
    }

    @Override
    public void inject(SignUpLoaderFragment signUpLoaderFragment) {
      injectSignUpLoaderFragment(signUpLoaderFragment);
    }

    @Override
    public void inject(LocationServicesExplainerFragment locationServicesExplainerFragment) {
      injectLocationServicesExplainerFragment(locationServicesExplainerFragment);
    }

    @Override
    public void inject(EmrCardDetailsActivity emrCardDetailsActivity) {
      injectEmrCardDetailsActivity(emrCardDetailsActivity);
    }

    @Override
    public void inject(ActivationCodeFragment activationCodeFragment) {
      injectActivationCodeFragment(activationCodeFragment);
    }

    @Override
    public void inject(ActivationCodeWithPINFragment activationCodeWithPINFragment) {
      injectActivationCodeWithPINFragment(activationCodeWithPINFragment);
    }

    @Override
    public void inject(EditPaymentScreenFragment editPaymentScreenFragment) {
      injectEditPaymentScreenFragment(editPaymentScreenFragment);
    }

    @Override
    public void inject(UpdatePaymentScreenFragment updatePaymentScreenFragment) {
      injectUpdatePaymentScreenFragment(updatePaymentScreenFragment);
    }

    @Override
    public void inject(StationDetailsErrorFragment stationDetailsErrorFragment) {
      injectStationDetailsErrorFragment(stationDetailsErrorFragment);
    }

    /**
     * PayForFuelActivity gets its supertype's toolbar members and its own location, rating and
     * preference members in one helper.
     */
    @Override
    public void inject(PayForFuelActivity payForFuelActivity) {
      injectPayForFuelActivity(payForFuelActivity);
    }

    @Override
    public void inject(AuthorizePumpFragment authorizePumpFragment) {
      injectAuthorizePumpFragment(authorizePumpFragment);
    }

    @Override
    public void inject(FuelingDwellFragment fuelingDwellFragment) {
      injectFuelingDwellFragment(fuelingDwellFragment);
    }

    @Override
    public void inject(PaymentMethodsBottomFragment paymentMethodsBottomFragment) {
      injectPaymentMethodsBottomFragment(paymentMethodsBottomFragment);
    }

    @Override
    public void inject(TransactionNotificationActivity transactionNotificationActivity) {
      injectTransactionNotificationActivity(transactionNotificationActivity);
    }

    @Override
    public void inject(FuelConfirmationFragment fuelConfirmationFragment) {
      injectFuelConfirmationFragment(fuelConfirmationFragment);
    }

    @Override
    public void inject(SelectPumpFragment selectPumpFragment) {
      injectSelectPumpFragment(selectPumpFragment);
    }

    @Override
    public void inject(PaymentHistoryFullListActivity paymentHistoryFullListActivity) {
      injectPaymentHistoryFullListActivity(paymentHistoryFullListActivity);
    }

    @Override
    public void inject(HelpSectionActivity helpSectionActivity) {
      injectHelpSectionActivity(helpSectionActivity);
    }

    @Override
    public void inject(SecurityPasscodeFragment securityPasscodeFragment) {
      injectSecurityPasscodeFragment(securityPasscodeFragment);
    }

    @Override
    public void inject(ForgotPassCodeFragment forgotPassCodeFragment) {
      injectForgotPassCodeFragment(forgotPassCodeFragment);
    }

    @Override
    public void inject(UpdatePasscodeFragment updatePasscodeFragment) {
      injectUpdatePasscodeFragment(updatePasscodeFragment);
    }

    @Override
    public void inject(RewardsCenterActivity rewardsCenterActivity) {
      injectRewardsCenterActivity(rewardsCenterActivity);
    }

    @Override
    public void inject(ReceiptDetailsActivity receiptDetailsActivity) {
      injectReceiptDetailsActivity(receiptDetailsActivity);
    }

    @Override
    public void inject(UpdateAccountActivity updateAccountActivity) {
      injectUpdateAccountActivity(updateAccountActivity);
    }

    @Override
    public void inject(EditPaymentActivity editPaymentActivity) {
      injectEditPaymentActivity(editPaymentActivity);
    }

    @Override
    public void inject(StationFinderActivity stationFinderActivity) {
      injectStationFinderActivity(stationFinderActivity);
    }

    @Override
    public void inject(ScanQRCodeActivity scanQRCodeActivity) {
      injectScanQRCodeActivity(scanQRCodeActivity);
    }

    @Override
    public void inject(PassCodeActivity passCodeActivity) {
      injectPassCodeActivity(passCodeActivity);
    }

    @Override
    public void inject(GetStartedActivity getStartedActivity) {
      injectGetStartedActivity(getStartedActivity);
    }

    @Override
    public void inject(PaymentMethodActivity paymentMethodActivity) {
      injectPaymentMethodActivity(paymentMethodActivity);
    }

    @Override
    public void inject(VerifyACHActivity verifyACHActivity) {
      injectVerifyACHActivity(verifyACHActivity);
    }

    @Override
    public void inject(WebViewActivity webViewActivity) {
      injectWebViewActivity(webViewActivity);
    }

    @Override
    public void inject(AuthorizePumpActivity authorizePumpActivity) {
      injectAuthorizePumpActivity(authorizePumpActivity);
    }

    @Override
    public void inject(AddEMRCardActivity addEMRCardActivity) {
      injectAddEMRCardActivity(addEMRCardActivity);
    }

    @Override
    public void inject(ApplyBuyWebviewActivity applyBuyWebviewActivity) {
      injectApplyBuyWebviewActivity(applyBuyWebviewActivity);
    }

    @Override
    public void inject(PromotionFragment promotionFragment) {
      injectPromotionFragment(promotionFragment);
    }

    @Override
    public void inject(PremiumStatusActivity premiumStatusActivity) {
      injectPremiumStatusActivity(premiumStatusActivity);
    }

    /**
     * SunsetNotificationActivity gets only an analytics member; no view-model factory is set on
     * it.
     */
    @Override
    public void inject(SunsetNotificationActivity sunsetNotificationActivity) {
      injectSunsetNotificationActivity(sunsetNotificationActivity);
    }

    @Override
    public void inject(InstantSavingsBenefitsActivity instantSavingsBenefitsActivity) {
      injectInstantSavingsBenefitsActivity(instantSavingsBenefitsActivity);
    }

    @Override
    public void inject(HowItWorksMarketingActivity howItWorksMarketingActivity) {
      injectHowItWorksMarketingActivity(howItWorksMarketingActivity);
    }

    @Override
    public void inject(TakeActionActivity takeActionActivity) {
      injectTakeActionActivity(takeActionActivity);
    }

    @Override
    public void inject(SSOMergeAccountFragment ssoMergeAccountFragment) {
      injectSSOMergeAccountFragment(ssoMergeAccountFragment);
    }

    @Override
    public void inject(OfferBottomSheet offerBottomSheet) {
      injectOfferBottomSheet(offerBottomSheet);
    }

    @Override
    public void inject(StationFinderMapFragment stationFinderMapFragment) {
      injectStationFinderMapFragment(stationFinderMapFragment);
    }

    @Override
    public void inject(StationFullDetailsActivity stationFullDetailsActivity) {
      injectStationFullDetailsActivity(stationFullDetailsActivity);
    }

    @Override
    public void inject(StationDetailsFragment stationDetailsFragment) {
      injectStationDetailsFragment(stationDetailsFragment);
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }

    @Override
    public void inject(AuthorizePumpParentFragment authorizePumpParentFragment) {
      injectAuthorizePumpParentFragment(authorizePumpParentFragment);
    }

    @Override
    public void inject(EMRSignUpFragment emrSignUpFragment) {
      injectEMRSignUpFragment(emrSignUpFragment);
    }

    @Override
    public void inject(LinkAARPMembershipFragment linkAARPMembershipFragment) {
      injectLinkAARPMembershipFragment(linkAARPMembershipFragment);
    }

    @Override
    public void inject(AARPUnknownNumberFragment aARPUnknownNumberFragment) {
      injectAARPUnknownNumberFragment(aARPUnknownNumberFragment);
    }

    @Override
    public void inject(AARPActivity aARPActivity) {
      injectAARPActivity(aARPActivity);
    }

    @Override
    public void inject(AARPLinkingSuccessFragment aARPLinkingSuccessFragment) {
      injectAARPLinkingSuccessFragment(aARPLinkingSuccessFragment);
    }

    /**
     * The helper sets only the analytics member. AARPDetailsFragment receives no view-model
     * factory.
     */
    @Override
    public void inject(AARPDetailsFragment aARPDetailsFragment) {
      injectAARPDetailsFragment(aARPDetailsFragment);
    }

    @Override
    public void inject(FuelingActivity fuelingActivity) {
      injectFuelingActivity(fuelingActivity);
    }

    @Override
    public void inject(CStoreOfferBottomFragment cStoreOfferBottomFragment) {
      injectCStoreOfferBottomFragment(cStoreOfferBottomFragment);
    }

    /**
     * Sets three members: a view-model factory over a freshly built map, the user-specific
     * preferences from the outer helper, and analytics straight from the module.
     */
    private DataDisclosureActivity injectDataDisclosureActivity(
        DataDisclosureActivity instance) {
      DataDisclosureActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      DataDisclosureActivity_MembersInjector.injectPrefHandler(instance, DaggerApplicationComponent.this.getUserSpecificPreferences());
      DataDisclosureActivity_MembersInjector.injectMixPanelAnalytics(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      return instance;
    }

    /**
     * Receives the cached LocationProvider and the cached adapter service by calling get() on the
     * outer providers, so it shares those instances with other screens.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectUserSpecificPreferences(instance, DaggerApplicationComponent.this.getUserSpecificPreferences());
      SplashActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      SplashActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
      SplashActivity_MembersInjector.injectWlAdapterService(instance, getWLAdapterServiceProvider.get());
      return instance;
    }

    /**
     * Device preferences come from the outer helper, which calls the module method rather than the
     * provider field.
     */
    private SignInFragment injectSignInFragment(SignInFragment instance) {
      SignInFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      SignInFragment_MembersInjector.injectLocationProvider(instance, locationProvider.get());
      SignInFragment_MembersInjector.injectDeviceSharedPreferences(instance, DaggerApplicationComponent.this.getDeviceSpecificPreferences());
      return instance;
    }

    /**
     * Two members. The location provider is the component-wide cached instance.
     */
    private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
      WelcomeFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      WelcomeFragment_MembersInjector.injectLocationProvider(instance, locationProvider.get());
      return instance;
    }

    /**
     * Only the view-model factory is set. The fragment reaches everything else through the view
     * models that factory creates.
     */
    private AddPaymentMethodFragment injectAddPaymentMethodFragment(
        AddPaymentMethodFragment instance) {
      AddPaymentMethodFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Analytics comes from the module's proxy method rather than from getMixPanelProvider.
     */
    private AddPaymentWebViewFragment injectAddPaymentWebViewFragment(
        AddPaymentWebViewFragment instance) {
      AddPaymentWebViewFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      AddPaymentWebViewFragment_MembersInjector.injectMixpanel(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      return instance;
    }

    /**
     * Gets the same adapter service instance as SplashActivity, since both read the cached outer
     * provider.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      LoginActivity_MembersInjector.injectWlAdapterService(instance, getWLAdapterServiceProvider.get());
      return instance;
    }

    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      SignUpFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Receives both preference objects, each produced by a fresh call to its module method.
     */
    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
      ForgotPasswordFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ForgotPasswordFragment_MembersInjector.injectDeviceSpecificPreferences(instance, DaggerApplicationComponent.this.getDeviceSpecificPreferences());
      ForgotPasswordFragment_MembersInjector.injectUserSpecificPreferences(instance, DaggerApplicationComponent.this.getUserSpecificPreferences());
      return instance;
    }

    private AddEMRCardFragment injectAddEMRCardFragment(AddEMRCardFragment instance) {
      AddEMRCardFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Sets the factory, analytics and the shared LocationProvider.
     */
    private EnrollForRewardsFragment injectEnrollForRewardsFragment(
        EnrollForRewardsFragment instance) {
      EnrollForRewardsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      EnrollForRewardsFragment_MembersInjector.injectMixpanel(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      EnrollForRewardsFragment_MembersInjector.injectLocationProvider(instance, locationProvider.get());
      return instance;
    }

    /**
     * Same three members as EnrollForRewardsFragment, through its own members injector.
     */
    private EnrollForRewardsSharedCardFragment injectEnrollForRewardsSharedCardFragment(
        EnrollForRewardsSharedCardFragment instance) {
      EnrollForRewardsSharedCardFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      EnrollForRewardsSharedCardFragment_MembersInjector.injectMixpanel(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      EnrollForRewardsSharedCardFragment_MembersInjector.injectLocationProvider(instance, locationProvider.get());
      return instance;
    }

    private AddPendingEMRCardFragment injectAddPendingEMRCardFragment(
        AddPendingEMRCardFragment instance) {
      AddPendingEMRCardFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private AddAnonymousCardFragment injectAddAnonymousCardFragment(
        AddAnonymousCardFragment instance) {
      AddAnonymousCardFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Factory plus analytics. The add-credit-card view model itself reaches the payment-method use
     * case through the map.
     */
    private AddCreditCardFragment injectAddCreditCardFragment(AddCreditCardFragment instance) {
      AddCreditCardFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      AddCreditCardFragment_MembersInjector.injectMixpanel(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      return instance;
    }

    /**
     * The change-password fragment also takes the shared LocationProvider.
     */
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ChangePasswordFragment_MembersInjector.injectLocationProvider(instance, locationProvider.get());
      return instance;
    }

    /**
     * Only the factory. The dialog's view models are then looked up by class, such as
     * FingerprintViewModel.
     */
    private FingerprintDialog injectFingerprintDialog(FingerprintDialog instance) {
      FingerprintDialog_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Supertype members are set through ToolbarActivity_MembersInjector first, then
     * AccountActivity's own DAO and preferences. The DAO is the cached outer instance.
     */
    private AccountActivity injectAccountActivity(AccountActivity instance) {
      ToolbarActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ToolbarActivity_MembersInjector.injectMixPanelAnalytics(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      AccountActivity_MembersInjector.injectUserAccountDao(instance, providesUserAccountDao$app_us_productionReleaseProvider.get());
      AccountActivity_MembersInjector.injectUserSpecificPreferences(instance, DaggerApplicationComponent.this.getUserSpecificPreferences());
      return instance;
    }

    private UpdateNameFragment injectUpdateNameFragment(UpdateNameFragment instance) {
      UpdateNameFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private UpdatePasswordFragment injectUpdatePasswordFragment(UpdatePasswordFragment instance) {
      UpdatePasswordFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private UpdateEmailFragment injectUpdateEmailFragment(UpdateEmailFragment instance) {
      UpdateEmailFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Four members, including both preference objects fetched through the outer helpers on each
     * injection.
     */
    private SignUpActivity injectSignUpActivity(SignUpActivity instance) {
      SignUpActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      SignUpActivity_MembersInjector.injectDeviceSpecificPreferences(instance, DaggerApplicationComponent.this.getDeviceSpecificPreferences());
      SignUpActivity_MembersInjector.injectUserSpecificPreferences(instance, DaggerApplicationComponent.this.getUserSpecificPreferences());
      SignUpActivity_MembersInjector.injectMixPanelAnalytics(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      return instance;
    }

    /**
     * The loader fragment's view model is registered under SignUpLoaderViewModel.class.
     */
    private SignUpLoaderFragment injectSignUpLoaderFragment(SignUpLoaderFragment instance) {
      SignUpLoaderFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      SignUpLoaderFragment_MembersInjector.injectLocationProvider(instance, locationProvider.get());
      return instance;
    }

    /**
     * Sets the factory, LocationProvider and device preferences, in that order.
     */
    private LocationServicesExplainerFragment injectLocationServicesExplainerFragment(
        LocationServicesExplainerFragment instance) {
      LocationServicesExplainerFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      LocationServicesExplainerFragment_MembersInjector.injectLocationProvider(instance, locationProvider.get());
      LocationServicesExplainerFragment_MembersInjector.injectDeviceSpecificPreferences(instance, DaggerApplicationComponent.this.getDeviceSpecificPreferences());
      return instance;
    }

    /**
     * Factory plus analytics through the module proxy.
     */
    private EmrCardDetailsActivity injectEmrCardDetailsActivity(EmrCardDetailsActivity instance) {
      EmrCardDetailsActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      EmrCardDetailsActivity_MembersInjector.injectMixPanelAnalytics(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      return instance;
    }

    private ActivationCodeFragment injectActivationCodeFragment(ActivationCodeFragment instance) {
      ActivationCodeFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private ActivationCodeWithPINFragment injectActivationCodeWithPINFragment(
        ActivationCodeWithPINFragment instance) {
      ActivationCodeWithPINFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private EditPaymentScreenFragment injectEditPaymentScreenFragment(
        EditPaymentScreenFragment instance) {
      EditPaymentScreenFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private UpdatePaymentScreenFragment injectUpdatePaymentScreenFragment(
        UpdatePaymentScreenFragment instance) {
      UpdatePaymentScreenFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Only user-specific preferences are set here; no view-model factory is built for this
     * fragment.
     */
    private StationDetailsErrorFragment injectStationDetailsErrorFragment(
        StationDetailsErrorFragment instance) {
      StationDetailsErrorFragment_MembersInjector.injectUserSpecificPreferences(instance, DaggerApplicationComponent.this.getUserSpecificPreferences());
      return instance;
    }

    /**
     * Toolbar supertype members first. Then a new LocalRatingStrategy is built for this instance
     * alongside the shared LocationProvider.
     */
    private PayForFuelActivity injectPayForFuelActivity(PayForFuelActivity instance) {
      ToolbarActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ToolbarActivity_MembersInjector.injectMixPanelAnalytics(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      PayForFuelActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
      PayForFuelActivity_MembersInjector.injectLocalRatingStrategy(instance, getLocalRatingStrategy());
      PayForFuelActivity_MembersInjector.injectUserSpecificPreferences(instance, DaggerApplicationComponent.this.getUserSpecificPreferences());
      return instance;
    }

    /**
     * Factory only. AuthorizePumpViewModel is created through it from the map.
     */
    private AuthorizePumpFragment injectAuthorizePumpFragment(AuthorizePumpFragment instance) {
      AuthorizePumpFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private FuelingDwellFragment injectFuelingDwellFragment(FuelingDwellFragment instance) {
      FuelingDwellFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private PaymentMethodsBottomFragment injectPaymentMethodsBottomFragment(
        PaymentMethodsBottomFragment instance) {
      PaymentMethodsBottomFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private TransactionNotificationActivity injectTransactionNotificationActivity(
        TransactionNotificationActivity instance) {
      TransactionNotificationActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Factory only. FuelConfirmationViewModel's provider draws on the activity-derived context of
     * this subcomponent.
     */
    private FuelConfirmationFragment injectFuelConfirmationFragment(
        FuelConfirmationFragment instance) {
      FuelConfirmationFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private SelectPumpFragment injectSelectPumpFragment(SelectPumpFragment instance) {
      SelectPumpFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Factory and analytics. The history view model shares washCodesUseCaseProvider with the
     * account and receipt view models.
     */
    private PaymentHistoryFullListActivity injectPaymentHistoryFullListActivity(
        PaymentHistoryFullListActivity instance) {
      PaymentHistoryFullListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      PaymentHistoryFullListActivity_MembersInjector.injectMixPanelAnalytics(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      return instance;
    }

    private HelpSectionActivity injectHelpSectionActivity(HelpSectionActivity instance) {
      HelpSectionActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      HelpSectionActivity_MembersInjector.injectMixPanelAnalytics(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      return instance;
    }

    private SecurityPasscodeFragment injectSecurityPasscodeFragment(
        SecurityPasscodeFragment instance) {
      SecurityPasscodeFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private ForgotPassCodeFragment injectForgotPassCodeFragment(ForgotPassCodeFragment instance) {
      ForgotPassCodeFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Besides the factory, sets analytics from the module proxy.
     */
    private UpdatePasscodeFragment injectUpdatePasscodeFragment(UpdatePasscodeFragment instance) {
      UpdatePasscodeFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      UpdatePasscodeFragment_MembersInjector.injectMixpanelAnalytics(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      return instance;
    }

    /**
     * Four member types after the toolbar supertype's, including a new rating strategy and both
     * preference objects.
     */
    private RewardsCenterActivity injectRewardsCenterActivity(RewardsCenterActivity instance) {
      ToolbarActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ToolbarActivity_MembersInjector.injectMixPanelAnalytics(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      RewardsCenterActivity_MembersInjector.injectLocationProvider(instance, locationProvider.get());
      RewardsCenterActivity_MembersInjector.injectLocalRatingStrategy(instance, getLocalRatingStrategy());
      RewardsCenterActivity_MembersInjector.injectDeviceSpecificPreferences(instance, DaggerApplicationComponent.this.getDeviceSpecificPreferences());
      RewardsCenterActivity_MembersInjector.injectUserSpecificPreferences(instance, DaggerApplicationComponent.this.getUserSpecificPreferences());
      return instance;
    }

    private ReceiptDetailsActivity injectReceiptDetailsActivity(ReceiptDetailsActivity instance) {
      ReceiptDetailsActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private UpdateAccountActivity injectUpdateAccountActivity(UpdateAccountActivity instance) {
      UpdateAccountActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private EditPaymentActivity injectEditPaymentActivity(EditPaymentActivity instance) {
      EditPaymentActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Only the toolbar supertype's members are set; StationFinderActivity adds none of its own
     * here.
     */
    private StationFinderActivity injectStationFinderActivity(StationFinderActivity instance) {
      ToolbarActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ToolbarActivity_MembersInjector.injectMixPanelAnalytics(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      return instance;
    }

    /**
     * Three members: factory, analytics and user preferences.
     */
    private ScanQRCodeActivity injectScanQRCodeActivity(ScanQRCodeActivity instance) {
      ScanQRCodeActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ScanQRCodeActivity_MembersInjector.injectMixpanelAnalytics(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      ScanQRCodeActivity_MembersInjector.injectUserSpecificPreferences(instance, DaggerApplicationComponent.this.getUserSpecificPreferences());
      return instance;
    }

    private PassCodeActivity injectPassCodeActivity(PassCodeActivity instance) {
      PassCodeActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private GetStartedActivity injectGetStartedActivity(GetStartedActivity instance) {
      GetStartedActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private PaymentMethodActivity injectPaymentMethodActivity(PaymentMethodActivity instance) {
      PaymentMethodActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private VerifyACHActivity injectVerifyACHActivity(VerifyACHActivity instance) {
      VerifyACHActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Factory only, set through WebViewActivity's own members injector.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private AuthorizePumpActivity injectAuthorizePumpActivity(AuthorizePumpActivity instance) {
      AuthorizePumpActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private AddEMRCardActivity injectAddEMRCardActivity(AddEMRCardActivity instance) {
      AddEMRCardActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private ApplyBuyWebviewActivity injectApplyBuyWebviewActivity(
        ApplyBuyWebviewActivity instance) {
      ApplyBuyWebviewActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private PromotionFragment injectPromotionFragment(PromotionFragment instance) {
      PromotionFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private PremiumStatusActivity injectPremiumStatusActivity(PremiumStatusActivity instance) {
      PremiumStatusActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Analytics is the only member set, so building the view-model map is skipped for this
     * activity.
     */
    private SunsetNotificationActivity injectSunsetNotificationActivity(
        SunsetNotificationActivity instance) {
      SunsetNotificationActivity_MembersInjector.injectMixPanelAnalytics(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      return instance;
    }

    private InstantSavingsBenefitsActivity injectInstantSavingsBenefitsActivity(
        InstantSavingsBenefitsActivity instance) {
      InstantSavingsBenefitsActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private HowItWorksMarketingActivity injectHowItWorksMarketingActivity(
        HowItWorksMarketingActivity instance) {
      HowItWorksMarketingActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      HowItWorksMarketingActivity_MembersInjector.injectMixPanelAnalytics(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      return instance;
    }

    /**
     * Factory only. TakeActionViewModel's provider takes the DAO and the card-status check.
     */
    private TakeActionActivity injectTakeActionActivity(TakeActionActivity instance) {
      TakeActionActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Shares the cached LocationProvider with the other location-aware screens.
     */
    private SSOMergeAccountFragment injectSSOMergeAccountFragment(
        SSOMergeAccountFragment instance) {
      SSOMergeAccountFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      SSOMergeAccountFragment_MembersInjector.injectLocationProvider(instance, locationProvider.get());
      return instance;
    }

    private OfferBottomSheet injectOfferBottomSheet(OfferBottomSheet instance) {
      OfferBottomSheet_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private StationFinderMapFragment injectStationFinderMapFragment(
        StationFinderMapFragment instance) {
      StationFinderMapFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Sets analytics before the factory, the reverse of most helpers. Both are plain member
     * assignments on the instance.
     */
    private StationFullDetailsActivity injectStationFullDetailsActivity(
        StationFullDetailsActivity instance) {
      StationFullDetailsActivity_MembersInjector.injectMixPanelAnalytics(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      StationFullDetailsActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private StationDetailsFragment injectStationDetailsFragment(StationDetailsFragment instance) {
      StationDetailsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      StationDetailsFragment_MembersInjector.injectLocationProvider(instance, locationProvider.get());
      return instance;
    }

    /**
     * Gets the activity-derived context from getContext(), so its context comes from this
     * subcomponent's PresentationModule rather than the application.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectMContext(instance, getContext());
      SearchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private AuthorizePumpParentFragment injectAuthorizePumpParentFragment(
        AuthorizePumpParentFragment instance) {
      AuthorizePumpParentFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Factory and analytics. EMRSignUpViewModel's provider takes the registration analytics built
     * on the application context.
     */
    private EMRSignUpFragment injectEMRSignUpFragment(EMRSignUpFragment instance) {
      EMRSignUpFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      EMRSignUpFragment_MembersInjector.injectMixpanel(instance, ApplicationModule_GetMixPanelFactory.proxyGetMixPanel(applicationModule));
      return instance;
    }

    private LinkAARPMembershipFragment injectLinkAARPMembershipFragment(
        LinkAARPMembershipFragment instance) {
      LinkAARPMembershipFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private AARPUnknownNumberFragment injectAARPUnknownNumberFragment(
        AARPUnknownNumberFragment instance) {
      AARPUnknownNumberFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private AARPActivity injectAARPActivity(AARPActivity instance) {
      AARPActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private AARPLinkingSuccessFragment injectAARPLinkingSuccessFragment(
        AARPLinkingSuccessFragment instance) {
      AARPLinkingSuccessFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Receives a new analytics object built on the application-module context; nothing else is
     * set.
     */
    private AARPDetailsFragment injectAARPDetailsFragment(AARPDetailsFragment instance) {
      AARPDetailsFragment_MembersInjector.injectAarpAnalytics(instance, getAARPAnalytics());
      return instance;
    }

    /**
     * Factory only. FuelingViewModel is built from the first-pass pay-for-fuel use case and the
     * second-pass authorize-pump repository.
     */
    private FuelingActivity injectFuelingActivity(FuelingActivity instance) {
      FuelingActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Factory only, matching the other bottom-sheet helpers.
     */
    private CStoreOfferBottomFragment injectCStoreOfferBottomFragment(
        CStoreOfferBottomFragment instance) {
      CStoreOfferBottomFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }

  // Returned by newServiceComponent after its null check. It declares no fields or providers and
  // keeps nothing from the ServiceModule argument.
  private final class ServiceComponentImpl implements ServiceComponent {
    private ServiceComponentImpl(ServiceModule serviceModuleParam) {
    }
  }
}
