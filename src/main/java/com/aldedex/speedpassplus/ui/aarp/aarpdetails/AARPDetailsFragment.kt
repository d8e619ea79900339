/*
 * Shows a fixed list of AARP benefits and a link that opens the AARP website in another app,
 * tracking both the screen view and the link tap. Injection in onCreate happens before
 * onViewCreated wires the views.
 */
package com.aldedex.speedpassplus.ui.aarp.aarpdetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.analytics.AARPAnalytics
import com.aldedex.speedpassplus.ui.aarp.aarpdetails.adapter.AARPBenefitsAdapter
import com.aldedex.speedpassplus.util.Utils

import javax.inject.Inject

class AARPDetailsFragment : BaseFragment() {

    @Inject
    lateinit var aarpAnalytics: AARPAnalytics
    /**
     * Built with the fragment, before any view exists, and attached to the new RecyclerView each
     * time onViewCreated runs.
     */
    private var benefitsAdapter = AARPBenefitsAdapter(Utils.getAARPBenefits())

    override fun getToolbarTitle(): String {
        return getString(R.string.aarp)
    }

    companion object {
        fun newInstance(): AARPDetailsFragment {
            return AARPDetailsFragment()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the tracking call below, which would otherwise read an
        // uninitialized lateinit field.
        getPresentationComponent().inject(this)
        aarpAnalytics.trackAARPDetails()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listRecyclerView = requireView().findViewById<RecyclerView>(R.id.benefits_recyclerView)

        listRecyclerView.adapter = benefitsAdapter
        requireView().findViewById<AppCompatTextView>(R.id.visit_aarp_website).setOnClickListener {
            aarpAnalytics.trackVisitWebsite()
            val webPage: Uri = Uri.parse(getString(R.string.aarp_url))
            val intent = Intent(Intent.ACTION_VIEW, webPage)
            // Starts the intent only when some activity can handle it; otherwise the tap does
            // nothing beyond the analytics call.
            if (intent.resolveActivity(getBaseActivity().packageManager) != null) {
                startActivity(intent)
            }
        }

    }




    override fun getViewId(): Int {
        return R.layout.fragment_aarp_details
    }

}
