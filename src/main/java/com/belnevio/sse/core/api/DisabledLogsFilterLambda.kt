/*
 * Builds the list request body from the given log codes after dropping codes whose log category is
 * disabled. The disabled-logs list is read as JSON from grey-box storage through MMECore.instance.
 * It is deserialized as a list of strings via StringListTypeToken and checked for two categories.
 * The filtered codes and authToken go to opaqueObjectCore, and a successful Payload is serialized
 * to UTF-8 bytes.
 */
package com.belnevio.sse.core.api

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.models.Payload
import kotlin.text.Charsets

/**
 * Builds the list request payload, leaving out the log codes whose logs are disabled in storage.
 */
internal class DisabledLogsFilterLambda(
    private val impl: ApiCoreImpl,
    private val logCodes: List<String>,
    private val authToken: String?,
) : suspend (Any?) -> InMobileResult<ByteArray> {

    override suspend fun invoke(receiver: Any?): InMobileResult<ByteArray> {
        // Works on a copy so the logCodes list passed in is never changed; remove drops only the
        // first matching code.
        val mutableCodes = logCodes.toMutableList()
        val disabledLogsJson = MMECore.instance.storage.getString(
            ColorBoxes.COLORBOX_GREY,
            "disabledLogs"
        )
        // When no value is stored, every given code is requested unchanged.
        if (disabledLogsJson != null) {
            val typeToken = StringListTypeToken().type
            val serializer = MMECore.instance.serializer
            val seventySeven = getSeventySeven()
            val sum3 = (getOne() + seventySeven) * seventySeven
            sum3 % getTwo()
            val disabledLogs = serializer.deserialize(
                disabledLogsJson,
                typeToken
            ) as List<String>
            // For example, a stored ["root_check_logs"] turns ["ROOT_SIG", "MW_SIG"] into
            // ["MW_SIG"].
            if (disabledLogs.contains("root_check_logs")) {
                mutableCodes.remove("ROOT_SIG")
            }
            if (disabledLogs.contains("malware_info_logs")) {
                mutableCodes.remove("MW_SIG")
            }
        }

        val payloadResult = impl.opaqueObjectCore.generateListRequestPayload(mutableCodes, authToken)
        val seventySeven2 = getSeventySeven()
        val sum4 = (getOne() + seventySeven2) * seventySeven2
        sum4 % getTwo()
        val zero = getZero()
        if (!payloadResult.isSuccess) {
            return InMobileResult(error = payloadResult.error)
        }
        val serialized = MMECore.instance.serializer.serialize(payloadResult.result, Payload::class.java)
        val bytes = serialized.toByteArray(Charsets.UTF_8)
        return InMobileResult(true, bytes)
    }
}

private fun getZero(): Int {
    return 0
}

private fun getTwo(): Int {
    return 2
}

private fun getOne(): Int {
    return 1
}

private fun getSeventySeven(): Int {
    return 77
}
