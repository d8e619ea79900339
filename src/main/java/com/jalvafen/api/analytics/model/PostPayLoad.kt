package com.jalvafen.api.analytics.model

/**
 * Class representing the payload for post requests.
 *
 * @property device_data Device data associated with the session.
 * @property form_data Form session data.
 * @property merchant_id Merchant ID associated with the session.
 * @property session_id SDK session ID.
 */
data class PostPayLoad(
    var device_data: DeviceData? = null,
    var form_data: FormSession? = null,
    var merchant_id: Int? = null,
    var session_id: String? = null
)
