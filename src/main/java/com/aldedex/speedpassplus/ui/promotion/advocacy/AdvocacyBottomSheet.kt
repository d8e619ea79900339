/*
 * Inflates the advocacy layout into a BottomSheetDialog built with the app's sheet style. Once the
 * dialog is shown, the listener set in onViewCreated finds the sheet container, then on the next
 * frame sizes the content and the sheet behaviour to the full screen height.
 */
package com.aldedex.speedpassplus.ui.promotion.advocacy

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.util.getScreenHeight
import com.aldedex.speedpassplus.util.setParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Full-height sheet opened from the advocacy card of the offers feed; it closes only through its
 * close control.
 */
class AdvocacyBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_advocacy, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.Widget_Exxon_BottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet container exists only once the dialog is shown.
        dialog?.setOnShowListener {
            // design_bottom_sheet is the container id inside the Material sheet dialog;
            // BottomSheetBehavior.from throws if that view carries no sheet behaviour.
            val bottomSheet = dialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            // Posted so the sizing runs after the current layout pass.
            view.post {
                // Expanded to the screen height and not draggable away.
                val height = (activity as AppCompatActivity).getScreenHeight()
                // For example, on a 2400-pixel screen the content height and the peek height both
                // become 2400, so collapsed and expanded look alike.
                view.setParams(height = height)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.peekHeight = height
                behaviour.isHideable = false
            }
        }
        view.findViewById<View>(R.id.closeWindowImage).setOnClickListener {
            dismiss()
        }
    }
}
