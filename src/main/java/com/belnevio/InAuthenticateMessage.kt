package com.belnevio

/**
 * A message the InAuthenticate service keeps for this device (pending messages, registration
 * answers). Templates offer options the user picks from; the answer goes back with
 * generateCustomerResponsePayload under the message's confirmation id.
 */
data class InAuthenticateMessage(
    val confirmationID: String? = null,
    val priority: String? = null,
    val type: String? = null,
    val title: String? = null,
    val message: String? = null,
    val isTemplate: Boolean = false,
    val optionNames: List<String>? = null,
    val eventId: String? = null,
)
