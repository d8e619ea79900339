// Stand-in for the Worklight/MobileFirst client class of the same name, with only the members
// the app calls. The served client (ibmmobilefirstplatformfoundation 8.0) invokes procedures only
// after MobileFirst OAuth: client registration with a JWS-signed key pair, /az/v1 authorization and
// token endpoints, app authenticity through a native library (libauthjni) that cannot load under
// Robolectric. This stand-in sends each call over plain HTTP to the backend stand-in (stubs/server).
package com.worklight.wlclient.api;

import org.json.JSONObject;

/** The answer of a procedure call that reached its adapter (HTTP 200). */
public class WLProcedureInvocationResult extends WLResponse {
    public WLProcedureInvocationResult(int status, String responseText) { super(status, responseText); }

    /** The adapter's result object (the whole JSON body). */
    public JSONObject getResult() {
        JSONObject json = getResponseJSON();
        return json == null ? new JSONObject() : json;
    }

    public boolean isSuccessful() { return getResult().optBoolean("isSuccessful", false); }
}
