/*
 * Beacon location identified by proximity UUID, major and minor, built on MceLocation for its id,
 * coordinates, radius and dwell time. Two beacons are equal when major and minor match and the
 * UUIDs match ignoring case; hashCode upper-cases the UUID so it agrees with equals, letting
 * beacons and their detections meet in hash sets and list lookups.
 */
package com.ibm.mce.sdk.beacons;

import com.ibm.mce.sdk.location.MceLocation;

public class IBeacon extends MceLocation
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Acme Ltd. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";
    /**
     * Radius given by the no-argument and seven-argument constructors; the three-argument
     * constructor passes 0 instead.
     */
    private static final int BEACON_RADIUS = 1000;

    protected String proximityUUID;
    protected int major;
    protected int minor;

    IBeacon() 
    {
        super(null,0.0f, 0.0f, BEACON_RADIUS, -1);
    }

    public IBeacon(String proximityUUID, int major, int minor) 
    {
        super(null,0.0f, 0.0f, 0, -1);
        this.proximityUUID = proximityUUID;
        this.major         = major;
        this.minor         = minor;    
    }       
    
    public IBeacon(String id, String proximityUUID, int major, int minor, float latitude, float longitude, int dwellTime)
    {
        super(id,latitude,longitude,BEACON_RADIUS,dwellTime);
        this.proximityUUID = proximityUUID;
        this.major         = major;
        this.minor         = minor;
    }

    @Override
	public boolean equals(Object o) 
    {
        if (this == o) return true;
        // The instanceof test lets an IBeacon equal any subclass instance, such as a
        // DetectedIBeacon, with the same identity.
        if (o == null || (getClass() != o.getClass() && !(o instanceof IBeacon))) return false;
        IBeacon that = (IBeacon)o;
        if (major != that.major) return false;
        if (minor != that.minor) return false;
        // This object's proximityUUID must not be null; the other's may be, and the two are then
        // unequal.
        if (!proximityUUID.equalsIgnoreCase(that.proximityUUID)) return false;
        return true;
    }

    public int getMajor() 
    {
        return major;
    }

    public int getMinor() 
    {
        return minor;
    }

    public String getProximityUUID() 
    {
        return proximityUUID;
    }

    @Override
	public int hashCode() 
    {
        int result = proximityUUID.toUpperCase().hashCode();
        result = 31 * result + major;
        result = 31 * result + minor;
        return result;
    }

    void setMajor(int major) 
    {
        this.major = major;
    }

    void setMinor(int minor) 
    {
        this.minor = minor;
    }

    void setProximityUUID(String proximityUUID) 
    {
        this.proximityUUID = proximityUUID;
    }

	@Override
	public String toString() 
	{
		return "IBeacon{" +
				"proximityUUID='" + proximityUUID + '\'' +
				", major=" + major +
				", minor=" + minor +
				", location=" + super.toString() +
		        '}';
	}
}
