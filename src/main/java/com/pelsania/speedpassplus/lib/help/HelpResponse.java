package com.pelsania.speedpassplus.lib.help;

import java.util.ArrayList;

/**
 * Callback for the FAQ request; success runs on the UI thread.
 */
public abstract class HelpResponse {
    /**
     * This method will be trigger on successful completion of helpQuestions Request
     *
     * @param responseMessage
     * @param successflag
     * @param stringresponseIdVal
     * @param helpobjectlist
     */
    public abstract void onSuccess(String responseMessage, boolean successflag, String stringresponseIdVal, ArrayList<HelpDetails> helpobjectlist);

    /**
     * This method will be triggered on Failure completion of HelpQuestions Request
     *
     * @param responseCode
     */
    public abstract void onFailure(String responseCode);

}
