/*
 * Values are set once in the constructor and there are no setters, so the request does not change
 * after it is built.
 */
package com.pelsania.speedpassplus.lib.loyalty.addCard;

/**
 * The request that adds an anonymous Rewards+ card (picked up at a station, not yet registered) by its number.
 */
public class AddCardAnonymousRequestObject {

    /**
     * Whatever the caller passes; nothing here checks it.
     */
    private String status;
    private String identifierNo;
    /**
     * Both consents travel as plain booleans, false meaning not given.
     */
    private boolean termsAndConditions;
    private boolean communicationPermission;

    public AddCardAnonymousRequestObject(String status, String identifierNo, boolean termsAndConditions, boolean communicationPermission) {
        this.status = status;
        this.identifierNo = identifierNo;
        this.termsAndConditions = termsAndConditions;
        this.communicationPermission = communicationPermission;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns identifierNo; getter and field are named differently, so field-based serialisation
     * uses identifierNo.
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
