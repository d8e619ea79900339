/*
 * Keeps the email edit text in step with the view model's emailField. Setting the view model or a
 * change in the observed EmailField ORs dirty bits, and executeBindings then reads
 * viewModel.emailField.email and writes it into the edit text. Local field slot 0 tracks the
 * EmailField object and is re-registered on each pass, so a replaced field is listened to instead
 * of the old one. Bit meanings: 0x1 field object changed, 0x2 view model set, 0x4 email property
 * changed, 0x8 full invalidation.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.updateEmailAddress.UpdateEmailViewModel;
import com.aldedex.speedpassplus.ui.account.updateEmailAddress.model.EmailField;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public class FragmentUpdateEmailBindingImpl extends FragmentUpdateEmailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The email edit text is absent from this map; mapBindings finds it for slot 1 by its binding
    // tag, which the constructor then clears.
    sViewsWithIds.put(R.id.emailTextInputLayout, 2);
    sViewsWithIds.put(R.id.sign_upDescription, 3);
    sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.goToWebsiteButton, 4);
  }

  @NonNull
  private final ScrollView mboundView0;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public FragmentUpdateEmailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentUpdateEmailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot, used for the EmailField registration in executeBindings.
    super(bindingComponent, root, 1
        , (TextInputEditText) bindings[1]
        , (CustomTextInputLayout) bindings[2]
        , (MaterialButton) bindings[4]
        , (TextView) bindings[3]
        );
    this.emailEditText.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 lies inside the 0xf mask checked in executeBindings, so a full invalidation always
      // rewrites the text.
      mDirtyFlags = 0x8L;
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
      setViewModel((UpdateEmailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UpdateEmailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // ORing keeps bits already pending; notifyPropertyChanged informs this binding's own
      // listeners that viewModel changed before the rebind is requested.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEmailField((EmailField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmailField(EmailField ViewModelEmailField, int fieldId) {
    // fieldId 0 (the whole object) sets 0x1 and fieldId 15 sets 0x4; returning true makes the base
    // schedule a rebind, while any other id returns false and is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 15) {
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
      // Flags are copied and cleared under the lock, so changes arriving during this pass set
      // fresh bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelEmailFieldEmail = null;
    UpdateEmailViewModel viewModel = mViewModel;
    EmailField viewModelEmailField = null;

    if ((dirtyFlags & 0xfL) != 0) {

      if (viewModel != null) {
        // read viewModel.emailField
        viewModelEmailField = viewModel.getEmailField();
      }
      // Called even when the field is null, which drops the listener on any previous EmailField.
      updateRegistration(0, viewModelEmailField);

      if (viewModelEmailField != null) {
        // read viewModel.emailField.email
        viewModelEmailFieldEmail = viewModelEmailField.getEmail();
      }
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // A null view model or field passes null text; TextViewBindingAdapter.setText skips the
      // write when the text is unchanged, so the cursor is not reset on every pass.
      TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailFieldEmail);
    }
  }
}
