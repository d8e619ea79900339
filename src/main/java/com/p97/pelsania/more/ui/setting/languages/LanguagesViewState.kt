/*
 * Holds the language list, empty by default, and a nullable current language.
 */
package com.p97.pelsania.more.ui.setting.languages

import com.p97.i18n.data.languages.LanguageTable

data class LanguagesViewState(
    var languagesTableList: List<LanguageTable> = emptyList(),
    var currentLanguageTable: LanguageTable? = null
)
