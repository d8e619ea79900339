/*
 * Declares the translations database at schema version 3, with two entity tables and no exported
 * schema; each abstract property gives the DAO for one table.
 */
package com.p97.i18n.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.p97.i18n.data.languages.LanguageDAO
import com.p97.i18n.data.languages.LanguageKeyValue
import com.p97.i18n.data.languages.LanguageKeyValueDAO
import com.p97.i18n.data.languages.LanguageTable

/**
 * The translations store: the languages known and the strings of each. Room builds
 * [AppTranslateDataBase_Impl] from it.
 */
@Database(entities = [LanguageTable::class, LanguageKeyValue::class], version = 3, exportSchema = false)
abstract class AppTranslateDataBase : RoomDatabase() {

    abstract val languageDAO: LanguageDAO

    abstract val languageKeyValueDAO: LanguageKeyValueDAO
}
