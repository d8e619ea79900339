/*
 * Shows one FuelHours value in a row of two text views. The day text goes to textDay and the hours
 * text to textHours, and the value's isToday result is passed to setBold for both. setHour stores
 * the value, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, reads the value once and writes both
 * views. The flag word is the shared state, and every access to it synchronizes on the binding.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemStationHourBindingImpl extends ItemStationHourBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemStationHourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: slot 0 is cast to the root ConstraintLayout, and slots
        // 1 and 2 become textDay and textHours in the super call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStationHourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags that mapBindings used to find these views, so the tags no longer
        // hold binding data.
        this.mboundView0.setTag(null);
        this.textDay.setTag(null);
        this.textHours.setTag(null);
        setRootTag(root);
        // Forces a first full bind. Bit 0x2 falls inside the 0x3 mask, so the views are written
        // even if setHour is never called; they then get null text and false for setBold.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: any bit inside mask 0x3 triggers the whole bind, so
                // replacing a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted, and any other id returns false. A value that is
        // not a FuelHours makes the cast throw ClassCastException.
        if (24 == variableId) {
            setHour((com.aldedex.speedpassplus.ui.stationFinder.station_full_details.FuelHours) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHour(@Nullable com.aldedex.speedpassplus.ui.stationFinder.station_full_details.FuelHours Hour) {
        this.mHour = Hour;
        synchronized(this) {
            // OR keeps a pending invalidate bit set, so a rebind that is already queued still does
            // its full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.hour);
        // requestRebind schedules a later pass rather than binding at once. Several setHour calls
        // made before that pass collapse into one bind of the latest mHour.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and then zeroing them under the lock means a change made during
            // this pass sets fresh bits and gets its own rebind, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldedex.speedpassplus.ui.stationFinder.station_full_details.FuelHours Hour = mHour;
        java.lang.String androidTextString = null;
        boolean hourIsToday = false;
        java.lang.String androidTextHoursAndroid = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null Hour the defaults stay in place, so both views receive null text and
                // false for setBold.
                if (Hour != null) {
                    // read hour.day
                    androidTextString = Hour.getDay();
                    // read hour.hours
                    androidTextHoursAndroid = Hour.getHours();
                    // read hour.isToday
                    hourIsToday = Hour.isToday();
                }
        }
        // Same 0x3 mask as above. For example, after setHour the flags are 0x1, and 0x1 & 0x3 = 1,
        // so both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDay, androidTextString);
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setBold(textDay, hourIsToday);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textHours, androidTextHoursAndroid);
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setBold(textHours, hourIsToday);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hour
        flag 1 (0x2L): null
    flag mapping end*/
}
