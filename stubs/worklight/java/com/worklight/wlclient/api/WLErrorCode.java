// Stand-in for the Worklight/MobileFirst client class of the same name, with only the members
// the app calls. The served client (ibmmobilefirstplatformfoundation 8.0) invokes procedures only
// after MobileFirst OAuth: client registration with a JWS-signed key pair, /az/v1 authorization and
// token endpoints, app authenticity through a native library (libauthjni) that cannot load under
// Robolectric. This stand-in sends each call over plain HTTP to the backend stand-in (stubs/server).
package com.worklight.wlclient.api;

/** Why a call failed; callers read its name(). */
public enum WLErrorCode {
    /**
     * This stub defines only five codes, while the MobileFirst client enum defines more, so a code
     * the real client can report may have no constant here.
     */
    UNEXPECTED_ERROR("Unexpected error"),
    UNRESPONSIVE_HOST("The server could not be reached"),
    REQUEST_TIMEOUT("The request timed out"),
    PROCEDURE_ERROR("The procedure call failed"),
    SERVER_ERROR("The server answered with an error");

    private final String description;

    WLErrorCode(String description) { this.description = description; }

    public String getDescription() { return description; }

    /** The code named in a server error body, else by HTTP status. */
    static WLErrorCode of(String name, int status) {
        for (WLErrorCode c : values()) if (c.name().equals(name)) return c;
        return status == 404 ? PROCEDURE_ERROR : status >= 500 ? SERVER_ERROR : UNEXPECTED_ERROR;
    }
}
