/*
 * Binds the forgot-password email field both ways with ForgotPasswordViewModel and sends the
 * submit tap to it. Text and a focus listener flow from the view model to emailEditText, typed
 * text flows back through emailEditTextandroidTextAttrChanged, and the error id from
 * login.emailError goes to emailTextInputLayout. setViewModel and changes to the observed login or
 * its emailError each set a bit in mDirtyFlags. executeBindings takes and clears those bits under
 * the lock and updates only the views whose masks they hit. The text watcher and click listener
 * are attached only on a pass after invalidateAll.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel;
import com.aldedex.speedpassplus.ui.login.forgotpassword.ForgotPasswordViewModel;
import com.aldedex.speedpassplus.ui.login.signin.SignInViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;

/**
 * The binding itself receives the click callback of mCallback5.
 */
public class ForgotPasswordFragmentBindingImpl extends ForgotPasswordFragmentBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 of the mapBindings array is forgotPasswordMsg, found by id; the private
        // constructor casts it to AppCompatTextView.
        sViewsWithIds.put(R.id.forgotPasswordMsg, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Runs when the text watcher reports an edit and writes the new text into
     * viewModel.login.email; with no view model or no login the typed text is not stored.
     */
    private androidx.databinding.InverseBindingListener emailEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.login.email
            java.lang.String callbackArg_0 = EnrollForRewardsViewModel.getStringWIthSelection(emailEditText);
            // localize variables for thread safety
            // viewModel.login != null
            boolean viewModelLoginJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.login.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;
            // viewModel.login
            com.aldedex.speedpassplus.ui.login.forgotpassword.model.EmailField viewModelLogin = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // mViewModel is read once into a local so the checks and the write see the same
            // object.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLogin = viewModel.getLogin();

                viewModelLoginJavaLangObjectNull = (viewModelLogin) != (null);
                if (viewModelLoginJavaLangObjectNull) {


                    // If setEmail raises field id 15, flag 0x8 makes the next pass send the same
                    // string back through TextViewBindingAdapter.setText, which leaves the view
                    // alone when its text has not changed.
                    viewModelLogin.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1;

    private ForgotPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 2 is the number of observable slots registered: 0 for login and 1 for emailError.
        super(bindingComponent, root, 2
            , (AppCompatEditText) bindings[2]
            , (CustomTextInputLayout) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (MaterialButton) bindings[3]
            );
        this.emailEditText.setTag(null);
        this.emailTextInputLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        // Makes the first pass attach the watcher and click listener and read the view model, even
        // while it is still null.
        invalidateAll();
    }

    public ForgotPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, matching indices 0 to 4 cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because every mask in executeBindings (0x1f, 0x14, 0x1d,
                // 0x17, 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending, including one from an observable change not yet
                // bound.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the id of the viewModel variable
        if (51 == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout; false tells the caller nothing was
            // set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 hits masks 0x14, 0x1d and 0x17, so a new model refreshes the focus listener,
            // the text and the error, but not the click listener or watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLogin((com.aldedex.speedpassplus.ui.login.forgotpassword.model.EmailField) object, fieldId);
            case 1 :
                return onChangeViewModelLoginEmailError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLogin(com.aldedex.speedpassplus.ui.login.forgotpassword.model.EmailField ViewModelLogin, int fieldId) {
        // Field id 0, a change to the whole login object, sets 0x1, which refreshes both text and
        // error.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            // Field id 15 sets 0x8, which the flag map ties to viewModel.login.email; only mask
            // 0x1d contains it, so just the text is reset. Other ids return false.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoginEmailError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelLoginEmailError, int fieldId) {
        // Only field id 0 on the error field counts; bit 0x2 is in mask 0x17 alone.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a change arriving mid-pass set a fresh bit for another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelLoginEmailErrorGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelLoginEmailError = null;
        java.lang.String viewModelLoginEmail = null;
        com.aldedex.speedpassplus.ui.login.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;
        android.view.View.OnFocusChangeListener viewModelGetEmailOnFocusChangeListener = null;
        com.aldedex.speedpassplus.ui.login.forgotpassword.model.EmailField viewModelLogin = null;

        if ((dirtyFlags & 0x1fL) != 0) {
        
        
            // 0x14 is the model bit plus the full-refresh bit, so the focus listener is fetched
            // only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x14L) != 0) {
        
                    if (viewModel != null) {
                        // read viewModel.getEmailOnFocusChangeListener()
                        viewModelGetEmailOnFocusChangeListener = viewModel.getEmailOnFocusChangeListener();
                    }
            }
        
                if (viewModel != null) {
                    // read viewModel.login
                    viewModelLogin = viewModel.getLogin();
                }
                // Re-registers slot 0 on every pass so observation follows the current login; null
                // drops the old registration.
                updateRegistration(0, viewModelLogin);
        
            // 0x1d covers 0x1, 0x4, 0x8 and 0x10; an emailError-only change (0x2) does not reread
            // the text.
            if ((dirtyFlags & 0x1dL) != 0) {
        
                    if (viewModelLogin != null) {
                        // read viewModel.login.email
                        viewModelLoginEmail = viewModelLogin.getEmail();
                    }
            }
        
        
            // 0x17 covers 0x1, 0x2, 0x4 and 0x10; an email-only change (0x8) skips the error.
            if ((dirtyFlags & 0x17L) != 0) {
        
                    if (viewModelLogin != null) {
                        // read viewModel.login.emailError
                        viewModelLoginEmailError = viewModelLogin.getEmailError();
                    }
                updateRegistration(1, viewModelLoginEmailError);
        
                if (viewModelLoginEmailError != null) {
                    // read viewModel.login.emailError.get()
                    viewModelLoginEmailErrorGet = viewModelLoginEmailError.get();
                }
            }
        }
        // A null email is passed when the model or login is missing.
        if ((dirtyFlags & 0x1dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, viewModelLoginEmail);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The focus listener from the model is handed to SignInViewModel.bindFocusChange, null
            // when no model is set.
            SignInViewModel.bindFocusChange(this.emailEditText, viewModelGetEmailOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only after invalidateAll; the inverse listener is attached as the watcher's
            // change callback, with no before, on or after handlers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEditTextandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Receives null when the model, login, emailError or its value is missing.
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setError(this.emailTextInputLayout, viewModelLoginEmailErrorGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.aldedex.speedpassplus.ui.login.forgotpassword.ForgotPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no view model set, a tap on submitButton does nothing.
            viewModel.onButtonClick();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.login
        flag 1 (0x2L): viewModel.login.emailError
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.login.email
        flag 4 (0x10L): null
    flag mapping end*/
}
