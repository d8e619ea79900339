/*
 * Reuses the shared card-answer model unchanged for the enroll call. It adds no fields or
 * behaviour, so every value is read through the inherited accessors.
 */
package com.pelsania.speedpassplus.lib.loyalty.enrollUser;

import com.pelsania.speedpassplus.lib.loyalty.AddExistingCardRepository.AddExistingCardResponseModel;

/**
 * The answer to enrollUser: the new Rewards+ card of the user. It has the shape of every Rewards+ card answer (isSuccessful, responseID, data with the card), so it is
 * that model; Gson fills it from the response.
 */
public class GetCardResponseObject extends AddExistingCardResponseModel {

    /**
     * Hands all three values straight to the parent constructor; nothing is checked or converted
     * here.
     */
    public GetCardResponseObject(boolean isSuccessful, String responseID, AddExistingCardResponseModel.Data data) {
        super(isSuccessful, responseID, data);
    }
}
