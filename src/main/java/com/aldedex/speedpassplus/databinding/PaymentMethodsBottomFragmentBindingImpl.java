/*
 * Implements the payment methods sheet binding. The constructor maps the inflated views into six
 * slots and forces a full bind. setViewModel and viewState changes set bits in mDirtyFlags, and
 * executeBindings clears them and passes the current ViewState to ViewAdapters.bindViewState for
 * the separator view. The bits are 1 for a viewState change, 2 for a new view model and 4 for a
 * full invalidation, and every access to mDirtyFlags happens under the instance lock.
 */
package com.aldedex.speedpassplus.databinding;

import paymentmethods.PaymentMethodsViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapters.ViewAdapters;

import com.aldedex.speedpassplus.R;

import state.ViewState;

public class PaymentMethodsBottomFragmentBindingImpl extends PaymentMethodsBottomFragmentBinding {
    /**
     * Maps view ids to slots 2 to 5 of the bindings array. Slots 0 and 1, which the constructor
     * uses as the root LinearLayout and the separator, are not mapped by id here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.fragment_toolbar, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.toolbarTitle, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public PaymentMethodsBottomFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private PaymentMethodsBottomFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageButton) bindings[3], (View) bindings[1], (RecyclerView) bindings[5]);
        // Every bit set marks everything as pending until invalidateAll below replaces the value
        // with 4.
        this.mDirtyFlags = -1L;
        Toolbar toolbar = (Toolbar) bindings[2];
        TextView toolbarTitle = (TextView) bindings[4];
        this.separatorView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setViewModel(PaymentMethodsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PaymentMethodsViewModel viewModel = this.mViewModel;
        ViewState viewState = null;
        // Masking with 7 covers all three dirty bits, so any one of them triggers the update. For
        // example, after invalidateAll, 4 & 7 = 4, so the LiveData is registered and its value is
        // bound.
        long changedFlags = dirtyFlags & 7;
        if (changedFlags != 0) {
            LiveData viewStateLiveData = viewModel != null ? viewModel.viewState : null;
            // Registering at slot 0, even with null, replaces any earlier observation, so a new
            // view model ends updates from the previous one's viewState.
            updateLiveDataRegistration(0, viewStateLiveData);
            if (viewStateLiveData != null) {
                viewState = (ViewState) viewStateLiveData.getValue();
            }
        }
        if (changedFlags != 0) {
            // viewState stays null when there is no view model or the LiveData holds no value, and
            // that null is passed on to the adapter.
            ViewAdapters.bindViewState(this.separatorView, viewState);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.aldedex.speedpassplus.BR.viewModel == variableId) {
            setViewModel((PaymentMethodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so changes reported for any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelViewState((LiveData) object, fieldId);
    }

    private boolean onChangeViewModelViewState(LiveData viewState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 marks the viewState value as changed, and the next executeBindings reads the
            // new value.
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
