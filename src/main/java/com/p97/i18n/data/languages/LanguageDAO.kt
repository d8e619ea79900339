/*
 * Room queries for languageTable rows. The current language is whichever row has the largest
 * selectionTime, so marking a language as chosen means writing that column.
 */
package com.p97.i18n.data.languages

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LanguageDAO {
    @Query("SELECT * FROM languageTable WHERE languageId == :id")
    fun getLangBy(id: String): LanguageTable?

    @Query("SELECT * FROM languageTable")
    fun getLangs(): List<LanguageTable>

    /**
     * The default conflict strategy aborts on a duplicate languageId, unlike insert below, which
     * replaces the row.
     */
    @Insert
    fun insertAll(vararg langs: LanguageTable)

    @Query("SELECT * FROM languageTable WHERE languageId IN (:langIds)")
    fun loadAllByIds(langIds: Array<String>): List<LanguageTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(lang: LanguageTable)

    @Query("DELETE FROM languageTable")
    fun deleteAll()

    @Delete
    fun delete(lang: LanguageTable)

    @Update
    fun update(lang: LanguageTable)

    /**
     * SQLite sorts NULL lowest, so DESC puts rows with a null selectionTime last. The result is
     * null only when the table is empty.
     */
    @Query("SELECT * FROM languageTable ORDER BY selectionTime DESC LIMIT 1")
    fun getLastSelected(): LanguageTable?

    @Query("SELECT * FROM languageTable ORDER by languageId LIMIT 1")
    fun getFirst(): LanguageTable?

}
