/*
 * Shows the account settings screen, with sections for account details, rewards, memberships,
 * payment methods, payment history, notification toggles and help links. onCreate injects
 * dependencies, builds the view model, binds the layout, wires listeners and LiveData observers,
 * and then handles any deep link. onResume reloads every data set from the view model and scrolls
 * to the section held in viewModel.scrollToSection. Most listeners that open another screen first
 * store their own section there, so coming back returns the user to the same place. Deep links
 * come in either as a "DEEP_LINK" Uri extra or as an ACTION_VIEW intent, and the second kind is
 * routed through login or splash.
 */
package com.aldedex.speedpassplus.ui.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.ToolbarActivity
import com.aldedex.speedpassplus.base.WebViewActivity
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.databinding.ActivityAccountBinding
import com.aldedex.speedpassplus.ui.aarp.AARPActivity
import com.aldedex.speedpassplus.ui.account.adapter.PaymentCardAdapter
import com.aldedex.speedpassplus.ui.account.help.HelpSectionActivity
import com.aldedex.speedpassplus.ui.account.payment_history_full_list.PaymentHistoryFullListActivity
import com.aldedex.speedpassplus.ui.account.payment_history_section.adapter.PaymentHistoryAdapter
import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity
import com.aldedex.speedpassplus.ui.emr.EnrolForEMRVariation
import com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsActivity
import com.aldedex.speedpassplus.ui.login.LoginActivity
import com.aldedex.speedpassplus.ui.login.fingerprint.BiometricAuthenticator
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodActivity
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity
import com.aldedex.speedpassplus.ui.splash.SplashActivity
import com.aldedex.speedpassplus.ui.stationFinder.StationFinderActivity
import com.aldedex.speedpassplus.util.clickWithDebounce
import com.aldedex.speedpassplus.util.setVisible
import com.aldedex.speedpassplus.widget.ListItemToggle
import com.aldedex.speedpassplus.widget.bottomsheet.EmailOptionsBottomSheetFragment
import com.pelsania.exxonfab.ExxonFAB
import com.pelsania.exxonfab.FloatingActionMenu
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared intent keys and values. The code below passes the same text as string literals
 * ("FROM_ACCOUNT", "SECURITY_PASSCODE", "wallet"), so each constant must keep the same text as its
 * literal.
 */
const val FROM_ACCOUNT = "FROM_ACCOUNT"
const val SECURITY_PASSCODE = "SECURITY_PASSCODE"
const val CARD = "CARD"
const val DEEP_WALLET = "wallet"

class AccountActivity : ToolbarActivity() {

    /**
     * Assigned in onCreate before initView. Every listener and observer below reads it, so nothing
     * may touch it earlier.
     */
    lateinit var viewModel: AccountViewModel
    /**
     * Replaced by a new adapter each time the history LiveData emits a non-empty list.
     */
    var paymentHistoryAdapter: PaymentHistoryAdapter? = null
    var paymentCardAdapter: PaymentCardAdapter? = null
    /**
     * Counts taps on the version label since the last toggle. Between taps it stays in the range 0
     * to 2.
     */
    var versionTapCount: Int = 0

    @Inject
    lateinit var userSpecificPreferences: UserSpecificPreferences

    @Inject
    lateinit var userAccountDao: UserAccountDao

    /**
     * Injection runs before super.onCreate, so the injected fields such as userSpecificPreferences
     * are set before the base class or any code below uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        mixPanelAnalytics.trackAccountSettingsScreenAppearing()
        val viewModelFactory = this.viewModelFactory
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(AccountViewModel::class.java)
        val binding: ActivityAccountBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_account)
        binding.activityViewModel = viewModel
        binding.lifecycleOwner = this
        initView()
        // Only the presence of the extra is checked and its value is ignored. The section is set
        // here so that the scroll in onResume lands on rewards.
        if (intent.hasExtra("SCROLL_TO")) {
            viewModel.scrollToSection = AccountSection.REWARDS
        }
        initPaymentMethodSection()
        initPaymentHistorySection()
        initRewardsSection()
        // Runs last, after every section is wired, because a wallet link scrolls at once and needs
        // the layout in place.
        handleDeepLink()
    }

    /**
     * Runs on first show and again on each return from a child screen, so edits made elsewhere
     * show up here.
     */
    override fun onResume() {
        super.onResume()
        viewModel.init()
        viewModel.getCardList()
        viewModel.getPaymentHistoryList()
        viewModel.getUserSettings()
        viewModel.getUserInfo()
        viewModel.getMemberships()
        // Uses the section that a listener stored before the user left the screen, or that a deep
        // link or the SCROLL_TO extra set.
        scrollToSection()
        userSpecificPreferences.setPayForFuelIsComingFromBackground(false)
    }

    /**
     * A "DEEP_LINK" extra wins. processDeepLink returns Unit, which is non-null, so the elvis
     * branch runs only when the extra is absent.
     */
    private fun handleDeepLink() {
        intent.getParcelableExtra<Uri?>("DEEP_LINK")?.let {
            processDeepLink(it)
        } ?: checkDeepLink()
    }

    /**
     * Host "wallet" scrolls to the payment method section and host "rewards" opens the card
     * details screen. Any other host, or a null Uri, does nothing except clear the extra.
     */
    private fun processDeepLink(data: Uri?) {
        if ("wallet" == data?.host) {
            viewModel.scrollToSection = AccountSection.PAYMENT_METHOD
            scrollToSection()
        }
        else if ("rewards" == data?.host) {
            startActivity(Intent(this, EmrCardDetailsActivity::class.java))
        }
        // Removing the extra means a later onCreate that receives the same intent, for example
        // after recreation, will not handle the link again.
        intent.removeExtra("DEEP_LINK")
    }

    private fun checkDeepLink() {
        if (Intent.ACTION_VIEW == intent.action) {
            // Clearing the action works the same way: the view link is handled at most once per
            // intent.
            intent.action = null
            val data = intent.data
            // A signed-out user is sent to sign-in with the Uri attached, and this screen
            // finishes. The early return keeps the host check below from running.
            if (!isUserLoggedIn()) {
                Intent(this, LoginActivity::class.java).apply {
                    putExtra("ARG_OPEN_SIGNIN", true)
                    putExtra("DEEP_LINK", data)
                }.run {
                    startActivity(this)
                    finish()
                }
                return
            }
            // For a signed-in user, a "wallet" link restarts through the splash screen with the
            // Uri attached. Any other host leaves the user on this screen with no further action.
            if ("wallet" == data?.host) {
                Intent(this, SplashActivity::class.java).apply {
                    putExtra("DEEP_LINK", data)
                }.run {
                    startActivity(this)
                    finish()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Turns off the exit animation, to match the zero-animation transitions the menu items
        // use.
        overridePendingTransition(0, 0)
    }

    private fun initView() {
        // Cancelling the dialog cancels the view model's running job. The dialog is handed to the
        // loading observer further down.
        val customLoadingDialog = CustomLoadingDialog(this) { viewModel.cancelJob() }
        findViewById<FloatingActionMenu>(R.id.fab_menu).setOnMenuButtonClickListenerCallback {
            mixPanelAnalytics.trackHamburgerMenuPressed()
        }
        createFabRewardsCenter(false)
        createFabPayNow(false)
        createStationFinder(false)
        createFabAccount(true)
        // Each menu item closes the menu before starting its screen without a transition
        // animation.
        findViewById<ExxonFAB>(R.id.fab_rewards_center).clickWithDebounce {
            findViewById<FloatingActionMenu>(R.id.fab_menu).close(true)
            Intent(this, RewardsCenterActivity::class.java).apply {
                startActivity(this)
                overridePendingTransition(0, 0)
            }
        }
        findViewById<ExxonFAB>(R.id.fab_pay_now).clickWithDebounce {
            findViewById<FloatingActionMenu>(R.id.fab_menu).close(true)
            Intent(this, PayForFuelActivity::class.java).apply {
                startActivity(this)
                overridePendingTransition(0, 0)
            }
        }
        findViewById<ExxonFAB>(R.id.station_finder).clickWithDebounce {
            mixPanelAnalytics.trackMenuFindStation()
            findViewById<FloatingActionMenu>(R.id.fab_menu).close(true)
            Intent(this, StationFinderActivity::class.java).apply {
                startActivity(this)
                overridePendingTransition(0, 0)
            }
        }
        // This screen is the account screen already, so the item only closes the menu.
        findViewById<ExxonFAB>(R.id.fab_account).clickWithDebounce {
            findViewById<FloatingActionMenu>(R.id.fab_menu).close(true)
        }
        // The name, email and password rows all open UpdateAccountActivity, with fragmentToLoad
        // set to 0, 1 and 2 respectively.
        findViewById<ConstraintLayout>(R.id.nameLayout).setOnClickListener {
            viewModel.scrollToSection = AccountSection.ACCOUNT
            val intent = Intent(this, UpdateAccountActivity::class.java)
            intent.putExtra("fragmentToLoad", 0)
            startActivity(intent)
        }

        findViewById<ConstraintLayout>(R.id.emailLayout).setOnClickListener {
            viewModel.scrollToSection = AccountSection.ACCOUNT
            val intent = Intent(this, UpdateAccountActivity::class.java)
            intent.putExtra("fragmentToLoad", 1)
            startActivity(intent)
        }

        findViewById<ConstraintLayout>(R.id.passwordLayout).setOnClickListener {
            viewModel.scrollToSection = AccountSection.ACCOUNT
            val intent = Intent(this, UpdateAccountActivity::class.java)
            intent.putExtra("fragmentToLoad", 2)
            startActivity(intent)
        }
        // The linked row and the link option open the same membership activity. The
        // ARG_AARP_VARIATION value chooses between details ("AARP_DETAILS") and linking
        // ("LINK_AARP_IN_ACCOUNT").
        findViewById<ConstraintLayout>(R.id.linked_aarp_layout).setOnClickListener {
            viewModel.scrollToSection = AccountSection.MEMBERSHIPS
            val intent = Intent(this, AARPActivity::class.java).apply {
                putExtra("ARG_AARP_VARIATION", "AARP_DETAILS")
            }
            startActivity(intent)
        }
        findViewById<AppCompatTextView>(R.id.link_aarp_option).setOnClickListener {
            viewModel.scrollToSection = AccountSection.MEMBERSHIPS
            val intent = Intent(this, AARPActivity::class.java).apply {
                putExtra("ARG_AARP_VARIATION", "LINK_AARP_IN_ACCOUNT")
            }
            startActivity(intent)
        }
        // Reads isChecked inside the click listener, so it sees the state after the tap. Turning
        // the switch on starts a biometric prompt whose result goes to the result handler. Turning
        // it off disables fingerprint login directly, with no prompt.
        findViewById<Switch>(R.id.fingerPrintCheckbox).setOnClickListener {
            val fingerPrintEnable = findViewById<Switch>(R.id.fingerPrintCheckbox).isChecked
            if (fingerPrintEnable) {
                val authenticator = BiometricAuthenticator(
                    this,
                    AccountActivityBiometricResultHandler(viewModel)
                )
                val title = getString(R.string.biometric_prompt_title)
                val description = getString(R.string.biometric_prompt_description)
                val negativeButton = getString(R.string.cancel)
                authenticator.authenticate(title, description, negativeButton)
            } else {
                viewModel.disableFingerprint()
            }
        }

        // Only the value 1 shows the sheet. A null value, or any other number, is ignored.
        viewModel.showBottomSheet.observe(this, {
            it?.let {
                if (it == 1) {
                    showDefaultBottomSheetFragment(
                        title = getString(R.string.enable_fingerprint_login),
                        subTitle = getString(R.string.enable_fingerprint_login_description)
                    )
                }
            }
        })
        // Same rule as above: only the value 1 shows the confirmation sheet.
        viewModel.showBottomSheetEnabled.observe(this, {
            it?.let {
                if (it == 1) {
                    showDefaultBottomSheetFragment(
                        title = getString(R.string.fingerprint_enabled),
                        subTitle = getString(R.string.enabled_fingerprint_description)
                    )
                }
            }
        })

        viewModel.showLoading.observe(this, AccountActivityLoadingObserver(customLoadingDialog))
        viewModel.showMembershipsSection.observe(this, {
            // true shows the memberships block and false removes it from the layout (GONE).
            findViewById<View>(R.id.memberships_layout).visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.errorResponse.observe(this, {
            showGenericErrors(it)
        })
        // The view model's notification values drive these toggles, and the listeners below pass
        // user changes back. The changes are sent to the server in onStop.
        viewModel.notificationPrintReceipt.observe(this, {
            findViewById<ListItemToggle>(R.id.print_receipt).setChecked(it)
        })
        viewModel.notificationMarketingOptInt.observe(this, {
            findViewById<ListItemToggle>(R.id.marketing_receipt).setChecked(it)
        })
        viewModel.notificationEmailReceipt.observe(this, {
            findViewById<ListItemToggle>(R.id.email_receipt).setChecked(it)
        })

        findViewById<ListItemToggle>(R.id.email_receipt).onCheckListener {
            viewModel.toggleEmailReceipt(it)
        }
        findViewById<ListItemToggle>(R.id.marketing_receipt).onCheckListener {
            viewModel.toggleMarketingOptIn(it)
        }
        findViewById<ListItemToggle>(R.id.print_receipt).onCheckListener {
            viewModel.togglePrintReceipt(it)
        }
        viewModel.openFeedbackUrl.observe(this, AccountActivityFeedbackUrlObserver(this))
        observeEmailSupportEvent()
        // Sign-out is handled by a separate listener class that holds a reference to this
        // activity.
        findViewById<MaterialButton>(R.id.logOut).setOnClickListener(AccountActivitySignOutClickListener(this))
        // The help links start their screen first and then record HELP. This order is harmless,
        // because onResume, which reads the section, runs only after the user comes back.
        findViewById<TextView>(R.id.faq).setOnClickListener {
            startActivity(Intent(this, HelpSectionActivity::class.java))
            viewModel.scrollToSection = AccountSection.HELP
        }
        findViewById<TextView>(R.id.callCustomerSupport).setOnClickListener {
            callCustomerSupportBottomSheet()
            viewModel.scrollToSection = AccountSection.HELP
        }
        findViewById<TextView>(R.id.emailCustomerSupport).setOnClickListener {
            chooseEmailOption()
            viewModel.scrollToSection = AccountSection.HELP

        }
        findViewById<TextView>(R.id.stationSurvey).setOnClickListener {
            // The survey link asks the view model for a URL. Opening it is left to the observer
            // registered on openFeedbackUrl.
            viewModel.generateUrl()
            viewModel.scrollToSection = AccountSection.HELP
        }
        findViewById<TextView>(R.id.termsConditionOfUse).setOnClickListener {
            val termsConditionOfUseUrl = getString(R.string.terms_of_agreement_url)
            startWebView(termsConditionOfUseUrl)
            viewModel.scrollToSection = AccountSection.HELP
        }
        findViewById<TextView>(R.id.privacyPolicy).setOnClickListener {
            val privacyPolicyUrl = getString(R.string.privacy_policy_url)
            startWebView(privacyPolicyUrl)
            viewModel.scrollToSection = AccountSection.HELP
        }

        // Every third tap on the version toggles the build details
        findViewById<TextView>(R.id.version).setOnClickListener {
            // versionTapCount counts taps. For example, taps one and two do nothing, the third toggles the
            // details and resets the count to zero.
            versionTapCount += 1
            // The build details text is set again on every third tap, and then its visibility
            // flips. For example, on the first toggle the text is filled in and, if hidden, it
            // becomes visible.
            if (versionTapCount == 3) {
                findViewById<TextView>(R.id.buildNumber).text = getString(R.string.version_details_format, 5000268.toString(), "US (PROD)")
                if (findViewById<TextView>(R.id.buildNumber).visibility == View.VISIBLE) {
                    findViewById<TextView>(R.id.buildNumber).setVisible(false)
                } else {
                    findViewById<TextView>(R.id.buildNumber).setVisible(true)
                }
                versionTapCount = 0


            }
        }
        // Fills the version placeholder in the string resource with the fixed version text.
        findViewById<TextView>(R.id.version).text = String.format(getString(R.string.version), "5.8.0")
    }


    /**
     * Each emission builds a send-to intent: the subject uses the chosen reason, and the body
     * holds the email, card, reason and app version in the order the string resource expects.
     */
    private fun observeEmailSupportEvent() {
        viewModel.emailSupport.observe(this, { emailData ->
            val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse(getString(R.string.mail_scheme))
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_support_subject, emailData.reason))
                putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.email_exxon)))
                putExtra(
                    Intent.EXTRA_TEXT,
                    getString(
                        R.string.email_support_body,
                        emailData.email,
                        emailData.emrCard,
                        emailData.reason,
                        emailData.appVersion
                    )
                )
            }

            // If no installed app can handle the send-to intent, an explanatory sheet is shown, so
            // startActivity is never called without a handler.
            if (sendIntent.resolveActivity(packageManager) != null) {
                startActivity(sendIntent)
            } else {
                emailCustomerSupportBottomSheetError()
            }
        })
    }

    /**
     * Opens the given URL in the in-app web view screen, passed as the "ARG_URL" extra.
     */
    fun startWebView(url: String) {
        Intent(this, WebViewActivity::class.java).apply {
            putExtra("ARG_URL", url)
        }.run {
            startActivity(this)
        }
    }


    /**
     * Whatever option the user picks in the sheet goes to the view model, and the view model
     * answers through the emailSupport LiveData observed above.
     */
    private fun chooseEmailOption() {
        EmailOptionsBottomSheetFragment.newInstance {
            viewModel.emailCustomerSupport(it)
        }.show(supportFragmentManager, null)
    }

    override fun onAttachFragment(fragment: Fragment) {
        // This also runs for a sheet re-attached after recreation, whose callback is otherwise
        // lost, so the chosen option still reaches this activity's view model.
        if (fragment is EmailOptionsBottomSheetFragment)
            fragment.onOptionSelected = { viewModel.emailCustomerSupport(it) }
    }

    /**
     * Shown only when no app on the device can handle the send-to intent.
     */
    private fun emailCustomerSupportBottomSheetError() {
        showDefaultBottomSheetFragment(
            title = getString(R.string.no_mail_accounts),
            subTitle = getString(R.string.set_up_account_to_send_mail),
        )
    }

    /**
     * Only the positive button places the call. Cancel just closes the sheet.
     */
    fun callCustomerSupportBottomSheet() {
        showDefaultBottomSheetFragment(
            title = getString(R.string.call_customer_support),
            subTitle = getString(R.string.about_to_call_Customer_service),
            negativeButtonText = getString(R.string.cancel),
            positiveButtonText = getString(R.string.call_us),
            bottomSheetBtnCall = { callCustomerService() }
        )
    }

    private fun scrollToSection() {
        // Maps the stored section to its layout view. ACCOUNT, and any value not listed, falls
        // back to the account section.
        val view = when (viewModel.scrollToSection) {
            AccountSection.REWARDS -> findViewById<View>(R.id.rewards_layout)
            AccountSection.MEMBERSHIPS -> findViewById<View>(R.id.memberships_layout)
            AccountSection.HELP -> findViewById<View>(R.id.help_section)
            AccountSection.PAYMENT_HISTORY -> findViewById<View>(R.id.payment_history_section)
            AccountSection.PAYMENT_METHOD -> findViewById<View>(R.id.payment_method_section)
            else -> findViewById<View>(R.id.account_section)
        }
        // Posting delays the scroll until after layout, so view.top holds a measured position
        // instead of zero.
        findViewById<NestedScrollView>(R.id.scrollView).post {
            findViewById<NestedScrollView>(R.id.scrollView).scrollTo(0, view.top)
        }
    }

    // REWARD SECTION
    private fun initRewardsSection() {
        // The text set here also serves as state: openAddEMRCardFragment compares against it to
        // choose between enrolling and showing details.
        viewModel.hasRewardsCard.observe(this) {
            findViewById<TextView>(R.id.rewardsTextView).text =
                getString(if (it) R.string.exxon_mobil_rewards else R.string.get_exxon_mobil_rewards)
        }
        findViewById<TextView>(R.id.rewardsTextView).setOnClickListener {
            viewModel.scrollToSection = AccountSection.REWARDS
            openAddEMRCardFragment()
        }
    }

    override fun onStop() {
        // The coroutine runs in a new IO scope that is not tied to the activity, so the update
        // carries on after the screen stops.
        CoroutineScope(Dispatchers.IO).launch { viewModel.updateNotification() }
        super.onStop()
    }

    // PAYMENT METHOD SECTION
    private fun initPaymentMethodSection() {
        val cardListLiveData = viewModel.cardList
        // The card list is rendered by a separate observer class that receives this activity.
        cardListLiveData.observe(this, AccountActivityPaymentCardsObserver(this))
        viewModel.passCode.observe(this, {
            // A null value, an empty value or "NOT AVAILABLE" shows off. Any other value shows on.
            findViewById<TextView>(R.id.passcodeState).text = if (it.isNullOrEmpty() || it == "NOT AVAILABLE" ) getString(R.string.off) else getString(R.string.on)
        })
        findViewById<TextView>(R.id.addPaymentMethodTextView).setOnClickListener {
            openPaymentOnBoardingScreen()
            viewModel.scrollToSection = AccountSection.PAYMENT_METHOD
        }
        findViewById<ConstraintLayout>(R.id.passcodeLayout).setOnClickListener {
            Intent(this, PaymentMethodActivity::class.java).apply {
                // The extra's value is the same text as its key.
                putExtra("SECURITY_PASSCODE", "SECURITY_PASSCODE")
                startActivity(this)
            }
            viewModel.scrollToSection = AccountSection.PAYMENT_METHOD
        }
    }


    private fun openAddEMRCardFragment() {
        // Chooses the route by the displayed text. If it matches the get-rewards string, the enrol
        // flow opens and the origin is recorded as "FROM_ACCOUNT". Otherwise the existing card's
        // details open.
        if (findViewById<TextView>(R.id.rewardsTextView).text == getString(R.string.get_exxon_mobil_rewards)) {
            val intent = Intent(this, AddEMRCardActivity::class.java)
            intent.putExtra("ENROL_VARIATION", EnrolForEMRVariation.ACCOUNT.value)
            userSpecificPreferences.setUserAddRewardsCardFrom("FROM_ACCOUNT")
            startActivity(intent)
        } else {
            val intent = Intent(this, EmrCardDetailsActivity::class.java)
            startActivity(intent)
        }
    }

    private fun openPaymentOnBoardingScreen() {
        startActivity(Intent(this, PaymentMethodActivity::class.java))
    }

    // PAYMENT HISTORY SECTION
    private fun initPaymentHistorySection() {
        // A non-empty list hides the empty message and shows a fresh adapter. An empty list
        // changes nothing, so any views already shown stay as they are.
        viewModel.paymentHistoryList.observe(this, {
            if (it.isNotEmpty()) {
                findViewById<TextView>(R.id.noTransactionsText).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.existingHistoryView).visibility = View.VISIBLE
                paymentHistoryAdapter = PaymentHistoryAdapter(this, it)
                findViewById<RecyclerView>(R.id.paymentHistoryRecyclerView).apply {
                    layoutManager = LinearLayoutManager(this@AccountActivity)
                    adapter = paymentHistoryAdapter
                    setHasFixedSize(true)
                }
            }
        })
        // The safe call skips the listener if the layout has no such view.
        findViewById<ConstraintLayout>(R.id.viewFullPaymentHistoryListLayout)?.setOnClickListener {
            openPaymentHistoryFullList()
            viewModel.scrollToSection = AccountSection.PAYMENT_HISTORY
        }
    }

    private fun openPaymentHistoryFullList() {
        startActivity(Intent(this, PaymentHistoryFullListActivity::class.java))
    }
}
