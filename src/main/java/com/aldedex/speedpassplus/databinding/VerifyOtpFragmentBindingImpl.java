/*
 * Connects a VerifyOtpViewModel to the OTP screen's views through a bit mask of pending changes.
 * setViewModel, the LiveData observers routed through onFieldChange, and invalidateAll each set
 * bits in dirtyFlags and request a rebind. executeBindings then takes and clears the mask under
 * the lock, reads only the LiveData whose bits are set, re-registers observers on them and writes
 * the matching views. Clicks come back through _internalCallbackOnClick by source id, and typed
 * OTP text comes back through otpChangedListener. The included secondary toolbar binding is kept
 * in step for lifecycle owner, invalidation, pending checks and execution.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import bd.g_2;

import c1.n_2;

import com.aldedex.speedpassplus.generated.callback.OnClickListener;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.widget.OTPEditText;
import com.google.android.material.button.MaterialButton;

import l8.o_2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import otp.ResendOtpContinuation;
import otp.VerifyOtpViewModel;

public class VerifyOtpFragmentBindingImpl extends VerifyOtpFragmentBinding implements OnClickListener.Listener {

    /**
     * Slot 0, the root, contains the include_secondary_toolbar layout, whose binding goes into
     * slot 7 of the 10-slot array filled by mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(0, new String[] {"include_secondary_toolbar"}, new int[] {7}, new int[] {R.layout.include_secondary_toolbar});
        // Views found by plain id land in slots 8 and 9; no field keeps them.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.text_header, 8);
        VIEW_IDS.put(R.id.text_verification, 9);
    }

    /**
     * Bits: 0x1 errorVisible, 0x2 secondaryToolbar, 0x4 otpCode, 0x8 otpText, 0x10 expiresIn, 0x20
     * viewModel, 0x40 full invalidation. Every access is under synchronized(this). The
     * constructor's invalidateAll replaces this initial value with 0x40.
     */
    public long dirtyFlags = -1L; 
    /**
     * Built once in the constructor. Their second argument is the sourceId that selects a case in
     * _internalCallbackOnClick: 3 back, 1 otp, 2 resend.
     */
    public final OnClickListener backListener;
    public final OnClickListener otpListener;
    public final OnClickListener resendListener;
    /**
     * Run by the text watcher on otpInput when the typed text changes. It reads the text through
     * o_2.g and passes it to viewModel.otpText.k, and does nothing when either the view model or
     * otpText is null.
     */
    public InverseBindingListener otpChangedListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse binding: writes the typed text into viewModel.otpText
            String otp = o_2.g(otpInput);
            // localize variables for thread safety
            // viewModel.otpText
            MutableLiveData<String> otpText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            VerifyOtpViewModel viewModel = mViewModel;
            // viewModel.otpText != null
            boolean viewModelOtpTextJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                otpText = viewModel.otpText;

                viewModelOtpTextJavaLangObjectNull = (otpText) != (null);
                if (viewModelOtpTextJavaLangObjectNull) {




                    otpText.k(otp);
                }
            }
        }
    };

    
    public VerifyOtpFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills the array from tags, the include and
        // VIEW_IDS. The private constructor then casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }
    private VerifyOtpFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (MaterialButton) bindings[6]
            , (OTPEditText) bindings[2]
            , (IncludeSecondaryToolbarBinding) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the binding tags on each mapped view now that mapBindings has located them.
        this.resendButton.setTag(null);
        this.actionButton.setTag(null);
        this.otpInput.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Makes this binding the container of the toolbar binding.
        setContainedBinding(this.secondaryToolbar);
        this.instructionText.setTag(null);
        this.errorText.setTag(null);
        this.expiryText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        backListener = new OnClickListener(this, 3);
        otpListener = new OnClickListener(this, 1);
        resendListener = new OnClickListener(this, 2);
        // mark every binding dirty so the first rebind applies all of them
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner so its LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.secondaryToolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void setViewModel(VerifyOtpViewModel ViewModel) {
        // Sets 0x20. Every mask in executeBindings (0x61, 0x64, 0x68, 0x70) includes that bit, so
        // a new view model re-reads all four LiveData fields and moves the observers to the new
        // objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        // Schedules executeBindings instead of running it here, so several changes made before it
        // runs share one pass.
        super.requestRebind();
    }

    // basic listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId comes from the three OnClickListener instances built in the constructor; any
        // other id matches no case and does nothing.
        switch(sourceId)
        {
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                VerifyOtpViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from actionButton, which the 0x40 block wires to backListener.
                    viewModel.onBackClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                VerifyOtpViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Reached by a click on otpInput; it passes false to errorDismissed.k. With a
                    // null view model the click does nothing.
                    viewModel.errorDismissed.k(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                VerifyOtpViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Passes n_2.v(viewModel), null, a new ResendOtpContinuation for this view
                    // model and 3 to g_2.b.
                    g_2.b(n_2.v(viewModel), null, new ResendOtpContinuation(viewModel, null), 3);
                }
                break;
            }
        }
    }
    @Override
    public final void executeBindings() {
        // Takes the shared flags and zeroes them under the lock, so bits set while this pass runs
        // stay for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        VerifyOtpViewModel viewModel = mViewModel;
        // viewModel.errorVisible
        LiveData<Boolean> viewModelErrorVisible = null;
        // viewModel.otpCode
        LiveData<String> viewModelOtpCode = null;
        // viewModel.otpText
        LiveData<String> viewModelOtpText = null;
        // viewModel.otpText != null
        boolean viewModelOtpTextJavaLangObjectNull = false;
        // viewModel.expiresIn != null
        boolean viewModelExpiresInJavaLangObjectNull = false;
        // viewModel.expiresIn
        LiveData<String> viewModelExpiresIn = null;
        // viewModel.errorVisible != null
        boolean viewModelErrorVisibleJavaLangObjectNull = false;
        // ViewDataBinding.safeUnbox(viewModel.errorVisible.getValue())
        boolean viewModelErrorVisibleValue = false;
        // viewModel.expiresIn.getValue()
        String viewModelExpiresInGet = null;
        // viewModel.errorVisible.getValue()
        Boolean viewModelErrorVisibleGet = null;
        // viewModel.otpText.getValue()
        String viewModelOtpTextGet = null;
        // viewModel.otpCode.getValue()
        String viewModelOtpCodeGet = null;
        int timerErrorandroidViewViewGONEandroidViewViewVISIBLE = 0;
        // viewModel.otpCode != null
        boolean viewModelOtpCodeJavaLangObjectNull = false;
        // text of your_code_expires_in_x_minutes formatted with viewModel.expiresIn.getValue()
        String expiresInGetJavaLangObjectJavaLangStringExpiresInGetYourCodeExpiresInXMinutes = null;

        // 0x7d is the union of 0x1, 0x4, 0x8, 0x10, 0x20 and 0x40. It leaves out 0x2, so a
        // toolbar-only change skips every view model read. Example: otpCode fires and flags become
        // 0x4. 0x4 & 0x7d and 0x4 & 0x64 are nonzero, while every other mask gives zero, so only
        // instructionText is rewritten.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorVisible
                        viewModelErrorVisible = viewModel.errorVisible;
                }
                // Observes the current object under local id 0 and drops any observer on the
                // previous one; with a null view model the null argument only removes the
                // observation.
                updateLiveDataRegistration(0, viewModelErrorVisible);



                // read viewModel.errorVisible != null
                viewModelErrorVisibleJavaLangObjectNull = (viewModelErrorVisible) != (null);
                if (viewModelErrorVisibleJavaLangObjectNull) {
                    // read viewModel.errorVisible.getValue()
                    viewModelErrorVisibleGet = viewModelErrorVisible.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.errorVisible.getValue())
                viewModelErrorVisibleValue = ViewDataBinding.safeUnbox(viewModelErrorVisibleGet);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelErrorVisibleValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read ViewDataBinding.safeUnbox(viewModel.errorVisible.getValue()) ? View.VISIBLE : View.GONE
                timerErrorandroidViewViewGONEandroidViewViewVISIBLE = ((viewModelErrorVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otpCode
                        viewModelOtpCode = viewModel.otpCode;
                }
                // Local id 2; a change arrives in onChangeViewModelOtpCode, which sets 0x4.
                updateLiveDataRegistration(2, viewModelOtpCode);



                // read viewModel.otpCode != null
                viewModelOtpCodeJavaLangObjectNull = (viewModelOtpCode) != (null);
                if (viewModelOtpCodeJavaLangObjectNull) {

                    // read viewModel.otpCode.getValue()
                    viewModelOtpCodeGet = viewModelOtpCode.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otpText
                        viewModelOtpText = viewModel.otpText;
                }
                // Local id 3; onFieldChange casts this one to MutableLiveData because
                // otpChangedListener writes to it.
                updateLiveDataRegistration(3, viewModelOtpText);



                // read viewModel.otpText != null
                viewModelOtpTextJavaLangObjectNull = (viewModelOtpText) != (null);
                if (viewModelOtpTextJavaLangObjectNull) {

                    // read viewModel.otpText.getValue()
                    viewModelOtpTextGet = viewModelOtpText.getValue();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expiresIn
                        viewModelExpiresIn = viewModel.expiresIn;
                }
                updateLiveDataRegistration(4, viewModelExpiresIn);



                // read viewModel.expiresIn != null
                viewModelExpiresInJavaLangObjectNull = (viewModelExpiresIn) != (null);
                if (viewModelExpiresInJavaLangObjectNull) {

                    // read viewModel.expiresIn.getValue()
                    viewModelExpiresInGet = viewModelExpiresIn.getValue();
                }


                // Formatted even when expiresIn or its value is null, in which case the resource
                // receives a null argument.
                expiresInGetJavaLangObjectJavaLangStringExpiresInGetYourCodeExpiresInXMinutes = this.expiryText.getResources().getString(R.string.your_code_expires_in_x_minutes, viewModelExpiresInGet);
            }
        }
        // Only invalidateAll sets 0x40, so the click listeners and the text watcher are attached
        // on a full invalidation and not on each view model change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.actionButton.setOnClickListener(this.backListener);
            // Registers otpChangedListener as the callback for text changes on otpInput.
            TextViewBindingAdapter.setTextWatcher(this.otpInput, null, otpChangedListener);
            this.otpInput.setOnClickListener(this.otpListener);
            this.resendButton.setOnClickListener(this.resendListener);
        }
        // Each apply block repeats the mask of its compute block, so a view is written only in a
        // pass that also computed its value.
        if ((dirtyFlags & 0x61L) != 0) {

            this.errorText.setVisibility(timerErrorandroidViewViewGONEandroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.instructionText, viewModelOtpCodeGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.otpInput, viewModelOtpTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.expiryText, expiresInGetJavaLangObjectJavaLangStringExpiresInGetYourCodeExpiresInXMinutes);
        }
        // Runs the toolbar binding's own pending work on every pass, whether or not 0x2 was set.
        executeBindingsOn(this.secondaryToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Our own bits are checked under the lock; the toolbar is asked outside it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.secondaryToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x40 is in every mask, so it already covers any bits
                // it discards.
                dirtyFlags = 0x40L;
        }
        // The toolbar is invalidated too, so executeBindingsOn rebinds all of its views in the
        // same pass.
        secondaryToolbar.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false, telling the caller the
        // variable is not in this layout. A value of the wrong type throws ClassCastException.
        if (com.aldedex.speedpassplus.BR.viewModel == variableId) {
            setViewModel((VerifyOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the first argument given to updateLiveDataRegistration; id 1 expects the
        // toolbar binding instead.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelErrorVisible((LiveData<Boolean>) variable, fieldId);
        case 1 :
            return onChangeSecondaryToolbar((IncludeSecondaryToolbarBinding) variable, fieldId);
        case 2 :
            return onChangeViewModelOtpCode((LiveData<String>) variable, fieldId);
        case 3 :
            return onChangeViewModelOtpText((MutableLiveData<String>) variable, fieldId);
        case 4 :
            return onChangeViewModelExpiresIn((LiveData<String>) variable, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks a change. Returning true makes the base class request a rebind, and
     * false leaves the binding as it is. The four handlers below follow the same rule, each with
     * its own bit.
     */
    private boolean onChangeViewModelErrorVisible(LiveData<Boolean> ViewModelErrorVisible, int fieldId) {

            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }

        return false;
    }
    private boolean onChangeSecondaryToolbar(IncludeSecondaryToolbarBinding SecondaryToolbar, int fieldId) {

            if (fieldId == 0) {
                synchronized(this) {
                        // 0x2 is in no mask of executeBindings; it only makes hasPendingBindings
                        // true and causes a pass that reaches executeBindingsOn.
                        dirtyFlags |= 0x2L;
                }
                return true;
            }

        return false;
    }
    private boolean onChangeViewModelOtpCode(LiveData<String> ViewModelOtpCode, int fieldId) {

            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }

        return false;
    }
    private boolean onChangeViewModelOtpText(MutableLiveData<String> ViewModelOtpText, int fieldId) {

            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }

        return false;
    }
    private boolean onChangeViewModelExpiresIn(LiveData<String> ViewModelExpiresIn, int fieldId) {

            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }

        return false;
    }
}
