/*
 * Formats an EditText into an MM/YY expiry date while the user types. A slash is inserted after
 * two digits, and a single month digit above 1 gets a leading zero. A month over 12, a zero typed
 * after the slash, or a year below the current two-digit year is rejected by dropping the last
 * character. beforeTextChanged records whether the edit deletes text and where the cursor should
 * go, and afterTextChanged uses that record to rewrite the field.
 */
package com.pelsania.speedpassplus.utilities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Calendar;

public class ExpiryDateTextWatcher implements TextWatcher {

    private static final String NUMBERS_ONLY_REGEX = "[\\d]{1,4}";
    private static final String SHORT_DATE_PATTERN_WHEN_SHOULD_ADD_SLASH = "[\\d]{3}";
    /**
     * Accepted shapes are up to two digits, or two digits, a slash and up to two more digits; text
     * in these shapes is not reformatted.
     */
    private static final String SHORT_DATE_PATTERN_RESPECTED_REGEX = "[\\d]{0,2}|[\\d]{2}/[\\d]{0,2}";
    private static final int SORT_DATE_DIGITS_COUNT = 4;

    private boolean isDeleting = false;
    private boolean addingOrDeletingFromTheMiddle = false;
    private int cursorPosition = 0;
    private final EditText editText;

    public ExpiryDateTextWatcher(final EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // An edit that inserts nothing counts as a deletion; its cursor target is one place left
        // of the current selection, and for other edits one place right.
        isDeleting = after == 0;
        addingOrDeletingFromTheMiddle = (start < text.length() - 1);
        cursorPosition = isDeleting ? editText.getSelectionStart() - 1 : editText.getSelectionStart() + 1;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

        final String str = editable.toString();
        if (!isDeleting) {
            // Text outside the accepted shapes is either three or four bare digits, which get a
            // slash at index 2 ("123" becomes "12/3"), or anything else, which is cut down to at
            // most four digits. That setText re-enters this watcher, so "12/345" becomes "1234"
            // and then "12/34".
            if (!str.matches(SHORT_DATE_PATTERN_RESPECTED_REGEX)) {
                if (str.matches(SHORT_DATE_PATTERN_WHEN_SHOULD_ADD_SLASH) || str.matches(NUMBERS_ONLY_REGEX)) {
                    final String updatedText = insertSlash(str);
                    addFormattedExpiryDateToInputField(updatedText);
                } else {
                    String updatedText = removeNonNumberDigits(str);
                    updatedText = cutOffNumbersWithMoreDigits(updatedText);
                    editText.setText(updatedText);
                    return;
                }
            }

            // These checks read str, the text as it was before any slash was inserted above. A
            // single digit above 1 can only start a month, so "5" becomes "05".
            if (str.length() == 1) {
                final int month = Integer.parseInt(str);
                if (month > 1) {
                    final String updatedText = "0" + str;
                    editText.setText(updatedText);
                    editText.setSelection(2);
                }
            } else if (str.length() == 2) {
                final int month = Integer.parseInt(str);
                // "00" is cut back to "0", and a month above 12 loses its second digit, so "13"
                // becomes "1".
                if (month == 0) {
                    final String updatedText = "0";
                    editText.setText(updatedText);
                    editText.setSelection(1);
                } else if (month > 12) {
                    editText.setText(str.substring(0, str.length() - 1));
                    editText.setSelection(1);
                }
            } else if (str.length() == 3 && Character.isDigit(str.charAt(2))) {
                // Only a digit in the third position is checked; a typed slash is left as is.
                final int day = Integer.parseInt(str.substring(2, str.length()));
                // Reached with three bare digits: typing "120" first shows "12/0" and is then cut
                // back to "12".
                if (day == 0) {
                    editText.setText(str.substring(0, str.length() - 1));
                    editText.setSelection(str.length() - 1);
                }
            } else if (str.length() == SORT_DATE_DIGITS_COUNT + 1) {
                final int year = Integer.parseInt(str.substring(3, str.length()));
                // Five characters means "MM/YY"; a year below the current calendar year minus 2000
                // loses its last digit.
                if (year < Calendar.getInstance().get(Calendar.YEAR) - 2000) {
                    editText.setText(str.substring(0, str.length() - 1));
                    editText.setSelection(str.length() - 1);
                }
            }
        } else {
            // When a deletion leaves three characters, the last one is removed too, so deleting
            // the digit after the slash in "12/3" leaves "12" rather than "12/".
            if (str.length() == 3) {
                editText.setText(str.substring(0, str.length() - 1));
                editText.setSelection(str.length() - 1);
            }
        }
    }

    private String removeNonNumberDigits(final String text) {
        final int length = text.length();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            final char ch = text.charAt(i);
            if (Character.isDigit(ch)) {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    private void addFormattedExpiryDateToInputField(final String updatedText) {
        // The watcher is detached while the text is set, so the insertion does not trigger
        // afterTextChanged again, and is reattached afterwards. For edits in the middle of the
        // text the cursor goes to the recorded position if it fits; otherwise it goes to the end.
        editText.removeTextChangedListener(this);
        editText.setText(updatedText);
        final int text_lenght = updatedText.length();
        if (addingOrDeletingFromTheMiddle && cursorPosition <= text_lenght) {
            editText.setSelection(cursorPosition);
        } else {
            editText.setSelection(text_lenght);
        }
        editText.addTextChangedListener(this);
    }

    private String insertSlash(final String updatedText) {
        return new StringBuilder(updatedText).insert(2, '/').toString();
    }

    private String cutOffNumbersWithMoreDigits(final String text) {
        // Keeps only the first four digits.
        return text.length() > SORT_DATE_DIGITS_COUNT ? text.substring(0, SORT_DATE_DIGITS_COUNT) : text;
    }
}
