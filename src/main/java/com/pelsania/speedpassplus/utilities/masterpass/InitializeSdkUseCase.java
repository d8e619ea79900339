/*
 * A static entry point that initialises the shared Masterpass coordinator and reports the outcome
 * through the given callback.
 */
package com.pelsania.speedpassplus.utilities.masterpass;

import android.content.Context;

/**
 * Initialises the Masterpass SDK for the merchant; checkout can start only after it succeeds.
 */
public class InitializeSdkUseCase {

    public static void initializeSdk(Context context, MasterpassSdkInterface.GetFromMasterpassSdk callback) {
        MasterpassSdkCoordinator.getInstance(context).initialize(callback);
    }
}
