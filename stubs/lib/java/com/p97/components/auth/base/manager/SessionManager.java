// Stand-in for the P97 SDK's session manager, absent from the tree: the P97 sign-in service is not
// rebuilt and no session is opened, so the user is signed out.
package com.p97.components.auth.base.manager;

public class SessionManager {
    public boolean isUserAuthorized() {
        return false;
    }
}
