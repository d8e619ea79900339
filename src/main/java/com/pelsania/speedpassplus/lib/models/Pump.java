/*
 * Serializable holder for a pump's number and availability, both kept as strings; isAvailable
 * returns that raw string, not a boolean.
 */
package com.pelsania.speedpassplus.lib.models;

import java.io.Serializable;

public class Pump implements Serializable {

    private String pumpNumber;

    private String available;

    public String getPumpNumber() {
        return pumpNumber;
    }

    public void setPumpNumber(String pumpNumber) {
        this.pumpNumber = pumpNumber;
    }

    public String isAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }
}
