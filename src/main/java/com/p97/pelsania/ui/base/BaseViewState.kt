package com.p97.pelsania.ui.base

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The state every screen shares with its view model: whether a call is running. */
data class BaseViewState(
    val isLoading: Boolean = false,
)

/** A thin progress bar under the top bar while [isLoading]. */
@Composable
fun LinearProgress(isLoading: Boolean) {
    if (isLoading) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}
