/*
 * Shows the rewards how-it-works marketing screen, with a points balance in its toolbar. onCreate
 * injects dependencies, binds the layout, sets the toolbar title and styles two description texts
 * through MarkerIconHelper. It then observes the card LiveData of a ToolbarViewModel scoped to
 * this activity. onResume calls init on that view model, so the observer is already registered by
 * then.
 */
package com.aldedex.speedpassplus.ui.rewardsCenter

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.databinding.ActivityHowItWorksMarketingBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.toolbar.ToolbarViewModel
import com.aldedex.speedpassplus.util.MarkerIconHelper
import com.aldedex.speedpassplus.util.setVisible
import com.aldedex.speedpassplus.util.toCommaFormat
import javax.inject.Inject

class HowItWorksMarketingActivity: BaseActivity() {

    companion object {
        const val NO_FLAGS = 0
    }

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory
    lateinit var binding: ActivityHowItWorksMarketingBinding
    lateinit var toolbarViewModel: ToolbarViewModel
    @Inject
    lateinit var mixPanelAnalytics: MixPanelAnalytics

    /**
     * overridePendingTransition is called after onBackPressed so the slide-to-the-left animation
     * replaces the default one for this closing transition.
     */
    override fun backButtonPressed(view: View) {
        onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_right_to_left)
    }

    fun provideViewModelFactory(): ViewModelFactory = viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the injected lateinit fields are set before any
        // base-class code can read them.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_it_works_marketing)
        // The injected factory builds the view model, and it is scoped to this activity, so it
        // lasts across configuration changes of this screen only.
        toolbarViewModel = ViewModelProvider(this, viewModelFactory).get(ToolbarViewModel::class.java)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_how_it_works_marketing
        )
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // only while this activity is active.
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()

        getString(R.string.see_how_it_works).let { setToolbarTitle(it) }
        val howItWorksTitle = binding.howItWorksContent.description1
        getString(R.string.points_to_dollars).let { spannerText ->
            MarkerIconHelper.setStyledText(this, spannerText, howItWorksTitle)
        }

        val howItWorksSubtitle = binding.howItWorksContent.description3
        getString(R.string.exxon_premium_status).let { spannerText ->
            MarkerIconHelper.setStyledText(this, spannerText, howItWorksSubtitle)
        }

        // Observers are registered once in onCreate; refresh in onResume then re-emits into them
        // on every return to the screen.
        // The toolbar shows the rewards card's points as the app's other toolbars do; no card
        // hides them.
        toolbarViewModel.emrCardLiveData.observe(this, Observer { loyaltyCard ->
            val toolbarPoints = binding.secondaryPointsToolbar.toolbarPoints
            // A null card or a null balance hides the points view; otherwise the balance goes
            // through toCommaFormat() into the pts format string.
            toolbarPoints.setVisible(loyaltyCard?.cardBalance != null)
            loyaltyCard?.cardBalance?.let {
                toolbarPoints.text = String.format(getString(R.string.pts), it.toCommaFormat())
            }
        })

    }

    override fun onResume() {
        super.onResume()
        toolbarViewModel.init()
    }

}
