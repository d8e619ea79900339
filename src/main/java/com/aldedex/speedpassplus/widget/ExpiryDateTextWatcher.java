/*
 * Formats a card expiry field as MM/YY while the user types. beforeTextChanged notes whether the
 * edit is a deletion and where the cursor should go. afterTextChanged inserts the slash or
 * rebuilds the text from its digits, then checks month and year by the text's length and trims or
 * pads digits that cannot start a valid date. Several rewrites call setText with the watcher still
 * attached, so the new text passes through afterTextChanged again.
 */
package com.aldedex.speedpassplus.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Calendar;

public class ExpiryDateTextWatcher implements TextWatcher {

    //for this to work, all user inputs on the field should take pass through this class, even if the input itself is not specifically formatted in a certain way
    private static final String SHORT_DATE_PATTERN_RESPECTED_REGEX = "[\\d]{0,2}|[\\d]{2}/[\\d]{0,2}";

    //a slash should be added after the second digit once a third digit has been added
    private static final String SHORT_DATE_PATTERN_WHEN_SHOULD_ADD_SLASH = "[\\d]{3}";
    private static final String NUMBERS_ONLY_REGEX = "[\\d]{1,4}";
    private static final int SORT_DATE_DIGITS_COUNT = 4;

    private final EditText editText;
    private boolean isDeleting = false;
    private boolean addingOrDeletingFromTheMiddle = false;
    private int cursorPosition = 0;


    public ExpiryDateTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        isDeleting = (after == 0);
        addingOrDeletingFromTheMiddle = start < s.length() - 1;
        // Typing puts the target one place right of the current selection, and deleting one place
        // left. The value is only read when the slash is inserted.
        cursorPosition = isDeleting ?
                editText.getSelectionStart() - 1 : editText.getSelectionStart() + 1;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //we're using the String version of because it's easier to work with in our case
        String inputed = s.toString();
        if (!isDeleting) {
            if (!inputed.matches(SHORT_DATE_PATTERN_RESPECTED_REGEX)) {
                // Three bare digits, or up to four pasted at once, get a slash after the month:
                // "123" becomes "12/3" and "1234" becomes "12/34".
                if (inputed.matches(SHORT_DATE_PATTERN_WHEN_SHOULD_ADD_SLASH) || inputed.matches(NUMBERS_ONLY_REGEX)) {
                    String expiryDateWithSlash = insertSlash(inputed);
                    addFormattedExpiryDateToInputField(expiryDateWithSlash);
                } else {
                    String numbersInputedOnly = removeNonNumberDigits(inputed);
                    String first4Digits = cutOffNumbersWithMoreDigits(numbersInputedOnly);
                    // Text with misplaced slashes is reduced to at most four digits. Because the
                    // watcher stays attached, "1/23" becomes "123", runs through this method again
                    // and comes out as "12/3".
                    editText.setText(first4Digits);
                    return;
                }
            }
            if (inputed.length() == 1) {
                // A first digit from 2 to 9 cannot start a two-digit month, so it is padded: "5"
                // becomes "05".
                if (Integer.parseInt(inputed) > 1) {
                    editText.setText("0" + inputed);
                    editText.setSelection(2);
                }
            } else if (inputed.length() == 2) {
                int month = Integer.parseInt(inputed.replace("/", ""));
                // A month of "00" is cut back to "0", and one above 12, such as "13", is cut to
                // its first digit "1".
                if (month == 0) {
                    editText.setText("0");
                    editText.setSelection(1);
                } else if (month > 12) {
                    editText.setText(inputed.substring(0, inputed.length() - 1));
                    editText.setSelection(1);
                }
            } else if (inputed.length() == 3 && Character.isDigit(inputed.charAt(2))) {
                // Only a digit at index 2 is checked; a typed slash, as in "12/", is left as is.
                if(Integer.parseInt(inputed.substring(2)) == 0){
                    // A year cannot start with 0. So "120", whose slash was added above, is reset
                    // to "12".
                    editText.setText(inputed.substring(0, inputed.length() - 1));
                    editText.setSelection(inputed.length() - 1);
                }
            } else if (inputed.length() == 5) {
                // The two year digits after the slash are compared with the current calendar year
                // minus 2000. An earlier year loses its last digit, leaving "MM/Y" for another
                // try.
                int year = Integer.parseInt(inputed.substring(3));
                if (year < Calendar.getInstance().get(Calendar.YEAR) - 2000) {
                    editText.setText(inputed.substring(0, inputed.length() - 1));
                    editText.setSelection(inputed.length() - 1);
                }
            }
        } else {
            // Deleting the year's only digit from "12/3" leaves "12/", and the orphan slash is
            // removed as well, giving "12".
            if (inputed.length() == 3) {
                editText.setText(inputed.substring(0, inputed.length() - 1));
                editText.setSelection(editText.getText().length() - 1);
            }
        }
    }

    private String removeNonNumberDigits(String inputed) {
        int length = inputed.length();
        StringBuilder digitsOnly = new StringBuilder();
        for (int i = 0; i < length; i++) {
            char character = inputed.charAt(i);
            if (Character.isDigit(character)) {
                digitsOnly.append(character);
            }
        }
        return digitsOnly.toString();
    }

    /**
     * Unlike the setText calls in afterTextChanged, this detaches the watcher while the text is
     * set. The cursor goes to the recorded position if the edit was before the end and that
     * position fits, otherwise to the end.
     */
    private void addFormattedExpiryDateToInputField(String formattedString) {
        editText.removeTextChangedListener(this);
        editText.setText(formattedString);//we reset the value of the input
        int originalStringLength = formattedString.length();
        //we position the cursor between the most recent digit inputed and the the trailing space
        if (addingOrDeletingFromTheMiddle && cursorPosition <= originalStringLength) {
            editText.setSelection(cursorPosition);
        } else {
            editText.setSelection(originalStringLength);
        }
        editText.addTextChangedListener(this);
    }

    private String insertSlash(String number) {
        return new StringBuilder(number).insert(2, '/').toString();
    }

    private String cutOffNumbersWithMoreDigits(String bigNumber) {
        if (bigNumber.length() > SORT_DATE_DIGITS_COUNT) {
            return bigNumber.substring(0, SORT_DATE_DIGITS_COUNT);
        } else {
            return bigNumber;
        }
    }
}
