package com.pelsania.speedpassplus.lib.samsungpay;

/**
 * SamsungPayExtras has the constants used for Samsung Pay
 */
public interface SamsungPayExtras {


    // Samsung Pay Constants
    public static final String PackageName = "com.samsung.android.spay";
    /**
     * Built from PackageName, so changing the package also changes this store link.
     */
    public static final String PlayStore = "market://details?id=" + PackageName;
    public static final String Ok = "ok";
    public static final String Err = "error";
    /**
     * Empty value; any code matching against it must not depend on its content.
     */
    public static final String Intent = "";

}
