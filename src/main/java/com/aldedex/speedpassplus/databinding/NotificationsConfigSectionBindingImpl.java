/*
 * Keeps three toggle rows checked in step with three Boolean LiveData values read from an
 * AccountViewModel. Changes arrive in two ways: setViewModel supplies a new view model, and
 * onFieldChange reports a change in one of the LiveData values. Both only set bits in the shared
 * mDirtyFlags mask under the object lock and then ask for a rebind. executeBindings later takes
 * and clears that mask in one step, re-reads and re-registers only the LiveData whose bits are
 * set, and pushes the unboxed values into the toggles. The constructor ends with invalidateAll so
 * that the first pass fills every toggle.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.aldedex.speedpassplus.R;

public class NotificationsConfigSectionBindingImpl extends NotificationsConfigSectionBinding  {

    /**
     * This layout includes no other layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title view has no bound expression, so it is found by its id and placed in slot 4;
        // slots 0 to 3 hold the root and the three bound toggles.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NotificationsConfigSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 covers slots 0 to 4 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NotificationsConfigSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, matching the LiveData slots 0, 1 and 2 used by
        // onFieldChange and updateLiveDataRegistration; the bindings slots 1, 3, 4 and 2 are
        // passed in the parent's parameter order.
        super(bindingComponent, root, 3
            , (com.aldedex.speedpassplus.widget.ListItemToggle) bindings[1]
            , (com.aldedex.speedpassplus.widget.ListItemToggle) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.aldedex.speedpassplus.widget.ListItemToggle) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views once they have been collected.
        this.emailReceipt.setTag(null);
        this.marketingReceipt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.printReceipt.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads all three values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and every mask in executeBindings (0x19, 0x1a,
                // 0x1c) contains it, so this single bit refreshes all three toggles; plain
                // assignment is enough because it covers everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by a change that arrived after the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the only variable id this binding accepts; for any other id nothing is stored and
        // false is returned.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.account.AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.account.AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is the view-model bit; it appears in all three read masks, so a new view model
            // causes every LiveData to be fetched again and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is print, 1 is email and
        // 2 is marketing, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNotificationPrintReceipt((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNotificationEmailReceipt((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNotificationMarketingOptInt((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNotificationPrintReceipt(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNotificationPrintReceipt, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the print bit 0x1; other ids leave
        // the mask unchanged and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotificationEmailReceipt(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNotificationEmailReceipt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotificationMarketingOptInt(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNotificationMarketingOptInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelNotificationPrintReceiptGetValue = null;
        java.lang.Boolean viewModelNotificationEmailReceiptGetValue = null;
        com.aldedex.speedpassplus.ui.account.AccountViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelNotificationMarketingOptIntGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNotificationPrintReceipt = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNotificationEmailReceipt = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNotificationMarketingOptInt = null;
        boolean viewModelNotificationMarketingOptIntGetValue1 = false;
        boolean viewModelNotificationPrintReceiptGetValue1 = false;
        boolean viewModelNotificationEmailReceiptGetValue1 = false;

        // 0x1f is the union of all five bits; with none set there is nothing to read or write.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is print 0x1 plus view model 0x8 plus full rebind 0x10. For example, after
            // setViewModel the mask is 0x8, and 0x8 & 0x19 = 0x8, so print is re-read; an
            // email-only change (0x2) gives 0x2 & 0x19 = 0, so it is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.notificationPrintReceipt
                    viewModelNotificationPrintReceipt = null;
                if (viewModel != null) {
                    // read viewModel.notificationPrintReceipt
                    viewModelNotificationPrintReceipt = viewModel.getNotificationPrintReceipt();
                }
                // Observes the current LiveData in slot 0 so that its later changes come back
                // through onFieldChange case 0; with no view model, null is passed.
                updateLiveDataRegistration(0, viewModelNotificationPrintReceipt);


                // With no view model or no LiveData the value stays null, and safeUnbox turns that
                // null into false, so the toggle shows as unchecked.
                if (viewModelNotificationPrintReceipt != null) {
                    // read viewModel.notificationPrintReceipt.getValue()
                    viewModelNotificationPrintReceiptGetValue = viewModelNotificationPrintReceipt.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.notificationPrintReceipt.getValue())
                viewModelNotificationPrintReceiptGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotificationPrintReceiptGetValue);
            }
            // 0x1a is email 0x2 plus 0x8 plus 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewModel.notificationEmailReceipt
                    viewModelNotificationEmailReceipt = null;
                if (viewModel != null) {
                    // read viewModel.notificationEmailReceipt
                    viewModelNotificationEmailReceipt = viewModel.getNotificationEmailReceipt();
                }
                updateLiveDataRegistration(1, viewModelNotificationEmailReceipt);


                if (viewModelNotificationEmailReceipt != null) {
                    // read viewModel.notificationEmailReceipt.getValue()
                    viewModelNotificationEmailReceiptGetValue = viewModelNotificationEmailReceipt.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.notificationEmailReceipt.getValue())
                viewModelNotificationEmailReceiptGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotificationEmailReceiptGetValue);
            }
            // 0x1c is marketing 0x4 plus 0x8 plus 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.notificationMarketingOptInt
                    viewModelNotificationMarketingOptInt = null;
                if (viewModel != null) {
                    // read viewModel.notificationMarketingOptInt
                    viewModelNotificationMarketingOptInt = viewModel.getNotificationMarketingOptInt();
                }
                updateLiveDataRegistration(2, viewModelNotificationMarketingOptInt);


                if (viewModelNotificationMarketingOptInt != null) {
                    // read viewModel.notificationMarketingOptInt.getValue()
                    viewModelNotificationMarketingOptIntGetValue = viewModelNotificationMarketingOptInt.getValue();
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.notificationMarketingOptInt.getValue())
                viewModelNotificationMarketingOptIntGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotificationMarketingOptIntGetValue);
            }
        }
        // Each write uses the same mask as its read. A toggle is set only when its value was
        // computed in this pass; otherwise its local still holds the default false.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.emailReceipt.setChecked(viewModelNotificationEmailReceiptGetValue1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.marketingReceipt.setChecked(viewModelNotificationMarketingOptIntGetValue1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.printReceipt.setChecked(viewModelNotificationPrintReceiptGetValue1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.notificationPrintReceipt
        flag 1 (0x2L): viewModel.notificationEmailReceipt
        flag 2 (0x4L): viewModel.notificationMarketingOptInt
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
