/*
 * Looks up localized text through a shared LocalizationUtils instance, by key or by Android string
 * resource id. In test mode it returns the key itself, prefixed with a cross mark when the
 * repository gives the key back unchanged.
 */
@file:JvmName("LocalizationUtilsKt")

package com.p97.i18n.utils

/**
 * Built at file initialization, so Koin must be started before any lookup.
 */
val LC = LocalizationUtils()

fun getLocalizedString(key: String): String {
    return if (LC.testMode) {
        if (key == LC.localizationRepo.getString(key))
            "❌" + key
        else
            key
    } else {
        LC.localizationRepo.getString(key)
    }
}

fun getLocalizedString(keyResId: Int): String {
    return if (LC.testMode) {
        // The resource's text serves as the repository key.
        if (LC.appContext.getString(keyResId) == LC.localizationRepo.getString(LC.appContext.getString(keyResId)))
            "❌" + LC.appContext.getString(keyResId)
        else
            LC.appContext.getString(keyResId)
    } else {
        LC.localizationRepo.getString(LC.appContext.getString(keyResId))
    }
}

fun Int.localized() = getLocalizedString(this)
