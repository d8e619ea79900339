/*
 * Holds the three flags of an FB user lookup result. A new instance starts with newFBUser true and
 * the other two flags false until the setters change them.
 */
package com.pelsania.speedpassplus.lib.account;

public class FBAccount {

    boolean newFBUser = true;
    boolean newXOMUser = false;

    boolean missingUserEmail = false;

    /**
     * Renders all three flags on one line for debug logging.
     */
    @Override
    public String toString() {
        return " FBUser-- " +newFBUser+ " --XOMUser-- " +newXOMUser+ " -- missingEmail -- " + missingUserEmail;
    }

    public boolean isMissingUserEmail() {
        return missingUserEmail;
    }

    public void setMissingUserEmail(boolean missingUserEmail) {
        this.missingUserEmail = missingUserEmail;
    }



    public boolean isNewFBUser() {
        return newFBUser;
    }

    public void setNewFBUser(boolean newFBUser) {
        this.newFBUser = newFBUser;
    }

    public boolean isNewXOMUser() {
        return newXOMUser;
    }

    public void setNewXOMUser(boolean newXOMUser) {
        this.newXOMUser = newXOMUser;
    }
}
