/*
 * Formats one text field as the user types. Up to ten digits are shown as a US phone number like
 * "(123) 456-7890", and more than ten switch to a 6-5-5 card grouping like "123456 78901 23456".
 * beforeTextChanged records where the edit happened. afterTextChanged picks a branch by matching
 * the text against the pattern constants, rewrites the field through
 * addFormattedNumberToInputField, then places the cursor.
 */
package com.aldedex.speedpassplus.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;

import com.google.android.material.textfield.TextInputEditText;

public class CardAndPhoneNumberTextWatcher implements TextWatcher {
    public static final int CARD_NUMBER_DIGITS_COUNT = 16;
    public static final int PHONE_NUMBER_DIGITS_COUNT = 10;

    //for this to work, all user inputs on the field should take pass through this class, even if the input itself is not specifically formatted in a certain way
    private static final String CARD_NUMBER_PATTERN_RESPECTED_REGEX = "[\\d]{0,6}|[\\d]{6} [\\d]{1,5}|[\\d]{6} [\\d]{5} [\\d]{1,5}";

    //for this to work, all user inputs on the field should take pass through this class, even if the input itself is not specifically formatted in a certain way
    private static final String US_PHONE_NUMBER_PATTERN_RESPECTED_REGEX = "[\\d]{0,3}|\\([\\d]{3}\\) ([\\d]{1,3}|[\\d]{3}-[\\d]{1,4})";

    private static final String NUMBERS_ONLY_REGEX = "[\\d]+";
    private static final String LAST_CHARACTER_IS_DASH_REGEX = ".*-";
    private static final String DASH_SHOULD_BE_ADDED_REGEX = "\\([\\d]{3}\\) [\\d]{4}";
    private static final String FIRST_FOUR_CHARACTERS_NUMBERS_ONLY_REGEX = "[\\d]{4}";
    private static final String TEN_NUMBERS_AT_MOST_REGEX = "[\\d]{1,10}";
    /**
     * Covers both states where one new digit crosses a format boundary: four bare digits, or
     * "(123) 4567". afterTextChanged only calls addSpecialCharactersToMatchUSPhoneNumber on text
     * matching this, so one of that method's two branches applies to every call it makes.
     */
    private static final String PARTIAL_US_PHONE_NUMBER_MISSING_SPECIAL_CHARACTERS_REGEX = FIRST_FOUR_CHARACTERS_NUMBERS_ONLY_REGEX + '|' + DASH_SHOULD_BE_ADDED_REGEX;

    private final TextInputEditText editText;
    /**
     * Set in beforeTextChanged when the edit ends before the last character. afterTextChanged
     * reads it to decide whether the cursor returns to the edit point or goes to the end.
     */
    private boolean addingOrDeletingFromTheMiddle = false;
    /**
     * Holds the edit's start plus the number of characters inserted. A deletion gives the start
     * itself, and typing one character at start 3 gives 4.
     */
    private int cursorPosition = 0;


    public CardAndPhoneNumberTextWatcher(TextInputEditText editText) {
        this.editText = editText;
        editText.setKeyListener(DigitsKeyListener.getInstance("() -0123456789"));
    }

    /**
     * Counts digits and ignores formatting, so "(123) 456-7890" has exactly ten and stays a phone
     * number, while one more digit makes eleven. For all-digit input, no stripped copy is built.
     */
    private boolean doesInputHaveMoreThanTenDigits(String inputed) {
        if (inputed.matches(CardAndPhoneNumberTextWatcher.NUMBERS_ONLY_REGEX)) {
            return inputed.length() > PHONE_NUMBER_DIGITS_COUNT;
        }
        return removeNonNumberDigits(inputed).length() > PHONE_NUMBER_DIGITS_COUNT;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        addingOrDeletingFromTheMiddle = start + count < s.length();
        cursorPosition = start + after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //we're using the String version of because it's easier to work with in our case
        String inputed = s.toString();
        if (doesInputHaveMoreThanTenDigits(inputed)) {
            // A card already in 6-5-5 layout is left alone. Anything else is stripped, cut to 16
            // digits and regrouped. For example, the phone text after an eleventh digit, "(123)
            // 456-78901", becomes "12345678901" and then "123456 78901".
            if (!inputed.matches(CardAndPhoneNumberTextWatcher.CARD_NUMBER_PATTERN_RESPECTED_REGEX)) {
                String numbersInputedOnly = removeNonNumberDigits(inputed);
                String first16Digits = cutOffNumbersWithMoreDigits(numbersInputedOnly, CARD_NUMBER_DIGITS_COUNT);
                String cardNumberAdjustedToAddSpaces = formatDigitsAsCardNumber(first16Digits);
                addFormattedNumberToInputField(cardNumberAdjustedToAddSpaces);
            }
        } else if (!inputed.matches(US_PHONE_NUMBER_PATTERN_RESPECTED_REGEX)) {
            if (inputed.matches(PARTIAL_US_PHONE_NUMBER_MISSING_SPECIAL_CHARACTERS_REGEX)) {
                String addSpecialCharactersToPhoneNumber = addSpecialCharactersToMatchUSPhoneNumber(inputed);
                addFormattedNumberToInputField(addSpecialCharactersToPhoneNumber);
            } else if (inputed.matches(LAST_CHARACTER_IS_DASH_REGEX)) {
                String inputWithoutLastDash = inputed.substring(0, s.length() - 1);//there's one less character now
                addFormattedNumberToInputField(inputWithoutLastDash);
            } else {
                if (inputed.matches(TEN_NUMBERS_AT_MOST_REGEX)) {
                    String numbersInputedOnly = removeNonNumberDigits(inputed);
                    String phoneNumberFormatted = formatNumbers(numbersInputedOnly);
                    addFormattedNumberToInputField(phoneNumberFormatted);
                } else {
                    // Mixed input that fits no layout is reduced to its digits and laid out again.
                    // For example, "(123 4", left after deleting the closing parenthesis, becomes
                    // "(123) 4".
                    String numbersInputedOnly = removeNonNumberDigits(inputed);
                    String first10Digits = cutOffNumbersWithMoreDigits(numbersInputedOnly, PHONE_NUMBER_DIGITS_COUNT);
                    String phoneNumberFormatted = formatNumbers(first10Digits);
                    addFormattedNumberToInputField(phoneNumberFormatted);
                }
            }
        }
        // The cursor returns to the edit point only for edits before the end, and only if that
        // point still fits the possibly shorter text. Otherwise it goes to the end.
        if (addingOrDeletingFromTheMiddle && cursorPosition <= editText.length()) {
            editText.setSelection(cursorPosition);
        } else {
            editText.setSelection(editText.length());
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
     * Builds the phone layout from bare digits. Fewer than four stay as typed, four to six get
     * "(123) 4", and seven or more also get a dash at index 9, so "1234567" becomes "(123) 456-7".
     */
    private String formatNumbers(String unformatted){
        int length = unformatted.length();
        if(length >= 4) {
            StringBuilder originalBuilder = new StringBuilder(unformatted);
            StringBuilder modifiedBuilder = insertParenthesisAndSpace(originalBuilder.toString());
            if (length >= 7) {
                modifiedBuilder = insertDash(modifiedBuilder);
            }
            return modifiedBuilder.toString();
        }
        return unformatted;
    }

    private String addSpecialCharactersToMatchUSPhoneNumber(String unformatted) {
        if (unformatted.matches(FIRST_FOUR_CHARACTERS_NUMBERS_ONLY_REGEX)) {
            return formatNumbers(unformatted);
        }
        if (unformatted.matches(DASH_SHOULD_BE_ADDED_REGEX)) {
            final int DASH_POSITION = 9;
            StringBuilder unformattedAsStringBuilder = new StringBuilder(unformatted);
            unformattedAsStringBuilder.insert(DASH_POSITION, '-');
            return unformattedAsStringBuilder.toString();
        }
        throw new IllegalArgumentException("The text format provided does not match what the current method is handling");
    }

    /**
     * The watcher is removed before the text is replaced, so the clear and append do not call
     * afterTextChanged again. It is added back afterwards.
     */
    private void addFormattedNumberToInputField(String formattedString) {
        editText.removeTextChangedListener(this);
        editText.getText().clear();
        editText.append(formattedString);//we reset the value of the input
        editText.addTextChangedListener(this);
    }


    /**
     * Groups bare digits 6-5-5. A space goes at index 6 once there are seven digits, and a second
     * goes at index 12 of the spaced text once there are twelve, so "123456789012" becomes "123456
     * 78901 2".
     */
    private String formatDigitsAsCardNumber(String originalNumber) {
        int length = originalNumber.length();
        if (length >= 7) {
            String cardNumber = insertSpaceAtPosition(6, originalNumber);
            if (length >= 12) {
                cardNumber = insertSpaceAtPosition(12, cardNumber);
            }
            return cardNumber;
        }
        return originalNumber;
    }


    private StringBuilder insertParenthesisAndSpace(String unformatted) {
        return new StringBuilder(unformatted).insert(0, '(')
                .insert(4,
                        ") ");
    }

    private StringBuilder insertDash(StringBuilder number) {
        final int DASH_POSITION = 9;
        return number.insert(DASH_POSITION, '-');
    }

    private String insertSpaceAtPosition(int position, String bigNumber) {
        return new StringBuilder(bigNumber).insert(position, ' ').toString();
    }

    private String cutOffNumbersWithMoreDigits(String unlimitedString, int limit) {
        if (unlimitedString.length() > limit) {
            return unlimitedString.substring(0, limit);
        }
        return unlimitedString;
    }

}
