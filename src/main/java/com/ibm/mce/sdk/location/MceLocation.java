package com.ibm.mce.sdk.location;

/**
 * This class provides the methods shared by all classes which represent location types, e.g., geofence, iBeacon.
 */
public abstract class MceLocation implements LocationApi
{
   public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright IBM Corp. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

   /**
    * Fields are protected and the setters are package-private, so subclasses and this package can
    * change a location after construction. Latitude and longitude are in degrees and radius in
    * metres.
    */
   protected String id;
   protected float latitude;
   protected float longitude;
   protected int radius;
   protected int dwellTime;


   /**
    * Creates an instance of <code>MceLocation</code>.
    * 
    * @param id
    *        The location identifier.
    * @param latitude
    *        The latitude of the location.
    * @param longitude
    *        The longitude of the location.
    * @param radius
    *        The radius of the location.
    * @param dwellTime
    *        The dwell time for the location.
    */
   public MceLocation(String id, float latitude, float longitude, int radius, int dwellTime)
   {
      // Nothing is validated. A null id is stored as is, and toString prints it as "null".
      this.id = id;
      this.latitude = latitude;
      this.longitude = longitude;
      this.radius = radius;
      this.dwellTime = dwellTime;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.mce.sdk.location.LocationApi#getDwellTime()
    */
   @Override
   public int getDwellTime()
   {
      return dwellTime;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.mce.sdk.location.LocationApi#getId()
    */
   @Override
   public String getId()
   {
      return id;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.mce.sdk.location.LocationApi#getLatitude()
    */
   @Override
   public float getLatitude()
   {
      return latitude;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.mce.sdk.location.LocationApi#getLongitude()
    */
   @Override
   public float getLongitude()
   {
      return longitude;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ibm.mce.sdk.location.LocationApi#getRadius()
    */
   @Override
   public int getRadius()
   {
      return radius;
   }

   /**
    * Set the dwell time of the location.
    * 
    * @param dwellTime
    *        The dwell time.
    */
   void setDwellTime(int dwellTime)
   {
      this.dwellTime = dwellTime;
   }

   /**
    * Set the identifier of the location.
    * 
    * @param id
    *        The identifier.
    */
   void setId(String id)
   {
      this.id = id;
   }

   /**
    * Set latitude of the location.
    * 
    * @param latitude
    *        The latitude in degrees.
    */
   void setLatitude(float latitude)
   {
      this.latitude = latitude;
   }

   /**
    * Set longitude of the location.
    * 
    * @param longitude
    *        The longitude in degrees.
    */
   void setLongitude(float longitude)
   {
      this.longitude = longitude;
   }

   /**
    * Set the radius of the location.
    * 
    * @param radius
    *        The radius in meters.
    */
   void setRadius(int radius)
   {
      this.radius = radius;
   }

   /**
    * Return a string representation of a {@link MceLocation} object.
    * 
    * @return The string representation.
    */
   @Override
   public String toString()
   {
      // Example output: "{a1 [1.5, 2.5] radius: 100 dwellTime: 0}".
      StringBuilder builder = new StringBuilder();

      builder.append("{");
      builder.append(id).append(" [").append(latitude).append(", ").append(longitude).append("]");
      builder.append(" radius: ").append(radius);
      builder.append(" dwellTime: ").append(dwellTime);
      builder.append("}");

      return builder.toString();
   }
}
