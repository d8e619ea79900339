/*
 * Pre-login settings; an absent value defaults to false or a null URL.
 */
package com.aldedex.speedpassplus.data.applaunch.model

data class PreLoginConfig(
    val enableEnhanceRPWflow: Boolean = false,
    val cutOverAppStoreURL : String? = null
)
