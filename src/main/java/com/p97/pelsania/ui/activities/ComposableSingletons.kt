/*
 * Holds composable lambdas as reusable values: one draws the uppercased OK button label with top
 * padding, one draws the location permission subtitle in body1 style, and three emit nothing.
 */
package com.p97.pelsania.ui.activities

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.p97.pelsania.R
import com.p97.pelsania.theme.spacing
import com.p97.pelsania.ui.utils.localizedString

internal object `ComposableSingletons$MainActivityKt` {
    /**
     * Has a RowScope receiver, so it can only be placed in a Row content slot; the localized text
     * is uppercased before display.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = localizedString(R.string.pzv5_common_ok_button).uppercase(),
            modifier = Modifier
                .padding(top = MaterialTheme.spacing.medium),
            color = MaterialTheme.colors.onSurface,
        )
    }
    internal var lambda_2: @Composable () -> Unit = {

    }
    internal var lambda_3: @Composable () -> Unit =
        {
            Text(
                text = localizedString(R.string.need_location_permission_subtitle),
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1
            )
        }
    internal var lambda_4: @Composable () -> Unit = {

    }
    internal var lambda_5: @Composable () -> Unit = {

    }
}
