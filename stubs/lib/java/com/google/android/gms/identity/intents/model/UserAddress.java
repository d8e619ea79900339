// Stand-in for play-services-identity (not served; needs the Play services app): the address fields the app reads.
package com.google.android.gms.identity.intents.model;

public final class UserAddress {
    private final String address1;
    private final String locality;
    private final String administrativeArea;
    private final String postalCode;
    private final String countryCode;

    /**
     * A public constructor, unlike UserAddress, whose instances come from UserAddress.fromIntent,
     * which this stub does not have.
     */
    public UserAddress(String address1, String locality, String administrativeArea, String postalCode, String countryCode) {
        this.address1 = address1;
        this.locality = locality;
        this.administrativeArea = administrativeArea;
        this.postalCode = postalCode;
        this.countryCode = countryCode;
    }

    public String getAddress1() {
        return address1;
    }

    public String getLocality() {
        return locality;
    }

    public String getAdministrativeArea() {
        return administrativeArea;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
