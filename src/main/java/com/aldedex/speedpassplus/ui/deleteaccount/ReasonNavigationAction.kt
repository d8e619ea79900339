package com.aldedex.speedpassplus.ui.deleteaccount

enum class ReasonNavigationAction { BACK, NEXT }
