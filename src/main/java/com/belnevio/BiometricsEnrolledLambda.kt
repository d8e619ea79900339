/*
 * Suspending function object that asks the shared MME core whether biometrics are enrolled,
 * records an API stat, and returns the answer. A stats failure is only logged.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class BiometricsEnrolledLambda () : suspend (Any?) -> Boolean {
    override suspend fun invoke(scope: Any?): Boolean {
        Bio.trace()

        // A null result becomes false.
        val result = (MMECore.instance.mme.isBiometricsEnrolled().result as Boolean? == true)

        try {
            ApiStats.store("MME:isBiometricsEnrolled:", "MME:isBiometricsEnrolled:")
        }catch (e: Exception){
            bio(e)
        }
        return result
    }
}
