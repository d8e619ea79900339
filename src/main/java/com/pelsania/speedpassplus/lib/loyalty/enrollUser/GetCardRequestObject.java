/*
 * A fixed bundle of enrolment values: set once in the constructor, read through getters, with no
 * setters.
 */
package com.pelsania.speedpassplus.lib.loyalty.enrollUser;

/**
 * The request that enrols the user in Rewards+ and gets a new card: the phone number and PIN chosen, and the
 * consents.
 */
public class GetCardRequestObject {

    private String phone;
    private String pin;
    /**
     * Sent along with the phone and PIN; a string, so formats with letters or spaces are kept.
     */
    private String postalCode;
    private boolean termsAndConditions;
    private boolean communicationPermission;

    /**
     * Three strings in a row (phone, pin, postalCode), so a swapped argument still compiles;
     * nothing is checked here.
     */
    public GetCardRequestObject(String phone, String pin, String postalCode, boolean termsAndConditions,
                                boolean communicationPermission) {
        this.phone = phone;
        this.pin = pin;
        this.postalCode = postalCode;
        this.termsAndConditions = termsAndConditions;
        this.communicationPermission = communicationPermission;
    }

    public String getPhone() {
        return phone;
    }

    public String getPin() {
        return pin;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public boolean getTermsAndConditions() {
        return termsAndConditions;
    }

    public boolean getCommunicationPermission() {
        return communicationPermission;
    }
}
