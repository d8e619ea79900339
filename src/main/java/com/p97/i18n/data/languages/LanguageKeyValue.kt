package com.p97.i18n.data.languages

import android.os.Parcelable
import androidx.room.Entity
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Composite key: one value per key per language, so rewriting a key replaces it.
 */
@Parcelize
@Entity(primaryKeys = arrayOf("languageId", "key"))
data class LanguageKeyValue(
    var languageId: String,
    var key: String,
    var value: String
) : Serializable, Parcelable
