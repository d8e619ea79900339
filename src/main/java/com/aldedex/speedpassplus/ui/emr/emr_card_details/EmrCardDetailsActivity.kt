/*
 * Shows the user's first loyalty card and keeps the screen at full brightness while it is open,
 * restoring the previous level in onDestroy. onCreate wires the view model and its fields, sends a
 * deep-link launch on to login or splash, and registers observers. onStart then asks the view
 * model to load cards. The card's balance and status pick the active, cancelled, blocked or
 * technical-difficulties layout. Each layout sets view visibility directly and sets the rewards
 * message through the view model's fields. Error codes become bottom sheets, and button events
 * open customer service, the learn-more page or the help section.
 */
package com.aldedex.speedpassplus.ui.emr.emr_card_details

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.base.WebViewActivity
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.remote.enums.LoyaltyCardStatus
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.databinding.ActivityEmrDetailsBinding
import com.aldedex.speedpassplus.ui.account.help.HelpSectionActivity
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.LoginActivity
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.splash.SplashActivity
import com.aldedex.speedpassplus.util.BarcodeUtility
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.addSpacingInCardNumber
import com.aldedex.speedpassplus.util.getBrightness
import com.aldedex.speedpassplus.util.setBrightness
import com.aldedex.speedpassplus.util.setVisible
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat

import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject

const val DEEP_REWARDS: String = "rewards"
/**
 * Its text matches the literal key and value that the FAQ observer puts on the help-section
 * intent.
 */
const val FROM_REWARDS: String = "FROM_REWARDS"

class EmrCardDetailsActivity : BaseActivity() {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var mixPanelAnalytics : MixPanelAnalytics
    private lateinit var viewModel: EmrCardDetailsViewModel
    /**
     * Brightness level captured in onCreate before it is forced to MAX_BRIGHTNESS, so that
     * onDestroy can write it back.
     */
    private var previousBrightness = MAX_BRIGHTNESS
    companion object {
        private const val MAX_BRIGHTNESS = 1.0f
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory (which overrides a
        // BaseActivity member) and mixPanelAnalytics are set before BaseActivity's onCreate runs.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emr_details)
        mixPanelAnalytics.trackLoyaltyScreenAppearing()
        viewModel = ViewModelProvider(this, viewModelFactory).get(EmrCardDetailsViewModel::class.java)
        val binding = DataBindingUtil.setContentView<ActivityEmrDetailsBinding>(
            this, R.layout.activity_emr_details
        )
        binding.viewModel = viewModel
        // init() creates the lateinit emrCardDetailsFields. It must run before initView, whose
        // screen methods write to those fields.
        viewModel.init()
        checkDeepLink()
        // The current level is read first so that onDestroy can undo the change.
        previousBrightness = getBrightness()
        setBrightness(MAX_BRIGHTNESS)
        initView()
    }

    override fun onStart() {
        // Loading runs on every start, so coming back to this screen reloads the cards and redraws
        // the layout.
        viewModel.onLoading(getString(R.string.loading))
        super.onStart()
    }

    private fun checkDeepLink() {
        // Only ACTION_VIEW launches carry a deep link, and clearing the action makes a later check
        // of this same intent skip it. A signed-out user goes to LoginActivity with the sign-in
        // flag and the link URI. A signed-in user is forwarded through processDeepLink. Both paths
        // finish this activity.
        if (Intent.ACTION_VIEW == this.intent.action) {
            this.intent.action = null
            val deepLinkUri = this.intent.data
            if (!isUserLoggedIn()) {
                val intent = Intent(this, LoginActivity::class.java)
                intent.putExtra("ARG_OPEN_SIGNIN", true)
                intent.putExtra("DEEP_LINK", this.intent.data)
                startActivity(intent)
                finish()
            } else {
                processDeepLink(deepLinkUri)
            }
        }
    }

    private fun processDeepLink(deepLinkUri: Uri?) {
        // The link is routed through SplashActivity, taking the URI from this activity's intent
        // data.
        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("DEEP_LINK", this.intent.data)
        startActivity(intent)
        finish()
    }

    private fun initView() {
        // One loading dialog instance is shared by every show and hide event from the view model.
        val loadingDialog = CustomLoadingDialog(this)
        viewModel.showLoading.observe(this, EmrCardDetailsActivityLoadingObserver(loadingDialog))
        viewModel.loyaltyCardList.observe(this, Observer {
            // Only the first card in the list drives the screen. A null cardBalance gets the
            // technical-difficulties layout instead of a status layout.
            val loyaltyCard = it.first()
            if(loyaltyCard.cardBalance !=null){
                initScreens(loyaltyCard)
            }else{
                initScreenTechnicalDifficulties()
            }

        })
        viewModel.loyaltyCardListError.observe(this, Observer {
            // On a load error the technical-difficulties layout is drawn first, then a bottom
            // sheet chosen from the response code is shown.
            initScreenTechnicalDifficulties()
            showEMRCardError(it)
        })
        viewModel.onCustomerClickedAction.observe(this, Observer {
            // This event acts only on true, and a false value is ignored.
            if (it) {
                callCustomerService(true)
            }
        }
        )
        viewModel.onSuccessDelete.observe(this, Observer {
            if (it) {
                // A true delete result leaves the screen through normal back navigation.
                this.onBackPressed()
            }
        }
        )
        viewModel.error.observe(this, Observer { showGenericErrors(it)})
        viewModel.onLearnAboutClicked.observe(this, Observer {
            if(it){
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("ARG_URL", getString(R.string.learn_more_url))
                startActivity(intent)
            }
        })
        viewModel.onfaqClicked.observe(this, Observer {
            // Unlike the other button events, this one opens the help section for any posted
            // value.
            val intent =Intent(this, HelpSectionActivity::class.java)
            intent.putExtra("FROM_REWARDS",  "FROM_REWARDS")
            startActivity(intent)
        })
    }
    private fun showEMRCardError(responseCode: String){
        // The raw code string is mapped to a ResponseCode. The two codes below get dedicated
        // sheets, and the server one adds a try-again button. Every other result falls to
        // showGenericErrors with the original string.
        when (WLUtilities.getIBMResponseCode(responseCode)) {
            ResponseCode.COMARCH_SERVER_ERROR -> {
                showDefaultBottomSheetFragment(
                        img = R.drawable.ic_error_security_check,
                        title = getString(R.string.something_happened),
                        message = getString(R.string.add_card_error_3002_1050_text),
                        firstButtonText = getString(R.string.try_again)
                )
            }
            ResponseCode.COMARCH_UNKNOWN_ERROR -> {
                showDefaultBottomSheetFragment(
                        img = R.drawable.ic_error_exclamation,
                        title = getString(R.string.add_card_error_3003_title),
                        message = getString(R.string.add_card_error_3003_text)
                )
            }
             else-> {
                 showGenericErrors(responseCode)
             }
        }
    }
    fun initBarCode(loyaltyCard: LoyaltyCard) {

        // The card token is encoded as CODE_128 at sizes given in dp and converted to pixels for
        // this display. At a density of 2.0, 75dp and 252dp become 150 and 504 pixels.
        val barcodeBitmap: Bitmap? = BarcodeUtility.createBarCode(
                loyaltyCard.cardToken,
                BarcodeFormat.CODE_128,
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        75f,
                        resources.displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        252f,
                        resources.displayMetrics
                ).toInt(),
        false
        )
        val barcodeView = findViewById<ImageView>(R.id.barCodeContainer)
        // A null bitmap leaves the image view empty.
        barcodeView.setImageBitmap(barcodeBitmap)
    }
    fun initScreens(loyaltyCard: LoyaltyCard){
        // The three shared containers are shown for every status. A status string that matches
        // none of the three branches gets no further setup.
        findViewById<ConstraintLayout>(R.id.loyalty_details_card_layout)?.setVisible(true)
        findViewById<LinearLayout>(R.id.layout_buttons)?.setVisible(true)
        findViewById<LinearLayout>(R.id.layout_faq_learnAboutEMR)?.setVisible(true)
        when (loyaltyCard.status) {
            LoyaltyCardStatus.ACTIVE.status -> {
                initActiveCardScreen(loyaltyCard)

            }
            LoyaltyCardStatus.CANCELED.status -> {
                initCancelledCardScreen()
            }
            LoyaltyCardStatus.BLOCKED.status ->{
                initBlockedCardScreen(loyaltyCard)
            }
        }
    }
    fun initActiveCardScreen(loyaltyCard: LoyaltyCard) {

       findViewById<TextView>(R.id.loyalty_details_points_txt)?.setVisible(true)
       findViewById<TextView>(R.id.todayDateTxt)?.setVisible(true)
       findViewById<ImageView>(R.id.barCodeContainer)?.setVisible(true)
       findViewById<TextView>(R.id.loyalty_details_card_number)?.setVisible(true)
       findViewById<ImageButton>(R.id.refreshButton)?.setVisible(true)
       // The card number is stored with spacing inserted by addSpacingInCardNumber, so the binding
       // shows the spaced form.
       viewModel.emrCardDetailsFields.loyaltyDetailsCardNumber = loyaltyCard.loyaltyCardNumber?.addSpacingInCardNumber(4,4,4)
        loyaltyCard.cardBalance?.let { cardBalance ->
            val balance: Int = cardBalance
            val numberFormat = NumberFormat.getIntegerInstance(Locale.ENGLISH)
            // Uses English grouping with a smaller pts suffix. A balance of 12345 becomes
            // 12,345pts, and the span from index 6 to 9 draws pts at 66% size.
            val spannableString = SpannableString("${numberFormat.format(balance.toLong())}pts")
            spannableString.setSpan(
                RelativeSizeSpan(0.66f),
                numberFormat.format(balance.toLong()).length,
                numberFormat.format(balance.toLong()).length + "pts".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            findViewById<TextView>(R.id.loyalty_details_points_txt).text = spannableString
        }
        // Balances 0 through 99 get the low-balance message. Balances of 100 or more, and any
        // negative value, take the else branch.
        when (loyaltyCard.cardBalance) {
            in 0 until 100 -> {
                viewModel.emrCardDetailsFields.rewardsMessage = getString(R.string.messageBtw0and100)
            }

            else -> {
                viewModel.emrCardDetailsFields.rewardsMessage = getString(R.string.messagePlus100points)
            }
        }
        // The barcode is drawn last, after the card number and points are set.
        initBarCode(loyaltyCard)
    }
    fun initCancelledCardScreen() {
        // The cancelled layout only sets the message, the background and the call button; it does
        // not make points, date or barcode visible.
        viewModel.emrCardDetailsFields.rewardsMessage = getString(R.string.canceledCard_message)
        findViewById<ConstraintLayout>(R.id.loyalty_details_card_layout).background = getDrawable(R.drawable.cancelled_emr_container)
        findViewById<MaterialButton>(R.id.callCustomerButton)?.setVisible(true)
    }
    fun initBlockedCardScreen(loyaltyCard:LoyaltyCard) {
        findViewById<ImageButton>(R.id.refreshButton)?.setVisible(true)
        findViewById<MaterialButton>(R.id.callCustomerButton)?.setVisible(true)
        // A blocked card hides the barcode and card number but still shows points and the date,
        // formatted the same way as on the active screen.
        findViewById<ImageView>(R.id.barCodeContainer)?.setVisible(false)
        findViewById<TextView>(R.id.loyalty_details_card_number)?.setVisible(false)
        findViewById<ConstraintLayout>(R.id.loyalty_details_card_layout).background = getDrawable(R.drawable.blocked_emr_container)
        viewModel.emrCardDetailsFields.rewardsMessage = getString(R.string.blocked_emr_message)

        findViewById<TextView>(R.id.loyalty_details_points_txt)?.setVisible(true)
        findViewById<TextView>(R.id.todayDateTxt)?.setVisible(true)
        loyaltyCard.cardBalance?.let { cardBalance ->
            val balance: Int = cardBalance
            val numberFormat = NumberFormat.getIntegerInstance(Locale.ENGLISH)
            val spannableString = SpannableString("${numberFormat.format(balance.toLong())}pts")
            spannableString.setSpan(
                RelativeSizeSpan(0.66f),
                numberFormat.format(balance.toLong()).length,
                numberFormat.format(balance.toLong()).length + "pts".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            findViewById<TextView>(R.id.loyalty_details_points_txt).text = spannableString
        }
    }
    fun initScreenTechnicalDifficulties(){
        // Used both when a card has no balance and when loading fails. It reuses the blocked
        // background with the technical-issue message.
        findViewById<LinearLayout>(R.id.layout_faq_learnAboutEMR)?.setVisible(true)
        findViewById<ConstraintLayout>(R.id.loyalty_details_card_layout)?.setVisible(true)
        findViewById<LinearLayout>(R.id.layout_buttons)?.setVisible(true)
        findViewById<ImageButton>(R.id.refreshButton)?.setVisible(true)
        viewModel.emrCardDetailsFields.rewardsMessage = getString(R.string.technical_issue_message)
        findViewById<ConstraintLayout>(R.id.loyalty_details_card_layout).background = getDrawable(R.drawable.blocked_emr_container)
    }
    override fun onDestroy() {
        // Puts back the brightness level captured in onCreate.
        setBrightness(previousBrightness)
        super.onDestroy()
    }
}
