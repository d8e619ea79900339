/*
 * Injected use case that keeps a UserAccountDao and acts as a CoroutineScope. Its coroutines run
 * on the main dispatcher under one shared Job.
 */
package com.aldedex.speedpassplus.ui.common

import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class PromotionsUseCase @Inject constructor(var userAccountDao: UserAccountDao):CoroutineScope{

    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

}
