/*
 * Binds the car-wash section of a layout to an AuthorizePumpViewModel. It reads the view model's
 * isCarWashChecked LiveData, its clickable flag and its disabled-visibility flag into the card,
 * switch, disabled view and separator. It also writes the switch's checked state back into that
 * LiveData. Setters and LiveData callbacks record what changed as bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * bits are set.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel;
import com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel;
import com.aldedex.speedpassplus.util.BindingAdaptersKt;

public class IncludeCarWashBindingImpl extends IncludeCarWashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression; each value is the view's slot in the
        // bindings array, after the root (0) and the four bound views (1 to 4).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardWashTitle, 5);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.car_wash_recycler_view, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Two-way half of the switch binding: when the checked state changes, it copies that state
     * into mainViewModel.isCarWashChecked(). It does nothing if either the view model or that
     * LiveData is null, so a toggle made before a view model is set is not stored.
     */
    private InverseBindingListener carWashToggleButtonandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mainViewModel.isCarWashChecked
            boolean mainViewModelIsCarWashChecked = carWashToggleButton.isChecked();
            AuthorizePumpViewModel mainViewModel = mMainViewModel;
            // mainViewModel != null
            boolean mainViewModelJavaLangObjectNull = false;
            // mainViewModel.isCarWashChecked != null
            boolean mainViewModelIsCarWashCheckedJavaLangObjectNull = false;
            MutableLiveData<Boolean> mainViewModelIsCarWashChecked1 = null;
            mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
            if (mainViewModelJavaLangObjectNull) {
                mainViewModelIsCarWashChecked1 = mainViewModel.isCarWashChecked();

                mainViewModelIsCarWashCheckedJavaLangObjectNull = (mainViewModelIsCarWashChecked1) != (null);
                if (mainViewModelIsCarWashCheckedJavaLangObjectNull) {
                    mainViewModelIsCarWashChecked1.setValue(((boolean) (mainViewModelIsCarWashChecked)));
                }
            }
        }
    };
    /**
     * 0x1 is the LiveData watched in slot 0, 0x2 the same LiveData watched in slot 1, 0x4 a new
     * mainViewModel and 0x8 a full invalidation. Starting at -1L keeps every bit dirty until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public IncludeCarWashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the four bound views and the two id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeCarWashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData registration slots, used by updateLiveDataRegistration(0, …)
        // and (1, …) in executeBindings.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (Switch) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (View) bindings[4]
            );
        // Removes the layout tags that mapBindings read to find each bound view; setRootTag then
        // marks the root as belonging to this binding.
        this.carWashCard.setTag(null);
        this.carWashToggleButton.setTag(null);
        this.cardWashDisabled.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separator.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which also attaches the inverse listener to the
        // switch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x8, so a full invalidation refreshes all
                // views and re-attaches the switch listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change has been recorded that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 30 is the only id this binding accepts and it routes to setMainViewModel;
        // any other id returns false so the caller knows nothing was set.
        if (30 == variableId) {
            setMainViewModel((AuthorizePumpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable AuthorizePumpViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Only 0x4 is set, so the listener step is skipped: flags 0x4 pass the 0xd, 0xc and
            // 0xe masks, but 0x4 & 0x8 is 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.mainViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewModelIsCarWashChecked((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeMainViewModelIsCarWashChecked1((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainViewModelIsCarWashChecked(MutableLiveData<Boolean> MainViewModelIsCarWashChecked, int fieldId) {
        // Only fieldId 0 is acted on; slot 0 sets 0x1, which only the 0xd steps read, so just the
        // switch's checked state is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewModelIsCarWashChecked1(MutableLiveData<Boolean> MainViewModelIsCarWashChecked1, int fieldId) {
        // Slot 1 sets 0x2, which only the 0xe steps read, so just the separator is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mainViewModelIsCarWashCheckedJavaLangObjectNull = false;
        boolean mainViewModelCarWashDisabledVisibility = false;
        boolean mainViewModelIsCarWashChecked1 = false;
        boolean mainViewModelCarWashDisabledVisibilityViewVISIBLEViewGONE = false;
        AuthorizePumpViewModel mainViewModel = mMainViewModel;
        MutableLiveData<Boolean> mainViewModelIsCarWashChecked = null;
        Boolean mainViewModelIsCarWashCheckedGetValue = null;
        Boolean mainViewModelIsCarWashCheckedGetValue2Boolean = null;
        boolean mainViewModelCarWashClickable = false;
        MutableLiveData<Boolean> mainViewModelIsCarWashChecked2 = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xd = 0x8 | 0x4 | 0x1: a full invalidation, a new view model or a slot 0 change
                // rereads isCarWashChecked for the switch.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (mainViewModel != null) {
                            // read mainViewModel.isCarWashChecked
                            mainViewModelIsCarWashChecked = mainViewModel.isCarWashChecked();
                        }
                        // Moves the slot 0 observer to the current LiveData, or drops it when the
                        // view model or the LiveData is null.
                        updateLiveDataRegistration(0, mainViewModelIsCarWashChecked);


                        // With no view model or a null value, safeUnbox yields false, so the
                        // switch shows unchecked.
                        if (mainViewModelIsCarWashChecked != null) {
                            // read mainViewModel.isCarWashChecked.getValue()
                            mainViewModelIsCarWashCheckedGetValue = mainViewModelIsCarWashChecked.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(mainViewModel.isCarWashChecked.getValue())
                        mainViewModelIsCarWashChecked1 = ViewDataBinding.safeUnbox(mainViewModelIsCarWashCheckedGetValue);
                }
                // 0xc = 0x8 | 0x4: these two flags come from plain getters with no LiveData, so
                // only a full invalidation or a new view model refreshes them.
                if ((dirtyFlags & 0xcL) != 0) {



                        // With a null view model both flags stay false: the card is not clickable,
                        // the switch is passed true and the disabled view false.
                        if (mainViewModel != null) {
                            // read mainViewModel.carWashDisabledVisibility
                            mainViewModelCarWashDisabledVisibility = mainViewModel.getCarWashDisabledVisibility();
                            // read mainViewModel.carWashClickable
                            mainViewModelCarWashClickable = mainViewModel.getCarWashClickable();
                        }


                        // read !mainViewModel.carWashDisabledVisibility
                        mainViewModelCarWashDisabledVisibilityViewVISIBLEViewGONE = !(mainViewModelCarWashDisabledVisibility);
                }
                // 0xe = 0x8 | 0x4 | 0x2: reads the same LiveData again, through slot 1, for the
                // separator.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (mainViewModel != null) {
                            // read mainViewModel.isCarWashChecked
                            mainViewModelIsCarWashChecked2 = mainViewModel.isCarWashChecked();
                        }
                        updateLiveDataRegistration(1, mainViewModelIsCarWashChecked2);


                        if (mainViewModelIsCarWashChecked2 != null) {
                            // read mainViewModel.isCarWashChecked.getValue()
                            mainViewModelIsCarWashCheckedGetValue2Boolean = mainViewModelIsCarWashChecked2.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(mainViewModel.isCarWashChecked.getValue())
                        mainViewModelIsCarWashCheckedJavaLangObjectNull = ViewDataBinding.safeUnbox(mainViewModelIsCarWashCheckedGetValue2Boolean);
                }
        }
        // The switch and the disabled view get opposite booleans, so exactly one of them is passed
        // true to UpdatePasswordViewModel.setVisibility.
        if ((dirtyFlags & 0xcL) != 0) {
            this.carWashCard.setClickable(mainViewModelCarWashClickable);
            UpdatePasswordViewModel.setVisibility(this.carWashToggleButton, mainViewModelCarWashDisabledVisibilityViewVISIBLEViewGONE);
            UpdatePasswordViewModel.setVisibility(this.cardWashDisabled, mainViewModelCarWashDisabledVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.carWashToggleButton, mainViewModelIsCarWashChecked1);
        }
        // Runs only on a full invalidation; no plain change listener is passed, only the inverse
        // listener that writes back to the view model.
        if ((dirtyFlags & 0x8L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.carWashToggleButton, (CompoundButton.OnCheckedChangeListener)null, carWashToggleButtonandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Receives the unboxed isCarWashChecked value read through slot 1.
                BindingAdaptersKt.setText(this.separator, mainViewModelIsCarWashCheckedJavaLangObjectNull);
        }
    }
}
