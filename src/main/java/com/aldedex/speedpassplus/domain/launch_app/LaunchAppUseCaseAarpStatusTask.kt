/*
 * Wraps the AARP enabled-status check in a suspend function of CoroutineScope, so it can be handed
 * straight to launch as a coroutine block.
 */
package com.aldedex.speedpassplus.domain.launch_app

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block bound to one use case; the scope argument is never read, so it only checks the
 * AARP enabled status.
 */
internal class LaunchAppUseCaseAarpStatusTask(
    private val launchAppUseCase: LaunchAppUseCase
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        launchAppUseCase.aarpRepository.checkAARPEnabledStatus()
    }
}
