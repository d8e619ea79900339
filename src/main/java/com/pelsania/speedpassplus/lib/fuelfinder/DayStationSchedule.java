/*
 * Holds one day's label with its opening and closing time strings for a station. Objects move
 * between components as Parcelables and can be turned into JSON.
 */
package com.pelsania.speedpassplus.lib.fuelfinder;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class DayStationSchedule implements Parcelable {

    private String day;
    private String openingHour;
    private String closingHour;

    public DayStationSchedule() {}

    /**
     * Reads day, opening hour, then closing hour, the same order writeToParcel writes them;
     * changing one order without the other mixes up the fields.
     */
    protected DayStationSchedule(Parcel in) {
        this.day = in.readString();
        this.openingHour = in.readString();
        this.closingHour = in.readString();
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getOpeningHour() {
        return openingHour;
    }

    public void setOpeningHour(String openingHour) {
        this.openingHour = openingHour;
    }

    public String getClosingHour() {
        return closingHour;
    }

    public void setClosingHour(String closingHour) {
        this.closingHour = closingHour;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.day);
        parcel.writeString(this.openingHour);
        parcel.writeString(this.closingHour);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DayStationSchedule> CREATOR = new Parcelable.Creator<DayStationSchedule>() {
        @Override
        public DayStationSchedule createFromParcel(Parcel source) {
            return new DayStationSchedule(source);
        }

        @Override
        public DayStationSchedule[] newArray(int size) {
            return new DayStationSchedule[size];
        }
    };

    /**
     * Builds a JSON object with keys day, openingHour and closingHour. With org.json, putting a
     * null value removes that key, so a day with no closing hour has no closingHour entry.
     */
    public JSONObject toJson() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("day", this.day);
            jsonObj.put("openingHour", this.openingHour);
            jsonObj.put("closingHour", this.closingHour);
        } catch (JSONException e) {
        }
        return jsonObj;
    }
}
