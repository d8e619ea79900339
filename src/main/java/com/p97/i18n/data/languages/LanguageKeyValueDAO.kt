/*
 * Room queries over translation rows keyed by language and key. Both insert methods replace on
 * conflict, so rewriting a language's strings overwrites matching keys in place, and keys missing
 * from the new data keep their old rows.
 */
package com.p97.i18n.data.languages

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LanguageKeyValueDAO {
    /**
     * The key column is named languagekey, since key is an SQL keyword.
     */
    @Query("SELECT * FROM languageKeyValue WHERE languageId == :languageId AND languagekey == :key")
    fun loadByIDKey(languageId: String, key: String): LanguageKeyValue?

    @Query("SELECT * FROM languageKeyValue WHERE languageId IN (:langIds)")
    fun loadAllByIds(langIds: Array<String>): List<LanguageKeyValue>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(value: LanguageKeyValue)

    /**
     * Clears the strings of every language, not just one.
     */
    @Query("DELETE FROM languageKeyValue")
    fun deleteAll()

    @Delete
    fun delete(value: LanguageKeyValue)

    @Query("SELECT * FROM languageKeyValue")
    fun getAll(): List<LanguageKeyValue>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(values: List<LanguageKeyValue>)

}
