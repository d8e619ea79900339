/*
 * Key string matching the cutOverAppStoreURL property name in PreLoginConfig.
 */
package com.aldedex.speedpassplus.data.applaunch.model

const val CUT_OVER_APP_STORE_URL = "cutOverAppStoreURL"
