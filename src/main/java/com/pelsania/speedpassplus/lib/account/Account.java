/*
 * Plain data holder for an account service response: session and bio tokens, response code and
 * message, data center, and the auth-required and temporary-password flags, all filled through
 * setters. The flags are Boolean wrappers, so they read as null until set, and authRequired has a
 * setter but no getter.
 */
package com.pelsania.speedpassplus.lib.account;

/**
 * Class Holding the service call response Account details
 */
public class Account {
    private String sessionToken,bioToken,responseCode,responseMessage,dataCenter;
    private Boolean authRequired,isTempPassword;


    /**
     * Returns null, not false, when the response never set the flag.
     */
    public Boolean getIsTempPassword() {
        return isTempPassword;
    }

    public void setIsTempPassword(Boolean isTempPassword) {
        this.isTempPassword = isTempPassword;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setBioToken(String bioToken)
    {
        this.bioToken = bioToken;
    }
    public String getBioToken() {
        return bioToken;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setAuthRequired(Boolean authRequired) {
        this.authRequired = authRequired;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getDataCenter() {
        return dataCenter;
    }

    public void setDataCenter(String dataCenter) {
        this.dataCenter = dataCenter;
    }
}
