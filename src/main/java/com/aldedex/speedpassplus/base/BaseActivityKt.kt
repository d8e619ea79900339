/*
 * Shared constants: a deep-link key and the selected and unselected dot sizes.
 */
package com.aldedex.speedpassplus.base

const val KEY_DEEPLINK: String = "DEEP_LINK"

const val SELECTED_DOT: Float = 22f

const val UNSELECTED_DOT: Float = 10f
