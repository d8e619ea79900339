/*
 * Like the anonymous request plus a PIN; all values are fixed in the constructor, with no setters.
 */
package com.pelsania.speedpassplus.lib.loyalty.addCard;

/**
 * The request that adds a Rewards+ card whose PIN is not verified yet: its number and the PIN the user gives.
 */
public class AddCardPinNotVerifiedRequestObject {

    private String status;
    /**
     * Held as a string, so leading zeros in a PIN survive.
     */
    private String pin;
    private String identifierNo;
    private boolean termsAndConditions;
    private boolean communicationPermission;

    /**
     * Arguments are stored as given, unchecked; pin comes before identifierNo and both are
     * strings, so swapping them still compiles.
     */
    public AddCardPinNotVerifiedRequestObject(String status, String pin, String identifierNo, boolean termsAndConditions,
                                              boolean communicationPermission) {
        this.status = status;
        this.pin = pin;
        this.identifierNo = identifierNo;
        this.termsAndConditions = termsAndConditions;
        this.communicationPermission = communicationPermission;
    }

    public String getStatus() {
        return status;
    }

    public String getPin() {
        return pin;
    }

    /**
     * Reads identifierNo, named differently from its getter.
     */
    public String getCardNo() {
        return identifierNo;
    }

    public boolean getTermsAndConditions() {
        return termsAndConditions;
    }

    public boolean getCommunicationPermission() {
        return communicationPermission;
    }
}
