package com.pelsania.speedpassplus.lib.analytics;

/**
 * Contains name of the event that Tune SDK uses
 */
public class TuneEventName {
    /**
     * Event names are sent to Tune exactly as written, spaces included.
     */
    public static final String LOYALTY_CARD_ACTIVE = "loyalty card active";
    public static final String SMARTCARD_APPLICATION_SUBMISSION = "smartcard application submission";
}
