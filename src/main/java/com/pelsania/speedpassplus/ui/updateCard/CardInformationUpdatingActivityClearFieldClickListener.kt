/*
 * Clears an SppEditText and gives it focus when the view this listener is set on is clicked; each
 * instance is bound to the one field passed to its constructor.
 */
package com.pelsania.speedpassplus.ui.updateCard

import android.view.View

import com.pelsania.speedpassplus.widgets.SppEditText

/**
 * Listener which implements clear the field on close mark click.
 *
 * @property editText An input field.
 */
internal class CardInformationUpdatingActivityClearFieldClickListener(private val editText: SppEditText) : View.OnClickListener {
    /**
     * Empties the field, which also hides the clear icon through the text watcher, and returns
     * focus for retyping.
     */
    override fun onClick(v: View) {
        editText.setText("")
        editText.requestFocus()
    }
}
