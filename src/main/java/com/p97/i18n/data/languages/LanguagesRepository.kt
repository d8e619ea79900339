/*
 * Wraps the two DAOs of the translation database into language-level operations: reading one
 * string, saving a dictionary and its language row, and tracking the current language through
 * selectionTime. It calls the DAOs directly, with no threading of its own.
 */
package com.p97.i18n.data.languages

import android.util.Log
import com.p97.i18n.data.AppTranslateDataBase
import java.util.Locale

class LanguagesRepository(
    private val appTranslateDataBase: AppTranslateDataBase
) {

    companion object {

        val TAG = LanguagesRepository::class.java.name
    }

    fun getStringBy(lang: String, key: String): String? {
        return appTranslateDataBase.languageKeyValueDAO.loadByIDKey(lang, key)?.value
    }

    fun getLangBy(id: String): LanguageTable? {
        return appTranslateDataBase.languageDAO.getLangBy(id)
    }

    fun getLangs(): List<LanguageTable> {
        return appTranslateDataBase.languageDAO.getLangs()
    }

    /**
     * Rows replace existing ones with the same language and key. Keys absent from the map keep
     * their earlier rows.
     */
    fun writeTranslations(map: Map<String, String>, languageId: String) {
        val dao = appTranslateDataBase.languageKeyValueDAO
        val values = map.keys.map { key ->
            LanguageKeyValue(languageId, key, map[key] ?: "")
        }
        dao.insertAll(values)
    }

    /**
     * The replacing insert overwrites the whole row, so callers must pass the selectionTime to
     * keep. Passing 0 would drop the language's standing as current.
     */
    fun writeLanguageDetails(languageId: String, languageName: String, isDefault: Boolean?, version: Long, selectionTime: Long) {
        appTranslateDataBase.languageDAO.insert(
                LanguageTable(languageId = languageId, languageName = languageName, isDefault = isDefault, version = version, selectionTime = selectionTime))
    }

    /**
     * Returns 0 for an unknown language or a null version, for example before any strings are
     * saved.
     */
    fun getVersionCodeBy(languageId: String): Long {
        return appTranslateDataBase.languageDAO.getLangBy(languageId)?.version ?: 0L
    }

    /**
     * Stamping the current time makes this the newest row, so getCurLang returns it next. Update
     * changes only an existing row with this languageId.
     */
    fun setCurLang(lang: LanguageTable) {
        lang.selectionTime = System.currentTimeMillis()
        appTranslateDataBase.languageDAO.update(lang)
        Log.d(TAG, "Set current lang: $lang")
    }

    fun getCurLang(): LanguageTable? {
        val curLang = appTranslateDataBase.languageDAO.getLastSelected()
        Log.d(TAG, "Get current lang: ${curLang?.languageId}")
        return curLang
    }

    fun getSystemLang(): String {
        val systemLang = Locale.getDefault().language
        return systemLang
    }
}
