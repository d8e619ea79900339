package com.p97.i18n.data.config

/**
 * The tenant whose languages and strings are fetched, and the assets folder holding the strings
 * bundled with the app (languages.json and one <languageId>.json per language).
 */
data class I18nConfig(
    val tenantId: String,
    val assetsFolder: String = "i18n"
)
