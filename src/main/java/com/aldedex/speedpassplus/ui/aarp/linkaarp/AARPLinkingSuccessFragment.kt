/*
 * Shows a success screen whose continue button either moves on to a location screen or closes the
 * host activity, depending on a variation string passed in the fragment arguments. newInstance
 * stores that string, and onCreate injects the factory and reads the string back. The view model
 * is scoped to the activity, so the location-screen request goes to the AARPViewModel shared with
 * other fragments.
 */
package com.aldedex.speedpassplus.ui.aarp.linkaarp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.ui.aarp.AARPViewModel
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.util.DisabledBackNavigationFragment
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class AARPLinkingSuccessFragment : BaseFragment(), DisabledBackNavigationFragment {

    companion object {
        fun newInstance(variation: String?): AARPLinkingSuccessFragment {
            val fragment = AARPLinkingSuccessFragment()
            val args = Bundle()
            args.putString("ARG_AARP_VARIATION", variation)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val mainViewModel by activityViewModels<AARPViewModel> { viewModelFactory }

    private var variation: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before mainViewModel is first read, because its lazy delegate uses
        // viewModelFactory.
        presentationComponent.inject(this)
        // getString falls back to the default when the key is missing or holds null, so
        // newInstance(null) gives the registration variation; with no arguments at all, variation
        // stays null.
        variation = arguments?.getString("ARG_AARP_VARIATION", "LINK_AARP_IN_REGISTRATION")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<MaterialButton>(R.id.continue_button).setOnClickListener {
            // Any value other than the registration string, including null, finishes the activity.
            when (variation) {
                "LINK_AARP_IN_REGISTRATION"  -> mainViewModel.openLocationScreen()
                else -> activity?.finish()
            }
        }
    }

    override fun getViewId(): Int {
        return R.layout.fragment_aarp_linking_success
    }
}
