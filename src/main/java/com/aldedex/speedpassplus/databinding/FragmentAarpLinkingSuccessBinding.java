/*
 * Binds the AARP linking success layout, whose root must be a ConstraintLayout, and keeps typed
 * references only to that root and its continue button. inflate creates the tree without a parent
 * and defers to bind. bind checks three child IDs in order and throws on the first one that is
 * absent.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentAarpLinkingSuccessBinding implements ViewBinding {

  public final MaterialButton continueButton;

  public final ConstraintLayout rootLayout;

  public FragmentAarpLinkingSuccessBinding(ConstraintLayout rootLayout,
      MaterialButton continueButton) {
    this.rootLayout = rootLayout;
    this.continueButton = continueButton;
  }

  public static FragmentAarpLinkingSuccessBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out leaves id at the lookup that failed, so if success_aarp_icon is missing, the
    // continue button check has already passed and the error names success_aarp_icon.
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The icon and the description must exist for bind to succeed, although only the button is
      // passed to the constructor.
      id = R.id.success_aarp_icon;
      AppCompatImageView successAarpIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (successAarpIcon == null) {
        break missingId;
      }

      id = R.id.success_linking_description;
      AppCompatTextView successLinkingDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (successLinkingDescription == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException after all
      // three lookups have passed.
      return new FragmentAarpLinkingSuccessBinding((ConstraintLayout) rootView, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentAarpLinkingSuccessBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_aarp_linking_success, null, false);
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
