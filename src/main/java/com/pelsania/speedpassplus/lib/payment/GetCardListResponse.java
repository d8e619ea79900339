/*
 * Callback contract for a card list request: success delivers the PaymentCard list, failure a
 * response text.
 */
package com.pelsania.speedpassplus.lib.payment;

import com.pelsania.speedpassplus.lib.models.PaymentCard;

import java.util.List;

public abstract class GetCardListResponse {

	public abstract void onSuccess(List<PaymentCard> cards);
	public abstract void onFailure(String responseText);


}
