/*
 * Lists the kinds of analytics events the app can measure.
 */
package com.pelsania.speedpassplus.lib.analytics;

public enum SpeedpassPlusTuneEvent {
    TUNE_EVENT_INSTALL,
    TUNE_OPEN_LAUNCH_EVENT,
    TUNE_EVENT_REGISTRATION,
    TUNE_EVENT_LOGIN,
    TUNE_EVENT_PURCHASE
}
