/*
 * An IBeacon as seen in one advertisement, adding signal strength, advertised transmit power and
 * the time it was first detected; equality and hashing still come from IBeacon, so a detection
 * matches its tracked beacon and earlier detections of it.
 */
package com.ibm.mce.sdk.beacons;

import java.util.Date;

public class DetectedIBeacon extends IBeacon
{

    protected int rssi;
    protected int txPower;
    protected long firstDetectionTime;

    public DetectedIBeacon() 
    {
    }

    public DetectedIBeacon(String proximityUUID, int major, int minor, int rssi, int txPower, long firstDetectionTime)
    {
        super(proximityUUID,major,minor);
        this.rssi = rssi;
        this.txPower = txPower;
        this.firstDetectionTime = firstDetectionTime;
    }

	public long getFirstDetectionTime() 
	{
		return firstDetectionTime;
	}

	public int getRssi() 
	{
		return rssi;
	}

	public int getTxPower() 
	{
		return txPower;
	}

    public void setFirstDetectionTime(long firstDetectionTime) 
    {
        this.firstDetectionTime = firstDetectionTime;
    }

    public void setRssi(int rssi) 
    {
        this.rssi = rssi;
    }

    public void setTxPower(int txPower) 
    {
    	this.txPower = txPower;
    }
    
    public String toString()
    {
        return super.toString() + " first detection time: " + new Date(firstDetectionTime);
    }
    
    /**
     * Copies the tracked beacon's id, position, radius and dwell time onto this detection, leaving
     * its UUID, major, minor and detection data unchanged.
     */
    void updateLocation(IBeacon location)
    {      
    	latitude  = location.getLatitude();
    	longitude = location.getLongitude();
    	radius    = location.getRadius();
    	dwellTime = location.getDwellTime();
    	id        = location.getId();
    }    
}
