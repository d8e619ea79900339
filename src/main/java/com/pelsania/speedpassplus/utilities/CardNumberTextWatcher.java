/*
 * Reformats a card number EditText as the user types. beforeTextChanged records whether the edit
 * is a deletion, whether it happens before the end, and where the cursor should land.
 * afterTextChanged leaves text alone if it already matches the grouped pattern. Otherwise it keeps
 * only digits and cuts them to 15 for numbers starting with 34 or 37, or to 16 for others. It then
 * inserts spaces and writes the result back, detaching the watcher while it sets the text.
 */
package com.pelsania.speedpassplus.utilities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Arrays;

/**
 * The class serves for transforming concrete number to the actual credit card number format.
 */
public class CardNumberTextWatcher implements TextWatcher {

    /**
     * Captured in beforeTextChanged and read by addFormattedNumberToInputField after reformatting.
     */
    private boolean isDeleting = false;
    private boolean addingOrDeletingFromTheMiddle = false;
    private int cursorPosition = 0;

    /**
     * Groups of four digits separated by single spaces, up to 16 digits; text that matches is not
     * rewritten.
     */
    private static final String CARD_NUMBER_PATTERN_RESPECTED_REGEX = "[\\d]{0,4}|" +
            "[\\d]{4} [\\d]{0,4}|" +
            "[\\d]{4} [\\d]{4} [\\d]{0,4}|" +
            "[\\d]{4} [\\d]{4} [\\d]{4} [\\d]{0,4}";
    private static final String NUMBERS_ONLY_REGEX = "[\\d]{1,16}";
    private static final String CARD_NUMBER_PATTERN_WHEN_SHOULD_ADD_SPACE = "[\\d]{5}|" +
            "[\\d]{4} [\\d]{5}|" +
            "[\\d]{4} [\\d]{4} [\\d]{5}";
    private static final int CARD_NUMBER_DIGITS_COUNT = 16;
    private static final int AMEX_CARD_NUMBER_DIGITS_COUNT = 15;

    private final EditText editText;

    public CardNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // after == 0 means the changed range receives no new characters, which is treated as a
        // deletion.
        this.isDeleting = after == 0;
        // An edit starting before the last character counts as a mid-text change, so the cursor is
        // restored instead of moved to the end.
        this.addingOrDeletingFromTheMiddle = start < charSequence.length() - 1;
        // Predicts the cursor one place left after a deletion and one place right after an
        // insertion, based on the selection before the change.
        this.cursorPosition = isDeleting ? editText.getSelectionStart() - 1 :
                editText.getSelectionStart() + 1;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String eingabe = editable.toString();
        // For example, typing a fifth digit gives "41111", which fails the pattern and is
        // rewritten as "4111 1".
        if (!eingabe.matches(CARD_NUMBER_PATTERN_RESPECTED_REGEX)) {
            String reverseFormattedNumber = removeNonNumberDigits(eingabe);
            String formattedNumber = insertSpaces(cutOffNumbersWithMoreDigits(reverseFormattedNumber));
            addFormattedNumberToInputField(formattedNumber);
        }
    }

    /**
     * For example, "371449" starts with "37" and gets the 15-digit limit and 4-6-5 grouping; input
     * under two characters never does.
     */
    private Boolean isAMEXCard(String number) {
        if (number.length() < 2) {
            return false;
        }
        String[] mastercardCriteria = {"34", "37"};
        String cardPrefix = number.substring(0,2);

        return Arrays.asList(mastercardCriteria).contains(cardPrefix);
    }

    /**
     * Keeps only the characters that Character.isDigit accepts, in their original order.
     */
    private String removeNonNumberDigits(String number) {
        int length = number.length();
        StringBuilder reversedNumber = new StringBuilder();

        for (int i = 0; i < length; i++) {
            char c = number.charAt(i);
            if (Character.isDigit(c)) {
                reversedNumber.append(c);
            }
        }

        return reversedNumber.toString();
    }

    private void addFormattedNumberToInputField(String formattedNumber) {
        // Detaching first stops setText from calling afterTextChanged again on its own output.
        editText.removeTextChangedListener(this);
        editText.setText(formattedNumber);
        int length = formattedNumber.length();
        // The saved position is used only for mid-text edits and only while it lies within the new
        // text; otherwise the cursor goes to the end.
        if (addingOrDeletingFromTheMiddle && cursorPosition >= 0 && cursorPosition <= length) {
            editText.setSelection(cursorPosition);
        } else {
            editText.setSelection(length);
        }
        editText.addTextChangedListener(this);
    }

    private String insertSpaces(String number) {
        // Numbers from isAMEXCard are grouped 4-6-5: "371449635398431" gets a space at index 4,
        // giving "3714 49635398431", then at index 11, giving "3714 496353 98431".
        if (isAMEXCard(number)) {
            if (number.length() <= 4) {
                return number;
            } else if (4 < number.length() && number.length() <= 10) {
                return insertSpaceAtPosition(4, number);
            } else {
                return insertSpaceAtPosition(11, insertSpaceAtPosition(4, number));
            }
        } else {
            // Other numbers up to four digits stay as they are; for example, ten digits
            // "4111111111" become "4111 1111 11".
            if (number.length() <= 4) {
                return number;
            } else {
                // Digits are grouped by four, with a space after each full group that is followed
                // by more digits.
                return number.replaceAll("(\\d{4})(?=\\d)", "$1 ");
            }
        }
    }

    private String insertSpaceAtPosition(int position, String number) {
        return new StringBuilder(number).insert(position, ' ').toString();
    }

    /**
     * Digits past the limit, such as extra pasted ones, are dropped from the end.
     */
    private String cutOffNumbersWithMoreDigits(String number) {
        if (isAMEXCard(number)) {
            return number.length() > AMEX_CARD_NUMBER_DIGITS_COUNT ?
                    number.substring(0, AMEX_CARD_NUMBER_DIGITS_COUNT) :
                    number;
        } else {
            return number.length() > CARD_NUMBER_DIGITS_COUNT ?
                    number.substring(0, CARD_NUMBER_DIGITS_COUNT) :
                    number;
        }
    }
}
