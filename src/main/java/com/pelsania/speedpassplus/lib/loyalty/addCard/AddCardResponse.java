package com.pelsania.speedpassplus.lib.loyalty.addCard;

import com.pelsania.speedpassplus.lib.common.ResponseCode;

/**
 * AddCardResponse is the abstract response event to a request for the addCard endpoint
 */
abstract public class AddCardResponse {
    public abstract void onSuccess(AddCardResponseObject responseModel);
    /**
     * A null code means transport failure, a parse failure or an unsuccessful body; otherwise it
     * holds the code from the reply.
     */
    public abstract void onFailure(ResponseCode responseCode);
}
