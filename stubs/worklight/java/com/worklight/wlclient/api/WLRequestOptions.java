// Stand-in for the Worklight/MobileFirst client class of the same name, with only the members
// the app calls. The served client (ibmmobilefirstplatformfoundation 8.0) invokes procedures only
// after MobileFirst OAuth: client registration with a JWS-signed key pair, /az/v1 authorization and
// token endpoints, app authenticity through a native library (libauthjni) that cannot load under
// Robolectric. This stand-in sends each call over plain HTTP to the backend stand-in (stubs/server).
package com.worklight.wlclient.api;

/** Per-call options: only the timeout (milliseconds) is used. */
public class WLRequestOptions {
    private int timeout = 30000;

    public int getTimeout() { return timeout; }

    public void setTimeout(int timeout) { this.timeout = timeout; }
}
