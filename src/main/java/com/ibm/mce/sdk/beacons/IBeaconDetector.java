/*
 * Turns raw Bluetooth advertisement bytes into beacon enter, exit and dwell events for beacons
 * whose UUID matches the configured one and that appear in the tracked location list.
 * lastScanBeacons, loaded from and saved to IBeaconsPreferences, holds beacons present after the
 * last successful scan; currentScanBeacons collects tracked beacons seen in the running scan.
 * onNewScanData raises enter or dwell against the last set and records the beacon in the current
 * set; onScanEnd raises exit for last-scan beacons not seen again and swaps the sets. Every
 * callback returns at once while locations are disabled.
 */
package com.ibm.mce.sdk.beacons;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.Constants;
import com.ibm.mce.sdk.location.LocationApi;
import com.ibm.mce.sdk.location.LocationEventsIntentService;
import com.ibm.mce.sdk.location.LocationManager;
import com.ibm.mce.sdk.location.LocationPreferences;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

public class IBeaconDetector implements MceBluetoothScanner.BluetoothScannerListener
{
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Acme Ltd. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";
	private static final String TAG = "@Location.@IBeacon.@Detector";
    /**
     * Lower-case digits make parsed UUIDs lower case; matching against the configured UUID ignores
     * case.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Beacons present as of the last successful scan, with the first detection times used for
     * dwell; each change is written back to preferences.
     */
    private Set<DetectedIBeacon> lastScanBeacons;
	/**
	 * Tracked beacons seen so far in the scan in progress; it becomes lastScanBeacons when the
	 * scan ends successfully.
	 */
	private Set<DetectedIBeacon> currentScanBeacons;
    private Context context;
 
    public IBeaconDetector(Context context)
    {
        this.context        = context;
        lastScanBeacons     = IBeaconsPreferences.getLastScanIBeacons(context);
        currentScanBeacons  = new HashSet<DetectedIBeacon>();
    }

	/**
	 * Major and minor are read as big-endian unsigned 16-bit values, e.g. bytes 0x01, 0x02 give 1
	 * * 256 + 2 = 258; tx power stays a signed byte, so 0xC5 becomes -59. The detection time is
	 * the current time.
	 */
	private DetectedIBeacon getIBeacon(int startByte, byte[] scanData, int rssi) 
	{
		int major        = (scanData[startByte + 20] & 0xff) * 0x100 + (scanData[startByte + 21] & 0xff);
		int minor        = (scanData[startByte + 22] & 0xff) * 0x100 + (scanData[startByte + 23] & 0xff);
		byte txPower     = scanData[startByte + 24];
		byte[] proximity = new byte[16];
		System.arraycopy(scanData, startByte + 4, proximity, 0, 16);
		String uuid = this.toHexString(proximity);

		return new DetectedIBeacon(uuid, major, minor, rssi, txPower, System.currentTimeMillis());
	}

	/**
	 * Tries starts 2 through 5 and returns the first whose bytes at +2 and +3 are 0x02 and 0x15,
	 * or -1 for null, short or non-matching data. With 0x02, 0x15 at indices 7 and 8 the start is
	 * 5, which needs at least 30 bytes.
	 */
	private int getIBeaconDataStart(byte[] scanData)
	{
		int startByte = 2;
		boolean patternFound = false;

		if (scanData == null)
		{
			return -1;
		}

		// The full iBeacon payload ends at startByte + 24
		while (startByte <= 5 && startByte + 24 < scanData.length) 
		{
			if (((int) scanData[startByte + 2] & 0xff) == 0x02 && 
			    ((int) scanData[startByte + 3] & 0xff) == 0x15) 
			{ 
	               //yes! This is an iBeacon	
				patternFound = true;
				break;
			}
			startByte++;
		}

		if (patternFound == false) 
		{
			return -1;
		}
		return startByte;
	}
	
	/**
	 * Returns the stored element rather than the argument, because it carries the earlier first
	 * detection time that dwell needs; Set.contains cannot hand it back.
	 */
	private DetectedIBeacon getPrevDetectedIBeacon(DetectedIBeacon iBeacon)
	{
		for (DetectedIBeacon beacon: lastScanBeacons)                     //lastScanBeacons: previous scan status
		{
			if (beacon.equals(iBeacon))
			{
				return beacon;
			}			
		}
		return null;
	}
	
	/**
	 * Expects 16 bytes; each becomes two digits, high nibble first, so 0xAB gives "ab".
	 */
	private String toHexString(byte[] bytes)
	{
	    char[] hexChars = new char[bytes.length * 2];
	    for ( int j = 0; j < bytes.length; j++ ) 
	    {
	        int v = bytes[j] & 0xFF;
	        hexChars[j * 2] = HEX_DIGITS[v >>> 4];
	        hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
	    }
	    String uuid = new String(hexChars);
	    
	    // UUID: 8-4-4-4-12 == 32 hex digits (with four dashes!)
	    // i.e. 00112233-4455-6677-8899-aabbccddeeff 
	    uuid = uuid.substring(0, 8) + "-" + uuid.substring(8, 12) + "-" + uuid.substring(12, 16) + "-" + uuid.substring(16, 20) + "-" + uuid.substring(20,32);
		return uuid;
	}
	
	@Override
    public void onScanEnd(boolean success) 
    {
        if (!LocationPreferences.isEnableLocations(context)) return;
		Logger.d(TAG, "[qamark] IBeacon scan ended " + success + " " + currentScanBeacons + " [" + this + "]");
		// A failed scan leaves both sets as they are, so beacons seen in it stay in the current
		// set for the next scan.
		if (success)
		{
            Iterator<DetectedIBeacon> it = lastScanBeacons.iterator();                                   //lastScanBeacons: previous scan status
            while (it.hasNext())
            {
                IBeacon prevBeacon = it.next();
                // Membership compares UUID, major and minor only, so a beacon seen again with new
                // signal data is not an exit.
                if (!currentScanBeacons.contains(prevBeacon))
                {
                    Logger.d(TAG, "[qamark] IBeacon removal detected " + prevBeacon + " [" + this + "]");
                    // The location event goes out before the JSON is built, so a JSONException
                    // only skips the feedback broadcast.
                    LocationEventsIntentService.sendLocationEvent(context, "ibeacon", prevBeacon.getId(), "exit");
                    try 
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("com.ibm.mce.sdk.IBEACON", IBeaconsJson.iBeaconToJSON(prevBeacon).toString());
                        DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.IBEACON_EXIT, bundle, null);
                    } 
                    catch (JSONException e) 
                    {

                    }
                }
            }
            
            // Every beacon that entered during this scan was also added to currentScanBeacons, so
            // the swap keeps it.
            lastScanBeacons = currentScanBeacons;
            currentScanBeacons = new HashSet<DetectedIBeacon>();
            IBeaconsPreferences.setLastScanIBeacons(context, lastScanBeacons);
        }
	}

	@Override
    public void onScanStart() 
    {
        if (!LocationPreferences.isEnableLocations(context)) return;
		Logger.d(TAG, "[qamark] New IBeacon scan [" + this + "]");
		List<LocationApi> trackedBeacons = new LinkedList<LocationApi>();
		Logger.d(TAG, "[qamark] Tracked UUID: " + IBeaconsPreferences.getBeaconsUUID(context) + " [" + this + "]");
        try 
        {
            Logger.d(TAG, "[qamark] Tracked iBeacons: " + LocationManager.getLocations(context, LocationPreferences.getCurrentLocationsState(context).getTrackedBeaconsIds()));
        } 
        catch (Exception e) 
        {
            Logger.e(TAG, "Failed to get tracked beacons");
        }
		Logger.d(TAG, "[qamark] Last scan iBeacons: " + lastScanBeacons);
    }

	/*
	iBeacon layout relative to the detected start byte:
	startByte + 2      Data Type (0x02)
	startByte + 3      Data Length (0x15)
	startByte + 4      Proximity UUID (16 bytes)
	startByte + 20     Major (2 bytes, unsigned)
	startByte + 22     Minor (2 bytes, unsigned)
	startByte + 24     Tx Power (1 byte, signed)
	*/
    @Override
	public void onNewScanData(BluetoothDevice device, int rssi, byte[] scanData) 
    {
        if (!LocationPreferences.isEnableLocations(context)) return;

        // Don't process the scan data if this is not an iBeacon
        int startByte = getIBeaconDataStart(scanData);
        if(startByte == -1)
        {
            Logger.v(TAG, "Not iBeacon data");
            return;
        }

        // Get all the info on this iBeacon we've found
        DetectedIBeacon iBeacon = getIBeacon(startByte, scanData, rssi);        
	    // A null configured UUID never matches, since equalsIgnoreCase returns false for null.
	    String beaconsUUID = IBeaconsPreferences.getBeaconsUUID(context);
	    
	    // See if this beacon is in the set of tracked beacons
	    if (!iBeacon.getProximityUUID().equalsIgnoreCase(beaconsUUID)) return;
	        
	    Logger.v(TAG, "[qamark] iBeacons Detected: " + iBeacon);
	    
	    // First sighting in this scan; later sightings in the same scan only check dwell in the
	    // else branch.
	    if (!currentScanBeacons.contains(iBeacon)) //Detected a new ibeacon in current scan
	    {                            
            //Get location info of the tracked beacons
            LocationApi tmpIBeacon;
            IBeacon trackedIBeacon = null;
            List<LocationApi> trackedBeacons = new LinkedList<LocationApi>();
            try 
            {
                trackedBeacons = LocationManager.getLocations(context, LocationPreferences.getCurrentLocationsState(context).getTrackedBeaconsIds());
            } 
            catch (Exception e) 
            {
                Logger.e(TAG, "Failed to get tracked beacons");            
            }

            // indexOf calls the detection's equals, which matches only IBeacon elements with the
            // same identity, so the found element casts to IBeacon; a failed lookup leaves the
            // list empty and gives -1.
            int index = trackedBeacons.indexOf(iBeacon);
            if( index >= 0 )
            {
                tmpIBeacon = trackedBeacons.get(index);
                trackedIBeacon = (IBeacon) tmpIBeacon;
            }

	        // Untracked beacons are not added to currentScanBeacons, so each later advertisement
	        // from them repeats this lookup.
	        if(trackedIBeacon == null) return; //Not a tracked beacon
	        iBeacon.updateLocation(trackedIBeacon);              

	        
	        // Absent from the last scan means an enter; the beacon joins lastScanBeacons at once
	        // with its detection time, starting the dwell clock.
	        if (!lastScanBeacons.contains(iBeacon))
	        {	            
	            Logger.d(TAG, "[qamark] New tracked IBeacon detected " + iBeacon + " [" + this + "]");
	            LocationEventsIntentService.sendLocationEvent(context, "ibeacon", iBeacon.getId(), "enter");
                try 
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("com.ibm.mce.sdk.IBEACON", IBeaconsJson.iBeaconToJSON(iBeacon).toString());
                    DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.IBEACON_ENTRY, bundle, null);
                } 
                catch (JSONException e) 
                {
                }
	            lastScanBeacons.add(iBeacon);
	            IBeaconsPreferences.setLastScanIBeacons(context, lastScanBeacons);
	        }
	        else
	        {  
	            DetectedIBeacon prev = getPrevDetectedIBeacon(iBeacon);
	            if(prev != null)
	            {
    	            long prevTime = prev.getFirstDetectionTime();	     
    	            long firstDetectTime = -1;
    	            // A stored time of -1 marks a dwell already reported, so no dwell is checked
    	            // and -1 is carried forward.
    	            if(prevTime != -1)
    	            {
    	                Logger.d(TAG, "[qamark] Previous detection of " + iBeacon + " is " + prev);
    	                // Dwell time is in seconds, the interval in ms. Example: dwell 30 gives
    	                // 30000; first seen at 1000000 and now 1045000 gives 45000, so dwell is
    	                // reported and the time stays -1; at 1020000 it would keep 1000000.
    	                long interval = iBeacon.getFirstDetectionTime() - (prevTime);
    	                Logger.d(TAG, "[qamark] Previous detection interval is " + interval + "(dwell time in seconds is " + iBeacon.getDwellTime() * 1000 + ")");
                        if(interval >=  iBeacon.getDwellTime() * 1000) 	              
                        {
                            Logger.d(TAG, "[qamark] Dwell detected for " + iBeacon);
                            LocationEventsIntentService.sendLocationEvent(context, "ibeacon", iBeacon.getId(), "dwell");
                            try 
                            {
                                Bundle bundle = new Bundle();
                                bundle.putString("com.ibm.mce.sdk.IBEACON", IBeaconsJson.detectedIBeaconToJSON(prev).toString());
                                DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.IBEACON_DWELL, bundle, null);
                            } 
                            catch (JSONException e) 
                            {
                            }
                        }
                        else
                        {
                            Logger.d(TAG, "[qamark] Dwell not detected for "+ iBeacon + " interval is " + interval + " dwell time is " + iBeacon.getDwellTime() * 1000);
                            firstDetectTime = prev.getFirstDetectionTime();
                        }
    	            } 	            

    	            // Only -1 or the earlier first detection time is kept, never the current time,
    	            // so the dwell clock runs from the enter.
    	            iBeacon.setFirstDetectionTime(firstDetectTime);
    	            // Remove first: HashSet.add ignores an element equal to one already present,
    	            // so adding alone would keep the old object and its time.
    	            lastScanBeacons.remove(prev);
    	            lastScanBeacons.add(iBeacon);
    	            IBeaconsPreferences.setLastScanIBeacons(context, lastScanBeacons);
	            }	            
	        }
	        
	        if(currentScanBeacons.contains(iBeacon)) return;
	        // Adding the same object that lastScanBeacons holds lets later dwell updates to it
	        // carry into the next scan's set.
	        currentScanBeacons.add(iBeacon);
	        Logger.d(TAG, "Existing iBeacon Detected on scan: " + iBeacon + " [" + this + "]");
	    }
	    else
	    {
	        DetectedIBeacon prev = getPrevDetectedIBeacon(iBeacon);
	        if(prev == null) return;
	        if(prev.getFirstDetectionTime() == -1) return; //already used for dwell	        
	        Logger.d(TAG, "[qamark] Previous detection (in scan) of " + iBeacon + " is " + prev);
            long prevTime = prev.getFirstDetectionTime();
            long interval = iBeacon.getFirstDetectionTime() - (prevTime);
            Logger.d(TAG, "[qamark] Previous detection (in scan) interval is " + interval + "(dwell time in seconds is " + prev.getDwellTime() * 1000 + ")");
			// Uses prev's dwell time, copied from the tracked location; the fresh detection in
			// this branch never receives that data.
			if(interval >= prev.getDwellTime() * 1000) 	              
            {
				Logger.d(TAG, "[qamark] Dwell detected for " + iBeacon);
                LocationEventsIntentService.sendLocationEvent(context, "ibeacon", iBeacon.getId(), "dwell");
                try 
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("com.ibm.mce.sdk.IBEACON", IBeaconsJson.detectedIBeaconToJSON(prev).toString());
                    DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.IBEACON_DWELL, bundle, null);
                } 
                catch (JSONException e) 
                {
                }
                // Setting -1 on the shared object stops repeat dwell events until the beacon exits
                // and enters again, and the save below persists it.
                prev.setFirstDetectionTime(-1);
                IBeaconsPreferences.setLastScanIBeacons(context, lastScanBeacons);            
			}
			else
			{
				Logger.d(TAG, "[qamark] Dwell not detected for "+ iBeacon + " interval is " + interval + " dwell time is " + iBeacon.getDwellTime() * 1000);
			}
	    }
	}
}
