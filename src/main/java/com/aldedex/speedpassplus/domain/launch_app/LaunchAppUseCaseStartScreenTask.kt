/*
 * Chooses the start screen from the first-use flag and the optional location, and answers with a
 * pair whose first value is a LaunchAppResult or the site check-in result.
 */
package com.aldedex.speedpassplus.domain.launch_app

import android.location.Location

import kotlinx.coroutines.CoroutineScope

internal class LaunchAppUseCaseStartScreenTask(
    private val launchAppUseCase: LaunchAppUseCase,
    private val param: Location?
) : suspend (CoroutineScope) -> Pair<Any?, Any?> {

    /**
     * The second element of the pair is always null; the first-time check wins even when a
     * location is given.
     */
    override suspend fun invoke(scope: CoroutineScope): Pair<Any?, Any?> {
        // If it's the first time using the app, show the location screen
        return if (launchAppUseCase.deviceSpecificPreferences.isFirstTimeUsingApp) Pair(
            LaunchAppUseCase.LaunchAppResult.LOCATION_SCREEN,
            null
        ) else {

            // Without a location, load promotions and go to the home screen
            if (param == null) {
                // Promotions are awaited before the home screen result is returned.
                launchAppUseCase.getPromotions()
                // Trace: not first use and no location gives getPromotions, then (HOME_SCREEN,
                // null); not first use with a location gives (callSiteCheckIn(location), null);
                // first use gives (LOCATION_SCREEN, null) whatever the location.
                Pair(
                    LaunchAppUseCase.LaunchAppResult.HOME_SCREEN,
                    null
                )
            } else {
                // With a location, the site check-in result decides the screen.
                Pair(launchAppUseCase.callSiteCheckIn(param), null)
            }
        }
    }
}
