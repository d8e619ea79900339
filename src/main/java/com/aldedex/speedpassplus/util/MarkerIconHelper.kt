/*
 * Renders an HTML-marked string into a TextView. Legacy-mode parsing separates block elements such
 * as paragraphs with blank lines.
 */
package com.aldedex.speedpassplus.util

import android.content.Context
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Styles marked-up texts of the marketing pages: a string resource's markup (bold, links) is
 * shown styled in the given view.
 */
object MarkerIconHelper {

    fun setStyledText(context: Context, text: String, textView: TextView) {
        textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
