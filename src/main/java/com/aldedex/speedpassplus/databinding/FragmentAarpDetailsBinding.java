/*
 * Wraps an inflated AARP details layout, whose root must be a ScrollView, in an object that holds
 * typed references to its children. inflate builds the view tree with no parent and passes its
 * root to bind. bind looks up each required child by ID in a fixed order, then either returns a
 * populated instance or throws, naming the first ID it could not find. getRoot returns that same
 * root view so a caller can place it in a container.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAarpDetailsBinding implements ViewBinding {

  public final RecyclerView benefitsRecyclerView;

  public final View separator1;

  public final View separator2;

  public final TextView smartCardMessage;

  public final TextView smartCardMessage2;

  public final ConstraintLayout smartCardMessageContainer;

  public final ScrollView scrollView;

  public final AppCompatTextView visitAarpWebsite;

  /**
   * Stores the given views as they are, with no null checks. bind calls this only after every
   * lookup has succeeded, so a direct caller must supply non-null views itself.
   */
  public FragmentAarpDetailsBinding(ScrollView rootView,
      RecyclerView benefitsRecyclerView, View separator1,
      View separator2, TextView smartCardMessage,
      TextView smartCardMessage2,
      ConstraintLayout smartCardMessageContainer,
      AppCompatTextView visitAarpWebsite) {
    this.scrollView = rootView;
    this.benefitsRecyclerView = benefitsRecyclerView;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.smartCardMessage = smartCardMessage;
    this.smartCardMessage2 = smartCardMessage2;
    this.smartCardMessageContainer = smartCardMessageContainer;
    this.visitAarpWebsite = visitAarpWebsite;
  }

  public static FragmentAarpDetailsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and lands on the error path, with id
    // still holding the ID that failed; for example, a missing separator_2 leaves id equal to
    // R.id.separator_2.
    missingId: {
      // The title and the card image must both be present for bind to succeed, even though the
      // constructor receives neither of them.
      id = R.id.aarp_benefits_title;
      AppCompatTextView aarpBenefitsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (aarpBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.aarp_card_image;
      AppCompatImageView aarpCardImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (aarpCardImage == null) {
        break missingId;
      }

      id = R.id.benefits_recyclerView;
      RecyclerView benefitsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (benefitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.separator_1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator_2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.smart_card_message;
      TextView smartCardMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smartCardMessage == null) {
        break missingId;
      }

      id = R.id.smart_card_message2;
      TextView smartCardMessage2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smartCardMessage2 == null) {
        break missingId;
      }

      id = R.id.smart_card_message_container;
      ConstraintLayout smartCardMessageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartCardMessageContainer == null) {
        break missingId;
      }

      id = R.id.visit_aarp_website;
      AppCompatTextView visitAarpWebsite = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (visitAarpWebsite == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a layout whose root is another view type fails here
      // with a ClassCastException rather than with the missing-ID error.
      return new FragmentAarpDetailsBinding((ScrollView) rootView, benefitsRecyclerView, separator1,
          separator2, smartCardMessage, smartCardMessage2, smartCardMessageContainer,
          visitAarpWebsite);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: …:id/separator_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentAarpDetailsBinding inflate(LayoutInflater inflater) {
    // The tree is inflated with no parent and is not attached, so the caller must add getRoot() to
    // a container itself.
    View root = inflater.inflate(R.layout.fragment_aarp_details, null, false);
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return scrollView;
  }
}
