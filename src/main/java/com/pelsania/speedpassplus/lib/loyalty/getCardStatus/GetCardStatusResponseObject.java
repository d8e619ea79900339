/*
 * Reuses the shared card-answer model unchanged for the card-status call. It adds no fields or
 * behaviour, so every value is read through the inherited accessors.
 */
package com.pelsania.speedpassplus.lib.loyalty.getCardStatus;

import com.pelsania.speedpassplus.lib.loyalty.AddExistingCardRepository.AddExistingCardResponseModel;

/**
 * The answer to getCardStatus: the state of a Rewards+ card number. It has the shape of every Rewards+ card answer (isSuccessful, responseID, data with the card), so it is
 * that model; Gson fills it from the response.
 */
public class GetCardStatusResponseObject extends AddExistingCardResponseModel {

    /**
     * Hands all three values straight to the parent constructor; nothing is checked or converted
     * here.
     */
    public GetCardStatusResponseObject(boolean isSuccessful, String responseID, AddExistingCardResponseModel.Data data) {
        super(isSuccessful, responseID, data);
    }
}
