package com.ibm.mce.sdk.location;

import android.location.Location;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationUtil
{
   public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright IBM Corp. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

   /**
    * Spherical approximation of Earth's radius.
    */
   public static final double EARTH_RADIUS_IN_METERS = 6372797.6;

   /**
    * Computes the latitude of a location at a given distance and at a given bearing from an origin.
    * 
    * @param latSource
    *        The source latitude in radians.
    * @param angularDistance
    *        The angular distance traveled in radians.
    * @param bearing
    *        The bearing (direction) in radians. 0 is north, PI/2 is east, PI is south, and 3PI/2 is west.
    * 
    * @return The latitude of the target in degrees as a float
    */
   private static float getLatitude(float latSource, double angularDistance, float bearing)
   {
      // Destination-point formula on a sphere: sin(lat2) = sin(lat1)·cos(d) +
      // cos(lat1)·sin(d)·cos(bearing). Bearing 0 gives lat1 + d and bearing π gives lat1 − d, so
      // the north and south bounds come straight from it.
      float latTarget = (float)Math.asin(Math.sin(latSource) * Math.cos(angularDistance) + Math.cos(latSource) * Math.sin(angularDistance) * Math.cos(bearing));

      // 57.29578 is 180/π, turning radians into degrees; the float result keeps about seven
      // significant digits.
      return latTarget * 57.29578F;
   }

   /**
    * Computes the longitude of a location at a given distance and at a given bearing from an origin.
    * 
    * @param latSource
    *        The source latitude in radians.
    * @param longSource
    *        The source longitude in radians.
    * @param angularDistance
    *        The angular distance traveled in radians.
    * @param bearing
    *        The bearing (direction) in radians. 0 is north, PI/2 is east, PI is south, and 3PI/2 is west.
    * 
    * @return The longitude of a target location in degrees as a float
    */
   private static float getLongitude(float latSource, float longSource, double angularDistance, float bearing)
   {
      // The longitude formula needs the target latitude in radians. It is recomputed here rather
      // than taken from getLatitude, which returns degrees.
      float latTarget = (float)Math.asin(Math.sin(latSource) * Math.cos(angularDistance) + Math.cos(latSource) * Math.sin(angularDistance) * Math.cos(bearing));

      // The result is not wrapped, so near the 180° meridian it can lie outside [-180, 180]
      // degrees.
      float lonTarget = (float)(longSource + Math.atan2(Math.sin(bearing) * Math.sin(angularDistance) * Math.cos(latSource), Math.cos(angularDistance) - Math.sin(latSource) * Math.sin(latTarget)));
      return lonTarget * 57.29578F;
   }

   /**
    * Calculates the bounds of a circle (boundary in degrees of latitude and longitude, given the lat/lon coordinates of
    * the center point of the circle and the radius.
    * 
    * @param latitudeDegrees
    *        The center point latitude in degrees.
    * @param longitudeDegrees
    *        THe center point longitude in degrees.
    * @param radiusMeters
    *        The radius in meters.
    * 
    * @return A LocationBounds object with the minimum and maximum latitudes and longitudes that define the boundary's
    *         rectangle.
    */
   public static LocationBounds getLocationBounds(float latitudeDegrees, float longitudeDegrees, int radiusMeters)
   {
      // from the center point latitude and longitude and the specified distance, compute the earth's bounds
      double angularDistance = radiusMeters / EARTH_RADIUS_IN_METERS;

      // convert to radians
      float latitude = latitudeDegrees * 0.017453292F;
      // 0.017453292 is π/180. For example, a radius of 1000 m gives 1000 / 6372797.6 ≈ 1.569e-4
      // rad, about 0.009°, so at latitude 0 the latitude bounds are about ±0.009°.
      float longitude = longitudeDegrees * 0.017453292F;

      // compute the latitude to the south
      float minLatitude = getLatitude(latitude, angularDistance, (float)Math.PI);

      // compute the latitude to the north
      float maxLatitude = getLatitude(latitude, angularDistance, 0);

      // compute the longitude to the east
      float minLongitude = getLongitude(latitude, longitude, angularDistance, (float)(Math.PI / 2));

      // compute the longitude to the west
      float maxLongitude = getLongitude(latitude, longitude, angularDistance, (float)(3 * Math.PI / 2));

      // minLongitude is computed to the east, so it is the larger value. Taking min/max orders
      // each pair, so the result always has min ≤ max on both axes.
      return new LocationBounds(Math.min(minLatitude, maxLatitude), Math.min(minLongitude, maxLongitude), Math.max(minLatitude, maxLatitude), Math.max(minLongitude, maxLongitude));
   }

   /**
    * Creates a random location within a specified radius (in meters) of a given location.
    * 
    * @param loc
    *        The central location.
    * @param radiusMeters
    *        The radius in meters.
    * 
    * @return A Location object.
    */
   public static Location fuzzLocation(Location loc, int radiusMeters)
   {
      // Math.random() is in [0, 1), so the bearing is uniform in [0, 2π).
      double randomAngle = Math.random() * 2 * Math.PI;
      // The offset is always the full radius and only the direction varies. A radius of 0 returns
      // the centre, rounded to float.
      double angularDistance = radiusMeters / EARTH_RADIUS_IN_METERS;

      // convert the latitude and longitude to radians
      float latitude = (float)(loc.getLatitude() * 0.017453292F);
      // Narrowing to float keeps about seven significant digits of the radian value, on the order
      // of a metre of position.
      float longitude = (float)(loc.getLongitude() * 0.017453292F);

      // create and return the Location object
      Location newLoc = new Location("fuzz");
      // Only latitude and longitude are set on the result. Accuracy, altitude and time keep the
      // new Location's defaults, and the provider is "fuzz".
      newLoc.setLatitude(getLatitude(latitude, angularDistance, (float)randomAngle));
      newLoc.setLongitude(getLongitude(latitude, longitude, angularDistance, (float)randomAngle));

      return newLoc;
   }

   /**
    * Creates a {@link Location} object from a JSON representation of the object. The JSON object is the result of
    * invoking {@link #locationToJSON(Location)}.
    * 
    * @param json
    *        The JSON object.
    * @return The {@link Location} object or <code>null</code> if the JSON it contains insufficient data to construct
    *         the object.
    * @throws JSONException
    *         in case of malformed JSON.
    */
   public static Location locationFromJSON(JSONObject json) throws JSONException
   {
      // Only "latitude" is tested. Once it is present, provider, longitude, accuracy, bearing,
      // speed and altitude are all required, and a missing one throws JSONException. An empty
      // object, as locationToJSON writes for null, yields null.
      if (json.has("latitude"))
      {
         Location loc = new Location(json.getString("provider"));
         loc.setLatitude(json.getDouble("latitude"));
         loc.setLongitude(json.getDouble("longitude"));
         // Accuracy, bearing and speed are parsed from strings because locationToJSON writes them
         // with String.valueOf; latitude, longitude and altitude are numeric.
         loc.setAccuracy(Float.parseFloat(json.getString("accuracy")));
         loc.setBearing(Float.parseFloat(json.getString("bearing")));
         loc.setSpeed(Float.parseFloat(json.getString("speed")));
         loc.setAltitude(json.getDouble("altitude"));

         return loc;
      }

      return null;
   }

   /**
    * Creates a {@link LocationPreferences.ReferenceArea} object from a JSON representation of the object. The JSON
    * object is the result of invoking {@link #refAreaToJSON(LocationPreferences.ReferenceArea)}.
    * 
    * @param json
    *        The JSON object.
    * @return The {@link LocationPreferences.ReferenceArea} object.
    * 
    * @throws JSONException
    *         in case of malformed JSON.
    */
   public static LocationPreferences.ReferenceArea refAreaFromJSON(JSONObject json) throws JSONException
   {
      // refAreaToJSON omits lastSynched when it is null, so on read that becomes new Date(0)
      // rather than null.
      long lastSynched = json.optLong("lastSynched", 0);

      LocationPreferences.ReferenceArea refArea = null;

      // Without "latitude", both locations are null. "radius" is required in either branch, and
      // getInt throws if it is missing.
      if (json.has("latitude"))
      {
         // Coordinates are written as strings of doubles and parsed as float here, so a round trip
         // narrows them to float precision.
         float latitude = Float.parseFloat(json.getString("latitude"));
         float longitude = Float.parseFloat(json.getString("longitude"));

         float realLatitude = Float.parseFloat(json.getString("realLatitude"));
         float realLongitude = Float.parseFloat(json.getString("realLongitude"));

         // Providers are empty strings; only the coordinates are restored.
         Location location = new Location("");
         location.setLatitude(latitude);
         location.setLongitude(longitude);

         Location realLocation = new Location("");
         realLocation.setLatitude(realLatitude);
         realLocation.setLongitude(realLongitude);

         refArea = new LocationPreferences.ReferenceArea(location, realLocation, json.getInt("radius"), new Date(
               lastSynched));
      }
      else
      {
         refArea = new LocationPreferences.ReferenceArea(null, null, json.getInt("radius"), new Date(lastSynched));

      }

      return refArea;
   }

   /**
    * Converts and {@link Location} object tp a JSON representation. The reverse process can be performed with
    * {@link #locationFromJSON(JSONObject)}.
    * 
    * @param loc
    *        The location object.
    * @return The JSON object.
    * 
    * @throws JSONException
    *         in case of malformed JSON.
    */
   public static JSONObject locationToJSON(Location loc) throws JSONException
   {
      // A null loc gives an empty object, which locationFromJSON maps back to null.
      JSONObject json = new JSONObject();

      if (loc != null)
      {
         json.put("latitude", loc.getLatitude());
         json.put("longitude", loc.getLongitude());
         json.put("provider", loc.getProvider());
         json.put("accuracy", String.valueOf(loc.getAccuracy()));
         json.put("bearing", String.valueOf(loc.getBearing()));
         json.put("speed", String.valueOf(loc.getSpeed()));
         json.put("altitude", loc.getAltitude());
      }

      return json;
   }

   /**
    * Converts and {@link LocationPreferences.ReferenceArea} object to a JSON representation. The reverse process can
    * be performed with {@link #refAreaFromJSON(JSONObject)}.
    * 
    * @param refArea
    *        The {@link LocationPreferences.ReferenceArea} object.
    * @return The JSON object.
    * 
    * @throws JSONException
    *         in case of malformed JSON.
    */
   public static JSONObject refAreaToJSON(LocationPreferences.ReferenceArea refArea) throws JSONException
   {
      JSONObject json = new JSONObject();

      if (refArea.getLastSynched() != null)
      {
         json.put("lastSynched", refArea.getLastSynched().getTime());
      }

      // realLocation is read whenever location is set, so an area with a location must also have a
      // realLocation. refArea itself must be non-null.
      if (refArea.getLocation() != null)
      {
         json.put("latitude", String.valueOf(refArea.getLocation().getLatitude()));
         json.put("longitude", String.valueOf(refArea.getLocation().getLongitude()));
         json.put("realLatitude", String.valueOf(refArea.getRealLocation().getLatitude()));
         json.put("realLongitude", String.valueOf(refArea.getRealLocation().getLongitude()));
      }

      json.put("radius", refArea.getRadius());

      return json;
   }

   /**
    * Rectangle in degrees. The constructor does not check ordering, so callers such as
    * getLocationBounds must pass min ≤ max.
    */
   public static class LocationBounds
   {
      private float minLatitude;
      private float minLongitude;
      private float maxLatitude;
      private float maxLongitude;

      /**
       * Creates a new <code>LocationBounds</code> instance.
       * 
       * @param minLatitude
       *        The minimum latitude.
       * @param minLongitude
       *        The minimum longitude.
       * @param maxLatitude
       *        The maximum latitude.
       * @param maxLongitude
       *        The maximum longitude.
       */
      public LocationBounds(float minLatitude, float minLongitude, float maxLatitude, float maxLongitude)
      {
         super();
         this.minLatitude = minLatitude;
         this.minLongitude = minLongitude;
         this.maxLatitude = maxLatitude;
         this.maxLongitude = maxLongitude;
      }

      /**
       * @return the maxLatitude
       */
      public float getMaxLatitude()
      {
         return this.maxLatitude;
      }

      /**
       * @return the maxLongitude
       */
      public float getMaxLongitude()
      {
         return this.maxLongitude;
      }

      /**
       * @return the minLatitude
       */
      public float getMinLatitude()
      {
         return this.minLatitude;
      }

      /**
       * @return the minLongitude
       */
      public float getMinLongitude()
      {
         return this.minLongitude;
      }
   }
}
