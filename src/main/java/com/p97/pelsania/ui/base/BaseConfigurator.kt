package com.p97.pelsania.ui.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.p97.pelsania.ui.InsetsAwareTopAppBar

/** The screens' common frame: a top bar with the title when asked, then the content, scrollable when asked. */
object BaseConfigurator {

    @Composable
    fun Configure(
        viewModel: BaseViewModel,
        isScreenScrollable: Boolean,
        topBarAvailable: Boolean,
        topBarTitle: String,
        content: @Composable () -> Unit
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            if (topBarAvailable) {
                InsetsAwareTopAppBar(title = topBarTitle, backgroundColor = MaterialTheme.colors.surface)
            }
            val scroll = if (isScreenScrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier
            Box(modifier = Modifier.fillMaxWidth().weight(1f).then(scroll)) {
                content()
            }
        }
    }
}
