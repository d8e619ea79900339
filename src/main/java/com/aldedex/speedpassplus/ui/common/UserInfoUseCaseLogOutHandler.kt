/*
 * Gives callers a suspendable log-out step shaped like the other use case handlers: a Boolean
 * result plus an optional error string.
 */
package com.aldedex.speedpassplus.ui.common

import kotlinx.coroutines.CoroutineScope

/**
 * Log out does no work and always reports success with no error.
 */
internal class UserInfoUseCaseLogOutHandler() {
    suspend operator fun invoke(scope: CoroutineScope): Pair<Boolean, String?> {
        return (Pair(true, null))
    }
}
