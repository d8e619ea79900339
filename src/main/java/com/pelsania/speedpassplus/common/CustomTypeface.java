/*
 * Draws a span's text in a Typeface object and fakes any bold or italic the paint asked for that
 * the new face lacks.
 */
package com.pelsania.speedpassplus.common;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A span that draws its text in a given typeface (the platform span takes only a family name).
 */
public class CustomTypeface extends TypefaceSpan {

    private final Typeface newType;

    public CustomTypeface(String family, Typeface type) {
        super(family);
        newType = type;
    }

    /**
     * Both draw and measure states get the face, so measured widths match the drawn text; the
     * family name given to super is never applied.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, newType);
    }

    private static void applyCustomTypeFace(Paint paint, Typeface tf) {
        if (tf == null) {
            return;
        }
        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // These are the styles the old paint had but tf lacks: an old BOLD_ITALIC (3) with a BOLD
        // face (1) leaves ITALIC (2), so only the skew is faked.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }
}
