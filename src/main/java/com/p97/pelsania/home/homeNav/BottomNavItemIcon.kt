/*
 * Draws the icon for one bottom navigation tab, optionally wrapped with a small dot badge. Either
 * way, the painter and the localized content description come from the tab's
 * NavigationDestination.
 */
package com.p97.pelsania.home.homeNav

import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.p97.pelsania.home.navigation.NavigationDestination
import com.p97.pelsania.theme.data.ConfigAppFeature
import com.p97.pelsania.ui.utils.localizedString

/**
 * Built per tab with the authorization flag and the app config, then invoked as composable content
 * for the tab's icon slot.
 */
internal class BottomNavItemIcon(
    private val item: NavigationDestination,
    private val isAuthorized: Boolean,
    private val appConfig: ConfigAppFeature,
) : @Composable () -> Unit {
    /**
     * The fields are fixed for the instance, so moving between the badged and the plain branch
     * takes a new instance built with a different isAuthorized or config.
     */
    @Composable
    override fun invoke() {
        // The "more" tab gets a badge for authorized users of the CA app
        if (item.screenRoute == NavigationDestination.MORE.screenRoute &&
            isAuthorized &&
            appConfig.isExxonCAApp) {
            // The badge only appears for the more tab, for authorized users, when isExxonCAApp is
            // true; every other case falls through to the plain icon.
            BadgedBox(
                badge = {
                    Badge(modifier = Modifier.absoluteOffset(x = 5.dp, y = (-10).dp))
                },
                content = {
                    val modifier = Modifier.size(24.dp)
                    Icon(
                        modifier = modifier,
                        painter = painterResource(item.icon),
                        contentDescription = item.title.localizedString()
                    )
                }
            )
        } else {
            // Same 24dp size as the badged icon so tabs line up whether or not a badge shows.
            val modifier = Modifier.size(24.dp)
            // contentDescription is the localized title, so screen readers announce the tab's
            // name.
            Icon(
                modifier = modifier,
                painter = painterResource(item.icon),
                contentDescription = item.title.localizedString()
            )
        }
    }
}
