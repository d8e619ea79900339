package com.p97.pelsania.ui.utils

import android.util.Log

/** Records that a screen was shown. */
fun logScreen(screenName: String) {
    Log.i("Screen", screenName)
}
