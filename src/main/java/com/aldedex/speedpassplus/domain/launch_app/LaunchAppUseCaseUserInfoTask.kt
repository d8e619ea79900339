/*
 * Wraps getUserInfo as an async block; the launch steps cast its result to a pair of user info and
 * error.
 */
package com.aldedex.speedpassplus.domain.launch_app

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block whose result is whatever getUserInfo returns, typed as Any? so callers must cast
 * it.
 */
internal class LaunchAppUseCaseUserInfoTask(
    private val launchAppUseCase: LaunchAppUseCase
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = launchAppUseCase.getUserInfo()
}
