/*
 * Receives the Tune SDK's four callbacks and turns each into one debug log line through
 * LogUtility. Only the reference id and the request URL are written out. The post data, success
 * data and error objects are received but left unread.
 */
package com.pelsania.speedpassplus.lib.analytics;

import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.tune.TuneListener;

import org.json.JSONObject;

/**
 * Listener implementation that utilizes and logs all of the callback methods.
 */
public class TuneEventsListener implements TuneListener {

    public void enqueuedActionWithRefId(String refId) {
        LogUtility.debug("Tune: enqueuedActionWithRefId: " + refId);

    }

    public void enqueuedRequest(String url, JSONObject postData) {
        LogUtility.debug("Tune: enqueuedRequest, url=" + url);
    }

    public void didSucceedWithData(JSONObject data) {
        LogUtility.debug("Tune: didSucceedWithData");
    }

    public void didFailWithError(JSONObject error) {
        LogUtility.debug("Tune: didFailWithError");
    }

}
