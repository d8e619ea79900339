/*
 * Suspend block that passes the stored session token and data center to the device-association
 * call; the launch steps start it with launch, so nothing waits for its result.
 */
package com.aldedex.speedpassplus.domain.launch_app

import kotlinx.coroutines.CoroutineScope

/**
 * Device association reads the session token and data center from user preferences when invoked,
 * so it uses whatever values are stored at that moment.
 */
internal class LaunchAppUseCaseDeviceAssociationTask(
    private val launchAppUseCase: LaunchAppUseCase
) : suspend (CoroutineScope) -> Unit {

    /**
     * An empty stored token means the association call sends nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        launchAppUseCase.inAuthUseCase
            .inAuthDeviceAssociation(
                sessionToken = launchAppUseCase.userSpecificPreferences.sessionToken,
                dataCenter = launchAppUseCase.userSpecificPreferences.dataCenter
            )
    }
}
