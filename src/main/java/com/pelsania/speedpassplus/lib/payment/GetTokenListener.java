package com.pelsania.speedpassplus.lib.payment;

import com.pelsania.speedpassplus.lib.common.ResponseCode;

/**
 * Callback for getToken; onFailure gets null when no server response code could be read.
 */
public interface GetTokenListener {
	void onSuccess(GetTokenResponseObject tre);
	void onFailure(ResponseCode responseCode);


}
