/*
 * Groups the email, emrCard, reason and appVersion strings into one value with generated equality.
 */
package com.aldedex.speedpassplus.ui.account.model

data class EmailSupportData(
        val email: String,
        val emrCard: String,
        val reason: String,
        val appVersion: String
)
