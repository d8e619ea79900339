/*
 * Exposes the views of the update_passcode_fragment layout as typed final fields, plus one
 * bindable view-model slot, and offers static entry points that either inflate that layout or
 * attach to an already inflated view. Each inflate and bind overload without a component argument
 * looks up the default binding component and delegates to its deprecated counterpart, which hands
 * the layout id to the ViewDataBinding helpers. Those helpers return the concrete subclass, which
 * fills the fields through the protected constructor. setViewModel is abstract, so the subclass
 * decides whether storing a view model causes any rebinding.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.update_pass_code.UpdatePasscodeViewModel;

public abstract class UpdatePasscodeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText dummyEdit;

  @NonNull
  public final AppCompatTextView forgotPassword;

  @NonNull
  public final TextView passwordEntry;

  @NonNull
  public final TextView updatePassCodeText;

  @NonNull
  public final TextView updatePassCodeTextError;

  @NonNull
  public final ConstraintLayout verifyPasscodePinBoxes;

  /**
   * Read back by getViewModel and written only by the subclass's setViewModel, so it stays null
   * until that is called.
   */
  @Bindable
  protected UpdatePasscodeViewModel mViewModel;

  /**
   * Receives views that the subclass has already located. _localFieldCount is the number of
   * observable fields the binding tracks, and it goes straight to ViewDataBinding.
   */
  protected UpdatePasscodeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText dummyEdit, AppCompatTextView forgotPassword, TextView passwordEntry,
      TextView updatePassCodeText, TextView updatePassCodeTextError,
      ConstraintLayout verifyPasscodePinBoxes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dummyEdit = dummyEdit;
    this.forgotPassword = forgotPassword;
    this.passwordEntry = passwordEntry;
    this.updatePassCodeText = updatePassCodeText;
    this.updatePassCodeTextError = updatePassCodeTextError;
    this.verifyPasscodePinBoxes = verifyPasscodePinBoxes;
  }

  public abstract void setViewModel(@Nullable UpdatePasscodeViewModel viewModel);

  @Nullable
  public UpdatePasscodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UpdatePasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters for the new root view.
   */
  @NonNull
  @Deprecated
  public static UpdatePasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdatePasscodeFragmentBinding>inflateInternal(inflater, R.layout.update_passcode_fragment, root, attachToRoot, component);
  }
  @NonNull
  public static UpdatePasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdatePasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the returned root view gets no layout parameters from
    // a parent.
    return ViewDataBinding.<UpdatePasscodeFragmentBinding>inflateInternal(inflater, R.layout.update_passcode_fragment, null, false, component);
  }

  @NonNull
  public static UpdatePasscodeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdatePasscodeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding by the update_passcode_fragment layout id, so view is expected to
    // be the root of that layout.
    return (UpdatePasscodeFragmentBinding)bind(component, view, R.layout.update_passcode_fragment);
  }
}
