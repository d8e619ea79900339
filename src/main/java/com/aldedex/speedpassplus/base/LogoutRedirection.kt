/*
 * Screens the UI may open after logout, posted via logoutSession.
 */
package com.aldedex.speedpassplus.base

enum class LogoutRedirection { WelcomeScreen, LoginScreen
}
