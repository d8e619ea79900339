package com.jalvafen.api.analytics.model

/**
 * SDK representation of LoginSession. This class represents data related to a user login session.
 *
 * @property login_success Whether the login request is successful in the current session.
 * @property login_session_id Login session ID.
 * @property login_failure Whether the current session has any login failures.
 * @property login_attempts Number of login attempts by the user.
 * @property login_timestamp Time stamp when the login happened.
 */
data class LoginSession(
    var login_success: Boolean? = false,
    var login_session_id: String? = null,
    var login_failure: Boolean? = false,
    var login_attempts: Int = 0,
    var login_timestamp: Long = 0L
)
