/*
 * Carries a wallet entry's display and routing attributes. It is built either from a Builder,
 * whose fields the constructor copies one for one, or from a Parcel. writeToParcel and the Parcel
 * constructor use the same field order, storing booleans as one byte and order as an int. Sorting
 * compares sortName without regard to case.
 */
package com.sylatix.mp.checkout;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;

/**
 * @exclude
 * Model that represents selection of the wallet item and its attributes
 */
class WalletSelectionModel implements Parcelable, Comparable
{
    String packageName;
    private String appName;
    private boolean preferred;
    private String logoUrl;
    String title;
    private String subtitle;
    private String color;
    private String hint;
    private String url;
    String tag;
    private String token;
    private boolean enabled;
    String sortName;
    private String note;
    private int order;
    String category;

    protected WalletSelectionModel(Parcel in)
    {
        packageName = in.readString();
        appName = in.readString();
        // Any non-zero byte reads as true, matching the 1/0 written by writeToParcel.
        preferred = in.readByte() != 0;
        logoUrl = in.readString();
        title = in.readString();
        subtitle = in.readString();
        color = in.readString();
        hint = in.readString();
        url = in.readString();
        tag = in.readString();
        token = in.readString();
        enabled = in.readByte() != 0;
        sortName = in.readString();
        note = in.readString();
        // Read between note and category, mirroring the sequence in writeToParcel.
        order = in.readInt();
        category= in.readString();
    }

    /**
     * Builder fields that were never set arrive as Java defaults: null, false or 0.
     */
    WalletSelectionModel(WalletSelectionModel.Builder builder)
    {
        this.packageName = builder.packageName;
        this.appName = builder.appName;
        this.preferred = builder.preferred;
        this.logoUrl = builder.logoUrl;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.color = builder.color;
        this.hint = builder.hint;
        this.url = builder.url;
        this.tag = builder.tag;
        this.token = builder.token;
        this.enabled = builder.enabled;
        this.sortName = builder.sortName;
        this.note = builder.note;
        this.order = builder.order;
        this.category = builder.category;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(packageName);
        dest.writeString(appName);
        dest.writeByte((byte) (preferred ? 1 : 0));
        dest.writeString(logoUrl);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(color);
        dest.writeString(hint);
        dest.writeString(url);
        dest.writeString(tag);
        dest.writeString(token);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(sortName);
        dest.writeString(note);
        dest.writeInt(order);
        dest.writeString(category);
    }

    /** creator object member */
    static final Parcelable.Creator<WalletSelectionModel> CREATOR = new Parcelable.Creator<WalletSelectionModel>()
    {
        @Override
        public WalletSelectionModel createFromParcel(Parcel in)
        {
            return new WalletSelectionModel(in);
        }

        @Override
        public WalletSelectionModel[] newArray(int size)
        {
            return new WalletSelectionModel[size];
        }
    };

    /**
     * Builder class for constructing a wallet selection model
     */
    final static class Builder
    {
        String packageName;
        String appName;
        boolean preferred;
        String logoUrl;
        String title;
        String subtitle;
        String color;
        String hint;
        String url;
        String tag;
        String token;
        boolean enabled;
        String sortName;
        String note;
        int order;
        String category;

        final WalletSelectionModel build()
        {
            return new WalletSelectionModel(this);
        }
    }

    @Override
    public int compareTo(@NonNull Object another)
    {
        // Any argument that is not a WalletSelectionModel throws ClassCastException.
        WalletSelectionModel someModel = (WalletSelectionModel) another;

        // Example: "alpha" against "Beta" compares "alpha" with "beta" and is negative, so alpha
        // sorts first even though 'B' comes before 'a' in raw character order.
        return this.sortName.toLowerCase().compareTo(someModel.sortName.toLowerCase());
    }
}
