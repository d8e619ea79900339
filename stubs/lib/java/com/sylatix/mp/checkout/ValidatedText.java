// Stand-in for the Masterpass checkout SDK's ValidatedText, absent from the tree: a pattern a text is checked against (no check is made here, so none is kept).
package com.sylatix.mp.checkout;

final class ValidatedText {
    ValidatedText(String pattern) {
    }
}
