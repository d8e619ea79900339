/*
 * Wraps push registration as a CoroutineScope suspend block so the launch steps can start it with
 * launch and cancel it on a user-info failure.
 */
package com.aldedex.speedpassplus.domain.launch_app

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that only registers the user for push notifications; the scope argument is unused.
 */
internal class LaunchAppUseCasePushRegistrationTask(
    private val launchAppUseCase: LaunchAppUseCase
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        launchAppUseCase.registerUserForPushNotification()
    }
}
