package com.aldedex.speedpassplus.ui.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class SplashViewModelCheckIfSSOEnabledAndContinueClosure(
    private val viewModel: SplashViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never used; all work runs in the child scope below.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Each task runs in its own coroutine; the block returns once all of them have finished
        coroutineScope {
            launch {
                viewModel.inAuthUseCase.inAuthConfirmRegistrationAndSignatureFiles()
            }

            launch {
                viewModel.aarpRepository.checkAARPEnabledStatus()
            }
            // The token is checked before launching; launchApp runs concurrently with the other
            // two tasks rather than after them.
            if (viewModel.userSpecificPreferences.sessionToken.isNotEmpty()) {
                launch {
                    viewModel.launchApp()
                }
            }
        }
        // Without a session token the user has to log in
        if (viewModel.userSpecificPreferences.sessionToken.isEmpty()) {
            // The token is read again after every launched task has finished, so a token set
            // during launchApp or the other tasks suppresses this navigation even if it was empty
            // at the earlier check.
            viewModel.navigateLoginScreen.value = Unit
        }
    }
}
