// Stand-in for the Masterpass checkout SDK's StringUtils, absent from the tree: a text as a pattern that matches just that text.
package com.sylatix.mp.checkout;

import java.util.regex.Pattern;

final class StringUtils {
    private StringUtils() {
    }

    static String toRegex(String text) {
        return text == null ? null : Pattern.quote(text);
    }
}
