/*
 * Row for one language, keyed by languageId. The nullable selectionTime records when it was last
 * chosen, and version records which string set is stored.
 */
package com.p97.i18n.data.languages

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@Entity
class LanguageTable(
    @PrimaryKey
    var languageId: String,
    var languageName: String,
    var isDefault: Boolean?,
    var version: Long?,
    var selectionTime: Long?
): Serializable, Parcelable
