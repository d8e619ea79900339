/*
 * Reformats one EditText's text while the user types. Up to ten digits are shaped as a US phone
 * number such as (123) 456-7890. More than ten digits switch to a card number grouped six, five
 * and the rest, capped at sixteen digits. beforeTextChanged records whether the edit deletes and
 * where the cursor should land. afterTextChanged checks the new text against the expected pattern
 * and writes a reformatted string back only when it does not match.
 */
package com.pelsania.speedpassplus.loyaltyProgram.rewardsPlus;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CardAndPhoneNumberTextWatcher implements TextWatcher {

    private static final String NUMBERS_ONLY_REGEX = "[\\d]+";
    private static final String TEN_NUMBERS_AT_MOST_REGEX = "[\\d]{1,10}";
    private static final String PARTIAL_US_PHONE_NUMBER_MISSING_SPECIAL_CHARACTERS_REGEX = "[\\d]{4}|\\([\\d]{3}\\) [\\d]{4}";
    private static final String CARD_NUMBER_PATTERN_RESPECTED_REGEX = "[\\d]{0,6}|[\\d]{6} [\\d]{1,5}|[\\d]{6} [\\d]{5} [\\d]{1,5}";
    /**
     * Phone text left untouched is up to three bare digits, or "(ddd) " followed by one to three
     * digits, or by three digits, a dash and one to four digits.
     */
    private static final String US_PHONE_NUMBER_PATTERN_RESPECTED_REGEX = "[\\d]{0,3}|\\([\\d]{3}\\) ([\\d]{1,3}|[\\d]{3}-[\\d]{1,4})";
    private static final String FIRST_FOUR_CHARACTERS_NUMBERS_ONLY_REGEX = "[\\d]{4}";
    private static final String DASH_SHOULD_BE_ADDED_REGEX = "\\([\\d]{3}\\) [\\d]{4}";
    private static final String LAST_CHARACTER_IS_DASH_REGEX = ".*-";
    private final EditText editText;

    private static final int PHONE_NUMBER_DIGITS_COUNT = 10;
    private static final int CARD_NUMBER_DIGITS_COUNT = 16;
    private boolean isDeleting = false;
    private boolean addingOrDeletingFromTheMiddle = false;
    private int cursorPosition = 0;

    public CardAndPhoneNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // An edit that inserts nothing (after == 0) is treated as a deletion.
        isDeleting = after == 0;
        addingOrDeletingFromTheMiddle = start < s.length() - 1;
        // The target cursor is one step left of the current selection for deletions and one step
        // right otherwise, which assumes single-character edits.
        cursorPosition = isDeleting ? editText.getSelectionStart() - 1 : editText.getSelectionStart() + 1;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        String input = s.toString();

        // Digits are counted ignoring separators, so an eleventh digit typed into a formatted
        // phone number switches the field to card format.
        if (doesInputHaveMoreThanTenDigits(input)) {
            if (!input.matches(CARD_NUMBER_PATTERN_RESPECTED_REGEX)) {
                // For example, "12345678901" fails the card pattern, keeps its eleven digits and
                // becomes "123456 78901".
                addFormattedNumberToInputField(formatDigitsAsCardNumber(cutOffNumbersWithMoreDigits(removeNonNumberDigits(input), CARD_NUMBER_DIGITS_COUNT)));
            }
        } else if (!input.matches(US_PHONE_NUMBER_PATTERN_RESPECTED_REGEX)) {
            // Four bare digits, or "(ddd) dddd", mean a separator is missing after a fourth digit.
            // This match guarantees addSpecialCharactersToMatchUSPhoneNumber gets a format it
            // handles.
            if (input.matches(PARTIAL_US_PHONE_NUMBER_MISSING_SPECIAL_CHARACTERS_REGEX)) {
                addFormattedNumberToInputField(addSpecialCharactersToMatchUSPhoneNumber(input));
            } else if (input.matches(LAST_CHARACTER_IS_DASH_REGEX)) {
                // A trailing dash, as left in "(123) 456-" after deleting the digit that followed
                // it, is removed.
                addFormattedNumberToInputField(input.substring(0, s.length() - 1));
            } else if (input.matches(TEN_NUMBERS_AT_MOST_REGEX)) {
                addFormattedNumberToInputField(formatNumbers(input));
            } else {
                // Mixed or malformed text is reduced to its digits, cut to ten and rebuilt.
                addFormattedNumberToInputField(formatNumbers(cutOffNumbersWithMoreDigits(removeNonNumberDigits(input), PHONE_NUMBER_DIGITS_COUNT)));
            }
        }
    }

    private String removeNonNumberDigits(String input) {
        int characterQuantity = input.length();
        char currentCharacter;
        StringBuilder numbersOnly = new StringBuilder();

        for (int i = 0; i < characterQuantity; i++) {
            currentCharacter = input.charAt(i);

            if (Character.isDigit(currentCharacter)) {
                numbersOnly.append(currentCharacter);
            }
        }
        return numbersOnly.toString();
    }

    private String formatNumbers(String digitsOnly) {
        int numberOfDigits = digitsOnly.length();

        // For example, "1234567" becomes "(123) 4567" and then "(123) 456-7". Four to six digits
        // stop after the parenthesis step.
        if (numberOfDigits < 4) {
            return digitsOnly;
        }

        StringBuilder formattedPhoneNumber = insertParenthesisAndSpace(digitsOnly);

        if (numberOfDigits < 7) {
            return formattedPhoneNumber.toString();
        }

        insertDash(formattedPhoneNumber);

        return formattedPhoneNumber.toString();
    }

    private String addSpecialCharactersToMatchUSPhoneNumber(String input) {
        if (input.matches(FIRST_FOUR_CHARACTERS_NUMBERS_ONLY_REGEX)) {
            return formatNumbers(input);
        } else if (input.matches(DASH_SHOULD_BE_ADDED_REGEX)) {
            // Index 9 follows the third digit after "(ddd) ", so "(123) 4567" becomes "(123)
            // 456-7".
            return new StringBuilder(input).insert(9, '-').toString();
        } else {
            throw new IllegalArgumentException("The text format provided does not match what the current method is handling");
        }
    }

    private void addFormattedNumberToInputField(String formattedText) {
        // The listener is detached during setText so the programmatic change does not re-enter
        // afterTextChanged. It is reattached afterwards.
        editText.removeTextChangedListener(this);
        editText.setText(formattedText);
        int textLength = formattedText.length();

        // The recorded cursor is reused only for edits inside the text, and only if it still fits.
        // Otherwise the cursor goes to the end.
        if (addingOrDeletingFromTheMiddle && cursorPosition <= textLength) {
            editText.setSelection(cursorPosition);
        } else {
            editText.setSelection(textLength);
        }

        editText.addTextChangedListener(this);
    }

    private boolean doesInputHaveMoreThanTenDigits(String input) {
        int numberOfCharacters;

        // Both branches count digits only; the first just skips stripping when the text is all
        // digits.
        if (input.matches(NUMBERS_ONLY_REGEX)) {
            numberOfCharacters = input.length();

            if (numberOfCharacters > PHONE_NUMBER_DIGITS_COUNT) {
                return true;
            }
        } else {
            String digitsOnly = removeNonNumberDigits(input);
            numberOfCharacters = digitsOnly.length();

            if (numberOfCharacters > PHONE_NUMBER_DIGITS_COUNT) {
                return true;
            }
        }
        return false;
    }

    private String formatDigitsAsCardNumber(String numbersOnly) {
        int numberOfDigits = numbersOnly.length();

        if (numberOfDigits < 7) {
            return numbersOnly;
        }

        // With sixteen digits, "1234567890123456" gets a space after six digits and another at
        // index 12, giving "123456 78901 23456". Seven to eleven digits get only the first space.
        String formattedNumber = insertSpaceAtPosition(6, numbersOnly);

        if (numberOfDigits < 12) {
            return formattedNumber;
        }

        formattedNumber = insertSpaceAtPosition(12, formattedNumber);

        return formattedNumber;
    }

    private String insertSpaceAtPosition(int position, String numbersOnly) {
        StringBuilder stringOfDigits = new StringBuilder(numbersOnly);
        stringOfDigits.insert(position, ' ');

        return stringOfDigits.toString();
    }

    private StringBuilder insertParenthesisAndSpace(String digitsOnly) {
        StringBuilder digitsOnlyBuilder = new StringBuilder(digitsOnly);

        digitsOnlyBuilder.insert(0, '(');
        // Once the opening parenthesis shifts the digits right, index 4 follows the third digit.
        digitsOnlyBuilder.insert(4, ") ");

        return digitsOnlyBuilder;
    }

    private StringBuilder insertDash(StringBuilder formattedPhoneNumber) {
        formattedPhoneNumber.insert(9, '-');
        return formattedPhoneNumber;
    }

    private String cutOffNumbersWithMoreDigits(String input, int desiredDigitCount) {
        String limitedNumberOfDigits;

        if (input.length() > desiredDigitCount) {
            // Keeps the leading digits and drops the excess at the end.
            limitedNumberOfDigits = input.substring(0, desiredDigitCount);
            return limitedNumberOfDigits;
        }
        return input;
    }
}
