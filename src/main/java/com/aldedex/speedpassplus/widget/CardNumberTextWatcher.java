package com.aldedex.speedpassplus.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Arrays;

/**
 * Groups card digits 4-4-4-4, or 4-6-5 when the number starts with 34 or 37, and trims to 16 or 15
 * digits accordingly.
 */
public class CardNumberTextWatcher implements TextWatcher {
    private static final int CARD_NUMBER_DIGITS_COUNT = 16;
    private static final int AMEX_CARD_NUMBER_DIGITS_COUNT = 15;

    //for this to work, all user inputs on the field should take pass through this class, even if the input itself is not specifically formatted in a certain way
    private static final String CARD_NUMBER_PATTERN_RESPECTED_REGEX = "[\\d]{0,4}|[\\d]{4} [\\d]{0,4}|[\\d]{4} [\\d]{4} [\\d]{0,4}|[\\d]{4} [\\d]{4} [\\d]{4} [\\d]{0,4}";

    //a space should be added after the fourth digit if the fourth digit has just been added, but not if any other digit is added
    private static final String CARD_NUMBER_PATTERN_WHEN_SHOULD_ADD_SPACE = "[\\d]{5}|[\\d]{4} [\\d]{5}|[\\d]{4} [\\d]{4} [\\d]{5}";
    /**
     * Declared but never read by this class.
     */
    private static final String NUMBERS_ONLY_REGEX = "[\\d]{1,16}";

    private final EditText editText;
    private boolean isDeleting = false;
    private boolean addingOrDeletingFromTheMiddle = false;
    private int cursorPosition = 0;


    public CardNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        isDeleting = (after == 0);
        // Treats any edit that starts before the last character as a mid-text edit, so only typing
        // at the end lets the cursor jump to the end.
        addingOrDeletingFromTheMiddle = start < s.length() - 1;
        // Predicts where the cursor should sit after one character is added or removed; selection
        // edits of several characters are not counted.
        cursorPosition = isDeleting ?
                Math.max(0, editText.getSelectionStart() - 1) : editText.getSelectionStart() + 1;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //we're using the String version of because it's easier to work with in our case
        String inputed = s.toString();
        // Text that already fits a valid grouping is left alone, so only input that breaks the
        // pattern gets rebuilt from its digits.
        if (!inputed.matches(CARD_NUMBER_PATTERN_RESPECTED_REGEX)) {
            String numbersInputedOnly = removeNonNumberDigits(inputed);
            String numbersFormattedAsCardNumber = insertSpaces(cutOffNumbersWithMoreDigits(numbersInputedOnly));
            addFormattedNumberToInputField(numbersFormattedAsCardNumber);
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

    private void addFormattedNumberToInputField(String formattedString) {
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

    private String insertSpaces(String cardNumber) {
        if (isAMEXCard(cardNumber)) {
            // AMEX numbers are grouped 4-6-5
            if (cardNumber.length() <= 4) {
                return cardNumber;
            } else if (cardNumber.length() <= 10) {
                return insertSpaceAtPosition(4, cardNumber);
            } else {
                // With the first space at index 4, index 11 follows six more digits:
                // "341234567890123" becomes "3412 345678 90123".
                return insertSpaceAtPosition(11, insertSpaceAtPosition(4, cardNumber));
            }
        } else {
            // other card numbers are grouped 4-4-4-4
            if (cardNumber.length() <= 4) {
                return cardNumber;
            } else if (cardNumber.length() <= 8) {
                return insertSpaceAtPosition(4, cardNumber);
            } else if (cardNumber.length() <= 12) {
                return insertSpaceAtPosition(9, insertSpaceAtPosition(4, cardNumber));
            } else {
                // Each insertion shifts later digits by one, so spaces go at 4, then 9, then 14:
                // 16 digits become "1234 5678 9012 3456".
                return insertSpaceAtPosition(14, insertSpaceAtPosition(9, insertSpaceAtPosition(4, cardNumber)));
            }
        }
    }

    private String insertSpaceAtPosition(int position, String bigNumber) {
        return new StringBuilder(bigNumber).insert(position, ' ').toString();
    }

    private Boolean isAMEXCard(String cardNumber) {
        // A single digit cannot yet be an AMEX prefix, so the default 16-digit grouping applies
        // until two digits exist.
        if (cardNumber.length() < 2) {
            return false;
        }

        String[] amexCardPrefixNumbers = new String[]{"34", "37"};
        String cardNumberPrefix = cardNumber.substring(0, 2);

        return Arrays.asList(amexCardPrefixNumbers).contains(cardNumberPrefix);
    }

    private String cutOffNumbersWithMoreDigits(String bigString) {
        int digitsLimit = isAMEXCard(bigString) ?
          AMEX_CARD_NUMBER_DIGITS_COUNT : CARD_NUMBER_DIGITS_COUNT;

        if (bigString.length() > digitsLimit) {
            return bigString.substring(0, digitsLimit);
        }
        return bigString;
    }
}
