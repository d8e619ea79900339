/*
 * Keeps stored translations in step with a remote service. When constructed with an empty language
 * table, it seeds languages and strings from configRepo. loadAndSave fetches the tenant's language
 * list, then each language's strings with its stored version, and writes both through
 * LanguagesRepository. updateLocalizationStrings runs that once on an IO scope, and scheduleUpdate
 * registers a periodic SingleUploadWorker job.
 */
package com.p97.i18n.network

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.p97.i18n.data.config.I18nConfig
import com.p97.i18n.data.config.I18nConfigRepository
import com.p97.i18n.data.languages.LanguagesRepository
import com.p97.i18n.utils.SingleUploadWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class I18nUpdateRepository(
    context: Context,
    configRepo: I18nConfigRepository,
    private val apiServices: I18nApiServices,
    private val langsRepo: LanguagesRepository,
    private val config: I18nConfig
) {
    private val workManager = WorkManager.getInstance(context)
    private val ioScope = CoroutineScope(Dispatchers.IO)

    companion object {
        val TAG = I18nUpdateRepository::class.java.name
        private const val LOCALIZATION_WORK = "LOCALIZATION_WORK"
    }

    /**
     * Runs on the constructing thread. Seeded rows all get selectionTime 0, so none is preferred
     * by selection time.
     */
    init {
        if (langsRepo.getLangs().isEmpty()) {
            configRepo.langs.forEach {
                val stringsList = configRepo.getLangDetails(it.languageId)
                langsRepo.writeTranslations(stringsList.stringDictionary, it.languageId)
                Log.d(TAG, "save lang: $it")
                langsRepo.writeLanguageDetails(it.languageId, it.languageName, it.isDefault, stringsList.version.toLong(), 0L)
            }
        }
    }

    /** Schedules periodic localization update work */
    fun scheduleUpdate() {
        val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The flex window equals the 12-hour interval, so a run may happen anytime within each
        // period. REPLACE swaps any pending job with this name on every call.
        val uploadWorkRequest =
            PeriodicWorkRequest
                .Builder(SingleUploadWorker::class.java, 12, TimeUnit.HOURS,
                    12, TimeUnit.HOURS)
                .setConstraints(constraints = constraints)
        workManager.enqueueUniquePeriodicWork(
            LOCALIZATION_WORK,
            ExistingPeriodicWorkPolicy.REPLACE,
            uploadWorkRequest.build(),
        )
    }

    fun updateLocalizationStrings() {
        // The Boolean result is discarded.
        ioScope.launch {
            loadAndSave()
        }
    }

    suspend fun loadAndSave(): Boolean {
        return try {
            var result = false
            val apiResult = apiServices.getLanguages(config.tenantId)
            result = apiResult.success
            // The result is false when the language list fails. A failed strings call sets it
            // false, but the loop still goes on to the remaining languages.
            if (apiResult.success) {
                apiResult.response?.forEach {
                    val stringsResult = apiServices.getStrings(config.tenantId,
                        version = langsRepo.getVersionCodeBy(it.languageId), languageId = it.languageId)
                    if (stringsResult.success) {
                        if (stringsResult.response != null) {
                            langsRepo.writeTranslations(stringsResult.response!!.stringDictionary, it.languageId)
                        }
                        if (stringsResult.response != null) {
                            langsRepo.writeLanguageDetails(it.languageId, it.languageName, it.isDefault,
                                stringsResult.response!!.version.toLong(), langsRepo.getLangBy(it.languageId)?.selectionTime ?: 0L)
                        }
                    } else {
                        result = false
                    }
                }
            }
            result
        } catch (e: Throwable) {
            Log.d(I18nUpdateRepository::class.java.name, e.message ?: "")
            false
        }
    }

}
