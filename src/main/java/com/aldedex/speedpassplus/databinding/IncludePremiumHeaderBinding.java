/*
 * Declares the six bound views of the premium header layout and its PremiumViewModel field, plus
 * static factories that inflate or bind include_premium_header. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or bind with the layout id. The concrete subclass
 * implements setViewModel and supplies the views through the constructor.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.premium.PremiumViewModel;

public abstract class IncludePremiumHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView premiumHeaderText;

  @NonNull
  public final ImageView premiumProgressImage;

  @NonNull
  public final TextView premiumProgressInfoText;

  @NonNull
  public final TextView premiumProgressText;

  @NonNull
  public final TextView premiumStatusDate;

  @NonNull
  public final TextView premiumSubheaderText;

  /**
   * Holds the view model assigned by the subclass's setViewModel and returned by getViewModel; it
   * may be null.
   */
  @Bindable
  protected PremiumViewModel mViewModel;

  /**
   * The views arrive in the order header, progress image, progress info, progress text, status
   * date, subheader, and are kept as final fields; _localFieldCount goes to the base class as its
   * number of observable slots.
   */
  protected IncludePremiumHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView premiumHeaderText, ImageView premiumProgressImage, TextView premiumProgressInfoText,
      TextView premiumProgressText, TextView premiumStatusDate, TextView premiumSubheaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.premiumHeaderText = premiumHeaderText;
    this.premiumProgressImage = premiumProgressImage;
    this.premiumProgressInfoText = premiumProgressInfoText;
    this.premiumProgressText = premiumProgressText;
    this.premiumStatusDate = premiumStatusDate;
    this.premiumSubheaderText = premiumSubheaderText;
  }

  public abstract void setViewModel(@Nullable PremiumViewModel viewModel);

  @Nullable
  public PremiumViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludePremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root; passing false lets the caller add the
    // view later.
    return ViewDataBinding.<IncludePremiumHeaderBinding>inflateInternal(inflater, R.layout.include_premium_header, root, attachToRoot, component);
  }

  @NonNull
  public static IncludePremiumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludePremiumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludePremiumHeaderBinding>inflateInternal(inflater, R.layout.include_premium_header, null, false, component);
  }

  public static IncludePremiumHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePremiumHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this view and layout id; the view must come from
    // include_premium_header.
    return (IncludePremiumHeaderBinding)bind(component, view, R.layout.include_premium_header);
  }
}
