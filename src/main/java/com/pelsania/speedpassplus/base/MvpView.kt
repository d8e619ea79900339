package com.pelsania.speedpassplus.base

/**
 * Marker for a screen driven by a [Presenter].
 */
interface MvpView
