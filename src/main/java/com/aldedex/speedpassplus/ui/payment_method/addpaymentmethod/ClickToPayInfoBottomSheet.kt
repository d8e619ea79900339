/*
 * Shows the click-to-pay info layout inside a dimmed BottomSheetDialog. When the dialog appears,
 * the sheet is forced fully expanded and made not hideable, so the user closes it with its OK
 * button.
 */
package com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.bottom_sheet_click_to_pay_info.*

class ClickToPayInfoBottomSheet : BaseBottomSheet()  {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context!!, R.style.BottomSheetDim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_click_to_pay_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            setOnShowListener {
                val bottomSheetDialog = dialog!!
                // design_bottom_sheet is the Material library's container for sheet content. It is
                // looked up in the show listener, when that view exists.
                val behavior = BottomSheetBehavior.from(
                        bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                )
                // Posting defers the state change until the view's pending layout pass is done.
                view.post {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // With hiding disabled, swiping down cannot close the sheet.
                    behavior.isHideable = false
                }
            }
        }

        okButton.setOnClickListener { dismiss() }
    }
}
