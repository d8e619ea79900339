/*
 * Offers a retry action as a text button placed beneath a card that failed to load.
 */
package com.p97.pelsania.home.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.p97.pelsania.auth.R
import com.p97.pelsania.theme.Spacing
import com.p97.pelsania.ui.utils.localizedString

/** Under a card that failed to load: the button to load it again. */
@Composable
fun errorContent(onTryAgain: () -> Unit, spacing: Spacing) {
    // Top padding of spacing.small, 8dp by default, separates the button from the card above it.
    TextButton(onClick = onTryAgain, modifier = Modifier.padding(top = spacing.small)) {
        // The label is the localized try_again string.
        Text(text = localizedString(R.string.try_again))
    }
}
