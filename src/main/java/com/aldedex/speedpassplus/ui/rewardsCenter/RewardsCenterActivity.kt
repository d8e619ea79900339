/*
 * Hosts the rewards center home screen: it wires a floating menu to other screens, handles deep
 * links, and draws points progress from RewardsCenterViewModel LiveData. Four observed inputs feed
 * initParams: points, account email, the stored list of first-time records, and the first-time
 * flag. initParams draws nothing until all four are present, then finds or creates the
 * RewardsFTModel for the current email and card and picks the first-time view or the progress
 * view. Every change to a record is written back as JSON to
 * deviceSpecificPreferences.firstTimeRewardsList. onResume clears the email and the flag, so each
 * resume waits for fresh values. A process-wide lifecycle observer starts a site check-in when the
 * app returns to the foreground while this screen is showing.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.airbnb.lottie.LottieAnimationView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.EventObserver
import com.aldedex.speedpassplus.base.ToolbarActivity
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.model.RewardsFTModel
import com.aldedex.speedpassplus.databinding.ActivityRewardsCenterBinding
import com.aldedex.speedpassplus.ui.account.AccountActivity
import com.aldedex.speedpassplus.ui.login.LoginActivity
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.ui.promotion.PromotionFragment
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplyBuyWebviewActivity
import com.aldedex.speedpassplus.ui.splash.SplashActivity
import com.aldedex.speedpassplus.ui.stationFinder.StationFinderActivity
import com.aldedex.speedpassplus.util.LocationProvider
import com.aldedex.speedpassplus.util.RewardsCenterUtil
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.apprating.LocalRatingStrategy
import com.aldedex.speedpassplus.util.apprating.RatingContext
import com.aldedex.speedpassplus.util.clickWithDebounce
import com.aldedex.speedpassplus.util.getScreenHeight
import com.aldedex.speedpassplus.util.setVisible
import com.aldedex.speedpassplus.util.toCommaFormat
import com.aldedex.speedpassplus.widget.bottomsheet.AnnouncementBottomSheetFragment
import com.pelsania.exxonfab.ExxonFAB
import com.pelsania.exxonfab.FloatingActionMenu
import com.google.gson.Gson

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

/**
 * Percent markers on the same 0 to 100 scale as rCMaxMileStonePointsPercentage; START is a Double
 * while the other three are Int.
 */
const val START = 0.0
const val HALF = 50
const val NEAR_COMPLETION = 75
const val END = 100

/**
 * Holds the same text as the host that processDeepLink and checkDeepLink match for the home
 * screen.
 */
const val DEEP_HOME = "home"
const val FROM_REWARDS = "FROM_REWARDS"

class RewardsCenterActivity : ToolbarActivity(), LifecycleObserver,
    PromotionFragment.OnHideOffersListener {

    /**
     * True from onStart until onPause; onAppForegrounded runs its check-in only while this is set,
     * because the process observer fires whichever activity is on screen.
     */
    private var activityVisible = false

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var userSpecificPreferences: UserSpecificPreferences

    @Inject
    lateinit var deviceSpecificPreferences: DeviceSpecificPreferences

    @Inject
    lateinit var localRatingStrategy: LocalRatingStrategy

    /**
     * Replaced by a new bottom sheet each time validAnnouncement emits.
     */
    internal lateinit var announcementBSFragment : AnnouncementBottomSheetFragment

    private lateinit var viewModel: RewardsCenterViewModel

    var userEmail = ""
    /**
     * The first-time record for the current email and card; initParams sets it, and the helper
     * methods below update the matching entry in rewardsFirstTimeModelList through it.
     */
    private var rewardsFTModel: RewardsFTModel? = null
    /**
     * Set only by the rewardsFirstTimeModelList observer; initParams checks isInitialized before
     * any use, and the helper methods run only after that check has passed.
     */
    lateinit var rewardsFirstTimeModelList: ArrayList<RewardsFTModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are already set when restored
        // fragments attach during the super call.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(RewardsCenterViewModel::class.java)
        getMixPanelAnalytics().trackHomeScreenAppearing(
            MixPanelAnalytics.HomeScreen.Property.REWARDS_CENTER
        )

        val binding = DataBindingUtil.setContentView<ActivityRewardsCenterBinding>(
            this,
            R.layout.activity_rewards_center
        )
        binding.viewModel = viewModel

        // Observes the whole app's lifecycle so that onAppForegrounded fires when the app comes
        // back from the background; onDestroy removes this observer so the process-lifetime owner
        // stops holding the activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        initView()

        // Deep links are handled after initView, so the observers are already registered if this
        // screen stays in front.
        handleDeepLink()

        redirectToNotificationDetails()

        viewModel.getAndSaveValidAnnouncement()
        viewModel.checkRatingStatus()
    }

    override fun onStart() {
        super.onStart()

        activityVisible = true
    }

    override fun onPause() {
        super.onPause()

        activityVisible = false
    }

    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        // Both the coarse location permission and GPS must be available; otherwise no location is
        // requested and no check-in is made.
        if (activityVisible && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && isGPSEnabled()) {
            locationProvider.getLastLocation(object : LocationProvider.LastLocationCallback {
                override fun onLastLocation(location: Location) {
                    // Each last known location is passed to performSiteCheckin.
                    location?.let { viewModel.performSiteCheckin(it) }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()

        // Clearing the flag and the email makes initParams return early until the observers supply
        // fresh values after viewModel.init(), so a stale user never renders.
        viewModel.showRCFirstTimeUser.value = null
        userEmail = ""
        viewModel.init()
        adaptBackgroundHeight()
        userSpecificPreferences.setPayForFuelIsComingFromBackground(false)
        // Each resume starts the scroll view at the top.
        findViewById<NestedScrollView>(R.id.rewardsScrollView).scrollTo(0,0)

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A zero enter and exit animation makes leaving this screen instant, matching the menu
        // navigations below.
        overridePendingTransition(0, 0)
    }

    private fun handleDeepLink() {
        // An explicit Uri in the DEEP_LINK extra wins; only without one is the intent's own
        // ACTION_VIEW data checked.
        val isDeepLinkIntent = intent.getParcelableExtra<Uri>("DEEP_LINK")
        if (isDeepLinkIntent != null)
            processDeepLink(isDeepLinkIntent)
        else
            checkDeepLink()
    }

    private fun processDeepLink(data: Uri?) {
        when (data?.host) {
            "home" -> {
                // Returns before the removal below, so for the home host the DEEP_LINK extra stays
                // on the intent.
                return
            }
            "wallet" -> {
                val intent = Intent(this, AccountActivity::class.java)
                // wallet and rewards both forward the same extra to AccountActivity, which
                // receives the original Uri.
                intent.putExtra("DEEP_LINK", this.intent.getParcelableExtra<Parcelable>("DEEP_LINK"))
                startActivity(intent)
            }
            "rewards" -> {
                val intent = Intent(this, AccountActivity::class.java)
                intent.putExtra("DEEP_LINK", this.intent.getParcelableExtra<Parcelable>("DEEP_LINK"))
                startActivity(intent)
            }
        }
        // Removing the extra stops the same link from being handled again if this intent is
        // processed a second time.
        intent.removeExtra("DEEP_LINK")

    }

    private fun checkDeepLink() {
        if (Intent.ACTION_VIEW == intent.action) {
            // Clearing the action marks this VIEW intent as consumed, so a later pass through
            // checkDeepLink skips it.
            intent.action = null
            val data = intent.data
            if (!isUserLoggedIn()) {
                val intent = Intent(this, LoginActivity::class.java)
                // A signed-out user is sent to sign-in together with the link, and this screen
                // finishes so it can't be reached by going back.
                intent.putExtra("ARG_OPEN_SIGNIN", true)
                intent.putExtra("DEEP_LINK", this.intent.data)
                startActivity(intent)
                finish()
                return
            }
            when (data?.host) {
                "home" -> {
                    // The home link restarts the flow through SplashActivity with the link
                    // attached, and this instance finishes.
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.putExtra("DEEP_LINK", this.intent.data)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    private fun adaptBackgroundHeight() {
        // Posted so the layout params are read after the views are attached; the read assumes
        // toolbar and checkOfferLayout have fixed pixel heights, e.g. screen 2000 minus toolbar
        // 150 minus footer 200 gives 1650.
        findViewById<ConstraintLayout>(R.id.constraintLayoutBackground).post {
            val toolbarHeight = findViewById<Toolbar>(R.id.toolbar).layoutParams.height
            val constraintLayoutFooterHeight =
                findViewById<ConstraintLayout>(R.id.checkOfferLayout).layoutParams.height

            findViewById<ConstraintLayout>(R.id.constraintLayoutBackground).apply {
                layoutParams.height =
                    this@RewardsCenterActivity.getScreenHeight() - toolbarHeight - constraintLayoutFooterHeight
            }
        }
    }

    /**
     * Called by each of the four observers, so whichever input arrives last triggers the render;
     * every nested check must pass, otherwise nothing happens.
     */
    fun initParams(){
        if (viewModel.rewardsPoints.value != null) {
            if (viewModel.showRCFirstTimeUser.value != null) {
                if (userEmail.isNotEmpty()) {
                    if (this::rewardsFirstTimeModelList.isInitialized) {
                        // Safe to unwrap because the first condition already checked for null.
                        val points = viewModel.rewardsPoints.value!!
                        val userLoyaltyCard = viewModel.userLoyaltyCard

                        val loyaltyCardNumber = userLoyaltyCard?.loyaltyCardNumber
                        val rcmaxPoints = viewModel.rcmaxMileStonePoints.toInt()
                        val rcmaxPointsCashValue = viewModel.rcmaxPointsCashValue

                        // Takes the first record whose card number and email both match; a user
                        // with no loyalty card matches only records whose card number is also
                        // null.
                        val model = rewardsFirstTimeModelList.find { model ->
                            model.userEmrCardNumber == loyaltyCardNumber && model.email == userEmail
                        }

                        rewardsFTModel = model

                        if (rewardsFTModel != null) {
                            // While points are below the stored next milestone, the record's
                            // milestone and cash value are recomputed from current points. At or
                            // above it the stored values stay, so initViewNotFirstTimeRC sees the
                            // crossing, e.g. 1200 points against a stored 1000.
                            if (points<rewardsFTModel!!.nextMileStone) {
                                val pointsToCalculateValues = viewModel.rcmaxMileStonePoints.toInt()
                                initNextMileStoneAndCashValuesUser(
                                    points,
                                    pointsToCalculateValues,
                                    viewModel.rcmaxPointsCashValue.toInt()
                                )
                            }
                        } else {
                            // An unknown email and card pair gets a new record built from current
                            // points and the current first-time flag, which is then appended and
                            // saved.
                            rewardsFTModel = RewardsFTModel(
                                userEmail,
                                RewardsCenterUtil.calculateNextMileStone(points, rcmaxPoints),
                                RewardsCenterUtil.calculateNextCashValue(
                                    points,
                                    rcmaxPoints,
                                    rcmaxPointsCashValue
                                ),
                                viewModel.showRCFirstTimeUser.value!!,
                                loyaltyCardNumber
                            )
                            rewardsFirstTimeModelList.add(rewardsFTModel!!)
                            deviceSpecificPreferences.firstTimeRewardsList = Gson().toJson(rewardsFirstTimeModelList)
                        }

                        // The flag can't be null here because of the earlier check, so the else
                        // branch is never taken.
                        when (viewModel.showRCFirstTimeUser.value) {
                            true -> {
                                initViewFirstTime()
                            }
                            false -> {
                                // Passes the record's stored cash value and milestone; a user
                                // without an EMR card gets the error view instead.
                                initViewNotFirstTimeRC(points,rewardsFTModel!!.nextCashValue,rewardsFTModel!!.nextMileStone,viewModel.userHaveEmrCard)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    fun initView() {

        // Only the rewards center item receives true, which distinguishes this screen's own entry
        // in the menu.
        createFabRewardsCenter(true)
        createFabPayNow(false)
        createStationFinder(false)
        createFabAccount(false)

        findViewById<FloatingActionMenu>(R.id.fab_menu)
            .setOnMenuButtonClickListenerCallback(object : FloatingActionMenu.MenuClickedCallback{
                override fun onMenuClicked() {
                    viewModel.trackHamburgerMenuClicked()
                }
            })


        findViewById<ExxonFAB>(R.id.fab_account).clickWithDebounce {
            findViewById<FloatingActionMenu>(R.id.fab_menu).close(true)
            val intent = Intent(this, AccountActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }

        findViewById<ExxonFAB>(R.id.fab_pay_now).clickWithDebounce {
            findViewById<FloatingActionMenu>(R.id.fab_menu).close(true)
            val intent = Intent(this, PayForFuelActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }

        findViewById<ExxonFAB>(R.id.station_finder).clickWithDebounce {
            getMixPanelAnalytics().trackMenuFindStation()
            findViewById<FloatingActionMenu>(R.id.fab_menu).close(true)
            val intent = Intent(this, StationFinderActivity::class.java)
            startActivity(intent)
            overridePendingTransition(0, 0)
        }

        // The entry for this screen only closes the menu, since the user is already here.
        findViewById<ExxonFAB>(R.id.fab_rewards_center).clickWithDebounce {
            findViewById<FloatingActionMenu>(R.id.fab_menu).close(true)
        }

        val dialog = CustomLoadingDialog(this)
        // Shows and hides the loading dialog as showLoading changes.
        viewModel.showLoading.observe(this, RewardsCenterActivityLoadingObserver(dialog))

        viewModel.userAccountInfo.observe(
            this,
            Observer { accountInfoData -> run {
                userEmail =  accountInfoData!!.userInfo!!.email
                initParams()
            }
            }
        )

        viewModel.rewardsFirstTimeModelList.observe(
            this,
            Observer { firstTimeModelList -> run {
                rewardsFirstTimeModelList =  firstTimeModelList
                initParams()
            }
            }
        )

        viewModel.showRCFirstTimeUser.observe(
            this,
            Observer {
                run {
                    initParams()
                }
            })

        viewModel.rewardsPoints.observe(
            this,
            Observer {
                // A null balance means loading failed, so the points error view replaces the
                // toolbar points; a value shows points such as "1,250 pts" and attempts a render.
                if(it!=null){
                    val points = it.toInt()
                    findViewById<TextView>(R.id.toolbarPts).setVisible(true)
                    findViewById<ImageButton>(R.id.refreshPointsIcon).setVisible(false)
                    findViewById<TextView>(R.id.toolbarPts).text =
                        String.format(getString(R.string.pts), points.toCommaFormat())

                    initParams()
                } else
                    initViewPointsError(viewModel.haveCanceledEmrCard)
            }
            )

        viewModel.errorCode.observe(
            this,
            Observer { errorCode -> run {
                showGenericErrors(errorCode, false)
            }}
        )

        viewModel.navigateToPayForFuelActivity.observe(
            this,
            Observer{
                // Each emission starts a new PayForFuelActivity.
                startActivity(Intent(this, PayForFuelActivity::class.java))
            }
        )

        viewModel.validAnnouncement.observe(
            this,
            Observer { announcement ->
                announcementBSFragment = AnnouncementBottomSheetFragment.newInstance(announcement)

                announcementBSFragment.show(supportFragmentManager, announcementBSFragment.tag)
            }
        )

        viewModel.showRatingDialog.observe(this,
            EventObserver(RewardsCenterActivityRatingDialogHandler(this)))
    }

    fun startRating() {

        val ratingManager = RatingContext(this, localRatingStrategy)
        // Callbacks: rating accepted, dismissed, postponed
        ratingManager.execute(
            {
                viewModel.trackRateNow()
                // Only the accepted callback calls changeRatingStatus(false); a dismissal or a
                // postponement only records analytics.
                viewModel.changeRatingStatus(false)
            },
            {
                viewModel.trackRatingDismissed()
            },
            {
                viewModel.trackRatingPostponed()
            }
        )
    }

    private fun initViewPointsError(haveCancelledCard : Boolean) {
        findViewById<TextView>(R.id.rewards_points_text).text = getString(R.string.sorry_points_message)
        findViewById<TextView>(R.id.rewards_points_description).text = getString(R.string.problem_getting_balance_text)
        findViewById<ConstraintLayout>(R.id.layout_firstTimeRC_container).setVisible(false)
        findViewById<TextView>(R.id.toolbarPts).setVisible(false)
        // Users with a canceled EMR card don't get the refresh button; for other users tapping it
        // calls getLoyaltyCard again, which can refill rewardsPoints.
        findViewById<ImageButton>(R.id.refreshPointsIcon).setVisible(!haveCancelledCard)
        findViewById<ImageButton>(R.id.refreshPointsIcon).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                viewModel.getLoyaltyCard()
            }
        })
        findViewById<ImageView>(R.id.image_view_background).setImageResource(R.drawable.rc_no_points)
        findViewById<LottieAnimationView>(R.id.lottie_animation).setVisible(false)
    }

    private fun initViewFirstTime() {
        findViewById<TextView>(R.id.rewards_points_text).text =
            getString(R.string.start_receiving_benefits_instantly)
        findViewById<ConstraintLayout>(R.id.layout_firstTimeRC_container).setVisible(true)
        findViewById<TextView>(R.id.rewards_points_description).setVisible(false)
        findViewById<ImageView>(R.id.image_view_background).setImageResource(R.drawable.rc_start)
        findViewById<LottieAnimationView>(R.id.lottie_animation).setAnimation(R.raw.car_base_level)
        findViewById<LottieAnimationView>(R.id.lottie_animation).setVisible(true)
        findViewById<LottieAnimationView>(R.id.lottie_animation).playAnimation()
        // Confetti setup also creates the record when none exists, so the first-time branch can't
        // run without one.
        initConfettiFirstTimeRC()
    }

    private fun initViewNotFirstTimeRC(points: Int, nextCashValue: Int, nextMileStone: Int, userHaveEmr : Boolean) {
        // Without an EMR card the progress view is skipped and the points error view is shown.
        if (userHaveEmr) {
        val showAnimation: Int
        val rcmaxMileStonePoints = viewModel.rcmaxMileStonePoints.toInt()
        rcmaxMileStonePoints.let {
            val pointsUntilNextLevel = nextMileStone - points
            // Progress measures how far the user is through the current milestone span. With rcmax
            // 1000, a next milestone of 1000 and 800 points: 200 remain, 1000 minus 200 is 800,
            // giving 80 percent.
            val pointsUntilNextThreshold = (rcmaxMileStonePoints - pointsUntilNextLevel).toDouble()
            val rCMaxMileStonePointsPercentage =
                pointsUntilNextThreshold / viewModel.rcmaxMileStonePoints.toDouble() * 100
            findViewById<ConstraintLayout>(R.id.layout_firstTimeRC_container).setVisible(false)
            //If the user has 0 point we change the background to represent nullity and void
            val imageViewBackground =
                if (rCMaxMileStonePointsPercentage == 0.0 && points == 0) R.drawable.rc_no_points else R.drawable.rc_background
            findViewById<ImageView>(R.id.image_view_background).setImageResource(imageViewBackground)

            val typeface = Typeface.create(
                ResourcesCompat.getFont(this, R.font.emprintw01_semibold),
                Typeface.BOLD
            )
            when {
                rCMaxMileStonePointsPercentage < 100 -> {
                    val formatter: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
                    val destacatedText = "${pointsUntilNextLevel}pts"
                    // Bolds from offset 7 over the length of destacatedText, so
                    // R.string.about_saving must place its first argument at offset 7.
                    val headText = WLUtilities.setSpannable(
                        getString(
                            R.string.about_saving,
                            destacatedText,
                            formatter.format(nextCashValue.toDouble())
                        ), 7, 7 + destacatedText.length, typeface
                    )
                    findViewById<TextView>(R.id.rewards_points_text).text = headText
                    //If the user has 0 point we change the illustration to represent nullity and void
                    if (points == 0){
                        showAnimation = R.raw.tumbleweed
                        findViewById<TextView>(R.id.rewards_points_text).setText(
                            R.string.out_of_points)
                        findViewById<TextView>(R.id.rewards_points_description).setText(
                        R.string.dont_forget_earn)
                    } else {
                        // Branches are checked from the top, e.g. 80 percent picks near
                        // completion, 60 picks half level and 10 picks base level; a negative
                        // value, when the remaining points exceed rcmax, also falls to base level.
                        when {
                            rCMaxMileStonePointsPercentage >= 75 -> {
                                showAnimation = R.raw.car_near_completion
                                findViewById<TextView>(R.id.rewards_points_description).text =
                                    getString(R.string.almost_reached_milestone)
                            }
                            rCMaxMileStonePointsPercentage >= 50 -> {
                                showAnimation = R.raw.car_half_level
                                findViewById<TextView>(R.id.rewards_points_description).text =
                                    getString(R.string.level_description)
                            }
                            rCMaxMileStonePointsPercentage >= 0 -> {
                                findViewById<TextView>(R.id.rewards_points_description).text =
                                    getString(R.string.level_description)
                                showAnimation = R.raw.car_base_level
                            }
                            else -> showAnimation = R.raw.car_base_level
                        }
                    }
                    findViewById<LottieAnimationView>(R.id.lottie_animation)
                        .apply {
                            setVisible(true)
                            setAnimation(showAnimation)
                            playAnimation()
                        }

                }
                // Reached when points meet or pass the next milestone, e.g. 1200 points against a
                // next milestone of 1000 gives 1200 divided by 1000, which is 120 percent.
                rCMaxMileStonePointsPercentage >= 100 -> {

                    //amount of milestones that you reached
                    val milestonesAmount = points / rcmaxMileStonePoints
                    val reachedPointsToString = (
                        milestonesAmount * viewModel.rcmaxMileStonePoints.toInt()
                    ).toCommaFormat()
                    val reachedMileStone = getString(
                        R.string.reached_MileStonepoints_text,
                        reachedPointsToString
                    )
                    // Bolds from offset 23 to 25 plus the number's length, so the
                    // reached_MileStonepoints_text layout decides where the number sits.
                    val headText =
                        WLUtilities.setSpannable(
                            reachedMileStone,
                            23,
                            25 + reachedPointsToString.length,
                            typeface
                        )

                    findViewById<TextView>(R.id.rewards_points_text).text = headText
                    findViewById<TextView>(R.id.rewards_points_description).text = getString(
                        R.string.now_you_can_put_points_towards_big_savings
                    )

                    findViewById<LottieAnimationView>(R.id.lottie_animation)
                        .apply {
                            setAnimation(R.raw.car_base_level)
                            playAnimation()
                        }
                    findViewById<LottieAnimationView>(R.id.rewards_confetti_animation).playAnimation()
                    performHapticFeedback()
                    // Recomputes and saves the record from current points, so the next render
                    // measures progress toward the following milestone rather than repeating this
                    // celebration.
                    initNextMileStoneAndCashValuesUser(points, viewModel.rcmaxMileStonePoints.toInt(),viewModel.rcmaxPointsCashValue.toInt())
                }
            }
        }
        } else {initViewPointsError(viewModel.haveCanceledEmrCard)}
    }

    /**
     * The third parameter is a cash value that is passed on as a string; it is not the record's
     * stored nextCashValue.
     */
    private fun initNextMileStoneAndCashValuesUser(points: Int, rcmaxMileStonePoints: Int, nextCashValue: Int) {
        if(rewardsFTModel == null) {
            // With no record yet, a new one is created with the first-time flag off, appended and
            // saved.
            rewardsFTModel = RewardsFTModel(
                userEmail, RewardsCenterUtil.calculateNextMileStone(
                    points,
                    rcmaxMileStonePoints
                ), RewardsCenterUtil.calculateNextCashValue(points, rcmaxMileStonePoints,nextCashValue.toString()),
                false
            )
            rewardsFirstTimeModelList.add(rewardsFTModel!!)
            deviceSpecificPreferences.firstTimeRewardsList = Gson().toJson(rewardsFirstTimeModelList)

        } else {
            // Updates the matching list entry in place, so the list stays the single copy that is
            // serialized.
            val rewardsFirstTimeModelFoundPosition = rewardsFirstTimeModelList.indexOf(rewardsFTModel!!)
            rewardsFirstTimeModelList[rewardsFirstTimeModelFoundPosition].nextMileStone =
                RewardsCenterUtil.calculateNextMileStone(points, rcmaxMileStonePoints)
            rewardsFirstTimeModelList[rewardsFirstTimeModelFoundPosition].nextCashValue =
                RewardsCenterUtil.calculateNextCashValue(points, rcmaxMileStonePoints,nextCashValue.toString())
            deviceSpecificPreferences.firstTimeRewardsList = Gson().toJson(rewardsFirstTimeModelList)

        }
    }

    private fun initConfettiFirstTimeRC() {
        findViewById<LottieAnimationView>(R.id.rewards_confetti_animation).setAnimation(R.raw.falling_confeti_animation)

        if(rewardsFTModel == null) {
            // A placeholder record with zero milestone and zero cash value, marked first time, so
            // the confetti below plays; it is saved when the flag is cleared.
            rewardsFTModel = RewardsFTModel(
                userEmail, 0, 0, true
            )
            rewardsFirstTimeModelList.add(rewardsFTModel!!)
        }

        // Confetti plays only while the flag is true; clearing it and saving means it plays once
        // for each record.
        if (rewardsFTModel!!.rewardCenterFirstTime) {
            findViewById<LottieAnimationView>(R.id.rewards_confetti_animation).visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.rewards_confetti_animation).playAnimation()
            performHapticFeedback()

            val rewardsFTModelFoundPosition = rewardsFirstTimeModelList.indexOf(rewardsFTModel!!)
            rewardsFirstTimeModelList[rewardsFTModelFoundPosition].rewardCenterFirstTime = false
            deviceSpecificPreferences.firstTimeRewardsList = Gson().toJson(rewardsFirstTimeModelList)

        } else {
            findViewById<LottieAnimationView>(R.id.rewards_confetti_animation).visibility = View.GONE
        }
    }

    private fun performHapticFeedback() {
        // FLAG_IGNORE_GLOBAL_SETTING asks for the vibration even when the user has turned off
        // haptic feedback in system settings.
        findViewById<LottieAnimationView>(R.id.rewards_confetti_animation).performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
    }

    /**
     * Scrolls to the promotion fragment's top plus the given offset, e.g. a top of 900 plus 120
     * gives 1020; nothing scrolls if the fragment has no view.
     */
    override fun scrollTo(viewPosition: Int) {
        val promotionFragment = supportFragmentManager.findFragmentById(R.id.promotionFragment)
        promotionFragment!!.view?.let {
            findViewById<NestedScrollView>(R.id.rewardsScrollView).scrollTo(
                0,
                it.top + viewPosition
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an apply-and-buy web view that returns its error-dialog result makes the promotion
        // fragment show the application error dialog.
        if (requestCode == PromotionFragment.APPLY_BUY_REQUEST && resultCode == ApplyBuyWebviewActivity.OK_ERROR_DIALOG_RESULT) {
            val promotionFragment =
                supportFragmentManager.findFragmentById(R.id.promotionFragment) as PromotionFragment
            promotionFragment.showApplicationErrorDialog()
        }
    }

}
