/*
 * Renders a bottom navigation tab's localized title, coloured by whether the tab is selected.
 */
package com.p97.pelsania.home.homeNav

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.p97.pelsania.home.navigation.NavigationDestination
import com.p97.pelsania.theme.blackMedium
import com.p97.pelsania.ui.utils.localizedString

/**
 * selected is fixed for the instance's lifetime, so a change in selection needs a new instance to
 * show the other colour.
 */
internal class BottomNavItemLabel(
    private val item: NavigationDestination,
    private val selected: Boolean,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Selected tabs take the theme primary color, others blackMedium; the 12sp size applies in
        // both states.
        Text(
            text = item.title.localizedString(),
            color = if (selected) MaterialTheme.colors.primary else blackMedium,
            fontSize = 12.sp
        )
    }
}
