// Stand-in for the Masterpass checkout SDK's ValidatedText, absent from the tree: a pattern a text is checked against.
package com.sylatix.mp.checkout;

final class ValidatedText {
    final String pattern;

    ValidatedText(String pattern) {
        this.pattern = pattern;
    }
}
