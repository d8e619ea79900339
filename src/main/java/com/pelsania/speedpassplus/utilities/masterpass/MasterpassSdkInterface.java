/*
 * Holds the success/error callback pair that the coordinator's initialise and checkout steps
 * report to; the error carries a readable description.
 */
package com.pelsania.speedpassplus.utilities.masterpass;

/**
 * Callbacks of the Masterpass SDK steps the add-payment screen runs (initialising the SDK,
 * starting checkout).
 */
public interface MasterpassSdkInterface {

    interface GetFromMasterpassSdk {
        void sdkResponseSuccess();

        void sdkResponseError(String description);
    }
}
