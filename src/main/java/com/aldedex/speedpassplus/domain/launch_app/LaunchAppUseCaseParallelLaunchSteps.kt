/*
 * Coordinates the launch: user info and the start screen run as async tasks with results, while
 * device association, AARP status and push registration run as jobs in the same scope. The
 * user-info pair gates the rest. With a user, wallet tracking and handling run, and then the
 * start-screen result is awaited and returned. Without one, every other task is cancelled.
 */
package com.aldedex.speedpassplus.domain.launch_app

import android.location.Location

import com.aldedex.speedpassplus.data.remote.model.UserAccountInfo
import com.aldedex.speedpassplus.domain.payment_methods.WalletEventTrackerUtility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Runs the launch steps in parallel in the given scope and returns the launch result, or a pair
 * with a null first value and the user-info error when no user info comes back.
 */
internal class LaunchAppUseCaseParallelLaunchSteps(
    internal val useCase: LaunchAppUseCase,
    internal val params: Location?
) : suspend (CoroutineScope) -> Pair<*, *> {

    override suspend fun invoke(scope: CoroutineScope): Pair<*, *> {
        // Every task starts before anything is awaited, so the user-info fetch overlaps with
        // login, launch, status and push registration work.
        val getUserInfoTask = scope.async(block = LaunchAppUseCaseUserInfoTask(useCase))

        // launch returns a Job with no result, so this handle is kept only to cancel it on
        // failure.
        val isUserLoggedInTask = scope.launch(block = LaunchAppUseCaseDeviceAssociationTask(useCase))

        val launchAppTask = scope.async(block = LaunchAppUseCaseStartScreenTask(useCase, params))

        val getAARPStatusTask = scope.launch(block = LaunchAppUseCaseAarpStatusTask(useCase))

        val registerUserForPushNotificationsTask =
            scope.launch(block = LaunchAppUseCasePushRegistrationTask(useCase))

        // Everything below depends on the user info, so it is awaited first.
        val getUserInfoTaskAwaitResult = getUserInfoTask.await() as Pair<*, *>
        // A null user info means failure; the non-null branch returns the launch result instead of
        // the user-info pair.
        return (getUserInfoTaskAwaitResult.first as UserAccountInfo?)?.let { userInformation ->
            val googlePayStatus = useCase.digitalWalletsUtility.checkGooglePay()
            // Both statuses are read once here and reused by the tracker and by
            // handleDigitalWallet.
            val samsungPayStatus = useCase.digitalWalletsUtility.checkSamsungPayStatus()
            val walletEventTrackerUtil = WalletEventTrackerUtility(
                useCase.mixPanelAnalytics,
                useCase.updateProfileUseCase,
                userInformation,
                googlePayStatus,
                samsungPayStatus
            )
            // Tracking runs for every user with account info, before the card check.
            useCase.trackWalletEvents(walletEventTrackerUtil)
            // Digital wallet handling runs only for users with no cards on the account.
            if (userInformation.cardList.isEmpty()) {
                useCase.handleDigitalWallet(
                    userInformation.userSettings,
                    googlePayStatus,
                    samsungPayStatus
                )
            }
            // The launch task is awaited only after the wallet work, so the premium check below
            // always follows app launch.
            val launchAppTaskAwaitResult = launchAppTask.await()
            // handle premium status after app launch
            if (!useCase.deviceSpecificPreferences.isFirstTimeUsingApp) {
                // Skipped on first use, where the start-screen task answers with the location
                // screen.
                useCase.premiumStatusRepository.handlePremiumStatus()
            }
            // The three launched jobs are not awaited here. Example: user info (info, x) yields
            // the start-screen pair such as (HOME_SCREEN, null), while (null, error) cancels four
            // tasks and yields (null, error).
            launchAppTaskAwaitResult
        } ?: run {
            // we have an error we'll cancel other tasks and return.
            isUserLoggedInTask.cancel()
            launchAppTask.cancel()
            getAARPStatusTask.cancel()
            registerUserForPushNotificationsTask.cancel()

            // This returns from invoke directly, so the cancelled tasks are never awaited.
            return Pair(null, getUserInfoTaskAwaitResult.second)
        }
    }
}
