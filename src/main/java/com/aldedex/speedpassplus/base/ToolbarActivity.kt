/*
 * Base activity that keeps a shared toolbar in step with ToolbarViewModel. onCreate builds the
 * view model through the injected factory and subscribes to its LiveData once, and onResume calls
 * init each time the screen returns to the foreground. The observers toggle the premium icon and
 * show the loyalty card's points, which open a points bottom sheet on tap. Subclasses also get
 * helpers that mark navigation menu entries, route a push notification extra and open the premium
 * status screen.
 */
package com.aldedex.speedpassplus.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.remote.enums.TransactionStatus
import com.aldedex.speedpassplus.ui.pay_fuel.TransactionNotificationActivity
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.premium.PremiumStatusActivity
import com.aldedex.speedpassplus.ui.rewardsCenter.points_bottom_sheet.PointsBottomSheet
import com.aldedex.speedpassplus.ui.toolbar.ToolbarViewModel
import com.aldedex.speedpassplus.util.setVisible
import com.aldedex.speedpassplus.util.toCommaFormat

import javax.inject.Inject

abstract class ToolbarActivity : BaseActivity() {

    @Inject
    @get:JvmName("mixPanelAnalyticsProperty")
    lateinit var mixPanelAnalytics: MixPanelAnalytics

    /**
     * The property getter is renamed by JvmName so this function can own the getMixPanelAnalytics
     * JVM name without a signature clash.
     */
    fun getMixPanelAnalytics(): MixPanelAnalytics = mixPanelAnalytics
    @Inject
    lateinit override var viewModelFactory: ViewModelFactory

    private lateinit var toolbarViewModel: ToolbarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this activity, so the same ToolbarViewModel survives
        // configuration changes; it must be assigned before startObserving reads it.
        toolbarViewModel = ViewModelProvider(this, viewModelFactory).get(ToolbarViewModel::class.java)
        startObserving()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so the view model is initialized again
        // whenever the user comes back to this screen.
        toolbarViewModel.init()
    }

    private fun startObserving() {
        toolbarViewModel.showPremiumIcon
            .observe(this, Observer {
                // The observers look views up by id, so every subclass layout must contain
                // premiumIcon and toolbarPts by the time LiveData emits.
                findViewById<ImageView>(R.id.premiumIcon).setVisible(it)
            })

        toolbarViewModel.emrCardLiveData
            .observe(
                this,
                Observer { loyaltyCard ->
                    val toolbarPts = findViewById<TextView>(R.id.toolbarPts)
                    // A null card hides the points label rather than leaving an old balance on
                    // screen.
                    if (loyaltyCard != null) {
                        toolbarPts.setVisible(true)
                        toolbarPts.text = String.format(getString(R.string.pts), loyaltyCard.cardBalance!!.toCommaFormat())
                        // The listener is set again on each emission, so a tap opens the sheet
                        // with the most recent card.
                        toolbarPts.setOnClickListener {
                            mixPanelAnalytics.trackClickOnPointsInHeader()
                            PointsBottomSheet.newInstance(loyaltyCard).show(supportFragmentManager, null)
                        }
                    } else {
                        toolbarPts.setVisible(false)
                    }
                },
            )
    }

    /**
     * Opened from a push about a transaction (the splash passes its source under
     * Constants.Notification.notificationType): a finished or cancelled transaction opens
     * TransactionNotificationActivity with that source. The extra is removed so it is handled
     * once.
     */
    fun redirectToNotificationDetails() {
        // Without this extra nothing happens and the intent is left unchanged.
        intent.getStringExtra(Constants.Notification.notificationType)?.let { source ->
            when (TransactionStatus.getTransactionStatus(source)) {
                TransactionStatus.TransactionComplete, TransactionStatus.TransactionCancelled ->
                    startActivity(
                        Intent(this, TransactionNotificationActivity::class.java)
                            .putExtra(Constants.Notification.notificationType, source)
                    )
                else -> {
                }
            }
            // The extra is removed for every status, including those that open no screen.
            intent.removeExtra(Constants.Notification.notificationType)
        }
    }

    /**
     * Entries of the navigation menu (include_main_navigation_menu): each screen marks its own
     * entry as selected, so the menu shows where the user is.
     */
    fun createFabRewardsCenter(selected: Boolean) = markFabEntry(R.id.fab_rewards_center, selected)

    fun createFabPayNow(selected: Boolean) = markFabEntry(R.id.fab_pay_now, selected)

    fun createStationFinder(selected: Boolean) = markFabEntry(R.id.station_finder, selected)

    fun createFabAccount(selected: Boolean) = markFabEntry(R.id.fab_account, selected)

    private fun markFabEntry(id: Int, selected: Boolean) {
        // The safe call skips screens whose layout has no entry with this id.
        findViewById<View>(id)?.isSelected = selected
    }

    /**
     * The View parameter lets layout XML bind this method as an onClick handler.
     */
    fun openPremiumStatus(view: View) {
        mixPanelAnalytics.trackClickOnPremiumStatusTrophy()
        startActivity(Intent(this, PremiumStatusActivity::class.java))
        // Must follow startActivity so the drawer animations replace the default transition for
        // this launch.
        overridePendingTransition(R.anim.drawer_effect_enter, R.anim.drawer_effect_exit)
    }
}
