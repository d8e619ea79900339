/*
 * Defines the Dagger subcomponent that screens use to receive their dependencies. Each activity,
 * fragment, dialog or bottom sheet passes itself to its matching inject overload. Dagger then
 * fills its @Inject members from PresentationModule, ViewModelModule and the bindings inherited
 * from ApplicationComponent. Instances come from ApplicationComponent.newPresentationComponent, so
 * a screen needs a component before calling inject, and inject must run before any injected member
 * is read. The final method returns the ViewModelFactory directly for code that pulls it instead
 * of receiving it by injection.
 */
package com.aldedex.speedpassplus.injection.presentation

import com.aldedex.speedpassplus.base.WebViewActivity
import com.aldedex.speedpassplus.ui.aarp.AARPActivity
import com.aldedex.speedpassplus.ui.aarp.aarpdetails.AARPDetailsFragment
import com.aldedex.speedpassplus.ui.aarp.linkaarp.AARPLinkingSuccessFragment
import com.aldedex.speedpassplus.ui.aarp.linkaarp.LinkAARPMembershipFragment
import com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberFragment
import com.aldedex.speedpassplus.ui.account.AccountActivity
import com.aldedex.speedpassplus.ui.account.UpdateAccountActivity
import com.aldedex.speedpassplus.ui.account.edit_payment_method.EditPaymentActivity
import com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.EditPaymentScreenFragment
import com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenFragment
import com.aldedex.speedpassplus.ui.account.edit_payment_method.verify_checking_account.VerifyACHActivity
import com.aldedex.speedpassplus.ui.account.help.HelpSectionActivity
import com.aldedex.speedpassplus.ui.account.payment_history_full_list.PaymentHistoryFullListActivity
import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsActivity
import com.aldedex.speedpassplus.ui.account.updateEmailAddress.UpdateEmailFragment
import com.aldedex.speedpassplus.ui.account.updateName.UpdateNameFragment
import com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordFragment
import com.aldedex.speedpassplus.ui.dataDisclosure.DataDisclosureActivity
import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity
import com.aldedex.speedpassplus.ui.emr.add_anonymous_card.AddAnonymousCardFragment
import com.aldedex.speedpassplus.ui.emr.add_existing_card.AddEMRCardFragment
import com.aldedex.speedpassplus.ui.emr.add_pending_card.AddPendingEMRCardFragment
import com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsActivity
import com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.ActivationCodeWithPINFragment
import com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.ActivationCodeFragment
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EMRSignUpFragment
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsFragment
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsSharedCardFragment
import com.aldedex.speedpassplus.ui.login.fingerprint.FingerprintDialog
import com.aldedex.speedpassplus.ui.login.LoginActivity
import com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordFragment
import com.aldedex.speedpassplus.ui.login.forgotpassword.ForgotPasswordFragment
import com.aldedex.speedpassplus.ui.login.getstarted.GetStartedActivity
import com.aldedex.speedpassplus.ui.login.locationservices.LocationServicesExplainerFragment
import com.aldedex.speedpassplus.ui.login.signin.SignInFragment
import com.aldedex.speedpassplus.ui.login.sso_merge.SSOMergeAccountFragment
import com.aldedex.speedpassplus.ui.login.welcome.WelcomeFragment
import com.aldedex.speedpassplus.ui.pay_fuel.AuthorizePumpActivity
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.ui.pay_fuel.TransactionNotificationActivity
import com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details.AuthorizePumpFragment
import com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details.AuthorizePumpParentFragment
import com.aldedex.speedpassplus.ui.pay_fuel.confirmation.FuelConfirmationFragment
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.FuelingActivity
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.cstore.CStoreOfferBottomFragment
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.fuelingdwell.FuelingDwellFragment
import com.aldedex.speedpassplus.ui.pay_fuel.payment_method.PaymentMethodsBottomFragment
import com.aldedex.speedpassplus.ui.pay_fuel.qa_code_scan.ScanQRCodeActivity
import com.aldedex.speedpassplus.ui.pay_fuel.select_pump.SelectPumpFragment
import com.aldedex.speedpassplus.ui.pay_fuel.station_details.StationDetailsFragment
import com.aldedex.speedpassplus.ui.pay_fuel.station_details_error.StationDetailsErrorFragment
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodActivity
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardFragment
import com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod.AddPaymentMethodFragment
import com.aldedex.speedpassplus.ui.payment_method.payment_webviews.AddPaymentWebViewFragment
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.PassCodeActivity
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.SecurityPasscodeFragment
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.ForgotPassCodeFragment
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code.UpdatePasscodeFragment
import com.aldedex.speedpassplus.ui.premium.PremiumStatusActivity
import com.aldedex.speedpassplus.ui.login.sunsetnotification.SunsetNotificationActivity
import com.aldedex.speedpassplus.ui.rewardsCenter.InstantSavingsBenefitsActivity
import com.aldedex.speedpassplus.ui.rewardsCenter.HowItWorksMarketingActivity
import com.aldedex.speedpassplus.ui.promotion.OfferBottomSheet
import com.aldedex.speedpassplus.ui.promotion.PromotionFragment
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplyBuyWebviewActivity
import com.aldedex.speedpassplus.ui.promotion.apply_buy.take_action.TakeActionActivity
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity
import com.aldedex.speedpassplus.ui.signup_flow.SignUpActivity
import com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpFragment
import com.aldedex.speedpassplus.ui.signup_flow.signup.signUpLoader.SignUpLoaderFragment
import com.aldedex.speedpassplus.ui.splash.SplashActivity
import com.aldedex.speedpassplus.ui.stationFinder.StationFinderActivity
import com.aldedex.speedpassplus.ui.stationFinder.mapview.StationFinderMapFragment
import com.aldedex.speedpassplus.ui.stationFinder.search.SearchFragment
import com.aldedex.speedpassplus.ui.stationFinder.station_full_details.StationFullDetailsActivity

import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import dagger.Subcomponent

@Subcomponent(modules = [PresentationModule::class, ViewModelModule::class])
interface PresentationComponent {
    /**
     * Members injection works on the argument's static type: an instance passed as a supertype
     * matches that supertype's overload and gets only the fields the supertype declares, so every
     * concrete screen needs its own overload here.
     */
    fun inject(activity: WebViewActivity)
    /**
     * The AARP activity and its four fragments are injected separately; a fragment's fields are
     * not filled by its host activity's injection, only by its own call.
     */
    fun inject(activity: AARPActivity)
    fun inject(aarpDetailsFragment: AARPDetailsFragment)
    fun inject(aarpLinkingSuccessFragment: AARPLinkingSuccessFragment)
    fun inject(fragment: LinkAARPMembershipFragment)
    fun inject(fragment: AARPUnknownNumberFragment)
    /**
     * Account screens, covering the two account activities, the payment-method editing flow, help,
     * payment history, receipts and the email, name and password updates. Dagger picks the
     * overload by parameter type alone, so parameter names play no part.
     */
    fun inject(activity: AccountActivity)
    fun inject(activity: UpdateAccountActivity)
    fun inject(editPaymentActivity: EditPaymentActivity)
    fun inject(fragment: EditPaymentScreenFragment)
    fun inject(fragment: UpdatePaymentScreenFragment)
    fun inject(verifyACHActivity: VerifyACHActivity)
    fun inject(activity: HelpSectionActivity)
    fun inject(activity: PaymentHistoryFullListActivity)
    fun inject(activity: ReceiptDetailsActivity)
    fun inject(fragment: UpdateEmailFragment)
    fun inject(fragment: UpdateNameFragment)
    fun inject(fragment: UpdatePasswordFragment)
    fun inject(activity: DataDisclosureActivity)
    /**
     * EMR card flows, covering existing, anonymous and pending cards, card details, both
     * activation-code fragments and the rewards enrolment fragments. Each distinct type must be
     * listed even when screens look alike.
     */
    fun inject(addEMRCardActivity: AddEMRCardActivity)
    fun inject(addAnonymousCardFragment: AddAnonymousCardFragment)
    fun inject(addEMRCardFragment: AddEMRCardFragment)
    fun inject(addPendingEMRCardFragment: AddPendingEMRCardFragment)
    fun inject(emrCardDetailsActivity: EmrCardDetailsActivity)
    fun inject(emrActivationInEnrollmentFragment: ActivationCodeWithPINFragment)
    fun inject(emrActivationFragment: ActivationCodeFragment)
    fun inject(fragment: EMRSignUpFragment)
    fun inject(enrollForRewardsFragment: EnrollForRewardsFragment)
    fun inject(enrollFromAddSharedCardFragment: EnrollForRewardsSharedCardFragment)
    /**
     * Login flow overloads; FingerprintDialog is injected the same way as the fragments, so its
     * members stay unset until it makes its own inject call.
     */
    fun inject(activity: LoginActivity)
    fun inject(fragment: ChangePasswordFragment)
    fun inject(dialog: FingerprintDialog)
    fun inject(fragment: ForgotPasswordFragment)
    fun inject(activity: GetStartedActivity)
    fun inject(fragment: LocationServicesExplainerFragment)
    fun inject(fragment: SignInFragment)
    fun inject(ssoMergeAccountFragment: SSOMergeAccountFragment)
    fun inject(fragment: WelcomeFragment)
    /**
     * Fuel payment flow, from pump authorization through fueling, offers and confirmation. Every
     * step injects itself, so each screen receives its own instances of unscoped bindings rather
     * than sharing them with its neighbours.
     */
    fun inject(authorizePumpActivity: AuthorizePumpActivity)
    fun inject(payForFuelActivity: PayForFuelActivity)
    fun inject(fragment: TransactionNotificationActivity)
    /**
     * AuthorizePumpFragment and AuthorizePumpParentFragment each have an overload; at each call
     * site the declared type of the argument decides which field set is filled.
     */
    fun inject(fragment: AuthorizePumpFragment)
    fun inject(fragment: AuthorizePumpParentFragment)
    fun inject(fragment: FuelConfirmationFragment)
    fun inject(fuelingActivity: FuelingActivity)
    fun inject(cStoreOfferBottomFragment: CStoreOfferBottomFragment)
    fun inject(fuelingDwellFragment: FuelingDwellFragment)
    fun inject(paymentMethodsBottomFragment: PaymentMethodsBottomFragment)
    fun inject(scanQRCodeActivity: ScanQRCodeActivity)
    fun inject(fragment: SelectPumpFragment)
    fun inject(stationDetailsFragment: StationDetailsFragment)
    fun inject(stationDetailsErrorFragment: StationDetailsErrorFragment)
    /**
     * Payment-method screens and the security passcode flow, including the forgot and update
     * passcode fragments.
     */
    fun inject(activity: PaymentMethodActivity)
    fun inject(addCreditCardFragment: AddCreditCardFragment)
    fun inject(addPaymentMethodFragment: AddPaymentMethodFragment)
    fun inject(addPaymentWebViewFragment: AddPaymentWebViewFragment)
    fun inject(passCodeActivity: PassCodeActivity)
    fun inject(fragment: SecurityPasscodeFragment)
    fun inject(forgotPassCodeFragment: ForgotPassCodeFragment)
    fun inject(fragment: UpdatePasscodeFragment)
    /**
     * Premium status and rewards marketing activities; each receives dependencies only through its
     * own call.
     */
    fun inject(activity: PremiumStatusActivity)
    fun inject(activity: SunsetNotificationActivity)
    fun inject(activity: InstantSavingsBenefitsActivity)
    fun inject(activity: HowItWorksMarketingActivity)
    /**
     * Promotion screens: the offer bottom sheet and promotion fragment, then the apply/buy web
     * view and take-action activities.
     */
    fun inject(offerBottomSheet: OfferBottomSheet)
    fun inject(fragment: PromotionFragment)
    fun inject(activity: ApplyBuyWebviewActivity)
    fun inject(activity: TakeActionActivity)
    fun inject(rewardCenterActivity: RewardsCenterActivity)
    /**
     * Sign-up activity and its two fragments, each injected on its own.
     */
    fun inject(activity: SignUpActivity)
    fun inject(fragment: SignUpFragment)
    fun inject(fragment: SignUpLoaderFragment)
    fun inject(activity: SplashActivity)
    /**
     * Station finder screens: the host activity, the map and search fragments, and the full
     * station details activity.
     */
    fun inject(activity: StationFinderActivity)
    fun inject(fragment: StationFinderMapFragment)
    fun inject(fragment: SearchFragment)
    fun inject(activity: StationFullDetailsActivity)

    /**
     * The view model factory, for a screen that takes it without a members injector
     * (DeleteAccountActivity; its steps take it from the activity).
     */
    fun viewModelFactory(): ViewModelFactory
}
