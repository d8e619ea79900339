/*
 * Builds the main screen's scaffold: a bottom navigation bar and a navigation graph host. Both
 * share one NavHostController, so tab taps and in-graph navigation act on the same back stack.
 */
package com.p97.pelsania.home.homeNav

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.p97.pelsania.home.viewmodel.station.NearestStationViewModel
import com.p97.pelsania.theme.data.ConfigAppFeature

/**
 * Holds everything the bar and the graph need. onNavigateToAuth, which takes an optional String,
 * is passed down to the graph for screens that ask the user to sign in.
 */
internal class MainScreenScaffoldContent(
    private val scaffoldState: ScaffoldState,
    private val navController: NavHostController,
    private val isAuthorized: Boolean,
    private val appConfig: ConfigAppFeature,
    private val bottomSheetState: ModalBottomSheetState,
    private val viewModel: NearestStationViewModel,
    private val onNavigateToAuth: (String?) -> Unit,
) : @Composable () -> Unit {
    /**
     * The Scaffold hands its inner padding to the content as it. NavigationGraph receives that
     * padding, so screens can keep clear of the bottom bar.
     */
    @Composable
    override fun invoke() {
        // Both insets are applied, so bars never overlap content; navigationBarsPadding adds
        // nothing systemBarsPadding has not already consumed.
        Scaffold(
            modifier = Modifier
                .systemBarsPadding()
                .navigationBarsPadding(),
            scaffoldState = scaffoldState,
            bottomBar = {
                BottomNavigation(navController, isAuthorized, appConfig)
            },
            content = {
                NavigationGraph(navController, it, bottomSheetState, viewModel, onNavigateToAuth)
            },
        )
    }
}
