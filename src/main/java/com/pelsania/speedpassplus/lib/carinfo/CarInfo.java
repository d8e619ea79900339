/*
 * Holds one vehicle's identity (vin, make, model, year, trim, engine type), its last reported
 * position, speed, odometer, fuel level and consumption, and two fuel-type labels, as a
 * Serializable bean. Values arrive either all at once through the full constructor, which stores
 * every argument as given, or one at a time through setters. Two setters change their input:
 * setFuel_level turns null into -1, and setLast_updateTS passes a 'yyyy-MM-dd HH:mm' text through
 * convertTo12Hour. toString and getDescription join fields by plain concatenation, so an unset
 * field appears as the text null.
 */
package com.pelsania.speedpassplus.lib.carinfo;

import com.pelsania.speedpassplus.lib.utilities.LogUtility;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CarInfo implements Serializable {

    /**
     * vin, trim, source, last_updateTS, niceMake, engineType and niceModel start as empty strings,
     * while make, model and model_year start null, which shows in the concatenating display
     * methods.
     */
    String vin = "";
    String make;
    String model;
    String model_year;

    String fuel_lvl_state;
    String tire_pressure;

    Double latitude;
    Double longitude;
    Double speed;
    Integer odometer;
    Double fuel_level;
    Double inst_fuel_consumption;
    String last_updateTS = "";
    String trim = "";
    String source = "";
    String fuelType = "N/A";
    String xomFuelType = "N/A";
    String niceMake = "";
    String engineType = "";
    String niceModel = "";
    int mTextViewID = -1;

    /**
     * Empty constructor
     */
    public CarInfo() {
    }

    @Override
    public String toString() {
        // Order is make, model, year, fuel level, vin; on a bare new CarInfo() this yields "null
        // null null null " with the empty vin at the end.
        return make + " " + model + " " + model_year + " " + fuel_level + " " + vin;
    }

    public String getDescription() {
        // Reads as year, make, model, trim, then engine type in parentheses; an empty trim leaves
        // two spaces before the parenthesis and an empty engineType gives ().
        return model_year + " " + make + " " + model + " " + trim + " (" + engineType + ")";
    }

    public String getFuelType() {
        return fuelType;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public String getXomFuelType() {
        return xomFuelType;
    }

    public void setXomFuelType(String xomFuelType) {
        this.xomFuelType = xomFuelType;
    }

    /**
     * Assigns each argument straight to its field, so unlike the setters a null fuel_level stays
     * null and last_updateTS keeps whatever form the caller passed.
     */
    public CarInfo(String vin, String trim, String source, String make, String model, String model_year, String fuel_lvl_state, String tire_pressure, Double latitude, Double longitude, Double speed, Integer odometer, Double fuel_level, Double inst_fuel_consumption, String last_updateTS, String fuelType, String xomFuelType, String niceMake, String niceModel, String engineType) {
        this.vin = vin;
        this.trim = trim;
        this.source = source;
        this.make = make;
        this.model = model;
        this.model_year = model_year;
        this.fuel_lvl_state = fuel_lvl_state;
        this.tire_pressure = tire_pressure;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.odometer = odometer;
        this.fuel_level = fuel_level;
        this.inst_fuel_consumption = inst_fuel_consumption;
        this.last_updateTS = last_updateTS;
        this.fuelType = fuelType;
        this.xomFuelType = xomFuelType;
        this.niceMake = niceMake;
        this.niceModel = niceModel;
        this.engineType = engineType;
    }

    public String getEngineType() {
        return engineType;
    }

    public void setEngineType(String engineType) {
        this.engineType = engineType;
    }

    public String getNiceMake() {
        return niceMake;
    }

    public void setNiceMake(String niceMake) {
        this.niceMake = niceMake;
    }

    public String getNiceModel() {
        return niceModel;
    }

    public void setNiceModel(String niceModel) {
        this.niceModel = niceModel;
    }

    public String getLast_updateTS() {
        return last_updateTS;
    }

    /**
     * The argument itself is never stored; convertTo12Hour writes last_updateTS only when the time
     * part parses, otherwise the previous value (initially the empty string) stays. A null
     * argument throws NullPointerException from split, outside the try.
     */
    public void setLast_updateTS(String last_updateTS) {
        convertTo12Hour(last_updateTS);

    }

    public int getmTextViewID() {
        return mTextViewID;
    }

    public void setmTextViewID(int mTextViewID) {
        this.mTextViewID = mTextViewID;
    }

    public String getVin() {
        return vin;

    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getTrim() {
        return trim;
    }

    public void setTrim(String trim) {
        this.trim = trim;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }


    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel_year() {
        return model_year;
    }

    public void setModel_year(String model_year) {
        this.model_year = model_year;
    }


    public String getFuel_lvl_state() {
        return fuel_lvl_state;
    }

    public void setFuel_lvl_state(String fuel_lvl_state) {
        this.fuel_lvl_state = fuel_lvl_state;
    }

    public String getTire_pressure() {
        return tire_pressure;
    }

    public void setTire_pressure(String tire_pressure) {
        this.tire_pressure = tire_pressure;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public Integer getOdometer() {
        return odometer;
    }

    public void setOdometer(Integer odometer) {
        this.odometer = odometer;
    }

    public Double getFuel_level() {
        return fuel_level;
    }

    public void setFuel_level(Double fuel_level) {
        // A null reading is stored as -1, so a level set through this method reads back as -1
        // rather than null, while the constructor can still leave it null.
        if (fuel_level != null) {
            this.fuel_level = fuel_level;
        } else {
            this.fuel_level = -1d;
        }
    }

    public Double getInst_fuel_consumption() {
        return inst_fuel_consumption;
    }

    public void setInst_fuel_consumption(Double inst_fuel_consumption) {
        this.inst_fuel_consumption = inst_fuel_consumption;
    }

    /**
     * Splits the input on a space into date and time, reorders a three-part dash date to
     * month/day/year, then reparses the time with a 24-hour pattern and prints it with a 12-hour
     * AM/PM pattern. For example the time part 17:05 becomes 05:05 PM, and the stored result is
     * the reordered date, a space, then that time.
     */
    public void convertTo12Hour(String time) {
        LogUtility.debug("convertTo12Hour time == " + time);
        // Only the first two tokens are used; input without a space leaves date and time empty, so
        // parse throws below and the field stays unchanged.
        String[] datetimeObj = time.split(" ");
        LogUtility.debug("convertTo12Hour datetimeObj length == " + datetimeObj.length);
        String date = "";
        String times = "";
        if (datetimeObj.length > 1) {
            date = datetimeObj[0];
            times = datetimeObj[1];
        }
        // A date with fewer than three dash parts is kept as is here, and its dashes become
        // slashes at the final replace.
        String[] date_ = date.split("-");

        // yyyy-MM-dd -> MM/dd/yyyy
        if (date_.length > 2)
            date = date_[1] + "/" + date_[2] + "/" + date_[0];

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Date dateObj = sdf.parse(times);
            // The AM/PM marker text comes from the default locale, so it can differ between
            // devices.
            SimpleDateFormat sdf12 = new SimpleDateFormat("hh:mm a");
            LogUtility.debug("convertTo12Hour datetimeObj in 12 hours == " + sdf12.format(dateObj));
            String datetimeString = date + " " + sdf12.format(dateObj);
            this.last_updateTS = datetimeString;
            this.last_updateTS = this.last_updateTS.replace("-", "/");
        } catch (Exception e) {
            // Failures are only logged; last_updateTS is not touched on this path.
            LogUtility.error(this.getClass().getSimpleName(), e);
        }
    }

    public String getErrorMessage() {
        return "success";
    }

    public String getSuccessMessage() {
        return "success";
    }
}
