/*
 * Shows a full-screen bottom sheet telling the user there is no offer, with part of its
 * description set in a semibold font and a close button. The dialog is built with a custom style,
 * the layout is inflated in onCreateView, and onViewCreated attaches the show listener that sizes
 * the sheet, the styled text and the close click.
 */
package com.aldedex.speedpassplus.ui.promotion

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.getScreenHeight
import com.aldedex.speedpassplus.util.setParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EmptyOfferBottomSheet: BottomSheetDialogFragment(){
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_empty_offer, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the dialog with the app's bottom sheet style rather than the default theme;
        // context!! throws if the fragment is detached.
        return BottomSheetDialog(context!!, R.style.Widget_Exxon_BottomSheet)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizing waits until the dialog is shown, since design_bottom_sheet is the dialog's own
        // container and is looked up from it.
        dialog?.setOnShowListener { _ ->
            val bottomSheet = dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            // Posted to the view's queue, so it runs after the show callback has returned.
            view.post(object: Runnable {
                // Expand the sheet to the full screen height and keep it from being dismissed by dragging
                override fun run(){
                    var height = (activity as AppCompatActivity).getScreenHeight()
                    view.setParams(height = height)
                    behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    // A peek height equal to the full height means even a collapsed sheet still
                    // fills the screen.
                    behaviour.peekHeight = height
                    behaviour.isHideable = false
                }
            })
        }
        // Offsets 5 and 26 are passed to WLUtilities.setSpannable with the bold semibold typeface;
        // they are fixed positions, so they depend on the wording of earn_2_points.
        view.findViewById<TextView>(R.id.noOfferDescription).text =
                WLUtilities.setSpannable(getString(R.string.earn_2_points), 5, 26,
                        Typeface.create(ResourcesCompat.getFont(activity!!, R.font.emprintw01_semibold), Typeface.BOLD))
        view.findViewById<ImageView>(R.id.closeButton).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?){
                // The close button gives an explicit way out, as dragging cannot hide the sheet.
                dismiss()
            }
        })
    }
}
