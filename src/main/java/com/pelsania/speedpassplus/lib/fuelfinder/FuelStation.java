/*
 * Holds one fuel station's details and moves them between Android components as a Parcel and out
 * to JSON. Data comes in through the setters or the Parcel constructor and leaves through
 * writeToParcel or toJson. The constructor and writeToParcel must handle the fields in the same
 * order. As a FuelStationItem it always reports itself as a non-section row, and its natural
 * ordering is by distance, so sorted lists run nearest first.
 */
package com.pelsania.speedpassplus.lib.fuelfinder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FuelStation implements Parcelable, FuelStationItem, Comparable<FuelStation> {

    private String id;
    private String name;
    private String address;
    /**
     * Boxed so compareTo can delegate to Double.compareTo; the getter and setter convert to and
     * from the primitive.
     */
    private Double distance;
    private boolean hasSpeedpassPlus;
    private double latitude;
    private double longitude;
    private String brand;
    private List<DayStationSchedule> operationHours;
    private List<DayStationSchedule> cStoreHours;
    private List<String> features;


    public FuelStation() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: id, name, address, distance,
     * flag, latitude, longitude, brand, the two schedule lists, then features. Reordering either
     * side alone shifts every later value into the wrong field.
     */
    protected FuelStation(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.address = in.readString();
        this.distance = in.readDouble();
        // The flag travels as an int, and only 1 reads back as true.
        this.hasSpeedpassPlus = in.readInt() == 1;
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.brand = in.readString();

        // Each list is a new ArrayList filled from the parcel, so the rebuilt station shares no
        // list instance with the one that was written; readTypedList needs
        // DayStationSchedule.CREATOR because writeTypedList stores no class names.
        this.operationHours = new ArrayList<>();
        in.readTypedList(this.operationHours, DayStationSchedule.CREATOR);
        this.cStoreHours = new ArrayList<>();
        in.readTypedList(this.cStoreHours, DayStationSchedule.CREATOR);

        this.features = new ArrayList<>();
        // Features were written with writeList, so they are read back with readList and the String
        // class loader.
        in.readList(this.features, String.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }

    public boolean hasSpeedpassPlus() {
        return hasSpeedpassPlus;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getbrand() {
        return brand;
    }

    public List<DayStationSchedule> getOperationHours() {
        return operationHours;
    }

    public List<DayStationSchedule> getCStoreHours() {
        return cStoreHours;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setSpeedpassPlus(boolean hasSpeedpassPlus) {
        this.hasSpeedpassPlus = hasSpeedpassPlus;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setOperationHours(List<DayStationSchedule> operationHours) {
        this.operationHours = operationHours;
    }

    public void setCStoreHours(List<DayStationSchedule> cStoreHours) {
        this.cStoreHours = cStoreHours;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.address);
        out.writeDouble(this.distance);
        out.writeInt(this.hasSpeedpassPlus ? 1 : 0);
        out.writeDouble(this.latitude);
        out.writeDouble(this.longitude);
        out.writeString(this.brand);
        out.writeTypedList(this.operationHours);
        out.writeTypedList(this.cStoreHours);
        out.writeList(this.features);
    }

    public static final Parcelable.Creator<FuelStation> CREATOR =
            new Parcelable.Creator<FuelStation>() {
                public FuelStation createFromParcel(Parcel source) {
                    return new FuelStation(source);
                }

                public FuelStation[] newArray(int size) {
                    return new FuelStation[size];

                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a JSONObject whose keys match the field names, and null lists become empty arrays.
     * Any JSONException is swallowed, so the caller gets whatever keys were put before the
     * failure.
     */
    public JSONObject toJson(){
        JSONObject json = new JSONObject();

        try {
            json.put("id", this.id);
            json.put("name", this.name);
            // address must hold the text of a JSON object, which is nested here as an object
            // rather than stored as a string; if it does not parse, the catch below leaves the
            // result with only id and name.
            json.put("address", new JSONObject(this.address));
            json.put("distance", this.distance);
            json.put("hasSpeedpassPlus", this.hasSpeedpassPlus);
            json.put("latitude", this.latitude);
            json.put("longitude", this.longitude);
            json.put("brand", this.brand);

            JSONArray jsonOpHours = new JSONArray();
            if(this.operationHours != null) {
                for (DayStationSchedule dayStationSchedule : operationHours) {
                    jsonOpHours.put(dayStationSchedule.toJson());
                }
            }

            JSONArray jsonCStore = new JSONArray();
            if(this.cStoreHours != null) {
                for (DayStationSchedule dayStationSchedule : cStoreHours) {
                    jsonCStore.put(dayStationSchedule.toJson());
                }
            }

            JSONArray jsonFeatures = new JSONArray();
            if(this.features != null) {
                for (String feature : features) {
                    jsonFeatures.put(feature);
                }
            }

            // The three arrays are attached only after all of them are built, so an earlier
            // failure in the block leaves them all out.
            json.put("operationHours", jsonOpHours);
            json.put("cStoreHours", jsonCStore);
            json.put("features", jsonFeatures);
        }
        catch(JSONException e){
        }

        return json;
    }

    @Override
    public boolean isSection() {
        return false;
    }

    @Override
    public int compareTo(FuelStation another) {
        // Orders by distance ascending: a station 1.2 away sorts before one 3.5 away, so sorting
        // puts the nearest first.
        return distance.compareTo(another.getDistance());
    }
}
