// Stand-in for the p97 station finder (the nearest-station screen), absent from the tree: its map and
// station list rest on the absent P97 stores API. The route registers the stations tab and shows a
// plain page whose one button opens the filter sheet that the main screen holds for it.
package com.p97.pelsania.home.viewmodel.station

import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.p97.pelsania.auth.R
import com.p97.pelsania.home.navigation.NavigationDestination
import com.p97.pelsania.ui.navigation.StandInScreen
import com.p97.pelsania.ui.utils.localizedString
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class NearestStationRoute(
    onNavigateToAuth: (String?) -> Unit,
    private val viewModel: NearestStationViewModel,
    private val bottomState: ModalBottomSheetState,
) {
    fun composable(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable(NavigationDestination.STATION_FINDER.screenRoute) {
            val coroutineScope = rememberCoroutineScope()
            Column {
                TextButton(onClick = { coroutineScope.launch { bottomState.show() } }) {
                    Text(text = localizedString(R.string.pzv5_station_list_filter_title))
                }
                StandInScreen(NavigationDestination.STATION_FINDER.title.localizedString())
            }
        }
    }
}
