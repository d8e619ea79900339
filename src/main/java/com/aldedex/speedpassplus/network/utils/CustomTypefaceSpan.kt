/*
 * A text span that applies a given Typeface both when drawing and when measuring, so measured
 * widths match what is drawn. If the paint's previous typeface had bold or italic that the new one
 * lacks, the span simulates those styles on the paint.
 */
package com.aldedex.speedpassplus.network.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(private val typeface: Typeface) : TypefaceSpan("") {

    override fun updateDrawState(ds: TextPaint) {
        applyStyledTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyledTypeface(paint, typeface)
    }

    companion object {

        fun applyStyledTypeface(paint: Paint, typeface: Typeface) {
            // If the paint has no typeface, the old style is 0 and nothing is faked.
            val oldStyle: Int = paint.typeface?.let { it.style } ?: 0

            // Styles the old typeface had but the new one lacks are faked on the paint
            val fake = oldStyle and typeface.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = typeface
        }
    }
}
