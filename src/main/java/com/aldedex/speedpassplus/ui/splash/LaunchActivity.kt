/*
 * Acts as the app's launch entry point. onCreate installs the splash screen, creates
 * LaunchViewModel, tracks NFC launches in Mixpanel and opens the data disclosure screen until
 * collection is accepted. onStart and onNewIntent start or restart a Branch session with this
 * activity as callback. onInitFinished pulls a deep link path out of the Branch result and posts
 * handleLaunchDeepLink to the UI thread. That method starts the view model's startup job, then
 * either opens AccountActivity directly or registers observers on the view model's events, which
 * pick the next screen.
 */
package com.aldedex.speedpassplus.ui.splash

import analytics.MixPanelAnalytics
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.WindowManager
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import base.ActivityEventObserver
import base.BaseActivity
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.account.AccountActivity
import com.aldedex.speedpassplus.ui.dataDisclosure.DataDisclosureActivity
import di.ActivityComponentHolder
import factory.ViewModelFactory
import io.branch.referral.Branch
import io.branch.referral.BranchError
import java.util.Locale
import launch.DeepLinkPathObserver
import launch.LaunchViewModel
import listeners.EventObserver
import listeners.StateObserver
import logging.AppLogger
import navigation.DeepLinkObserver
import notification.NotificationExtrasHelper
import observers.LaunchStateObserver
import org.json.JSONException
import org.json.JSONObject
import preferences.UserSpecificPreferences
import tasks.ActivityRunnable

class LaunchActivity : BaseActivity(), Branch.BranchReferralInitListener {

    companion object {
        /**
         * Held in the companion, so it is shared process-wide. onCreate sets it to false when the
         * launching intent carried an "mp" or a "notification.extras" extra.
         */
        @JvmField
        var isPlainLaunch = true
    }

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var userSpecificPreferences: UserSpecificPreferences
    lateinit var viewModel: LaunchViewModel
    lateinit var mixPanelAnalytics: MixPanelAnalytics

    override fun provideViewModelFactory(): ViewModelFactory = viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        (getActivityComponent() as ActivityComponentHolder.ActivityComponent).inject(this@LaunchActivity)
        // Installed before super.onCreate, as the splash screen library expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        viewModel = ViewModelProvider(this, viewModelFactory).get(LaunchViewModel::class.java)
        // Only intents whose action contains the NDEF-discovered action are tracked; a null intent
        // or a null action skips tracking.
        if (intent != null && intent.action != null && intent.action!!.contains(
                NfcAdapter.ACTION_NDEF_DISCOVERED
            )
        ) {
            //Mixpanel Analytics
            val tracker = mixPanelAnalytics
            val properties = JSONObject()
            // Tracking errors are logged and caught, so a failure here doesn't stop onCreate from
            // going on to the disclosure check.
            try {
                properties.put("OS", "Android")
                tracker.getMixpanel().trackWithProperties("App Deeplink", properties)
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
        // A missing "AcceptDataCollection" key reads as not accepted, as does any value other than
        // "YES", so a fresh install opens the disclosure screen.
        if (userSpecificPreferences.sharedPreferences.getString(
                "AcceptDataCollection", "") != "YES"
        ) {
            startActivityForResult(
                Intent(this@LaunchActivity, DataDisclosureActivity::class.java),
                49
            )
        }

        // With no extras bundle, ?. yields null, and null != true is true, so a launch without
        // extras counts as plain.
        isPlainLaunch = (intent.extras?.containsKey("mp") != true) && (intent.extras?.containsKey("notification.extras") != true)
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        super.onDestroy()
    }

    public override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent, such as in addNotificationExtras and onStart, see
        // this new intent instead of the one the activity was created with.
        setIntent(intent)
        val sessionBuilder = Branch.sessionBuilder(this)
        sessionBuilder.withCallback(this)
        // reInit restarts the Branch session for the new intent, and its result comes back through
        // onInitFinished.
        sessionBuilder.reInit()
    }

    override fun onStart() {
        super.onStart()
        val sessionBuilder = Branch.sessionBuilder(this)
        sessionBuilder.withCallback(this)
        // Passes the launching URI, possibly null, so the session can resolve the link that opened
        // the app; the result arrives in onInitFinished.
        sessionBuilder.withData(intent?.data)
        sessionBuilder.init()
    }

    fun getAppVersionName(): String {
        // The builder starts empty, so a failed package lookup returns an empty string.
        val version = StringBuilder("")
        try {
            version.append(packageManager.getPackageInfo(packageName, 0).versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            AppLogger.logError("Version Name Not Found " + e.toString())
        }
        return version.toString()
    }

    fun addNotificationExtras(intent: Intent) {
        // Reads this activity's own intent, not the parameter. It copies values into the parameter
        // only when "source" is non-empty, so a missing bundle or an empty source leaves the
        // target intent unchanged.
        val notificationExtras = this.intent.getBundleExtra("notification.extras")
        var transactionType: String = ""
        var globalTransactionId: String = ""
        if (notificationExtras != null) {
            transactionType = NotificationExtrasHelper.readString(notificationExtras, "source")
            globalTransactionId = NotificationExtrasHelper.readString(notificationExtras, "globalTransactionId")
        }
        if (transactionType.isNotEmpty()) {
            intent.putExtra("transactionType", transactionType)
            intent.putExtra("data.globalTransactionId", globalTransactionId)
        }
    }

    fun launchDeepLink(activityClass: Class<out BaseActivity>, deeplinkPath: String) {
        // deeplinkPath becomes the authority of an otherwise empty Uri; for example, "rewards" is
        // delivered as a Uri whose authority is "rewards".
        val deepLink: Uri = Uri.Builder().authority(deeplinkPath).build()
        val contextualIntent = Intent(this, activityClass)
        // CLEAR_TASK combined with NEW_TASK replaces the whole task, so this launch screen and
        // anything under it are gone once the target opens.
        contextualIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        if (deepLink != null) {
            contextualIntent.putExtra("DEEP_LINK", deepLink)
        }
        addNotificationExtras(contextualIntent)
        startActivity(contextualIntent)
        // The launch is recorded with the contextual-home screen type whatever activityClass is.
        viewModel.recordLaunch(
            getAppVersionName(),
            MixPanelAnalytics.Screen.Type.CONTEXTUAL_HOME
        )
        finish()
    }

    fun handleLaunchDeepLink(deepLinkPath: String?, isAccountLink: Boolean?) {
        // End Of the App Launch Duration
        val launchTracker = viewModel.mixPanelAnalytics
        try {
            // Marks the end of launch timing; a Mixpanel failure is logged and the launch
            // continues.
            launchTracker.getMixpanel().track("App Launch Duration")
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
        viewModel.sessionHandler.attach(this)
        // Shared launch data is copied into the view model only when sharing is allowed and data
        // exists, and this happens before launchStartupJob starts.
        if (canShareLaunchData() && BaseActivity.sharedLaunchData != null) {
            viewModel.sharedLaunchData = BaseActivity.sharedLaunchData
        }
        viewModel.launchStartupJob()
        // isAccountLink is nullable. Only true takes the account path, which registers no event
        // observers; null or false go to the observer branch.
        if (isAccountLink == true) {
            val uri = Uri.parse(deepLinkPath)
            val launchIntent = Intent(this@LaunchActivity, AccountActivity::class.java)
            launchIntent.putExtra("DEEP_LINK", uri)
            startActivity(launchIntent)
        } else {

            viewModel.destinationEvent.observe(
                this,
                DeepLinkObserver(
                    this,
                    deepLinkPath,
                    2
                )
            )
            viewModel.startupEvent.observe(this, ActivityEventObserver(this, 21))
            viewModel.sessionEvent.observe(this, EventObserver(this, 16))

            viewModel.deepLinkEvent.observe(this, DeepLinkPathObserver(this, deepLinkPath))

            viewModel.versionEvent.observe(
                this,
                LaunchStateObserver(this, 12)
            )
            viewModel.statusEvent.observe(
                this,
                StateObserver(this, 18)
            )
        }
        // Runs after either branch and forces English as both the process default locale and this
        // activity's resource locale, whatever the device language.
        val locale = Locale("en")
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        this.resources.updateConfiguration(config, null)
    }

    override fun onInitFinished(deeplink: JSONObject?, error: BranchError?) {
        var isBranchDeeplink = false
        // On a Branch error, the message is logged and ActivityRunnable runs on the UI thread, so
        // handleLaunchDeepLink is not called.
        error?.let {
                AppLogger.logError("BRANCH SDK " + error.message)
                runOnUiThread(ActivityRunnable(this, 4))
            } ?: kotlin.run {
                var deeplinkReadBranch: Boolean = false
                try {
                    // JSONObject.get throws on a missing key, which is caught and leaves false; a
                    // null result or a non-Boolean value also gives false through as?.
                    deeplinkReadBranch = deeplink?.get("+clicked_branch_link") as? Boolean ?: false
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                var deeplinkPath: String? = null
                try {
                    // The backslash keeps "$deeplink_path" as a literal key rather than a Kotlin
                    // string template.
                    deeplinkPath = deeplink?.get("\$deeplink_path") as? String
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Fall back to the non-Branch link when no deep link path was sent
                var deeplinkPathNonBranch: String? = null
                if (deeplinkPath == null) {
                    try {
                        deeplinkPathNonBranch = deeplink?.get("+non_branch_link") as? String
                        if (deeplinkPathNonBranch != null)
                            deeplinkPath = deeplinkPathNonBranch
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // True only when the path came from "+non_branch_link". It reaches
                // handleLaunchDeepLink as isAccountLink, so such links open AccountActivity.
                if (deeplinkPathNonBranch != null)
                    isBranchDeeplink = true
                AppLogger.logMessage("BRANCH SDK received $deeplinkReadBranch and $deeplinkPath")

                // handleLaunchDeepLink registers observers and starts activities, so it is posted
                // to the UI thread.
                runOnUiThread {
                    handleLaunchDeepLink(deeplinkPath, isBranchDeeplink)
                }
            }
    }
}
