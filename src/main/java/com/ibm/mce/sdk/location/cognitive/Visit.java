/*
 * Stores one visit to a place as a row of the "visit" table, with each field mapped to a column
 * through the Database annotations and the dates stored through DateTypeTemplate. A visit starts
 * with a place id and an arrival date. Setting the departure date later recomputes the duration in
 * fractional hours from the gap between the two times. Equality and hashing use only the place and
 * the arrival, so a visit keeps the same identity after its departure is filled in.
 */
package com.ibm.mce.sdk.location.cognitive;

import android.text.format.DateUtils;

import com.ibm.mce.sdk.util.Iso8601;
import com.ibm.mce.sdk.util.db.Database;
import com.ibm.mce.sdk.util.db.DateTypeTemplate;

import java.util.Date;

@Database.Table(name="visit")
public class Visit
{   
    /* Place id */
    @Database.Column(name = "place_id", index = "ASC")
    private String placeId;

    /* Arrival date */
    @Database.Column(name = "arrival_date", typeTemplate = DateTypeTemplate.class)
    private Date arrivalDate;

    /* Departure date */
    @Database.Column(name = "departure_date", typeTemplate = DateTypeTemplate.class)
    private Date departureDate;
    
    /* Duration in hours */
    @Database.Column(name = "hours")
    private float durationInHours;

    public Visit() { }

    /**
     * Create a visit to a place based upon an arrival time
     */
    public Visit(String placeId, Date arrivalDate) 
    {
        this.placeId = placeId;
        this.arrivalDate = arrivalDate;
        // A new visit has no departure yet, so its duration stays zero until setDepartureDate or
        // updateDuration runs.
        this.departureDate = null;
        this.durationInHours = 0;
    }

    /**
     * Only the place and arrival date are used for equality.
     *
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) 
    {
        if (this == o) 
        {
            return true;
        }

        if (o == null || getClass() != o.getClass()) 
        {
            return false;
        }

        Visit visit = (Visit) o;

        // The place id is compared first, and the arrival date only decides when the places match.
        if (!placeId.equals(visit.placeId)) 
        {
            return false;
        }
        return arrivalDate.equals(visit.arrivalDate);

    }

    public Date getArrivalDate() 
    {
        return arrivalDate;
    }

    public Date getDepartureDate() 
    {
        return departureDate;
    }

    public float getDurationInHours() 
    {

        return durationInHours;
    }

    public String getPlaceId() 
    {
        return placeId;
    }

    /**
     * Only the place and arrival date are used for hashcode.
     *
     * {@inheritDoc}
     */
    @Override
    public int hashCode() 
    {
        // This combines the same two fields that equals uses with the usual 31 multiplier. Equal
        // visits therefore always hash alike, and setting the departure or duration never moves a
        // visit within a hash-based collection.
        int result = placeId.hashCode();
        result = 31 * result + arrivalDate.hashCode();
        return result;
    }

    public void setDepartureDate(Date departureDate) 
    {
        this.departureDate = departureDate;
        // The duration is derived from the new departure's epoch milliseconds, so hours match
        // departureDate until setDurationInHours overrides them.
        updateDuration(departureDate.getTime());
    }

    public void setDurationInHours(float durationInHours) 
    {
        this.durationInHours = durationInHours;
    }

    @Override
    public String toString() 
    {
        return "Visit{" +
                "placeId='" + placeId + '\'' +
                ", arrivalDate=" + Iso8601.toString(arrivalDate) +
                ", departureDate=" + Iso8601.toString(departureDate) +
                ", durationInHours=" + durationInHours +
                '}';
    }

    public void updateDuration(long departureTime) 
    {
        // The millisecond gap is cast to float before dividing by HOUR_IN_MILLIS (3,600,000), so
        // partial hours survive. For example, arriving at 10:00 and leaving at 11:30 gives
        // 5,400,000 / 3,600,000 = 1.5. A departure earlier than the arrival gives a negative
        // value.
        this.durationInHours = ((float)(departureTime - arrivalDate.getTime()) / DateUtils.HOUR_IN_MILLIS);
    }

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\nÂ© Copyright Example Vendor 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
}
