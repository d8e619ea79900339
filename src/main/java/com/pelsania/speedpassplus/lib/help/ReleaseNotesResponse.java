package com.pelsania.speedpassplus.lib.help;

import android.text.SpannableString;

import java.util.ArrayList;

/**
 * Callback for release notes; success runs on the UI thread.
 */
public abstract class ReleaseNotesResponse {
    /**
     * This method will be trigger on successful completion of Release Notes Request
     *
     * @param responseMessage
     * @param successflag
     * @param stringresponseIdVal
     * @param listOfFeatures
     */
    public abstract void onSuccess(String responseMessage, boolean successflag, String stringresponseIdVal, ArrayList<SpannableString> listOfFeatures);

    /**
     * This method will be triggered on Failure completion of Release Notes Request
     *
     * @param responseCode
     */
    public abstract void onFailure(String responseCode);
}
