// Stand-in for the Worklight/MobileFirst client class of the same name, with only the members
// the app calls. The served client (ibmmobilefirstplatformfoundation 8.0) invokes procedures only
// after MobileFirst OAuth: client registration with a JWS-signed key pair, /az/v1 authorization and
// token endpoints, app authenticity through a native library (libauthjni) that cannot load under
// Robolectric. This stand-in sends each call over plain HTTP to the backend stand-in (stubs/server).
package com.worklight.wlclient.api;

/** Names the adapter procedure to call and carries its positional parameters. */
public class WLProcedureInvocationData {
    private final String adapterName;
    private final String procedureName;
    private Object[] parameters = new Object[0];

    public WLProcedureInvocationData(String adapterName, String procedureName) {
        this.adapterName = adapterName;
        this.procedureName = procedureName;
    }

    public String getAdapterName() { return adapterName; }

    public String getProcedureName() { return procedureName; }

    public Object[] getParameters() { return parameters; }

    public void setParameters(Object[] parameters) { this.parameters = parameters == null ? new Object[0] : parameters; }
}
