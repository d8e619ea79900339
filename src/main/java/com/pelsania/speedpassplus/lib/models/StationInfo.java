/*
 * Serializable snapshot of one station: its location id and address, welcome and response
 * messages, response code, pumps, car wash details, loyalty type and statuses, and two promotion
 * flags. Fields are only stored and returned, with no checking or conversion, and toString
 * assembles them all for logging. Java serialization of an instance writes every field, so each
 * object it refers to, including list elements and the address, must itself be serializable at
 * that time.
 */
package com.pelsania.speedpassplus.lib.models;

import com.pelsania.speedpassplus.lib.common.StationEMRStatus;
import com.pelsania.speedpassplus.lib.common.StationPlentiStatus;

import java.io.Serializable;
import java.util.List;

public class StationInfo implements Serializable {

    /**
     * Like the two promotion flags, this defaults to false until its setter runs.
     */
    private boolean isCarWashAvailable;

    private String locationId;

    /**
     * Both lists are kept by reference exactly as passed to their setters and are null until set.
     */
    private List<CarWashDetails> carWashDetailsList;

    private StationAddress stationAddress;

    private String welcomeMessage;

    private String responseMessage;

    private List<Pump> pumpList;

    /**
     * Kept as plain text; nothing in this class turns it into an enum.
     */
    private String caLoyaltyType;

    private StationPlentiStatus plentiStatus;

    private StationEMRStatus emrStatus;

    private boolean spayPromoAvailable;

    private boolean cpgPromoAvailable;

    private String responseCode;


    public String getCaLoyaltyType() {
        return caLoyaltyType;
    }

    public void setCaLoyaltyType(String caLoyaltyType) {
        this.caLoyaltyType = caLoyaltyType;
    }

    public StationPlentiStatus getPlentiStatus() {
        return plentiStatus;
    }

    public void setPlentiStatus(StationPlentiStatus plentiStatus) {
        this.plentiStatus = plentiStatus;
    }

    public StationEMRStatus getEMRStatus() {
        return emrStatus;
    }

    public void setEMRStatus(StationEMRStatus emrStatus) {
        this.emrStatus = emrStatus;
    }

    public boolean isCarWashAvailable() {
        return isCarWashAvailable;
    }

    /**
     * The setter name carries an extra "Is", unlike the getter isCarWashAvailable.
     */
    public void setIsCarWashAvailable(boolean isCarWashAvailable) {
        this.isCarWashAvailable = isCarWashAvailable;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public List<CarWashDetails> getCarWashDetailsList() {
        return carWashDetailsList;
    }

    public void setCarWashDetailsList(List<CarWashDetails> carWashDetailsList) {
        this.carWashDetailsList = carWashDetailsList;
    }

    public StationAddress getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(StationAddress stationAddress) {
        this.stationAddress = stationAddress;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<Pump> getPumpList() {
        return pumpList;
    }

    public void setPumpList(List<Pump> pumpList) {
        this.pumpList = pumpList;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setSPayPromoAvailable(boolean spayPromoAvailable) {
        this.spayPromoAvailable = spayPromoAvailable;
    }

    /**
     * Boolean flags here use a get prefix rather than is.
     */
    public boolean getSPayPromoAvailable() {
        return this.spayPromoAvailable;
    }

    public void setCPGPromoAvailable(boolean cpgPromoAvailable) {
        this.cpgPromoAvailable = cpgPromoAvailable;
    }

    public boolean getCPGPromoAvailable() {
        return this.cpgPromoAvailable;
    }

    /**
     * Lists and nested objects print through their own toString; Pump does not override it, so
     * each pump shows as its class name and hash.
     */
    @Override
    public String toString() {
        return "StationInfo{" +
                "isCarWashAvailable=" + isCarWashAvailable +
                ", locationId='" + locationId + '\'' +
                ", carWashDetailsList=" + carWashDetailsList +
                ", stationAddress=" + stationAddress +
                ", welcomeMessage='" + welcomeMessage + '\'' +
                ", responseMessage='" + responseMessage + '\'' +
                ", pumpList=" + pumpList +
                ", plentiStatus=" + plentiStatus +
                ", emrStatus=" + emrStatus +
                ", spayPromoAvailable=" + spayPromoAvailable +
                ", cpgPromoAvailable=" + cpgPromoAvailable +
                ", caLoyaltyType='" + caLoyaltyType + '\'' +
                ", responseCode='" + responseCode + '\'' +
                '}';
    }
}
