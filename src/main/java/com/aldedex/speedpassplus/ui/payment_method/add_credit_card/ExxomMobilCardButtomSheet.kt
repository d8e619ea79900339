/*
 * Shows a bottom sheet with the bottom_sheet_adding_em layout in the BottomSheetDim style that
 * cannot be cancelled by back press or an outside tap. The only way to close it is the bsButton,
 * which runs the caller's action and then dismisses the sheet.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

class ExxomMobilCardButtomSheet : BottomSheetDialogFragment() {

    /**
     * Must be assigned before the button is tapped, because invoking an unset lateinit property
     * throws.
     */
    lateinit var action : () -> Unit

    protected fun getBaseActivity(): BaseActivity {
        // The cast throws if the hosting activity is not a BaseActivity.
        return getActivity() as BaseActivity
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bottom_sheet_adding_em, container, false)
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context!!, R.style.BottomSheetDim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false

        this.view!!.findViewById<MaterialButton>(R.id.bsButton).setOnClickListener {
            action.invoke()
            dismiss()
        }

    }

}
