/*
 * Shows the user's premium promotion status screen by obtaining a PremiumViewModel from the
 * injected factory and binding it to the data-bound layout, so the layout reads the view model's
 * state directly. Click handlers referenced from the layout either close the screen with a custom
 * exit animation or open WebViewActivity with a URL string resource passed under the "ARG_URL"
 * extra.
 */
package com.aldedex.speedpassplus.ui.premium

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.base.WebViewActivity
import com.aldedex.speedpassplus.databinding.ActivityStatusPremiumBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import javax.inject.Inject

class PremiumStatusActivity : BaseActivity() {

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: PremiumViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the overridden viewModelFactory is already
        // assigned when the base class's onCreate executes.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(PremiumViewModel::class.java)
        val binder: ActivityStatusPremiumBinding = DataBindingUtil.setContentView(this, R.layout.activity_status_premium)
        binder.activityViewModel = viewModel
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // views when its value changes.
        binder.lifecycleOwner = this
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // No enter animation is used; only the drawer closing animation plays as this screen
        // leaves.
        overridePendingTransition(0, R.anim.drawer_effect_close)
    }

    /**
     * The unused View parameter is what lets the layout name this method as a click handler.
     */
    fun onClosePressed(view: View) {
        onBackPressed()
    }

    fun openPrivacyPolicy(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("ARG_URL", getString(R.string.privacy_policy_url))
        startActivity(intent)
    }

    fun openTermsAndConditions(view: View) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("ARG_URL", getString(R.string.terms_conditions_url))
        startActivity(intent)
    }
}
