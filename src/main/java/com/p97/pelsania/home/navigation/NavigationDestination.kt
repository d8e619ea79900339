/*
 * Lists five navigation destinations, each pairing a title string resource, a route string and a
 * drawable icon resource.
 */
package com.p97.pelsania.home.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.p97.pelsania.auth.R

enum class NavigationDestination(
    @StringRes var title: Int,
    var screenRoute: String,
    @DrawableRes var icon: Int
) {
    /**
     * Declaration order sets the ordinals, so iterating entries yields HOME first and MORE last.
     */
    HOME(R.string.pzv5_tab_bar_home, "home", R.drawable.ic_home),
    STATION_FINDER(R.string.pzv5_tab_bar_stations, "station_finder", R.drawable.ic_stations),
    REWARDS_CENTER(R.string.pzv5_tab_bar_rewards, "rewards", R.drawable.ic_rewards),
    OFFERS(R.string.pzv5_tab_bar_offers, "offers", R.drawable.ic_offers),
    MORE(R.string.pzv5_tab_bar_more, "more", R.drawable.ic_account)
}
