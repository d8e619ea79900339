/*
 * Binds the privacy screen's views to a PrivacyViewModel. The constructor maps the layout's views
 * into an array, hands the bound ones to the base class, and then requests a first bind. Setting
 * the view model, or a change in its enabledData LiveData, sets bits in mDirtyFlags and schedules
 * a rebind. executeBindings then takes and clears those bits under the lock, reads the current
 * Boolean, and applies it. The logo, header and title follow its negation, and the body text
 * follows the value itself.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import privacy.PrivacyViewModel;

public class FragmentPrivacyBindingImpl extends FragmentPrivacyBinding {

    /**
     * Maps view IDs that have no binding expression to their slots in the bindings array. Slots 5
     * to 9 come from here; slots 0 to 4 are filled by mapBindings without this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.privacyPolicyContainer, 5);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.privacyPolicyTextView, 6);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.privacyPolicyChevron, 7);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.separator1, 8);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.separator2, 9);
    }

    public FragmentPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is the length of the bindings array, covering slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must match the base constructor's parameter order. Slots 6
        // and 7 are mapped but not passed, so no field refers to them.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        // These views were located by their tags during mapping. After the super call each is left
        // with a null tag.
        this.logoImageView.setTag(null);
        this.headerLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.bodyTextView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass applies the view model's current state.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Bit 0x4 alone already satisfies the 0x7 mask in
                // executeBindings, so any earlier bits add nothing.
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
    public final void setViewModel(PrivacyViewModel ViewModel) {
        // The field is stored before listeners are notified, so anything reacting to the
        // notification reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.aldedex.speedpassplus.BR.viewModel == variableId) {
            setViewModel((PrivacyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot that executeBindings registers enabledData under. Changes from
        // any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabledData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabledData(LiveData<Boolean> ViewModelEnabledData, int fieldId) {
        // A fieldId of 0 is treated as a change to the LiveData's value. Returning true lets the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelEnabledData = null;
        boolean viewModelEnabled = false;
        boolean viewModelEnabledDataGetValue = false;
        PrivacyViewModel viewModel = mViewModel;
        int viewModelEnabledDataGetValueViewVISIBLEViewGONE = 0;

        // 0x7 covers all three dirty bits, so any of them causes a full recompute.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model, enabledData stays null and the value unboxes to false.
                // The controls then end up enabled and the body hidden.
                if (viewModel != null) {
                    // read viewModel.enabledData
                    viewModelEnabledData = viewModel.enabledData;
                }
                // Registration is redone on every pass, so the observer follows whichever LiveData
                // the current view model holds. Passing null drops the old observer.
                updateLiveDataRegistration(0, viewModelEnabledData);

                // read viewModel.enabledData.getValue()
                viewModelEnabledDataGetValue = ViewDataBinding.safeUnbox(viewModelEnabledData != null ? viewModelEnabledData.getValue() : null);

                if((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= viewModelEnabledDataGetValue ? 0x10L : 0x8L;
                }


            // Example: enabledData holds true, so the body is VISIBLE, and the logo, header and
            // title get false. With false or null, the body is GONE and those three get true.
            viewModelEnabledDataGetValueViewVISIBLEViewGONE = viewModelEnabledDataGetValue ? android.view.View.VISIBLE : android.view.View.GONE;

            // the controls stay enabled only while the value is false
            viewModelEnabled = ViewDataBinding.safeUnbox(!viewModelEnabledDataGetValue);
        }
        // Views are touched only when a dirty bit was set. A pass with no flags writes nothing.
        if ((dirtyFlags & 0x7L) != 0) {

            this.logoImageView.setEnabled(viewModelEnabled);
            this.headerLayout.setClickable(viewModelEnabled);
            this.titleTextView.setEnabled(viewModelEnabled);
            this.bodyTextView.setVisibility(viewModelEnabledDataGetValueViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x1L enabledData changed, 0x2L viewModel set, 0x4L rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
