/*
 * Renders one introduction page. newInstance stores the page position in the arguments bundle.
 * onActivityCreated reads that position back and uses it to pick the title and body from parallel
 * string arrays and to choose an illustration.
 */
package com.aldedex.speedpassplus.ui.login.getstarted

import android.os.Bundle
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_get_started.*

private const val ARG_POSITION = "ARG_POSITION"

class GetStartedFragment : BaseFragment() {

    companion object {
        /**
         * The position goes in arguments rather than a constructor because the framework recreates
         * fragments with the no-argument constructor.
         */
        fun newInstance(position: Int): GetStartedFragment {
            val fragment = GetStartedFragment()
            val args = Bundle()
            args.putInt(ARG_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewId(): Int {
        return R.layout.fragment_get_started
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If there are no arguments, the position defaults to 0, the first page.
        val position = arguments?.getInt(ARG_POSITION) ?: 0
        // Both string arrays need an entry at every position the pager asks for.
        getStartedTitle.text = resources.getStringArray(R.array.getStartedTitle)[position]
        getStartedBody.text = resources.getStringArray(R.array.getStartedBody)[position]
        getStartedImage.setImageDrawable(
            resources.getDrawable(
                when (position) {
                    // For example, position 1 shows started_2_illustration, and any position other
                    // than 0 or 1 shows the third image.
                    0 -> R.drawable.started_1_illustration
                    1 -> R.drawable.started_2_illustration
                    else -> R.drawable.started_3_illustration
                }, null
            )
        )
    }
}
