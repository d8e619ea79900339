/*
 * Pairs an Amount with a text label as one checkout summary line and lets it travel in a Bundle as
 * a Parcelable. writeToParcel writes the amount and then the label, and the parcel constructor
 * reads them back in that same order, so both must change together.
 */
package com.sylatix.mp.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A labelled amount that is part of the checkout summary.
 */
public class CheckoutSummaryItem implements Parcelable {

    /**
     * Android looks up CREATOR to rebuild items from a parcel, for example when CheckoutService
     * reads the list with getParcelableArrayList.
     */
    public static final Parcelable.Creator<CheckoutSummaryItem> CREATOR = new Parcelable.Creator<CheckoutSummaryItem>() {
        @Override
        public final CheckoutSummaryItem createFromParcel(final Parcel parcel) {
            return new CheckoutSummaryItem(parcel);
        }

        @Override
        public final CheckoutSummaryItem[] newArray(final int size) {
            return new CheckoutSummaryItem[size];
        }
    };
    /**
     * The value for the checkoutSummaryItem.
     */
    private Amount amount;
    /**
     * The label for the checkoutSummaryItem.
     */
    private String label;

    /**
     * The Constructor.
     */
    private CheckoutSummaryItem() {

    }

    /**
     * Constructor.
     *
     * @param in the parcel
     */
    CheckoutSummaryItem(final Parcel in) {
        // Amount's class loader is passed so that the nested Parcelable can be resolved.
        amount = in.readParcelable(Amount.class.getClassLoader());
        label = in.readString();
    }

    /**
     * Constructor.
     *
     * @param amount the {@link com.sylatix.mp.checkout.Amount}
     * @param label  the label
     */
    public CheckoutSummaryItem(final Amount amount, final String label) {
        this.amount = amount;
        this.label = label;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    public Amount getAmount() {
        return amount;
    }

    public String getLabel() {
        return label;
    }

    public void setAmount(final Amount amount) {
        this.amount = amount;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "CheckoutSummaryItem{amount=" + amount + ", label='" + label + '\'' + '}';
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(amount, flags);
        dest.writeString(label);
    }
}
