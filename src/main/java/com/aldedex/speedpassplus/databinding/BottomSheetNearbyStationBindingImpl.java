/*
 * Implements the nearby-station data binding. The setters store the title or message, mark a dirty
 * bit and request a rebind. executeBindings later copies only the dirty values into the two text
 * views. Dirty state lives in mDirtyFlags and is read and cleared under the instance lock, while
 * the UI update happens outside the lock.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BottomSheetNearbyStationBindingImpl extends BottomSheetNearbyStationBinding  {

    /**
     * Maps layout ids that have no binding expression to slots 3 through 8 of the array that
     * mapBindings fills; slots 0 to 2 hold the root and the two text views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 3);
        sViewsWithIds.put(R.id.title_container, 4);
        sViewsWithIds.put(R.id.get_directions_button, 5);
        sViewsWithIds.put(R.id.station_details_button, 6);
        sViewsWithIds.put(R.id.more_stations_button, 7);
        sViewsWithIds.put(R.id.dismiss, 8);
    }

    /**
     * Bit 0x1 marks the title, 0x2 marks the message and 0x4 marks everything. The starting value
     * of -1 sets all bits until invalidateAll replaces them with 4.
     */
    public long mDirtyFlags = -1L;

    public BottomSheetNearbyStationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 to 8, which are used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private BottomSheetNearbyStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[8], (TextView) bindings[2], (Button) bindings[5],
                (Button) bindings[7], (Button) bindings[6], (View) bindings[3], (TextView) bindings[1]);
        ConstraintLayout titleContainer = (ConstraintLayout) bindings[4];
        // Tags on the bound views are cleared once the mapping has used them.
        this.titleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void setMessage(String Message) {
        this.message = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.aldedex.speedpassplus.BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (com.aldedex.speedpassplus.BR.message == variableId) {
            setMessage((String) variable);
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

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Title = this.title;
        String Message  = this.message;

        // 0x5 covers the title bit and the invalidate-all bit. After setTitle alone the flags are
        // 0x1, so 0x1 & 0x5 updates the title, while 0x1 & 0x6 is zero and the message is left as
        // it is.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, Title);

        }

        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, Message);

        }

    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }


}
