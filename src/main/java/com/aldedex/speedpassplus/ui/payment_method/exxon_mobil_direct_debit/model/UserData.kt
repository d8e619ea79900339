/*
 * Carries a user's first name, last name and email as read-only values behind plain getters;
 * equality compares all three.
 */
package com.aldedex.speedpassplus.ui.payment_method.exxon_mobil_direct_debit.model

data class UserData(
    private val firstName: String,
    private val lastName: String,
    private val email: String
) {
    fun getEmail(): String {
        return this.email
    }

    fun getFirstName(): String {
        return this.firstName
    }

    fun getLastName(): String {
        return this.lastName
    }
}
