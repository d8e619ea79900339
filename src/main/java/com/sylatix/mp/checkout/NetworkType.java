/*
 * Seven networks; name() gives the constant's text, e.g. VISA.
 */
package com.sylatix.mp.checkout;

/**
 * Card networks a merchant accepts and a checkout's card belongs to.
 */
public enum NetworkType {
    MASTER,
    VISA,
    AMEX,
    DISCOVER,
    DINERS,
    JCB,
    MAESTRO
}
