/*
 * Abstract binding for the link_aarp_membership_fragment layout. It holds final references to
 * twelve views and a @Bindable view-model slot, and it offers static factories. The inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call inflateInternal with this layout id. bind works the same way for a view
 * that is already inflated. setViewModel is left to a subclass, which must store the value in
 * mViewModel and trigger a rebind, and getViewModel only reads that field.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.aarp.linkaarp.LinkAARPMembershipViewModel;
import com.aldedex.speedpassplus.widget.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class LinkAarpMembershipFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView aarpDisclosure;

  @NonNull
  public final TextInputEditText aarpEditText;

  @NonNull
  public final ImageView aarpImage;

  @NonNull
  public final CustomTextInputLayout aarpTextInputLayout;

  @NonNull
  public final TextView aarpTitle;

  @NonNull
  public final LinearLayout benefitsCarousel;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonLink;

  @NonNull
  public final MaterialButton buttonSkip;

  @NonNull
  public final TextView textDontKnowNumber;

  @NonNull
  public final TextView textGetStarted;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected so that the subclass's setViewModel can write it. It stays null until a view model
   * is set.
   */
  @Bindable
  protected LinkAARPMembershipViewModel mViewModel;

  protected LinkAarpMembershipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aarpDisclosure, TextInputEditText aarpEditText, ImageView aarpImage,
      CustomTextInputLayout aarpTextInputLayout, TextView aarpTitle, LinearLayout benefitsCarousel,
      MaterialButton buttonCancel, MaterialButton buttonLink, MaterialButton buttonSkip,
      TextView textDontKnowNumber, TextView textGetStarted, ViewPager viewPager) {
    // _localFieldCount sizes the base class's table of observed fields. The subclass passes 3, one
    // slot per LiveData it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.aarpDisclosure = aarpDisclosure;
    this.aarpEditText = aarpEditText;
    this.aarpImage = aarpImage;
    this.aarpTextInputLayout = aarpTextInputLayout;
    this.aarpTitle = aarpTitle;
    this.benefitsCarousel = benefitsCarousel;
    this.buttonCancel = buttonCancel;
    this.buttonLink = buttonLink;
    this.buttonSkip = buttonSkip;
    this.textDontKnowNumber = textDontKnowNumber;
    this.textGetStarted = textGetStarted;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the argument, mark it dirty and request a rebind. The views change
   * on the next bind pass, not during this call.
   */
  public abstract void setViewModel(@Nullable LinkAARPMembershipViewModel viewModel);

  @Nullable
  public LinkAARPMembershipViewModel getViewModel() {
    // Returns null until setViewModel has been called, or after it was called with null.
    return mViewModel;
  }

  @NonNull
  public static LinkAarpMembershipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent; with a null parent, no
    // layout params come from a parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkAarpMembershipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for that layout,
    // typed as this class.
    return ViewDataBinding.<LinkAarpMembershipFragmentBinding>inflateInternal(inflater, R.layout.link_aarp_membership_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static LinkAarpMembershipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkAarpMembershipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root whose layout params were not generated from
    // any parent.
    return ViewDataBinding.<LinkAarpMembershipFragmentBinding>inflateInternal(inflater, R.layout.link_aarp_membership_fragment, null, false, component);
  }

  @NonNull
  public static LinkAarpMembershipFragmentBinding bind(@NonNull View view) {
    // The view must come from this layout, because the lookup below is keyed on its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkAarpMembershipFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under this layout id, then casts it to this type.
    return (LinkAarpMembershipFragmentBinding)bind(component, view, R.layout.link_aarp_membership_fragment);
  }
}
