// Stand-in for the Worklight/MobileFirst client class of the same name, with only the members
// the app calls. The served client (ibmmobilefirstplatformfoundation 8.0) invokes procedures only
// after MobileFirst OAuth: client registration with a JWS-signed key pair, /az/v1 authorization and
// token endpoints, app authenticity through a native library (libauthjni) that cannot load under
// Robolectric. This stand-in sends each call over plain HTTP to the backend stand-in (stubs/server).
package com.worklight.wlclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A server answer: HTTP status and body, with the body as JSON when it is a JSON object. */
public class WLResponse {
    private final int status;
    private final String responseText;
    private JSONObject responseJSON;
    private boolean parsed;

    public WLResponse(int status, String responseText) {
        this.status = status;
        this.responseText = responseText == null ? "" : responseText;
    }

    public int getStatus() { return status; }

    public String getResponseText() { return responseText; }

    /** The body as a JSON object, or null when it is not one. */
    public synchronized JSONObject getResponseJSON() {
        if (!parsed) {
            parsed = true;
            try {
                String t = responseText.trim();
                responseJSON = t.startsWith("{") ? new JSONObject(t) : null;
            } catch (JSONException e) {
                responseJSON = null;
            }
        }
        return responseJSON;
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "[status=" + status + ", text=" + responseText + "]"; }
}
