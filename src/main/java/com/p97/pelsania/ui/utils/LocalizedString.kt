package com.p97.pelsania.ui.utils

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import com.p97.i18n.utils.getLocalizedString

/** The string in the app's current language (com.p97.i18n). */
@Composable
fun localizedString(@StringRes id: Int): String = getLocalizedString(id)

/** The string of a translations key in the app's current language. */
@Composable
fun localizedString(key: String): String = getLocalizedString(key)

@JvmName("localizedStringOf")
@Composable
fun Int.localizedString(): String = getLocalizedString(this)
