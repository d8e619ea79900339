/*
 * Shows the get-started introduction as a swipeable pager. onCreate injects dependencies, sets the
 * layout, attaches a GetStartedPagerAdapter to the view pager and binds the page indicator, then
 * sets the secondary title. onSignUpClicked opens SignUpActivity.
 */
package com.aldedex.speedpassplus.ui.login.getstarted

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.getstarted.adapter.GetStartedPagerAdapter
import com.aldedex.speedpassplus.ui.signup_flow.SignUpActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_get_started.*

class GetStartedActivity : BaseActivity() {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    lateinit var adapter: GetStartedPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected lateinit fields are assigned
        // before the base class's onCreate code runs.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_started)
        initView()
        setSecondaryTitle(getString(R.string.get_started))
    }

    private fun initView() {
        adapter = GetStartedPagerAdapter(supportFragmentManager)
        viewPager.adapter = adapter
        // The indicator is bound after the adapter is assigned, so the pager already has its
        // pages.
        indicator.setViewPager(viewPager)
    }

    // The View parameter fits the signature of an XML onClick handler.
    fun onSignUpClicked(view: View) {
        startActivity(Intent(this, SignUpActivity::class.java))
    }
}
