/*
 * Binds the account-merge screen by pushing the view model's fields into the views and sending
 * edits and clicks back to the model. Changes are tracked as bits in mDirtyFlags: setViewModel,
 * observable callbacks routed through onFieldChange, and invalidateAll set bits and ask for a
 * rebind. executeBindings later takes and clears the bits and refreshes only the views whose mask
 * matches. On each pass it re-registers observers in up to four slots, so a replaced fields object
 * or observable is watched instead of the old one. Text edits flow back through two inverse
 * listeners, and clicks through _internalCallbackOnClick.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel;
import com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel;
import com.aldedex.speedpassplus.ui.login.sso_merge.MergeAccountFields;
import com.aldedex.speedpassplus.ui.login.sso_merge.SSOMergeAccountViewModel;
import com.aldedex.speedpassplus.util.BindingAdaptersKt;
import com.aldedex.speedpassplus.widget.CustomTextInputLayoutKt;
import com.webmarketing.exxonmpl.R;

public class SsomergeAccountFragmentBindingImpl extends SsomergeAccountFragmentBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag; only the cancel button is placed
        // this way, at slot 9 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancelButton, 9);
    }
    /**
     * The ScrollView from slot 0, held so its tag can be cleared; no value is bound to it.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Both listeners are created in the constructor with source ids 1 and 2, and those ids select
     * the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    // Writes the email text back into viewModel.fields.email
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the model at call time and skips the write-back if it or its fields are null, so
        // typing before a model is set changes only the view.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(email);
            SSOMergeAccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MergeAccountFields viewModelFields = viewModel.getFields();
                if (viewModelFields != null) {
                    viewModelFields.setEmail(callbackArg_0);
                }
            }
        }
    };
    // Writes the password text back into viewModel.fields.password
    private InverseBindingListener passwordEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Follows the same path as the email listener, but reads the text through
        // EnrollForRewardsViewModel.getStringWIthSelection and stores it as the password.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = EnrollForRewardsViewModel.getStringWIthSelection(passwordEditText);
            SSOMergeAccountViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MergeAccountFields viewModelFields = viewModel.getFields();
                if (viewModelFields != null) {
                    viewModelFields.setPassword(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings fills a ten-slot array, indices 0 to 9, with the root, the tagged views and the
     * id-mapped cancel button.
     */
    public SsomergeAccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SsomergeAccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the observable slots 0 to 3 used by onFieldChange and
        // updateRegistration; the casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.aldedex.speedpassplus.widget.CustomTextInputLayout) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            );
        // Clears the lookup tags on the bound views; the cancel button is found by id, so it is
        // not in this list.
        this.description.setTag(null);
        this.descriptionPassword.setTag(null);
        this.email.setTag(null);
        this.forgotPassword.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mergeAccountImg.setTag(null);
        this.passwordEditText.setTag(null);
        this.passwordTextInputLayout.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it.
        setRootTag(root);
        mCallback13 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 2);
        // Runs last, after the listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone is enough because every mask tested in executeBindings contains
                // it, so all views refresh and the watchers and click listeners are attached;
                // assignment rather than OR is fine since a full pass covers any pending bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 51 is handled; other ids return false so the caller knows the variable
        // is not part of this layout.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.login.sso_merge.SSOMergeAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.login.sso_merge.SSOMergeAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask except 0x40 alone, so a new model refreshes all values but
            // leaves the listeners as they are: 0x10 & 0x54 = 0x10 rebinds the texts, while 0x10 &
            // 0x40 = 0 skips re-attaching the watchers.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each cast
        // matches what was registered there; any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFieldsPinToggleEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFieldsMergeAccountImg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelFields((com.aldedex.speedpassplus.ui.login.sso_merge.MergeAccountFields) object, fieldId);
            case 3 :
                return onChangeViewModelFieldsPasswordError((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFieldsPinToggleEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFieldsPinToggleEnabled, int fieldId) {
        // fieldId 0 means the observable as a whole changed, so its bit is set and true asks for a
        // rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsMergeAccountImg(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFieldsMergeAccountImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFields(com.aldedex.speedpassplus.ui.login.sso_merge.MergeAccountFields ViewModelFields, int fieldId) {
        // A whole-object change sets bit 0x4, which is in every mask except 0x50 and 0x40, so all
        // field-driven views refresh but the focus listener does not.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsPasswordError(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFieldsPasswordError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so changes that arrive while binding set fresh
        // bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelFieldsPasswordErrorGet = null;
        android.view.View.OnFocusChangeListener viewModelPasswordOnFocusChangeListener = null;
        SSOMergeAccountViewModel viewModel = mViewModel;
        java.lang.Integer viewModelFieldsHintPassword = null;
        java.lang.Boolean viewModelFieldsPinToggleEnabledGet = null;
        java.lang.String viewModelFieldsEmail = null;
        java.lang.String viewModelFieldsPassword = null;
        MergeAccountFields viewModelFields = null;
        java.lang.Integer viewModelFieldsDescription = null;
        ObservableField<java.lang.Integer> viewModelFieldsMergeAccountImg = null;
        boolean viewModelFieldsPinToggleEnabledValue = false;
        ObservableField<java.lang.Boolean> viewModelFieldsPinToggleEnabled = null;
        java.lang.Integer viewModelFieldsPasswordDescription = null;
        int viewModelFieldsDescriptionPassword = 0;
        java.lang.Integer viewModelFieldsMergeAccountImgGet = null;
        ObservableField<java.lang.Integer> viewModelFieldsPasswordError = null;
        int viewModelFieldsDescriptionValue = 0;

        // 0x7f covers all seven bits; inside, each mask reads only the values its views need.
        if ((dirtyFlags & 0x7fL) != 0) {

            // The focus listener is read only when the model is new or everything is invalidated.
            if ((dirtyFlags & 0x50L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordOnFocusChangeListener
                    viewModelPasswordOnFocusChangeListener = viewModel.getPasswordOnFocusChangeListener();
                }
            }

            // fields is re-read on every pass so a replaced fields object is picked up.
            if (viewModel != null) {
                // read viewModel.fields
                viewModelFields = viewModel.getFields();
            }
            // Registering slot 2 on each pass moves observation to the current fields object; a
            // null value drops the earlier registration.
            updateRegistration(2, viewModelFields);

            // Texts, hint and descriptions depend only on the fields object, so a change such as
            // bit 0x1 alone does not re-read them.
            if ((dirtyFlags & 0x54L) != 0) {
                if (viewModelFields != null) {
                    // read viewModel.fields.hintPassword
                    viewModelFieldsHintPassword = viewModelFields.getHintPassword();
                    // read viewModel.fields.description
                    viewModelFieldsDescription = viewModelFields.getDescription();
                    // read viewModel.fields.email
                    viewModelFieldsEmail = viewModelFields.getEmail();
                    // read viewModel.fields.passwordDescirption
                    viewModelFieldsPasswordDescription = viewModelFields.getPasswordDescirption();
                }
                // safeUnbox turns a null Integer into 0, so a null fields object gives 0 for both
                // resource ids.
                viewModelFieldsDescriptionValue = ViewDataBinding.safeUnbox(viewModelFieldsDescription);
                viewModelFieldsDescriptionPassword = ViewDataBinding.safeUnbox(viewModelFieldsPasswordDescription);
            }
            // Mask 0x55 adds bit 0x1, so toggling pinToggleEnabled re-reads only this value; a
            // null Boolean unboxes to false.
            if ((dirtyFlags & 0x55L) != 0) {
                if (viewModelFields != null) {
                    // read viewModel.fields.pinToggleEnabled
                    viewModelFieldsPinToggleEnabled = viewModelFields.getPinToggleEnabled();
                }
                // Registers slot 0 even when the observable is null, which clears a stale
                // observer; slots 1 and 3 below work the same way.
                updateRegistration(0, viewModelFieldsPinToggleEnabled);
                if (viewModelFieldsPinToggleEnabled != null) {
                    // read viewModel.fields.pinToggleEnabled.get()
                    viewModelFieldsPinToggleEnabledGet = viewModelFieldsPinToggleEnabled.get();
                }
                // read safeUnbox(viewModel.fields.pinToggleEnabled.get())
                viewModelFieldsPinToggleEnabledValue = ViewDataBinding.safeUnbox(viewModelFieldsPinToggleEnabledGet);
            }
            if ((dirtyFlags & 0x56L) != 0) {
                if (viewModelFields != null) {
                    // read viewModel.fields.mergeAccountImg
                    viewModelFieldsMergeAccountImg = viewModelFields.getMergeAccountImg();
                }
                updateRegistration(1, viewModelFieldsMergeAccountImg);
                if (viewModelFieldsMergeAccountImg != null) {
                    // read viewModel.fields.mergeAccountImg.get()
                    viewModelFieldsMergeAccountImgGet = viewModelFieldsMergeAccountImg.get();
                }
            }
            // The password text has its own mask with bit 0x20, so the password property refreshes
            // it without touching the other texts.
            if ((dirtyFlags & 0x74L) != 0) {
                if (viewModelFields != null) {
                    // read viewModel.fields.password
                    viewModelFieldsPassword = viewModelFields.getPassword();
                }
            }
            // Mask 0x5c adds bit 0x8 for the error observable.
            if ((dirtyFlags & 0x5cL) != 0) {
                if (viewModelFields != null) {
                    // read viewModel.fields.passwordError
                    viewModelFieldsPasswordError = viewModelFields.getPasswordError();
                }
                updateRegistration(3, viewModelFieldsPasswordError);
                if (viewModelFieldsPasswordError != null) {
                    // read viewModel.fields.passwordError.get()
                    viewModelFieldsPasswordErrorGet = viewModelFieldsPasswordError.get();
                }
            }
        }
        // The apply phase tests the same masks as the read phase, so each view is set only from
        // values read in this pass.
        if ((dirtyFlags & 0x54L) != 0) {

            this.description.setText(viewModelFieldsDescriptionValue);
            this.descriptionPassword.setText(viewModelFieldsDescriptionPassword);
            TextViewBindingAdapter.setText(this.email, viewModelFieldsEmail);
            CustomTextInputLayoutKt.bindHintChange(this.passwordTextInputLayout, viewModelFieldsHintPassword);
        }
        // Runs only after invalidateAll, so the text watchers and click listeners are not
        // re-attached on each model change.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.email, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            this.forgotPassword.setOnClickListener(mCallback13);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordEditTextandroidTextAttrChanged);
            this.submitButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x56L) != 0) {

            BindingAdaptersKt.setSrc(this.mergeAccountImg, viewModelFieldsMergeAccountImgGet);
        }
        // TextViewBindingAdapter.setText skips the update when the shown text already matches, so
        // a value just typed is not pushed back into the field.
        if ((dirtyFlags & 0x74L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEditText, viewModelFieldsPassword);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The focus listener goes through ChangePasswordViewModel.bindFocusChange with the
            // value read under mask 0x50.
            ChangePasswordViewModel.bindFocusChange(this.passwordEditText, viewModelPasswordOnFocusChangeListener);
        }
        if ((dirtyFlags & 0x5cL) != 0) {

            BindingAdaptersKt.setError(this.passwordTextInputLayout, viewModelFieldsPasswordErrorGet);
        }
        if ((dirtyFlags & 0x55L) != 0) {

            BindingAdaptersKt.setEnabling(this.passwordTextInputLayout, viewModelFieldsPinToggleEnabledValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener got in the constructor: 1 for forgot password, 2 for
        // submit.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.aldedex.speedpassplus.ui.login.sso_merge.SSOMergeAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // Copies mViewModel into a local once so the check and the call use the same
                // object; clicks before a model is set do nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onForgotPasswordClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.aldedex.speedpassplus.ui.login.sso_merge.SSOMergeAccountViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSubmitButtonClick();
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces this with 0x40;
     * the map below gives each bit's meaning.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fields.pinToggleEnabled
        flag 1 (0x2L): viewModel.fields.mergeAccountImg
        flag 2 (0x4L): viewModel.fields
        flag 3 (0x8L): viewModel.fields.passwordError
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.fields.password
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
