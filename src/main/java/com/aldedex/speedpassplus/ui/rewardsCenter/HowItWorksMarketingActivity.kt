package com.aldedex.speedpassplus.ui.rewardsCenter

import analytics.MixPanelAnalytics
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.ActivityObserver
import base.BaseActivity
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.databinding.ActivityHowItWorksMarketingBinding
import di.ActivityComponentHolder
import factory.ViewModelFactory
import handlers.ObserverHandler2
import helpers.MarkerIconHelper
import toolbar.ToolbarViewModel

class HowItWorksMarketingActivity: BaseActivity() {

    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var viewModelFactory: ViewModelFactory
    lateinit var binding: ActivityHowItWorksMarketingBinding
    lateinit var toolbarViewModel: ToolbarViewModel
    lateinit var mixPanelAnalytics: MixPanelAnalytics

    override fun backButtonPressed(view: View) {
        onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_right_to_left)
    }

    override fun provideViewModelFactory(): ViewModelFactory = viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        (getActivityComponent() as ActivityComponentHolder.ActivityComponent).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_how_it_works_marketing)
        toolbarViewModel = ViewModelProvider(this, viewModelFactory).get(ToolbarViewModel::class.java)

        // This second setContentView replaces the view set above; only this inflation is bound, so
        // binding refers to what is on screen.
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_how_it_works_marketing
        )
        // With a lifecycle owner, LiveData used in the layout updates while the activity is
        // active.
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()

        // The title needs the string resolved against the activity's resources, so it is set after
        // the content view exists.
        getString(R.string.see_how_it_works).let { setToolbarTitle(it) }
        val howItWorksTitle = binding.includeHowItWorksContent.description1
        getString(R.string.points_to_dollars).let { spannerText ->
            MarkerIconHelper.setStyledText(this, spannerText, howItWorksTitle)
        }

        val howItWorksSubtitle = binding.includeHowItWorksContent.description3
        getString(R.string.exxon_premium_status).let { spannerText ->
            MarkerIconHelper.setStyledText(this, spannerText, howItWorksSubtitle)
        }

        // Observers are registered once in onCreate; refresh in onResume then re-emits into them
        // on every return to the screen.
        toolbarViewModel.navigationEvent.observe(this, ActivityObserver(this, 24))
        toolbarViewModel.actionEvent.observe(this, ObserverHandler2(this,21))

    }

    override fun onResume() {
        super.onResume()
        toolbarViewModel.refresh()
    }

}
