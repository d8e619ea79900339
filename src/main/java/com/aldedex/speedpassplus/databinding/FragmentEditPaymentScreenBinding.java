/*
 * Binds the edit-payment-screen layout to an EditPaymentMethodsViewModel. It holds one final
 * reference per view and the current view model, and offers static factories that either inflate
 * the fragment_edit_payment_screen layout or wrap a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in the base bind
 * lookup. Overloads without a component argument pass DataBindingUtil's default component. The
 * concrete subclass implements setViewModel, which stores the model and schedules a rebind, while
 * getViewModel only reads the stored field.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.EditPaymentMethodsViewModel;

/**
 * Abstract so that callers depend only on the view fields and the view-model accessors, while the
 * subclass supplies the binding logic.
 */
public abstract class FragmentEditPaymentScreenBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView blueArrow;

  @NonNull
  public final ImageView blueArrow2;

  @NonNull
  public final AppCompatTextView cardNumber;

  @NonNull
  public final ImageView cardStateIcon;

  @NonNull
  public final ImageView checkingAccountImage;

  @NonNull
  public final AppCompatTextView checkingAccountText;

  @NonNull
  public final Group checkingGroup;

  @NonNull
  public final View checkingSeparator;

  @NonNull
  public final AppCompatTextView defaultCardText;

  @NonNull
  public final Group defaultGroup;

  @NonNull
  public final AppCompatTextView deleteCardButton;

  @NonNull
  public final Group helpGroup;

  @NonNull
  public final ImageButton helpIcon;

  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final AppCompatCheckBox makeCardDefaultCheckbox;

  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final ConstraintLayout updateAddressRow;

  @NonNull
  public final AppCompatTextView updateAddressText;

  @NonNull
  public final AppCompatTextView updateExpirationDateText;

  @NonNull
  public final ConstraintLayout updateExpiryDateRow;

  @NonNull
  public final Group updateGroup;

  @Bindable
  protected EditPaymentMethodsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed-object slots to reserve. The subclass
   * passes 7, one per LiveData it registers in slots 0 to 6. The view arguments are assigned by
   * position, so their order must match the subclass's super call exactly.
   */
  protected FragmentEditPaymentScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView blueArrow, ImageView blueArrow2, AppCompatTextView cardNumber,
      ImageView cardStateIcon, ImageView checkingAccountImage, AppCompatTextView checkingAccountText,
      Group checkingGroup, View checkingSeparator, AppCompatTextView defaultCardText, Group defaultGroup,
      AppCompatTextView deleteCardButton, Group helpGroup, ImageButton helpIcon, AppCompatTextView helpText,
      ImageView imageIcon, AppCompatCheckBox makeCardDefaultCheckbox, View separator, View separator2,
      ConstraintLayout updateAddressRow, AppCompatTextView updateAddressText,
      AppCompatTextView updateExpirationDateText, ConstraintLayout updateExpiryDateRow, Group updateGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.blueArrow = blueArrow;
    this.blueArrow2 = blueArrow2;
    this.cardNumber = cardNumber;
    this.cardStateIcon = cardStateIcon;
    this.checkingAccountImage = checkingAccountImage;
    this.checkingAccountText = checkingAccountText;
    this.checkingGroup = checkingGroup;
    this.checkingSeparator = checkingSeparator;
    this.defaultCardText = defaultCardText;
    this.defaultGroup = defaultGroup;
    this.deleteCardButton = deleteCardButton;
    this.helpGroup = helpGroup;
    this.helpIcon = helpIcon;
    this.helpText = helpText;
    this.imageIcon = imageIcon;
    this.makeCardDefaultCheckbox = makeCardDefaultCheckbox;
    this.separator = separator;
    this.separator2 = separator2;
    this.updateAddressRow = updateAddressRow;
    this.updateAddressText = updateAddressText;
    this.updateExpirationDateText = updateExpirationDateText;
    this.updateExpiryDateRow = updateExpiryDateRow;
    this.updateGroup = updateGroup;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind. Passing null is
   * allowed, and the views then bind from null and false values.
   */
  public abstract void setViewModel(@Nullable EditPaymentMethodsViewModel viewModel);

  @Nullable
  public EditPaymentMethodsViewModel getViewModel() {
    // Returns null if setViewModel has not been called yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentEditPaymentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEditPaymentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding built for that layout.
    return ViewDataBinding.<FragmentEditPaymentScreenBinding>inflateInternal(inflater, R.layout.fragment_edit_payment_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPaymentScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEditPaymentScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is left detached and any layout params
    // a parent would supply are not applied.
    return ViewDataBinding.<FragmentEditPaymentScreenBinding>inflateInternal(inflater, R.layout.fragment_edit_payment_screen, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static FragmentEditPaymentScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEditPaymentScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_edit_payment_screen, since the lookup
    // is keyed by that layout id.
    return (FragmentEditPaymentScreenBinding)bind(component, view, R.layout.fragment_edit_payment_screen);
  }
}
