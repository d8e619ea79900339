package com.pelsania.speedpassplus.utilities;

import com.pelsania.speedpassplus.lib.utilities.Lang;

/**
 * Returns [start, end) of the first occurrence. For example, "ab" in "xxabx" gives [2, 4], so the
 * end index is exclusive.
 */
public class StringUtils {

    /**
     * Method to get text bounds of a substring in a string
     *
     * @param boundedText
     * @param rootText
     * @return null if boundedText is not contained in rootText, else it returns int array with first element in the array as a starting index, and
     * second element in the array as ending index.
     */
    public static int[] getTextBounds(String boundedText, String rootText) {
        // Null or empty text on either side gives null, not an empty range.
        if (!Lang.isNullOrEmpty(boundedText) && !Lang.isNullOrEmpty(rootText) && rootText.contains(boundedText)) {
            int[] textBounds = new int[2];
            textBounds[0] = rootText.indexOf(boundedText);
            textBounds[1] = textBounds[0] + boundedText.length();
            return textBounds;
        }
        return null;
    }
}
