package com.p97.pelsania.home.ui

/** What the home screen's reward card reads: whether the user pays with instant savings. */
data class HomeViewState(
    val isInstantSavings: Boolean = false,
)
