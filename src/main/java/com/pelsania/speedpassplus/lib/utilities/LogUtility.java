/*
 * Writes debug messages, and error messages at warning level with their throwable, under the
 * APP_LOG tag, only when ConfigurationManager.IS_LOGGING_ENABLED is true.
 */
package com.pelsania.speedpassplus.lib.utilities;

import android.util.Log;

import com.pelsania.speedpassplus.lib.common.ConfigurationManager;

public class LogUtility {

	public static void debug(String msg){
		if(ConfigurationManager.IS_LOGGING_ENABLED) Log.d("APP_LOG", msg);
	}

    public static void error(String msg, Throwable throwable){

        if(ConfigurationManager.IS_LOGGING_ENABLED){
            Log.w("APP_LOG",msg,throwable);
        }
    }


}
