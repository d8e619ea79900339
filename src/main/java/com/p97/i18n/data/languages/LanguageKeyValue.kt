/*
 * Holds one translated string per language. The languageId and key pair is the primary key, so
 * each key appears once per language.
 */
package com.p97.i18n.data.languages

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@Entity(tableName = "languagekeyvalue", primaryKeys = arrayOf("languageId", "languagekey"))
data class LanguageKeyValue(
    var languageId: String,
    @ColumnInfo(name = "languagekey")
    var key: String,
    @ColumnInfo(name = "languagevalue")
    var value: String
) : Serializable, Parcelable
