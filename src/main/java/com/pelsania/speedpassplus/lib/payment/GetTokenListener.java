/*
 * Token request callback; NativePaymentImplementation.getToken passes null to onFailure for
 * transport or parse errors, otherwise the non-success ResponseCode it mapped.
 */
package com.pelsania.speedpassplus.lib.payment;

import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model.GetTokenResponseObject;
import com.pelsania.speedpassplus.lib.common.ResponseCode;

public interface GetTokenListener {
	void onSuccess(GetTokenResponseObject tre);
	void onFailure(ResponseCode responseCode);


}
