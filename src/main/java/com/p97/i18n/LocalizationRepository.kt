/*
 * Works out the language in force on every call, asking the languages repository again each time,
 * then reads one string of that language.
 */
package com.p97.i18n

import com.p97.i18n.data.languages.LanguageTable
import com.p97.i18n.data.languages.LanguagesRepository
import java.util.Locale

/**
 * Looks strings up in the language the user picked last, else the system language, else the
 * default one. A key without a translation is returned unchanged.
 */
class LocalizationRepository(
    private val langsRepo: LanguagesRepository
) {

    fun getCurrentLanguage(): LanguageTable {
        langsRepo.getCurLang()?.let { return it }
        val systemLang = langsRepo.getSystemLang()
        langsRepo.getLangBy(systemLang)?.let { return it }
        // Example: no saved choice, system "fr" missing, languages en (default) and es, gives en.
        // With no languages at all, a row is built from the system code alone.
        val langs = langsRepo.getLangs()
        return langs.firstOrNull { it.isDefault == true }
            ?: langs.firstOrNull()
            ?: LanguageTable(systemLang, Locale(systemLang).displayLanguage, null, null, null)
    }

    fun getString(key: String): String {
        return langsRepo.getStringBy(getCurrentLanguage().languageId, key) ?: key
    }
}
