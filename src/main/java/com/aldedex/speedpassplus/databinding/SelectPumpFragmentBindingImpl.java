/*
 * Binds a pump-selection screen to its SelectPumpViewModel using the Android data binding library.
 * The constructor maps ten views. executeBindings then copies three observables (clickEnabled,
 * selectedPump, isAvailable) into the button's enabled state, the selected-pump text, the
 * illustration and the error text. Changes arrive through setViewModel or onFieldChange, which set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * object lock and updates only the views whose masks match. Text typed into selectedPumpText flows
 * back into selectedPump, and button clicks go to onSelectPumpClick.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.R;

public class SelectPumpFragmentBindingImpl extends SelectPumpFragmentBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 5 to 9 are found by
        // id, while slots 0 to 4 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pumpSelectionHeaderText, 5);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.selectedPumpIllustration, 7);
        sViewsWithIds.put(R.id.selectedPumpGroup, 8);
        sViewsWithIds.put(R.id.allViewsGroup, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click handler for selectPumpButton. It is created once in the constructor with source id 1
     * and attached only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener selectedPumpTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when selectedPumpText changes: it reads the view's text and writes it into
        // viewModel.selectedPump, giving the view-to-field direction of the two-way binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.selectedPump.get()
            //         is viewModel.selectedPump.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(selectedPumpText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.pay_fuel.select_pump.SelectPumpViewModel viewModel = mViewModel;
            // viewModel.selectedPump != null
            boolean viewModelSelectedPumpJavaLangObjectNull = false;
            // viewModel.selectedPump
            androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPump = null;



            // mViewModel is read once into a local, so the null check and the set call use the
            // same object. A null view model or a null selectedPump field drops the edit silently.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSelectedPump = viewModel.getSelectedPump();

                viewModelSelectedPumpJavaLangObjectNull = (viewModelSelectedPump) != (null);
                if (viewModelSelectedPumpJavaLangObjectNull) {




                    viewModelSelectedPump.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


    /**
     * mapBindings walks the root and fills a ten-slot array from tags and sViewsWithIds; the
     * private constructor then casts each slot to its view type.
     */
    public SelectPumpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SelectPumpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots later used by updateRegistration (clickEnabled,
        // selectedPump, isAvailable). The array indices here must agree with the values in
        // sViewsWithIds, or the casts pick the wrong views.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tags these views carried while mapBindings located them.
        this.mboundView0.setTag(null);
        this.pumpIllustration.setTag(null);
        this.selectPumpButton.setTag(null);
        this.selectPumpErrorText.setTag(null);
        this.selectedPumpText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x10, replacing the all-ones start value of mDirtyFlags, so the first
        // executeBindings runs every block, including the one-time listener setup.
        invalidateAll();
    }

    /**
     * Marks everything stale. 0x10 is part of every mask tested in executeBindings, so the next
     * pass re-reads all observables and re-attaches the click listener and text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any change bit is waiting for executeBindings, which zeroes
        // mDirtyFlags when it runs.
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
        // Only variable id 51 is accepted, and it is routed to setViewModel. Any other id returns
        // false and changes nothing; a value of the wrong type throws ClassCastException at the
        // cast.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.pay_fuel.select_pump.SelectPumpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.pay_fuel.select_pump.SelectPumpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in the 0x19, 0x1a and 0x1c masks. A new view model therefore refreshes
            // all three observables, but not the 0x10-only listener setup.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 clickEnabled,
        // 1 selectedPump, 2 isAvailable. Returning true tells the library a rebind is needed;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClickEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedPump((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClickEnabled(androidx.databinding.ObservableBoolean ViewModelClickEnabled, int fieldId) {
        // fieldId 0 is the whole-value change an observable reports from set(). It marks 0x1,
        // which the 0x19 mask picks up to refresh the button's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPump(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPump, int fieldId) {
        // Bit 0x2 is matched by the 0x1a mask, which re-reads selectedPump and sets
        // selectedPumpText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAvailable(androidx.databinding.ObservableBoolean ViewModelIsAvailable, int fieldId) {
        // Bit 0x4 is matched by the 0x1c mask, which recomputes the illustration and the error
        // text.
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
        // Takes and clears the pending bits in one locked step. Changes that arrive during this
        // pass set new bits and cause a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSelectedPumpGet = null;
        androidx.databinding.ObservableBoolean viewModelIsAvailable = null;
        androidx.databinding.ObservableBoolean viewModelClickEnabled = null;
        com.aldedex.speedpassplus.ui.pay_fuel.select_pump.SelectPumpViewModel viewModel = mViewModel;
        boolean viewModelIsAvailableGet = false;
        boolean viewModelClickEnabledGet = false;
        java.lang.String viewModelIsAvailableGetViewModelSelectedPumpUnavailable = null;
        android.graphics.drawable.Drawable viewModelIsAvailableGetViewModelPumpAvailableViewModelPumpUnavailableViewModelPumpUnavailableJavaLangObjectNullPumpIllustrationAndroidContentContextGetDrawableViewModelPumpAvailableViewModelPumpUnavailableViewModelPumpUnavailable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPump = null;

        // 0x19 = 0x10 | 0x8 | 0x1, meaning a full rebind, a new view model or a clickEnabled
        // change. With a null view model the slot is registered with null and the flag stays
        // false, so the button ends up disabled.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.clickEnabled
                    viewModelClickEnabled = viewModel.getClickEnabled();
                }
                updateRegistration(0, viewModelClickEnabled);


                if (viewModelClickEnabled != null) {
                    // read viewModel.clickEnabled.get()
                    viewModelClickEnabledGet = viewModelClickEnabled.get();
                }
        }
        // 0x1a = 0x10 | 0x8 | 0x2. If the view model or its selectedPump field is null, the text
        // is set to null.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedPump
                    viewModelSelectedPump = viewModel.getSelectedPump();
                }
                updateRegistration(1, viewModelSelectedPump);


                if (viewModelSelectedPump != null) {
                    // read viewModel.selectedPump.get()
                    viewModelSelectedPumpGet = viewModelSelectedPump.get();
                }
        }
        // 0x1c = 0x10 | 0x8 | 0x4. isAvailable falls back to false when the view model or the
        // field is null, so a missing view model shows the unavailable illustration together with
        // the error message.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAvailable
                    viewModelIsAvailable = viewModel.isAvailable();
                }
                updateRegistration(2, viewModelIsAvailable);


                if (viewModelIsAvailable != null) {
                    // read viewModel.isAvailable.get()
                    viewModelIsAvailableGet = viewModelIsAvailable.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelIsAvailableGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.isAvailable.get() ? @drawable/pump_available_illustration : @drawable/pump_unavailable_illustration
                viewModelIsAvailableGetViewModelPumpAvailableViewModelPumpUnavailableViewModelPumpUnavailableJavaLangObjectNullPumpIllustrationAndroidContentContextGetDrawableViewModelPumpAvailableViewModelPumpUnavailableViewModelPumpUnavailable = ((viewModelIsAvailableGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(pumpIllustration.getContext(), R.drawable.pump_available_illustration)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(pumpIllustration.getContext(), R.drawable.pump_unavailable_illustration)));
                // read viewModel.isAvailable.get() ? null : selectPumpErrorText.getResources().getString(R.string.selected_pump_unavailable)
                viewModelIsAvailableGetViewModelSelectedPumpUnavailable = ((viewModelIsAvailableGet) ? (null) : (selectPumpErrorText.getResources().getString(R.string.selected_pump_unavailable)));
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // The drawable and the error string are resolved through the views' own context and
            // resources. When the pump is available the error string is null, which empties
            // selectPumpErrorText.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.pumpIllustration, viewModelIsAvailableGetViewModelPumpAvailableViewModelPumpUnavailableViewModelPumpUnavailableJavaLangObjectNullPumpIllustrationAndroidContentContextGetDrawableViewModelPumpAvailableViewModelPumpUnavailableViewModelPumpUnavailable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectPumpErrorText, viewModelIsAvailableGetViewModelSelectedPumpUnavailable);
        }
        // Runs only on a full rebind (0x10). It attaches the click callback and the text watcher
        // that drives selectedPumpTextandroidTextAttrChanged.
        if ((dirtyFlags & 0x10L) != 0) {

            this.selectPumpButton.setOnClickListener(mCallback20);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.selectedPumpText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, selectedPumpTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.selectPumpButton.setEnabled(viewModelClickEnabledGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedPumpText, viewModelSelectedPumpGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.aldedex.speedpassplus.ui.pay_fuel.select_pump.SelectPumpViewModel viewModel = mViewModel;



        // sourceId is not checked because only one click callback, id 1, is created. With no view
        // model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSelectPumpClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;




}
