/*
 * A TextInputLayout that adjusts its EditText. After inflation it turns a numeric password input
 * type into a plain numeric type with password masking. On attach it sets the hint style and adds
 * a watcher that puts the cursor back where the user was typing. The watcher works out the
 * expected cursor position before each change, stores it in lastSelection, and applies it after
 * the change.
 */
package com.aldedex.speedpassplus.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import com.aldedex.speedpassplus.R
import com.google.android.material.textfield.TextInputLayout

class CustomTextInputLayout : TextInputLayout {
    var lastSelection: Int = 0

    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs)

    constructor(mContext: Context) : this(mContext, null)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        initHintAppearance()
        fixCursorJump()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        updateNumberPasswordKeyboard()
    }

    private fun updateNumberPasswordKeyboard() {
        editText?.apply {
            // Only this exact combination matches; the input class stays numeric while the
            // transformation method masks the digits.
            if (inputType == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
                inputType = InputType.TYPE_CLASS_NUMBER
                transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    // Keeps the cursor where the user was typing after the text changes
    private fun fixCursorJump() {
        editText?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    setSelection(lastSelection)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // Moves the cursor by the net change in length: with the cursor at 4,
                    // replacing 1 character with 3 gives 4 - 1 + 3 = 6.
                    lastSelection = selectionStart + ((count * -1) + after)
                    if (lastSelection < 0) {
                        lastSelection = 0
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }
    }


    private fun initHintAppearance() {
        setHintTextAppearance(R.style.InputLayoutHintCaption)
    }

}
