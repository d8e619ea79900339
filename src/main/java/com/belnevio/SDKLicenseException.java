/*
 * Passes message, code and details unchanged to InMobileException, so callers can tell licence
 * failures apart by type.
 */
package com.belnevio;

/**
 * The account's SDK licence does not cover the requested feature, or has expired.
 */
public class SDKLicenseException extends InMobileException {

    public SDKLicenseException(String message, String code, String details) {
        super(message, code, details);
    }
}
