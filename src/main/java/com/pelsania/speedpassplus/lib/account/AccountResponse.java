package com.pelsania.speedpassplus.lib.account;

/**
 * AccountResponse class.
 * Holds the response methods that would trigger the respective responses
 *
 */
public abstract class AccountResponse {
	
    /**
     * Called with the parsed account when the call succeeds.
     */
    public abstract void onSuccess(Account account);
    
    /**
     * Called with a message when the call fails.
     */
    public abstract void onFailure(String message);
}
