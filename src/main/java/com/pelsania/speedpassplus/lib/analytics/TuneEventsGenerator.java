package com.pelsania.speedpassplus.lib.analytics;

import com.pelsania.speedpassplus.lib.models.TransactionSession;
import com.tune.Tune;
import com.tune.TuneEvent;

/**
 * Utility class to handle all Tune event calls.
 */
public class TuneEventsGenerator {

    /**
     * Merely measures speedpass plus tune events.
     *
     * @param event SpeedPassPlusTuneEvent
     * @param cuid  user id; used in events that request it.
     * @param props Properties object that supports containing add parameters for certain events.
     */
    public static void measureEvent(SpeedpassPlusTuneEvent event,
                                    String cuid, TuneEventProperties props) {
        // A value not listed in the switch is silently ignored and measures nothing.
        switch (event) {
            case TUNE_EVENT_INSTALL:
            case TUNE_OPEN_LAUNCH_EVENT:  // both events named after the enum.
                // The event name is the enum constant's own name, such as "TUNE_EVENT_INSTALL".
                Tune.getInstance().measureEvent(event.name());
                break;
            case TUNE_EVENT_REGISTRATION:
                // The user id is set before measuring, so the event is attributed to this cuid.
                Tune.getInstance().setUserId(cuid);
                Tune.getInstance().measureEvent(new TuneEvent("registration"));
                break;
            case TUNE_EVENT_LOGIN:
                Tune.getInstance().setUserId(cuid);
                Tune.getInstance().measureEvent(new TuneEvent("login"));
                break;
            case TUNE_EVENT_PURCHASE:
                Tune.getInstance().setUserId(cuid);
                // With null props, revenue is 0 and the currency code and reference id are empty
                // strings.
                Tune.getInstance().measureEvent(new TuneEvent("purchase")
                        .withRevenue(props != null ? props.getAmount() : 0)
                        .withCurrencyCode(props != null ? props.getCurrencyCode() : "")
                        .withAdvertiserRefId(props != null ? props.getAdvertiserRefId() : ""));
                break;
        }
    }


    /**
     * Sends an empty properties object, so a purchase gets whatever its default getters return.
     */
    public static void measureEvent(SpeedpassPlusTuneEvent event,
                                    String cuid) {
        measureEvent(event, cuid, new TuneEventProperties());
    }

    /**
     * Uses an empty cuid, which suits only the install and open events that never set a user id.
     */
    public static void measureEvent(SpeedpassPlusTuneEvent event) {
        measureEvent(event, "", new TuneEventProperties());
    }

    /**
     * Takes the user id from the session, so it must be set before this is called.
     */
    public static void measureEventWithAttribute(String event, String attr) {
        Tune.getInstance().setUserId(TransactionSession.cuid);
        Tune.getInstance().measureEvent(new TuneEvent(event)
                .withAttribute1(attr));
    }
}
