/*
 * Keeps a single, lazily created AddExistingCardRepository that holds one
 * AddExistingCardResponseModel. AddCardImplementation reads this model to carry over a stored card
 * number, status and alias, then replaces it with a merged model after each add-card reply.
 */
package com.pelsania.speedpassplus.lib.loyalty.AddExistingCardRepository;

public class AddExistingCardRepository {

    private static AddExistingCardRepository INSTANCE = null;
    /**
     * This is null until the first set call, so any reader, such as updateCardStatusRepository,
     * checks for null before using its Data.
     */
    private AddExistingCardResponseModel responseObject;

    private AddExistingCardRepository() {

    }

    public AddExistingCardResponseModel getAddExistingCardResponseModel() {
        return responseObject;
    }

    public void setAddExistingCardResponseModel(AddExistingCardResponseModel responseObject) {
        this.responseObject = responseObject;
    }

    public static AddExistingCardRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AddExistingCardRepository();
        }
        return INSTANCE;
    }
}
