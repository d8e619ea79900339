/*
 * Sends a named command to the checkout service through ServiceDispatcher and maps its result code
 * onto a callback: 200 calls onSuccess and 404 calls onError with code 112, while any other code
 * calls neither.
 */
package com.sylatix.mp.checkout;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Keep;

class MerchantCheckoutDispatcher extends ServiceDispatcher {
	
    private static final String TAG = MerchantCheckoutDispatcher.class.getSimpleName();
    
    interface ResultCallback {
    	
		void onSuccess();

		void onError(MasterpassException e);
    	
    }

    private ResultCallback callback;

	MerchantCheckoutDispatcher(Context context, String commandName, ResultCallback callback) {
        super(context, commandName,  "com.sylatix.mp.checkout.CheckoutService");
        this.callback = callback;
    }
	
	/**
	 * Keep stops code shrinkers from removing or renaming this method.
	 */
	@Keep
	@Override
    void result(int code, Bundle result) {
		if (code == 200) {
			callback.onSuccess();
		} else if (code == 404) {
			callback.onError(new MasterpassException(112));
		}
    }

}
