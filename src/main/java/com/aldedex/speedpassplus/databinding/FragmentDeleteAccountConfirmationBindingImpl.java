/*
 * Shows the view model's email on the confirmation screen and keeps it current. setViewModel,
 * invalidateAll and the email observer each set one bit in mDirtyFlags. executeBindings clears
 * those bits, re-registers the email LiveData in slot 0 and writes its value into emailText. Only
 * emailText is bound; the two buttons are located and handed to the base class.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aldedex.speedpassplus.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import deleteaccount.DeleteAccountViewModel;

public class FragmentDeleteAccountConfirmationBindingImpl extends FragmentDeleteAccountConfirmationBinding {

    /**
     * Slots 2 to 5 hold views without binding expressions; only slots 4 and 5, the two buttons,
     * are kept as fields.
     */
    public static final SparseIntArray viewIndexes;

    static {
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.confirmDeletionTitleTextView, 2);
        viewIndexes.put(R.id.emailAddressText, 3);
        viewIndexes.put(R.id.neverMindButton, 4);
        viewIndexes.put(R.id.continueButton, 5);
    }

    /**
     * Bits: 0x1 email value changed, 0x2 view model replaced, 0x4 full rebind. The -1 start value
     * is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public FragmentDeleteAccountConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root, 1 is the tagged email text, and 2 to 5 come from viewIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private FragmentDeleteAccountConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[5]
                , (TextView) bindings[1]
                , (Button) bindings[4]);
        this.emailText.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setViewModel(DeleteAccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.aldedex.speedpassplus.BR.viewModel == variableId) {
            setViewModel((DeleteAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmail((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 from the email LiveData marks 0x1. Slot 0 is the only registered
     * observable, so onFieldChange returns false for any other slot.
     */
    private boolean onChangeViewModelEmail(LiveData viewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so an email change during binding marks a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        
        String viewModelEmailGetValue = null;
        LiveData viewModelEmail = null;
        DeleteAccountViewModel viewModel = this.viewModel;

        // Any of the three bits reads the email again. With no view model the LiveData is null,
        // slot 0 is re-registered with null and the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelEmail = viewModel.email;
            }
            updateLiveDataRegistration(0, viewModelEmail);

            if (viewModelEmail != null) {
                // The value is cast to String, so a LiveData holding another type fails here.
                viewModelEmailGetValue = (String) viewModelEmail.getValue();
            }
            TextViewBindingAdapter.setText(emailText, viewModelEmailGetValue);
        }
    }
}
