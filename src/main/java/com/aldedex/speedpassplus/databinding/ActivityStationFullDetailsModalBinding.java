/*
 * Declares the data-binding contract for the station full-details modal layout: one public field
 * per bound view, plus the three layout variables. The view fields are final and set once in the
 * constructor from views the subclass has already found. The view model and the two expansion
 * flags are plain fields that change through the abstract setters. inflate and bind are the entry
 * points; both go through ViewDataBinding, which builds the concrete binding for
 * R.layout.activity_station_full_details_modal. ActivityStationFullDetailsModalBindingImpl then
 * turns setter calls and LiveData changes into view updates.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import com.aldedex.speedpassplus.ui.pay_fuel.station_details.StationDetailsViewModel;

public abstract class ActivityStationFullDetailsModalBinding extends ViewDataBinding {
  /**
   * Layout variable that picks the hours arrow image; null is unboxed as false, so the collapsed
   * arrow is shown.
   */
  public Boolean hoursExpanded;

  /**
   * Layout variable that picks the see-more or see-less label; null counts as false.
   */
  public Boolean offersExpanded;

  /**
   * May be null; the implementation then treats every LiveData-backed value as absent and ignores
   * the see-all-offers click.
   */
  public StationDetailsViewModel mViewModel;

  public final TextView offers_count_text;

  public final MaterialButton directionsButton;

  public final ImageView hoursArrowImage;

  public final ImageView closeWindowImage;

  public final MaterialCardView defaultOfferCardView;

  public final TextView defaultOfferFooter;

  public final TextView directDebitPromoDescription;

  public final TextView emptyPromoDescription;

  public final ImageView emptyPromoImageView;

  public final TextView promoText;

  public final ImageView stationImage;

  public final ConstraintLayout instantSavingOfferContainer;

  public final TextView offerCardTitle;

  public final ConstraintLayout offers_container;

  public final RecyclerView offers_recycler_view;

  public final RecyclerView recyclerViewExchanges;

  public final RecyclerView recyclerViewHours;

  public final NestedScrollView scrollView;

  public final TextView seeHowText;

  public final TextView addressText;

  public final TextView detailsText;

  public final TextView noExchangesText;

  public final TextView featuresText;

  public final TextView seeMoreText;

  public final TextView stationNameText;

  public final TextView title_text_full_details;

  public final MaterialButton userSeeAllOffersButton;

  public final View viewCollapse;

  public final View viewSeparator1;

  public final View viewSeparator2;

  public final View viewSeparator3;

  /**
   * Takes every view already resolved by the subclass, so none of the final view fields is looked
   * up again later.
   */
  public ActivityStationFullDetailsModalBinding(Object _bindingComponent, View _root,
      TextView offers_count_text, MaterialButton directionsButton, ImageView hoursArrowImage,
      ImageView closeWindowImage, MaterialCardView defaultOfferCardView,
      TextView defaultOfferFooter, TextView directDebitPromoDescription,
      TextView emptyPromoDescription, ImageView emptyPromoImageView, TextView promoText,
      ImageView stationImage, ConstraintLayout instantSavingOfferContainer,
      TextView offerCardTitle, ConstraintLayout offers_container,
      RecyclerView offers_recycler_view, RecyclerView recyclerViewExchanges,
      RecyclerView recyclerViewHours, NestedScrollView scrollView, TextView seeHowText,
      TextView addressText, TextView detailsText, TextView noExchangesText,
      TextView featuresText, TextView seeMoreText, TextView stationNameText,
      TextView title_text_full_details, MaterialButton userSeeAllOffersButton, View viewCollapse,
      View viewSeparator1, View viewSeparator2, View viewSeparator3) {
    // 5 is the number of observed-field slots, matching the five LiveData slots 0 to 4 that the
    // implementation registers and handles in onFieldChange.
    super(_bindingComponent, _root, 5);
    this.offers_count_text = offers_count_text;
    this.directionsButton = directionsButton;
    this.hoursArrowImage = hoursArrowImage;
    this.closeWindowImage = closeWindowImage;
    this.defaultOfferCardView = defaultOfferCardView;
    this.defaultOfferFooter = defaultOfferFooter;
    this.directDebitPromoDescription = directDebitPromoDescription;
    this.emptyPromoDescription = emptyPromoDescription;
    this.emptyPromoImageView = emptyPromoImageView;
    this.promoText = promoText;
    this.stationImage = stationImage;
    this.instantSavingOfferContainer = instantSavingOfferContainer;
    this.offerCardTitle = offerCardTitle;
    this.offers_container = offers_container;
    this.offers_recycler_view = offers_recycler_view;
    this.recyclerViewExchanges = recyclerViewExchanges;
    this.recyclerViewHours = recyclerViewHours;
    this.scrollView = scrollView;
    this.seeHowText = seeHowText;
    this.addressText = addressText;
    this.detailsText = detailsText;
    this.noExchangesText = noExchangesText;
    this.featuresText = featuresText;
    this.seeMoreText = seeMoreText;
    this.stationNameText = stationNameText;
    this.title_text_full_details = title_text_full_details;
    this.userSeeAllOffersButton = userSeeAllOffersButton;
    this.viewCollapse = viewCollapse;
    this.viewSeparator1 = viewSeparator1;
    this.viewSeparator2 = viewSeparator2;
    this.viewSeparator3 = viewSeparator3;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so views update on
   * the next bind pass rather than right away.
   */
  public abstract void setViewModel(StationDetailsViewModel viewModel);

  /**
   * Only the see-more label depends on this flag.
   */
  public abstract void setOffersExpanded(Boolean offersExpanded);

  /**
   * Only the hours arrow drawable depends on this flag.
   */
  public abstract void setHoursExpanded(Boolean hoursExpanded);

  /**
   * Inflates with no parent and no attach, so the caller must add getRoot to a container itself; a
   * null binding component means the default adapters are used.
   */
  public static ActivityStationFullDetailsModalBinding inflate(LayoutInflater inflater) {
    return (ActivityStationFullDetailsModalBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_station_full_details_modal, null, false, null);
  }

  /**
   * The view must be the root of a tree inflated from this same layout, because
   * ViewDataBinding.bind looks the binding up by that layout id.
   */
  public static ActivityStationFullDetailsModalBinding bind(View view) {
    return (ActivityStationFullDetailsModalBinding) ViewDataBinding.bind(null, view,
        R.layout.activity_station_full_details_modal);
  }
}
