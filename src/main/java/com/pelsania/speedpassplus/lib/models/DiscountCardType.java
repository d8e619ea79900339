/*
 * Two constants with no fields; declaration order fixes their ordinal values.
 */
package com.pelsania.speedpassplus.lib.models;

/**
 * The two kinds of prepaid discount cards a wallet can hold.
 */
public enum DiscountCardType {
    FuelDiscount, CarWash
}
