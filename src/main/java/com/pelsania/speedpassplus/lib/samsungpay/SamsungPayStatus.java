/*
 * Samsung Pay device states sent to SamsungPayStatusResponse.onFailure; isDeviceCompatible rejects
 * Unknown and NotSupported.
 */
package com.pelsania.speedpassplus.lib.samsungpay;

/**
 * SamsungPayStatus Enum
 */
public enum SamsungPayStatus {
    Unknown,
    NotSupported,
    /**
     * Chosen only when the SDK's extra error reason requests an app update.
     */
    NeedToBeUpdated,
    SetupNotCompleted,
    Ready,
    ObjectNotInitialized
}
