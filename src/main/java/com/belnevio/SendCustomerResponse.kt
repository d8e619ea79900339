/*
 * Checks the inputs for sending a customer response, calls the controller on the shared core
 * instance, and passes its result or error to the callback. Each failed check completes the
 * callback with its own code and returns null without calling the controller.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope

internal class SendCustomerResponse(
	private val serverURL: String?,
	private val callback: InMobileCallback<*>,
	private val inAuthenticateMessage: InAuthenticateMessage?,
	private val secondaryURL: String?,
	private val optionalHeaders: Map<String,String>?,
	private val locale: String?,
	private val priority: String?
) : suspend (CoroutineScope) -> Unit? {
	override suspend fun invoke(scope: CoroutineScope): Unit? {
		//region SendCustomerResponse Error Codes
		if (serverURL.isNullOrEmpty()) {
			callback.onComplete(null, InvalidParameterException("MISSING PARAMETER: SERVER URL", "3180", "Server url is null or empty"))
			return null
		}
		if (inAuthenticateMessage == null || inAuthenticateMessage.confirmationID.isNullOrEmpty()) {
			callback.onComplete(null, InvalidParameterException("INVALID INAUTHENTICATE MESSAGE", "3114", "InAuthenticateMessage is null or empty"))
			return null
		}
		// Both URL checks use the same message, so only codes 3180 and 3115 tell them apart.
		if (secondaryURL.isNullOrEmpty()) {
			callback.onComplete(null, InvalidParameterException("MISSING PARAMETER: SERVER URL", "3115", "Server url is null or empty"))
			return null
		}
		//endregion
		ApiStats.store("MMEController:sendCustomerResponse:", "MMEController:sendCustomerResponse:")
		Bio.trace()
		// A priority passed in takes precedence over the message's own priority. If both are null,
		// an empty string is sent, just as for a null locale.
		val _result = MMECore.getInstance().mmeController.sendCustomerResponse(serverURL!!, inAuthenticateMessage!!, secondaryURL!!, optionalHeaders, locale ?: "", (priority ?: inAuthenticateMessage.priority) ?: "")
		Bio.trace()
		// An exception thrown by the callback is logged, and the call then returns null.
		return try {
			callback.onComplete(_result.result, _result.error?.apply { prependCode("3001") })
		} catch (_exception: Exception) {
			_exception.bio()
			null
		}
	}
}
