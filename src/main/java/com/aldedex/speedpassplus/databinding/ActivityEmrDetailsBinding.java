/*
 * Gives typed access to the activity_emr_details layout: sixteen view references and an
 * EmrCardDetailsViewModel reference for the layout's expressions. It registers no nested bindings;
 * the constructor only stores the views it is handed. Instances come from the inflate overloads,
 * which build the view tree, or from bind, which wraps an existing one. The concrete subclass
 * supplies setViewModel.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityEmrDetailsBinding extends ViewDataBinding {
  /**
   * Every view field is final and declared non-null; each is assigned once in the constructor and
   * never replaced.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView barCodeContainer;

  @NonNull
  public final MaterialButton callCustomerButton;

  @NonNull
  public final TextView faqText;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutFaqLearnAboutEMR;

  @NonNull
  public final ConstraintLayout loyaltyDetailsCardLayout;

  @NonNull
  public final TextView loyaltyDetailsCardNumber;

  @NonNull
  public final LinearLayout loyaltyDetailsMainLayout;

  @NonNull
  public final TextView loyaltyDetailsPointsTxt;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final TextView rewardsMessage;

  @NonNull
  public final TextView rewardsToolbarTitle;

  @NonNull
  public final TextView todayDateTxt;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stays null until setViewModel is called; getViewModel only returns the stored reference.
   */
  @Bindable
  protected EmrCardDetailsViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of field name, matching the fields. Swapping two arguments
   * of the same type, such as two TextViews, would still compile but attach the wrong views.
   */
  protected ActivityEmrDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageButton backButton, ImageView barCodeContainer,
      MaterialButton callCustomerButton, TextView faqText, LinearLayout layoutButtons,
      LinearLayout layoutFaqLearnAboutEMR, ConstraintLayout loyaltyDetailsCardLayout,
      TextView loyaltyDetailsCardNumber, LinearLayout loyaltyDetailsMainLayout,
      TextView loyaltyDetailsPointsTxt, ImageButton refreshButton, TextView rewardsMessage,
      TextView rewardsToolbarTitle, TextView todayDateTxt, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.barCodeContainer = barCodeContainer;
    this.callCustomerButton = callCustomerButton;
    this.faqText = faqText;
    this.layoutButtons = layoutButtons;
    this.layoutFaqLearnAboutEMR = layoutFaqLearnAboutEMR;
    this.loyaltyDetailsCardLayout = loyaltyDetailsCardLayout;
    this.loyaltyDetailsCardNumber = loyaltyDetailsCardNumber;
    this.loyaltyDetailsMainLayout = loyaltyDetailsMainLayout;
    this.loyaltyDetailsPointsTxt = loyaltyDetailsPointsTxt;
    this.refreshButton = refreshButton;
    this.rewardsMessage = rewardsMessage;
    this.rewardsToolbarTitle = rewardsToolbarTitle;
    this.todayDateTxt = todayDateTxt;
    this.toolbar = toolbar;
  }

  /**
   * The concrete subclass decides whether setting the model marks bindings dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable EmrCardDetailsViewModel viewModel);

  @Nullable
  public EmrCardDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEmrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This entry point fills in the default binding component and defers to the deprecated
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters, as with LayoutInflater.inflate.
    return ViewDataBinding.<ActivityEmrDetailsBinding>inflateInternal(inflater, R.layout.activity_emr_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmrDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmrDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree is detached and carries no parent layout parameters until the caller adds
    // it to a parent.
    return ViewDataBinding.<ActivityEmrDetailsBinding>inflateInternal(inflater, R.layout.activity_emr_details, null, false, component);
  }

  public static ActivityEmrDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmrDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast relies on that view having come from
    // activity_emr_details.
    return (ActivityEmrDetailsBinding)bind(component, view, R.layout.activity_emr_details);
  }
}
