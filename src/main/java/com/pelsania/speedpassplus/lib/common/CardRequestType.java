/*
 * Declares two card request kinds, Onboarding and Enrollment, with no extra data.
 */
package com.pelsania.speedpassplus.lib.common;

public enum CardRequestType {
    Onboarding,
    Enrollment
}
