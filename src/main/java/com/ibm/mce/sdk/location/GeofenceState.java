/*
 * Extends MceGeofence with three flags kept for each geofence: whether the device is inside it,
 * whether a dwell has been reported since the last enter or exit, and whether it is marked active.
 * GeofenceStateManager persists and updates these flags. The intent service reads them to skip
 * repeated transitions.
 */
package com.ibm.mce.sdk.location;

public class GeofenceState extends MceGeofence {
    
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright IBM Corp. 2017, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule "
			+ "Contract with IBM Corp.\n\n";

	/**
	 * Set true on enter and false on exit; GeofenceStateManager clears dwelled whenever it changes
	 * this flag.
	 */
	private boolean entered;
    private boolean dwelled;
    /**
     * GeofenceStateManager clears this for every state in deactivateAll and setAllNotOnDevice, and
     * sets it in setGeofenceActive.
     */
    private boolean active;
    
    public GeofenceState(String id, float latitude, float longitude, int radius, int dwellTime, boolean entered, boolean dwelled, boolean active) {
        super(id, latitude, longitude, radius, dwellTime);
        this.entered = entered;
        this.dwelled = dwelled;
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isDwelled() {
        return dwelled;
    }

    public boolean isEntered() {
        return entered;
    }
    
    
    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDwelled(boolean dwelled) {
        this.dwelled = dwelled;
    }

    public void setEntered(boolean entered) {
        this.entered = entered;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GeofenceState{");
        builder.append(super.toString());
        builder.append(", entered=");
        builder.append(entered);
        builder.append(", dwelled=");
        builder.append(dwelled);
        builder.append(", active=");
        builder.append(active);
        builder.append("}");
        return builder.toString();
    }

}
