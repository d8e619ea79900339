/*
 * Binds the activity_data_disclosure layout but exposes only its ConstraintLayout root. bind still
 * requires eleven children to exist: a button, an inner constraint layout, a logo image and eight
 * text views, several of them link texts. The first one absent, in lookup order, is named in a
 * NullPointerException. The children are found only to validate the layout, so callers that need
 * them must look them up through getRoot().
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityDataDisclosureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The constructor takes only the root, because none of the children checked in bind is stored.
   */
  public ActivityDataDisclosureBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataDisclosureBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate gives an unattached tree; bind then runs every child check before returning.
    return bind(inflater.inflate(R.layout.activity_data_disclosure, null, false));
  }

  @NonNull
  public static ActivityDataDisclosureBinding bind(@NonNull View rootView) {
    // A missing view leaves its resource id in id for the exception below.
    int id;
    missingId: {
      // This is the first of the eleven lookups, so a layout missing this view reports it ahead of
      // any other missing view.
      TextView BIMNetworksLink = (TextView) ViewBindings.findChildViewById(rootView, R.id.BIM_Networks_link);
      if (BIMNetworksLink == null) {
        id = R.id.BIM_Networks_link;
        break missingId;
      }
      // The cast requires this view to be a MaterialButton; a different widget type fails with a
      // ClassCastException rather than the missing-view message.
      MaterialButton acceptDataDisclosureButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.acceptDataDisclosureButton);
      if (acceptDataDisclosureButton == null) {
        id = R.id.acceptDataDisclosureButton;
        break missingId;
      }
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
      if (constraintLayout == null) {
        id = R.id.constraintLayout;
        break missingId;
      }
      TextView crashlyticsLink = (TextView) ViewBindings.findChildViewById(rootView, R.id.crashlytics_link);
      if (crashlyticsLink == null) {
        id = R.id.crashlytics_link;
        break missingId;
      }
      ImageView emLogoToolbar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.emLogoToolbar);
      if (emLogoToolbar == null) {
        id = R.id.emLogoToolbar;
        break missingId;
      }
      TextView firebaseLink = (TextView) ViewBindings.findChildViewById(rootView, R.id.firebase_link);
      if (firebaseLink == null) {
        id = R.id.firebase_link;
        break missingId;
      }
      TextView fiservLink = (TextView) ViewBindings.findChildViewById(rootView, R.id.fiserv_link);
      if (fiservLink == null) {
        id = R.id.fiserv_link;
        break missingId;
      }
      TextView googleLink = (TextView) ViewBindings.findChildViewById(rootView, R.id.google_link);
      if (googleLink == null) {
        id = R.id.google_link;
        break missingId;
      }
      // The three numbered text views are also required, so renaming their ids in the layout
      // breaks binding.
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView4);
      if (textView4 == null) {
        id = R.id.textView4;
        break missingId;
      }
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView5);
      if (textView5 == null) {
        id = R.id.textView5;
        break missingId;
      }
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView6);
      if (textView6 == null) {
        id = R.id.textView6;
        break missingId;
      }
      // After all eleven children pass, only the cast root is kept.
      return new ActivityDataDisclosureBinding((ConstraintLayout) rootView);
    }
    // The resource name of the failed check, such as the last-read text view id, becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
