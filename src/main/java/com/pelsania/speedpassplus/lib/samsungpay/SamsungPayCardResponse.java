package com.pelsania.speedpassplus.lib.samsungpay;

/**
 * SamsungPayCardResponse contains the callbacks for continuing the payment flow after
 * determining the existence of cards in a Samsung Device
 */
public abstract class SamsungPayCardResponse {

    /**
     * This interface method is called when number of cards are successfully obtained
     * from the Samsung Wallet
     *
     * @param cardCount - Number of cards present in the Samsung Wallet
     */
    public abstract void onSuccess(int cardCount);

    /**
     * This method is called when there is a failure in determining the number of cards
     * present in the Samsung Wallet
     *
     * @param error - in case there is an error
     */
    public abstract void onFailure(String error);
}
