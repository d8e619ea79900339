/*
 * Has no getters or setters, so the values surface only through toString, e.g.
 * PasswordPolicy{minLength=8, maxLength=20, regex='null'} when no regex is set.
 */
package com.sylatix.mp.checkout;

/**
 * The wallet's password rules, as sent in its details.
 */
class PasswordPolicy {

    @SerializedName(name = "minLength")
    private int minLength;

    @SerializedName(name = "maxLength")
    private int maxLength;

    @SerializedName(name = "regex")
    private String regex;

    @Override
    public String toString() {
        return "PasswordPolicy{minLength=" + minLength + ", maxLength=" + maxLength + ", regex='" + regex + "'}";
    }
}
