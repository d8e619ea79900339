package com.aldedex.speedpassplus.data.remote.model

/**
 * Model class wrapping the account data of a response
 */

class AccountResponse {
	/**
	 * Null until the response body is mapped into it.
	 */
	var data: Account? = null
}
