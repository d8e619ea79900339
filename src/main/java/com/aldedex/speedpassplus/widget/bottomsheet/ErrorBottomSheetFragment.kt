/*
 * Shows a one-button error sheet whose title, message, button text and cancelable flag come from
 * the Bundle that newInstance fills. It reuses the ARG_TITLE, ARG_MESSAGE and ARG_CANCELABLE keys
 * declared in DefaultBottomSheetFragment.kt. Empty texts hide their views, and the button runs
 * action, which the caller assigns on the returned fragment, and then dismisses.
 */
package com.aldedex.speedpassplus.widget.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.util.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

/**
 * A top-level key, visible to the whole package, for the single button's text.
 */
const val ARG_BUTTON_TEXT = "ARG_BUTTON_TEXT"

open class ErrorBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Not part of the Bundle, so a recreated sheet has it unset; the click checks isInitialized
     * and then only dismisses.
     */
    lateinit var action: () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_error, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context!!, R.style.BottomSheetDim)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title: String? = arguments?.getString(ARG_TITLE)
        val message: String? = arguments?.getString(ARG_MESSAGE)
        val buttonText: String? = arguments?.getString(ARG_BUTTON_TEXT)
        // A missing key and missing arguments both read as false. The sheet then ignores the back
        // key and taps outside it unless cancelable was passed as true.
        isCancelable = arguments?.getBoolean(ARG_CANCELABLE) ?: false

        if (title.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.bsTitle).setVisible(false)
        } else {
            requireView().findViewById<TextView>(R.id.bsTitle).text = title
        }

        if (message.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.bsMessage).setVisible(false)
        } else {
            requireView().findViewById<TextView>(R.id.bsMessage).setVisible(true)
            requireView().findViewById<TextView>(R.id.bsMessage).text = message
        }

        if (buttonText.isNullOrEmpty()) {
            requireView().findViewById<MaterialButton>(R.id.bsButton).setVisible(false)
        } else {
            requireView().findViewById<MaterialButton>(R.id.bsButton).text = buttonText
            requireView().findViewById<MaterialButton>(R.id.bsButton).setOnClickListener {
                // The field is read when the button is tapped, so action may be assigned any time
                // before that.
                if (::action.isInitialized) {
                    action()
                }
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Stores only the texts and the flag, and no action is set here.
         */
        fun newInstance(
            title: String?,
            message: String?,
            buttonText: String?,
            cancelable: Boolean = false
        ): ErrorBottomSheetFragment {
            return ErrorBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_MESSAGE, message)
                    putString(ARG_BUTTON_TEXT, buttonText)
                    putBoolean(ARG_CANCELABLE, cancelable)
                }
            }
        }
    }
}
