/*
 * A plain holder of a station's address parts, all strings and null until set; nothing here
 * formats or checks them.
 */
package com.pelsania.speedpassplus.lib.history;

/**
 * The address of the station of a transaction or car-wash code.
 */
public class Address {

    private String address;
    /**
     * The second line, kept apart from address.
     */
    private String address2;
    private String city;
    private String state;
    /**
     * A string, so leading zeros and letters in postal codes are kept as given.
     */
    private String zip;
    /**
     * Stored as given; no code form is enforced.
     */
    private String country;

    public Address() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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


}
