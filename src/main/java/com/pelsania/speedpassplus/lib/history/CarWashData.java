/*
 * Holds one car-wash code with its display strings and expiry state, all filled from outside; the
 * only logic is compareTo. The ordering goes by createdDate alone, so two codes from the same
 * moment compare equal even if their codes differ.
 */
package com.pelsania.speedpassplus.lib.history;

import java.util.Date;

/**
 * A car-wash code the user bought: the code, its wash, when it expires and the transaction it came with. Codes sort
 * newest first (by the date of their transaction), so the first of a sorted list is the recent one.
 */
public class CarWashData implements Comparable<CarWashData> {

    private String globalTransactionID;
    private Date createdDate;
    private Address address;
    /**
     * Ready-made display text kept apart from createdDate; nothing here keeps the two in step.
     */
    private String formattedDate;
    private String formattedTime;
    private String washCode;
    private String washCodeDescription;
    private String name;
    private Date washCodeExipration;
    /**
     * Boxed and null until set; its unit is not fixed by this class.
     */
    private Integer timeLeftInExpiry;
    /**
     * A primitive, so it reads false until set, while expireSoon is a Boolean that stays null
     * until set.
     */
    private boolean isExpired;
    private Boolean expireSoon;

    public CarWashData() {
    }

    public String getGlobalTransactionID() {
        return globalTransactionID;
    }

    public void setGlobalTransactionID(String globalTransactionID) {
        this.globalTransactionID = globalTransactionID;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public void setFormattedTime(String formattedTime) {
        this.formattedTime = formattedTime;
    }

    public String getWashCode() {
        return washCode;
    }

    public void setWashCode(String washCode) {
        this.washCode = washCode;
    }

    public String getWashCodeDescription() {
        return washCodeDescription;
    }

    public void setWashCodeDescription(String washCodeDescription) {
        this.washCodeDescription = washCodeDescription;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getWashCodeExipration() {
        return washCodeExipration;
    }

    public void setWashCodeExipration(Date washCodeExipration) {
        this.washCodeExipration = washCodeExipration;
    }

    public Integer getTimeLeftInExpiry() {
        return timeLeftInExpiry;
    }

    public void setTimeLeftInExpiry(Integer timeLeftInExpiry) {
        this.timeLeftInExpiry = timeLeftInExpiry;
    }

    public boolean getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(boolean isExpired) {
        this.isExpired = isExpired;
    }

    public Boolean getExpireSoon() {
        return expireSoon;
    }

    public void setExpireSoon(Boolean expireSoon) {
        this.expireSoon = expireSoon;
    }


    @Override
    public int compareTo(CarWashData another) {
        Date mine = createdDate;
        Date other = another.getCreatedDate();
        // A code without createdDate sorts after every dated one; two undated codes compare equal.
        if (mine == null || other == null) {
            // With mine null and other dated the result is 1, placing this code after the other.
            return mine == other ? 0 : (mine == null ? 1 : -1);
        }
        // Reversed order gives newest first: if this code was made later, other.compareTo(mine) is
        // negative, so this one comes first.
        return other.compareTo(mine);
    }
}
