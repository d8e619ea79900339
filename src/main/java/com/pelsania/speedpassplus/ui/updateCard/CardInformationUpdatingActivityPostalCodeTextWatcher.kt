/*
 * Keeps the postal code field as three characters, one space, then the rest, rebuilding the text
 * after each edit. beforeTextChanged records where the cursor will land, and afterTextChanged
 * rewrites the field and restores the cursor from that record. The rewrite calls setText on the
 * same field, so the watcher runs again inside itself, and updateCursor stops that nested call
 * from recording a new cursor.
 */
package com.pelsania.speedpassplus.ui.updateCard

import android.text.Editable
import android.text.TextWatcher
import kotlin.math.min

import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.widgets.SppEditText

/**
 * Text change listener to manage with Zipcode filled in control.
 *
 * @property activity An activity instance.
 * @property updateCursor Whether the next change should update the stored cursor position.
 * @property cursorPosition Current cursor position to proceed user's input.
 */
class CardInformationUpdatingActivityPostalCodeTextWatcher internal constructor(private val activity: CardInformationUpdatingActivity) : TextWatcher {

    /**
     * Set to false before this watcher calls setText itself, so that reentrant change does not
     * overwrite the stored cursor.
     */
    var updateCursor = true
    /**
     * Index where the cursor should sit once the current edit is applied; it is shifted by one for
     * an added or removed space before it is used.
     */
    var cursorPosition = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (updateCursor)
            // This is the cursor position after the edit. Typing one character at index 3 gives 3
            // + 1 = 4.
            cursorPosition = start + after
        else
            updateCursor = true
    }

    override fun afterTextChanged(s: Editable) {
        // Spaces are stripped first, so the spacing is rebuilt from the bare characters on every
        // change.
        val change = s.filter { it != ' ' }

        // With more than three characters, the text is rebuilt when index 3 is not a space or
        // there are extra spaces. For example, "A1B2C3" becomes "A1B 2C3".
        if (change.length > 3 && (s[3] != ' ' || s.count { it == ' ' } > 1)) {

            // s[3] is in range in the condition above, because more than three non-space
            // characters make the text at least four long. After the rewrite, "A1B 2C3" has its
            // space at index 3 and no other, so the nested call changes nothing and the recursion
            // stops.
            val changeStr = StringBuilder(change)
            changeStr.insert(3, ' ')

            updateCursor = false
            // A cursor past index 3 moves right by one to make room for the inserted space.
            if (cursorPosition > 3)
                cursorPosition++

            activity.findViewById<SppEditText>(R.id.zip_or_postal_code).setText(changeStr.toString())
            // The min call keeps the selection inside the new text.
            activity.findViewById<SppEditText>(R.id.zip_or_postal_code).setSelection(min(cursorPosition, changeStr.length))

        } else if (change.length <= 3 && s.contains(' ')) {

            // With three or fewer characters, any space is removed and the cursor past index 3
            // moves back by one.
            updateCursor = false
            // Deleting the last character of "A1B 2" leaves "A1B ": the cursor recorded at 4 moves
            // back to 3, the end of "A1B".
            if (cursorPosition > 3)
                cursorPosition--

            activity.findViewById<SppEditText>(R.id.zip_or_postal_code).setText(change)
            activity.findViewById<SppEditText>(R.id.zip_or_postal_code).setSelection(min(cursorPosition, change.length))
        }
    }

    /**
     * Nothing is needed here; the cursor comes from beforeTextChanged and the rewrite from
     * afterTextChanged.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
