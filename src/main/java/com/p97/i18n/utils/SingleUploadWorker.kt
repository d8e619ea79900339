/*
 * Runs the localisation update as a WorkManager coroutine job and maps the repository's boolean
 * outcome onto the worker's result.
 */
package com.p97.i18n.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.p97.i18n.network.I18nUpdateRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The periodic localisation update scheduled by [I18nUpdateRepository.scheduleUpdate]: fetches
 * and stores the strings, and asks to be retried when any call failed.
 */
class SingleUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so the repository must be registered with Koin
     * before the worker runs.
     */
    private val updateRepository: I18nUpdateRepository by inject()

    override suspend fun doWork(): Result {
        // Retry hands the job back to WorkManager, which runs it again under its backoff policy.
        return if (updateRepository.loadAndSave()) Result.success() else Result.retry()
    }
}
