/*
 * Exposes the views and the view model of the add_pending_emrcard_fragment layout as a data
 * binding, with static factories that either inflate that layout or bind a view already inflated
 * from it. Each factory ends in a ViewDataBinding helper called with the layout id, using the
 * default binding component unless one is passed. A concrete subclass supplies setViewModel and
 * does the actual view updates, so callers set the view model after creating the binding to have
 * the views show its state.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.emr.add_pending_card.AddPendingEMRCardViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class AddPendingEmrcardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCompatTextView2;

  @NonNull
  public final TextInputEditText pinInput;

  @NonNull
  public final CustomTextInputLayout textInputLayout;

  /**
   * Read back by getViewModel; only the subclass setter writes it, and that setter also schedules
   * a rebind.
   */
  @Bindable
  protected AddPendingEMRCardViewModel mViewModel;

  protected AddPendingEmrcardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCompatTextView2, TextInputEditText pinInput,
      CustomTextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatTextView2 = appCompatTextView2;
    this.pinInput = pinInput;
    this.textInputLayout = textInputLayout;
  }

  public abstract void setViewModel(@Nullable AddPendingEMRCardViewModel viewModel);

  @Nullable
  public AddPendingEMRCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses root for layout params and adds the new view to it only when attachToRoot is true.
   */
  @NonNull
  public static AddPendingEmrcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPendingEmrcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddPendingEmrcardFragmentBinding>inflateInternal(inflater, R.layout.add_pending_emrcard_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the root view itself.
   */
  @NonNull
  public static AddPendingEmrcardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPendingEmrcardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddPendingEmrcardFragmentBinding>inflateInternal(inflater, R.layout.add_pending_emrcard_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from the same layout rather than inflating a new one.
   */
  public static AddPendingEmrcardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPendingEmrcardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddPendingEmrcardFragmentBinding)bind(component, view, R.layout.add_pending_emrcard_fragment);
  }
}
