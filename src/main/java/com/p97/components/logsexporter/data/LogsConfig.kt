/*
 * Carries build and endpoint details that shareLogs writes, through this toString, as the header
 * above the shared logs.
 */
package com.p97.components.logsexporter.data

data class LogsConfig(
    val versionName: String,
    val versionCode: String,
    val flavor: String,
    val baseUrl: String,
) {
    override fun toString(): String {
        return "LogsConfig(versionName=$versionName, versionCode=$versionCode, flavor=$flavor, baseUrl=$baseUrl)"
    }
}
