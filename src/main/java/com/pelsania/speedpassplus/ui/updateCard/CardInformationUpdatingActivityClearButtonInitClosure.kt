package com.pelsania.speedpassplus.ui.updateCard

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView

import com.pelsania.speedpassplus.utilities.setVisible
import com.pelsania.speedpassplus.widgets.SppEditText

/**
 * Text changed listener to hide 'clear' icon in case of empty input field.
 *
 * @property closeMark A close mark control.
 * @property editText An input field.
 */
class CardInformationUpdatingActivityClearButtonInitClosure internal constructor(
    private val closeMark: ImageView,
    private val editText: SppEditText
) :
    TextWatcher {

    /**
     * Reads the field's current text rather than s, so the icon state always follows the field's
     * content.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // The clear icon is shown only while the field holds at least one character.
        closeMark.setVisible(!(0 == editText.text.length))
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
