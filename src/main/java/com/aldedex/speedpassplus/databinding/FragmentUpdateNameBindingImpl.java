/*
 * Two-way binds the first and last name edit texts to viewModel.nameFields, shows each field's
 * error through its input layout, wires focus listeners and sends save clicks to
 * onSaveButtonClick. Local slots are 0 lastNameError, 1 nameFields and 2 firstNameError. Dirty
 * bits: 0x1 last-name error value, 0x2 nameFields object, 0x4 first-name error value, 0x8 view
 * model set, 0x10 and 0x20 NameFields properties 20 and 28, and 0x40 full invalidation.
 * executeBindings reads and writes only the parts whose masks hit the pending bits, while typed
 * text flows back through the two inverse listeners into the NameFields setters.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aldedex.speedpassplus.generated.callback.OnClickListener;
import com.aldedex.speedpassplus.ui.account.updateName.UpdateNameViewModel;
import com.aldedex.speedpassplus.ui.account.updateName.model.NameFields;
import com.aldedex.speedpassplus.ui.emr.rewardenrolling.EnrollForRewardsViewModel;
import com.aldedex.speedpassplus.ui.login.changepassword.ChangePasswordViewModel;
import com.aldedex.speedpassplus.util.BindingAdaptersKt;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implementing the listener interface lets the shared click callback reach
 * _internalCallbackOnClick.
 */
public class FragmentUpdateNameBindingImpl extends FragmentUpdateNameBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no id map, mapBindings finds every view for slots 0 to 5 by its binding tag; the
    // constructor then clears those tags.
    sViewsWithIds = null;
  }

  @NonNull
  private final ScrollView mboundView0;
  @NonNull
  private final View.OnClickListener mCallback16;
  // writes the edited first name back into viewModel.nameFields
  private InverseBindingListener firstNameandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // The text is read from the view first, but it is stored only when both the view model
          // and nameFields are non-null; otherwise the typed text is not written anywhere.
          String viewModelNameFieldsFirstName = EnrollForRewardsViewModel.getStringWIthSelection(firstName);
          // localize variables for thread safety
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel
          UpdateNameViewModel viewModel = mViewModel;
          // viewModel.nameFields != null
          boolean viewModelNameFieldsJavaLangObjectNull = false;
          // viewModel.nameFields
          NameFields viewModelNameFields = null;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

              viewModelNameFields = viewModel.getNameFields();

              viewModelNameFieldsJavaLangObjectNull = (viewModelNameFields) != (null);
              if (viewModelNameFieldsJavaLangObjectNull) {

                  viewModelNameFields.setFirstName(((String) viewModelNameFieldsFirstName));
              }
          }
      }
  };
  // writes the edited last name back into viewModel.nameFields
  private InverseBindingListener lastNameandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Mirrors the first-name listener for the last name, ending in setLastName under the
          // same null checks.
          String viewModelNameFieldsLastName = EnrollForRewardsViewModel.getStringWIthSelection(lastName);
          // localize variables for thread safety
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.nameFields != null
          boolean viewModelNameFieldsJavaLangObjectNull = false;
          // viewModel.nameFields
          NameFields viewModelNameFields = null;
          // viewModel
          UpdateNameViewModel viewModel = mViewModel;

          viewModelJavaLangObjectNull = (viewModel) != (null);
          if (viewModelJavaLangObjectNull) {

              viewModelNameFields = viewModel.getNameFields();

              viewModelNameFieldsJavaLangObjectNull = (viewModelNameFields) != (null);
              if (viewModelNameFieldsJavaLangObjectNull) {

                  viewModelNameFields.setLastName(((String) viewModelNameFieldsLastName));
              }
          }
      }
  };

  // dirty flag
  private  long mDirtyFlags = -1L;

  public FragmentUpdateNameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root ScrollView plus the five views passed to the base constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentUpdateNameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three matches the registration slots 0, 1 and 2 used in executeBindings.
    super(bindingComponent, root, 3
        , (CustomTextInputLayout) bindings[1]
        , (TextInputEditText) bindings[2]
        , (CustomTextInputLayout) bindings[3]
        , (TextInputEditText) bindings[4]
        , (MaterialButton) bindings[5]
        );
    this.fNameTextInputLayout.setTag(null);
    this.firstName.setTag(null);
    this.lNameTextInputLayout.setTag(null);
    this.lastName.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.saveButton.setTag(null);
    setRootTag(root);
      // Built before invalidateAll so the listener already exists when the first pass attaches it
      // under bit 0x40.
      mCallback16 = new OnClickListener(this, 1);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x40 is set only here and by the initial -1 value, so text watchers and the click
      // listener are installed only on a full invalidation.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (51 == variableId) {
      setViewModel((UpdateNameViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UpdateNameViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is part of every section mask (0x5a, 0x4b, 0x6a, 0x4e, 0x48), so a new view model
      // refreshes all values but not the watchers or click listener.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The cast matches the types registered in each slot by executeBindings: error fields in
        // slots 0 and 2, NameFields in slot 1.
        return onChangeViewModelNameFieldsLastNameError((ObservableField<Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelNameFields((NameFields) object, fieldId);
      case 2 :
        return onChangeViewModelNameFieldsFirstNameError((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNameFieldsLastNameError(ObservableField<Integer> ViewModelNameFieldsLastNameError, int fieldId) {
    // Only a value change (fieldId 0) counts; 0x1 appears only in mask 0x4b, so only the last-name
    // error is re-read.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNameFields(NameFields ViewModelNameFields, int fieldId) {
    // Example: fieldId 20 sets 0x10, which among the section masks only 0x5a contains, so only the
    // first-name text is reread; 28 sets 0x20, found only in 0x6a for the last name; fieldId 0
    // sets 0x2, which reaches every section except the focus listeners.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 20) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 28) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNameFieldsFirstNameError(ObservableField<Integer> ViewModelNameFieldsFirstNameError, int fieldId) {
    // 0x4 appears only in mask 0x4e, so only the first-name error is re-read and re-applied.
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
      // Copied and cleared under the lock, so changes during this pass set new bits and trigger
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelNameFieldsFirstName = null;
    Integer viewModelNameFieldsFirstNameErrorGet = null;
    ObservableField<Integer> viewModelNameFieldsLastNameError = null;
    ObservableField<Integer> viewModelNameFieldsFirstNameError = null;
    Integer viewModelNameFieldsLastNameErrorGet = null;
    View.OnFocusChangeListener viewModelFNameOnFocusChangeListener = null;
    NameFields viewModelNameFields = null;
    View.OnFocusChangeListener viewModelLNameOnFocusChangeListener = null;
    String viewModelNameFieldsLastName = null;
    UpdateNameViewModel viewModel = mViewModel;

    // 0x7f covers all seven bits, so any pending change enters this block.
    if ((dirtyFlags & 0x7fL) != 0) {

      if (viewModel != null) {
        // read viewModel.nameFields
        viewModelNameFields = viewModel.getNameFields();
      }
      // Re-registering every pass moves the listener to the current NameFields, and a null value
      // removes the old registration.
      updateRegistration(1, viewModelNameFields);

      if ((dirtyFlags & 0x5aL) != 0) {

        if (viewModelNameFields != null) {
          // read viewModel.nameFields.firstName
          viewModelNameFieldsFirstName = viewModelNameFields.getFirstName();
        }
      }
      if ((dirtyFlags & 0x4bL) != 0) {

        if (viewModelNameFields != null) {
          // read viewModel.nameFields.lastNameError
          viewModelNameFieldsLastNameError = viewModelNameFields.getLastNameError();
        }
        // Registered even when null, so an earlier error field stops reporting into slot 0.
        updateRegistration(0, viewModelNameFieldsLastNameError);

        if (viewModelNameFieldsLastNameError != null) {
          // read viewModel.nameFields.lastNameError.get()
          viewModelNameFieldsLastNameErrorGet = viewModelNameFieldsLastNameError.get();
        }
      }
      if ((dirtyFlags & 0x6aL) != 0) {

        if (viewModelNameFields != null) {
          // read viewModel.nameFields.lastName
          viewModelNameFieldsLastName = viewModelNameFields.getLastName();
        }
      }
      if ((dirtyFlags & 0x4eL) != 0) {

        if (viewModelNameFields != null) {
          // read viewModel.nameFields.firstNameError
          viewModelNameFieldsFirstNameError = viewModelNameFields.getFirstNameError();
        }
        updateRegistration(2, viewModelNameFieldsFirstNameError);

        if (viewModelNameFieldsFirstNameError != null) {
          // read viewModel.nameFields.firstNameError.get()
          viewModelNameFieldsFirstNameErrorGet = viewModelNameFieldsFirstNameError.get();
        }
      }
      // The focus listeners are re-read only when the view model is set or on a full invalidation,
      // never on NameFields changes.
      if ((dirtyFlags & 0x48L) != 0) {

        if (viewModel != null) {
          // read viewModel.fNameOnFocusChangeListener
          viewModelFNameOnFocusChangeListener = viewModel.getFNameOnFocusChangeListener();
          // read viewModel.lNameOnFocusChangeListener
          viewModelLNameOnFocusChangeListener = viewModel.getLNameOnFocusChangeListener();
        }
      }
    }
    if ((dirtyFlags & 0x7fL) != 0) {

      if ((dirtyFlags & 0x4eL) != 0) {
        // The error value is null when the view model, nameFields or its error field is null, and
        // it is passed on as is.
        BindingAdaptersKt.setError(this.fNameTextInputLayout, viewModelNameFieldsFirstNameErrorGet);
      }
      if ((dirtyFlags & 0x5aL) != 0) {
        TextViewBindingAdapter.setText(this.firstName, viewModelNameFieldsFirstName);
      }
      if ((dirtyFlags & 0x48L) != 0) {

        ChangePasswordViewModel.bindFocusChange(this.firstName, viewModelFNameOnFocusChangeListener);
        ChangePasswordViewModel.bindFocusChange(this.lastName, viewModelLNameOnFocusChangeListener);
      }
      if ((dirtyFlags & 0x40L) != 0) {
        // Only the inverse listener is supplied; the before, on and after callbacks are null, so
        // each edit triggers just the write-back into NameFields.
        TextViewBindingAdapter.setTextWatcher(this.firstName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstNameandroidTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.lastName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, lastNameandroidTextAttrChanged);
        this.saveButton.setOnClickListener(mCallback16);
      }
      if ((dirtyFlags & 0x4bL) != 0) {
        BindingAdaptersKt.setError(this.lNameTextInputLayout, viewModelNameFieldsLastNameErrorGet);
      }
      if ((dirtyFlags & 0x6aL) != 0) {
        // setText skips unchanged text, so a write-back that echoes through a NameFields
        // notification does not reset the cursor.
        TextViewBindingAdapter.setText(this.lastName, viewModelNameFieldsLastName);
      }
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    UpdateNameViewModel viewModel = mViewModel;

    // A click with no view model is ignored; sourceId is not checked because mCallback16 is the
    // only callback created here.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.onSaveButtonClick();
    }
  }
}
