/*
 * Closed set of language-screen events: two carry no data, and the rest carry LanguageTable
 * payloads.
 */
package com.p97.pelsania.more.ui.setting.languages

import com.p97.i18n.data.languages.LanguageTable

sealed class LanguagesEvent {

    object GetLanguages : LanguagesEvent()
    object GetCurrentLanguage : LanguagesEvent()
    /**
     * Payload fields are var, so an event's table can be replaced after it is created.
     */
    data class SetCurrentLanguage(var currentLanguageTable: LanguageTable): LanguagesEvent()
    data class UpdateCurrentLanguage(var currentLanguageTable: LanguageTable): LanguagesEvent()
    data class LoadLanguages(var languagesTableList: List<LanguageTable>) : LanguagesEvent()
    data class LoadCurrentLanguage(var currentLanguageTable: LanguageTable) : LanguagesEvent()
}
