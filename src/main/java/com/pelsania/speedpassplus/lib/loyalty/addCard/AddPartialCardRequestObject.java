/*
 * Carries the fields of a request to add a partial loyalty card. addPartial in
 * AddCardImplementation serializes it with Gson, adds the dataCenter, sessionToken,
 * language_locale and residency keys, and sends it to the adapter procedure chosen by the request
 * type.
 */
package com.pelsania.speedpassplus.lib.loyalty.addCard;

/**
 * AddPartialCardRequestObject is a model used to capture the request parameters for the api endpoint
 */
public class AddPartialCardRequestObject {

    private String status;
    private String pin;
    /**
     * Gson serializes fields by name, so this value goes out under the key identifierNo; getCardNo
     * and setCardNo read and write it, and renaming the field changes the request JSON.
     */
    private String identifierNo;
    private boolean termsAndConditions;
    private boolean communicationPermission;
    private String postalCode;

    /**
     * Nothing is checked here. Since the Gson instance does not serialize nulls, a null String
     * argument is left out of the JSON, while the booleans always appear.
     */
    public AddPartialCardRequestObject(String status, String pin, String identifierNo, boolean termsAndConditions, boolean communicationPermission, String postalCode) {
        this.status = status;
        this.pin = pin;
        this.identifierNo = identifierNo;
        this.termsAndConditions = termsAndConditions;
        this.communicationPermission = communicationPermission;
        this.postalCode = postalCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getCardNo() {
        return identifierNo;
    }

    public void setCardNo(String cardNo) {
        this.identifierNo = cardNo;
    }

    public boolean getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public boolean getCommunicationPermission() {
        return communicationPermission;
    }

    public void setCommunicationPermission(boolean communicationPermission) {
        this.communicationPermission = communicationPermission;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
