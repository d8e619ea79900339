package com.pelsania.speedpassplus.lib.account;

/**
 * FBUserLookupResponse class.
 * Holds the response methods that would trigger the respective responses
 *
 */
public abstract class FBUserLookupResponse {
	
    /**
     * Receives the lookup result on success.
     */
    public abstract void onSuccess(FBAccount fbAccount);
    
    /**
     * Receives the error text on failure.
     */
    public abstract void onFailure(String message);
}
