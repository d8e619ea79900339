/*
 * Shows a non-cancelable sheet that offers each string of R.array.email_options as a button.
 * Tapping an option passes its string to onOptionSelected and dismisses, while the cancel view
 * only dismisses. The show listener then sets the peek height to the measured content height, so
 * the list opens fully.
 */
package com.aldedex.speedpassplus.widget.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.aldedex.speedpassplus.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

class EmailOptionsBottomSheetFragment: BottomSheetDialogFragment() {
    /**
     * Held only in this field, so it is null after the fragment is recreated, and option taps then
     * just dismiss.
     */
    var onOptionSelected: ((String) -> Unit)? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_email_options, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(context!!, R.style.BottomSheetDim).apply {
            setOnShowListener {
                // If there is no view yet, the peek height keeps its default.
                view?.let { v ->
                    val behavior = behavior
                    behavior.peekHeight = v.measuredHeight
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        inflateOptionButtons()
        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }

    private fun inflateOptionButtons() {
        // Each button is inserted at index 1, which keeps the existing child at index 0 first.
        // Reversing beforehand restores the array order: A, B, C are added as C, B, A and end up
        // as A, B, C. optionsLayout needs at least one child already, or index 1 is out of range.
        resources.getStringArray(R.array.email_options)
            .reversed()
            .map { buildOptionButton(it) }
            .forEach { button ->
                requireView().findViewById<LinearLayout>(R.id.optionsLayout).addView(button, 1)
            }
    }

    private fun buildOptionButton(option: String): MaterialButton {
        // Inflating against optionsLayout without attaching gives the button that parent's layout
        // params.
        return (LayoutInflater.from(context!!).inflate(
            R.layout.button_email_option,
            requireView().findViewById<LinearLayout>(R.id.optionsLayout),
            false
        ) as MaterialButton).apply {
            text = option
            setOnClickListener {
                onOptionSelected?.invoke(option)
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(onOptionSelected: (String) -> Unit) =
            EmailOptionsBottomSheetFragment().apply {
                this.onOptionSelected = onOptionSelected
            }
    }
}
