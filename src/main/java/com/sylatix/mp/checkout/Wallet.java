/*
 * Holds one wallet app's package name, display name, icon and preferred flag, set only by the
 * package-private constructor and read through getters.
 */
package com.sylatix.mp.checkout;

import android.graphics.drawable.Drawable;

/**
 * @exclude
 * <p>Internal representation of a wallet.</p>
 *
 */
public final class Wallet
{
    private String packageName;
    private String appName;
    private Drawable icon;
    private boolean preferred;

    Wallet(String packageName, String appName, Drawable icon, boolean preferred)
    {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
        this.preferred = preferred;
    }

    public final String getAppName()
    {
        return appName;
    }

    public final Drawable getIcon()
    {
        return icon;
    }

    public final String getPackageName()
    {
        return packageName;
    }

    public final boolean isPreferred()
    {
        return preferred;
    }
}
