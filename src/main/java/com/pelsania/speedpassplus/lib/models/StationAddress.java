/*
 * Plain bean holding seven separate address and phone strings; it is created empty and filled
 * through setters, and each value stays null until set. Nothing here formats or checks the values.
 * A one-line address has to be built by the caller from these parts, and address2 may be null.
 */
package com.pelsania.speedpassplus.lib.models;

/**
 * The address and phone of a checked-in station.
 */
public class StationAddress {

    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zip;
    private String country;
    /**
     * Free text; no phone format is enforced.
     */
    private String phone;

    public StationAddress() {
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


}
