// Stand-in for the Masterpass checkout SDK's SpanUtils, absent from the tree: colours or links the first place a text appears in a message.
package com.sylatix.mp.checkout;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

final class SpanUtils {
    private SpanUtils() {
    }

    static void setColor(SpannableString message, String part, int color) {
        setSpan(message, part, new ForegroundColorSpan(color));
    }

    static void setClickable(SpannableString message, String part, ClickableSpan span) {
        setSpan(message, part, span);
    }

    private static void setSpan(SpannableString message, String part, Object span) {
        int start = message.toString().indexOf(part);
        if (start >= 0) {
            message.setSpan(span, start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
