// Stand-in for the Worklight/MobileFirst client class of the same name, with only the members
// the app calls. The served client (ibmmobilefirstplatformfoundation 8.0) invokes procedures only
// after MobileFirst OAuth: client registration with a JWS-signed key pair, /az/v1 authorization and
// token endpoints, app authenticity through a native library (libauthjni) that cannot load under
// Robolectric. This stand-in sends each call over plain HTTP to the backend stand-in (stubs/server).
package com.worklight.wlclient.api;

/** A call that failed before or at the server: unreachable host, timeout, unknown procedure, server error. */
public class WLFailResponse extends WLResponse {
    private final WLErrorCode errorCode;
    private final String errorMsg;

    public WLFailResponse(WLErrorCode errorCode, String errorMsg, int status, String responseText) {
        super(status, responseText);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public WLErrorCode getErrorCode() { return errorCode; }

    public String getErrorMsg() { return errorMsg; }

    @Override
    public String toString() { return "WLFailResponse[" + errorCode + ": " + errorMsg + ", status=" + getStatus() + "]"; }
}
