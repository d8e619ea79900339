package com.aldedex.speedpassplus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

/**
 * Field for the one-time verification code. Besides plain editing it can open and close the soft
 * keyboard for itself, which the verification screen does when its keyboard state changes.
 */
class OTPEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val inputMethodManager: InputMethodManager?
        get() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /**
     * Focuses the field and asks for the soft keyboard.
     */
    fun showKeyboard() {
        requestFocus()
        inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Closes the soft keyboard if this field's window holds it.
     */
    fun hideKeyboard() {
        inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
    }
}
