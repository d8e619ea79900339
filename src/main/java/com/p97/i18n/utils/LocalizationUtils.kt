/*
 * Holds a Koin-injected context and localization repository, and keeps a test-mode flag that is
 * read from private preferences on creation and written back by setDevMode.
 */
package com.p97.i18n.utils

import android.content.Context
import android.content.SharedPreferences
import com.p97.i18n.LocalizationRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LocalizationUtils : KoinComponent {

    val appContext: Context by inject()
    val localizationRepo : LocalizationRepository by inject()

    /**
     * Initializing this field touches appContext, so Koin must already provide a Context when the
     * class is created.
     */
    val preferences: SharedPreferences = appContext.getSharedPreferences("i18mPrefs", Context.MODE_PRIVATE)


     var testMode: Boolean = preferences.getBoolean("testModeKey", false)

    fun setDevMode(value: Boolean) {
        preferences.edit().putBoolean("testModeKey", value).apply()
        // Keeps the in-memory flag in step with the stored value.
        testMode = value
    }
}
