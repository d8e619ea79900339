/*
 * Shows a marketing bottom sheet and styles two phrases in its descriptions. After the layout is
 * inflated, onViewCreated bolds those phrases, opens the sheet fully expanded so it cannot be
 * swiped away, and wires up the two buttons. The join button dismisses the sheet and then runs the
 * caller's action, or opens the login screen's onboarding if no action was assigned. The close
 * image only dismisses.
 */
package com.aldedex.speedpassplus.ui.login.welcome

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.login.LoginActivity
import com.aldedex.speedpassplus.util.WLUtilities
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

class MarketingModalFragment : BottomSheetDialogFragment() {

    /**
     * Callers assign this before the sheet can be tapped. Reading it unassigned would throw, so
     * the click handler checks isInitialized first.
     */
    lateinit var action : () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_marketing, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The custom style passed here themes the whole dialog, including the sheet container that
        // the show listener looks up.
        return BottomSheetDialog(context!!, R.style.Widget_Exxon_BottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        decorateDescriptions()
        // The design_bottom_sheet container is searched for only once the dialog is showing, so
        // its behavior is read in the show listener.
        dialog?.setOnShowListener {
            val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // Wait for layout so the measured height is available for the peek height
            view.post {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // A peek height equal to the full content height means collapsing never shows less
                // than the whole sheet. With isHideable false, swiping down cannot hide it.
                behavior.peekHeight = view.measuredHeight
                behavior.isHideable = false
            }
        }

        requireView().findViewById<MaterialButton>(R.id.join_now_button).setOnClickListener {
            dismiss()
            // The sheet is dismissed before the callback runs. action is lateinit and is not set
            // again on a sheet the system recreates, so that sheet opens the onboarding itself.
            if (::action.isInitialized) action() else (activity as? LoginActivity)?.openOnboardingFlow()
        }

        requireView().findViewById<ImageView>(R.id.closeWindowImage).setOnClickListener {
            dismiss()
        }
    }

    /**
     * This must run after the view exists, because requireView throws before that.
     */
    private fun decorateDescriptions(){
        val pointsToDollars = getString(R.string.points_to_dollars)
        decorateMarketingDescription(
            pointsToDollars, requireView().findViewById<TextView>(R.id.description_1)
        )
        val exxonPremiumStatus = getString(R.string.exxon_premium_status)
        decorateMarketingDescription(
            exxonPremiumStatus, requireView().findViewById<TextView>(R.id.description_3)
        )
    }

    private fun decorateMarketingDescription(textToDecorate: String, description: TextView){
        // The match ignores case and only its first occurrence is styled. For example, text "Get
        // 2X" with phrase "2x" gives index 4 and end index 6. If the phrase is absent, the text is
        // left unchanged.
        val substringIndex = description.text.indexOf(textToDecorate,0, true)
        if (substringIndex!= -1) {
            val newDescription = description.text.toString()
            val endIndex = substringIndex + textToDecorate.length
            val typeface = ResourcesCompat.getFont(activity!!, R.font.emprintw01_semibold)
            // The bold style is applied on top of the loaded font.
            val boldTypeface = Typeface.create(typeface, Typeface.BOLD)
            description.text = WLUtilities.setSpannable(
                newDescription,
                substringIndex,
                endIndex,
                boldTypeface
            )
        }
    }

}
