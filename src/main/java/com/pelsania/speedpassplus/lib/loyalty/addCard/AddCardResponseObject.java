/*
 * Adds no fields or methods to AddExistingCardResponseModel, only a named type for the add-card
 * answer.
 */
package com.pelsania.speedpassplus.lib.loyalty.addCard;

import com.pelsania.speedpassplus.lib.loyalty.AddExistingCardRepository.AddExistingCardResponseModel;

/**
 * The answer to adding a Rewards+ card (addCard, addMigratedCard). It has the shape of every Rewards+ card answer (isSuccessful, responseID, data with the card), so it is
 * that model; Gson fills it from the response.
 */
public class AddCardResponseObject extends AddExistingCardResponseModel {

    /**
     * Passes every value straight to the parent constructor.
     */
    public AddCardResponseObject(boolean isSuccessful, String responseID, AddExistingCardResponseModel.Data data) {
        super(isSuccessful, responseID, data);
    }
}
