/*
 * Runs an upgrade as a suspendable function of a coroutine scope. It first checks the application,
 * account GUID and server keys message, and reports the first missing one to the callback with its
 * own code before returning. When all three are present, it calls the core upgrade and records a
 * usage counter. It then hands the result and error to the callback.
 */
package com.belnevio

import android.app.Application
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

internal class UpgradeCoroutine(
    private val application: Application?,
    private val callback: InMobileCallback<*>,
    private val accountGuid: String?,
    private val serverKeysMessage: ByteArray?,
    private val option1: String?,
    private val option2: String?,
    private val option3: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (application == null) {
                Bio.trace()
                callback.onComplete(null, InvalidParameterException("MISSING_PARAMETER : APP", "1122", "Application is null"))
                return
            }
            // isNullOrBlank also rejects a whitespace-only GUID such as "  ", which is reported
            // with code 1123.
            if (accountGuid.isNullOrBlank()) {
                Bio.trace()
                callback.onComplete(
                    null,
                    InvalidParameterException(
                        "MISSING_PARAMETER : ACCOUNT_GUID",
                        "1123",
                        "AccountGUID is null or empty during initialize",
                    ),
                )
                return
            }
            // An empty array is treated the same as null and reported with code 1124.
            if (serverKeysMessage == null || serverKeysMessage.isEmpty()) {
                Bio.trace()
                callback.onComplete(
                    null,
                    InvalidParameterException(
                        "MISSING_PARAMETER : SERVER_KEYS_MESSAGE",
                        "1124",
                        "ServerKeysMessage is null or empty during initialize",
                    ),
                )
                return
            }
        } catch (e: Exception) {
            // a failure while validating is only logged; the upgrade below still runs
            e.bio()
        }

        Bio.trace()
        val result =
            MMECore.getInstance().mme.upgrade(
                application!!,
                accountGuid!!,
                serverKeysMessage!!,
                option1,
                option2,
                option3,
            )
        Bio.trace()

        try {
            // The call is counted under "MME:upgrade:" only when option2 and option3 are both
            // non-null. If either is null, for example option3, it is counted under the overloads
            // key instead.
            if (option2 != null && option3 != null) {
                Bio.trace()
                ApiStats.store("MME:upgrade:", "MME:upgrade:")
            } else {
                Bio.trace()
                ApiStats.store("MME:Overloads:upgrade:", "MME:Overloads:upgrade:")
            }
        } catch (e: Exception) {
            e.bio()
        }

        Bio.trace()
        try {
            val resultObj = result.result
            val errorObj = result.error
            if (errorObj != null) {
                // The error gets the "6001" prefix before the callback, so the caller only ever
                // sees the prefixed code.
                errorObj.prependCode("6001")
            }
            // On success errorObj stays null, so the callback gets the result with a null error.
            callback.onComplete(resultObj, errorObj)
        } catch (e: Exception) {
            e.bio()
        }
    }
}
