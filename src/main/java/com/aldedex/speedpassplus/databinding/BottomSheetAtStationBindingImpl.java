/*
 * Concrete binding for bottom_sheet_at_station that tracks pending work in dirtyFlags and copies
 * messageText into the msg view when bindings execute. Bit 1 marks a messageText change and bit 2
 * a full invalidation. setMessageText and invalidateAll set their bit under the instance lock and
 * request a rebind, and executeBindings takes and clears the flags under the same lock before
 * writing to the view. Views are located once by mapBindings in the constructor.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BottomSheetAtStationBindingImpl extends BottomSheetAtStationBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bitmask of pending updates, read and written only inside synchronized(this) blocks in every
     * method shown.
     */
    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bit 1 is replaced; the message is still
            // written because 2 & 3 is nonzero.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, telling the caller the variable does not belong
        // to this layout.
        if (com.aldedex.speedpassplus.BR.messageText == variableId) {
            setMessageText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Indices 2 to 5 place these views in the array from mapBindings; index 0 is the root and
        // index 1 is msg, which the layout tags for binding.
        sparseIntArray.put(R.id.top_line, 2);
        sparseIntArray.put(R.id.station_details_button, 3);
        sparseIntArray.put(R.id.more_stations_button, 4);
        sparseIntArray.put(R.id.dismiss, 5);
    }

    public BottomSheetAtStationBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The size 6 covers array indices 0 through 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private BottomSheetAtStationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[5], (Button) bindings[4], (Button) bindings[3], (View) bindings[2], (TextView) bindings[1]);
        // -1 sets every bit; invalidateAll below replaces it with 2, so the first executeBindings
        // pushes the initial text.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.msg.setTag(null);
        // Stores this binding on the root under the dataBinding tag so later lookups from the view
        // find this instance.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setMessageText(String messageText) {
        this.messageText = messageText;
        synchronized (this) {
            // Example: calling setMessageText("Hi") with nothing pending sets flags to 1;
            // executeBindings sees 1 & 3 = 1, writes "Hi" to msg and resets flags to 0.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.messageText;
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.msg, text);
        }
    }
}
