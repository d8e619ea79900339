/*
 * Lists six status constants, and their declaration order fixes each constant's ordinal.
 */
package com.aldedex.speedpassplus.payment_config.samsungPay;

public enum SamsungPayStatus {
    Unknown,
    NotSupported,
    NeedToBeUpdated,
    SetupNotCompleted,
    Ready,
    ObjectNotInitialized,
}
