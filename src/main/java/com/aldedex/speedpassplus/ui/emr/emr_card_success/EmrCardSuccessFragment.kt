/*
 * Shows a success screen whose continue button sends the host activity to one of two next screens,
 * chosen by a flag passed through newInstance. The flag travels in the arguments bundle and is
 * read once in onViewCreated. The host must be AddEMRCardActivity, since every use casts to it.
 */
package com.aldedex.speedpassplus.ui.emr.emr_card_success

import android.os.Bundle
import android.view.View

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity
import com.aldedex.speedpassplus.util.DisabledBackNavigationFragment
import com.google.android.material.button.MaterialButton

class EmrCardSuccessFragment : BaseFragment(), DisabledBackNavigationFragment {

    override fun getViewId(): Int {
        return R.layout.fragment_emr_card_success
    }

    private val ARG_LINK_AARP = "arg.link.aarp"
    companion object {
        fun newInstance(linkAARP: Boolean): EmrCardSuccessFragment {
            val fragment = EmrCardSuccessFragment()
            val bundle = Bundle()
            bundle.putBoolean(fragment.ARG_LINK_AARP, linkAARP)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (baseActivity as AddEMRCardActivity).showSecondaryToolbar(false)

        // Without arguments, as when created other than through newInstance, the flag is false and
        // the button opens the location screen.
        val linkAARP = if ((arguments != null)) (arguments as Bundle).getBoolean(ARG_LINK_AARP) else false
        (this.view!!.findViewById<View>(R.id.continueButton) as MaterialButton).setOnClickListener {
            if(linkAARP) {
                (baseActivity as AddEMRCardActivity).openLinkAARPScreen()
            } else {
                (baseActivity as AddEMRCardActivity).openLocationScreen()
            }
        }
    }
}
