/*
 * Runs SDK initialization as a suspend lambda. It checks the application, the account GUID and the
 * server keys message, reports the first missing one to the callback as InvalidParameterException
 * (1101, 1102 or 1103) and stops there. Otherwise it calls the core init, records an API statistic
 * on success, and hands the result and error to the callback. Exceptions thrown by the callback
 * are logged, not propagated.
 */
package com.belnevio

import android.app.Application
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class InitCallbackCoroutine(
    private val app: Application?,
    private val callback: InMobileCallback<*>,
    private val accountGuid: String?,
    private val serverKeysMessage: ByteArray?,
    private val clientId: String?,
    private val sessionId: String?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        try {
            if (app == null) {
                Bio.trace()
                callback.onComplete(
                    null,
                    InvalidParameterException(
                        "MISSING_PARAMETER : APP",
                        "1101",
                        "Application is null during initialize"
                    )
                )
                return
            }
            // A blank GUID, such as one made only of whitespace, counts as missing, the same as
            // null.
            if (accountGuid == null || accountGuid.isBlank()) {
                Bio.trace()
                callback.onComplete(
                    null,
                    InvalidParameterException(
                        "MISSING_PARAMETER : ACCOUNT_GUID",
                        "1102",
                        "AccountGUID is null or empty during initialize"
                    )
                )
                return
            }
            // An empty array is treated the same as null.
            if (serverKeysMessage == null || serverKeysMessage.isEmpty()) {
                Bio.trace()
                callback.onComplete(
                    null,
                    InvalidParameterException(
                        "MISSING_PARAMETER : SERVER_KEYS_MESSAGE",
                        "1103",
                        "ServerKeysMessage is null or empty during initialize"
                    )
                )
                return
            }
        } catch (e: Exception) {
            e.bio()
        }
        Bio.trace()
        // clientId and sessionId are passed as given and may be null.
        val initResult = MMECore.getInstance().mme.init(app!!, accountGuid!!, serverKeysMessage!!, clientId, sessionId)
        Bio.trace()
        if (initResult.isSuccess) {
            // A null sessionId records the statistic under the overload key; any other value
            // records it under the plain init key.
            if (sessionId == null) {
                ApiStats.store("MME:Overloads:init:", "MME:Overloads:init:")
            } else {
                ApiStats.store("MME:init:", "MME:init:")
            }
        }
        Bio.trace()
        try {
            // On failure the error gets code 6000 prepended before delivery; on success the error
            // is null and this step is skipped.
            initResult.error?.prependCode("6000")
            callback.onComplete(initResult.result, initResult.error)
        } catch (e: Exception) {
            e.bio()
        }
    }
}
