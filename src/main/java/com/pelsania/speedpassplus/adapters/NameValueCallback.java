/*
 * Signal the payment card list sends on a row tap, with empty strings.
 */
package com.pelsania.speedpassplus.adapters;

public interface NameValueCallback {
    void setValue(String name, String value);
}
