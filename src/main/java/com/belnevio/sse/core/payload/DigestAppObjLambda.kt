/*
 * Passes through the payload object's Android message digest result unchanged.
 */
package com.belnevio.sse.core.payload

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.DigestAppObjLambda(payloadObject: OpaqueObjectImpl): Any? {
    return payloadObject.generateAndroidMessageDigestAppObj()
}
