/*
 * Singleton object whose getTitle takes a position and returns no value.
 */
package com.aldedex.speedpassplus.ui.login.getstarted.util

object GetStartedHelper {

    fun getTitle(position: Int) {

    }
}
