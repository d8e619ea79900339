/*
 * Pairs an Amount with a text label and carries both through a Parcel. writeToParcel writes the
 * amount and then the label, and the Parcel constructor reads them back in that same order, so the
 * two must change together. CREATOR lets Android rebuild instances and arrays from a Parcel.
 */
package com.sylatix.mp.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A labelled shipping amount
 */
public class ShippingSummaryItem implements Parcelable
{
    private Amount amount;
    private String label;

    private ShippingSummaryItem() {}

    /** from parcel */
    protected ShippingSummaryItem(Parcel in)
    {
        // Amount's class loader is needed to unparcel the nested Parcelable.
        amount = in.readParcelable(Amount.class.getClassLoader());
        label = in.readString();
    }

    public ShippingSummaryItem(Amount amount, String label)
    {
        this.amount = amount;
        this.label = label;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeParcelable also records a null amount, which readParcelable returns as null.
        dest.writeParcelable(amount, flags);
        dest.writeString(label);
    }

    /** creator object member */
    public static final Creator<ShippingSummaryItem> CREATOR = new Creator<ShippingSummaryItem>()
    {
        @Override
        public ShippingSummaryItem createFromParcel(Parcel in)
        {
            return new ShippingSummaryItem(in);
        }

        @Override
        public ShippingSummaryItem[] newArray(int size)
        {
            return new ShippingSummaryItem[size];
        }
    };

    public Amount getAmount()
    {
        return amount;
    }

    public void setAmount(Amount amount)
    {
        this.amount = amount;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    @Override
    public String toString()
    {
        return "ShippingSummaryItem{" +
                "amount=" + amount +
                ", label='" + label + '\'' +
                '}';
    }
}
