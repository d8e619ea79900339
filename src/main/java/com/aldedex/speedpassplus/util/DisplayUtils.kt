package com.aldedex.speedpassplus.util

import android.content.Context

/**
 * [dp] in pixels of [context]'s display, for the callers that pass the context as an argument; the
 * same as [Context.convertDpToPx] (Extensions.kt).
 */
fun convertDpToPx(context: Context, dp: Float): Int = context.convertDpToPx(dp)
