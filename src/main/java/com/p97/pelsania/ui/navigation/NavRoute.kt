package com.p97.pelsania.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.p97.pelsania.ui.base.BaseViewModel

/**
 * A screen of the navigation graph: its route, its view model and its content. [composable]
 * registers the route and applies the view model's navigation requests to the controller.
 */
interface NavRoute<T : ViewModel> {

    val route: String

    @Composable
    fun viewModel(): T

    @Composable
    fun Content(viewModel: T)

    fun composable(builder: NavGraphBuilder, navController: NavHostController) {
        builder.composable(route) {
            val viewModel = viewModel()
            if (viewModel is BaseViewModel) {
                LaunchedEffect(viewModel) {
                    viewModel.navigation.collect { navigation ->
                        when (navigation) {
                            is BaseViewModel.Navigation.ToRoute -> navController.navigate(navigation.route)
                            BaseViewModel.Navigation.Up -> navController.navigateUp()
                        }
                    }
                }
            }
            Content(viewModel)
        }
    }
}
