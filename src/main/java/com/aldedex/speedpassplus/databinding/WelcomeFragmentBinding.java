/*
 * Binds the welcome screen layout, checking eight child views in a fixed order before exposing the
 * root and three of them. inflate builds the tree with no parent and passes it to bind. bind looks
 * up each id in turn and returns a binding only when all are found; otherwise it throws an
 * exception naming the first absent one. arrow_down, car_illustration, em_logo, see_how_it_works
 * and welcome_description must exist but are not stored.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class WelcomeFragmentBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final MaterialButton joinNowButton;

    public final ConstraintLayout seeHowItWorksLayout;

    public final TextView signInButton;

    public WelcomeFragmentBinding(ConstraintLayout rootView, MaterialButton joinNowButton,
            ConstraintLayout seeHowItWorksLayout, TextView signInButton) {
        this.rootView = rootView;
        this.joinNowButton = joinNowButton;
        this.seeHowItWorksLayout = seeHowItWorksLayout;
        this.signInButton = signInButton;
    }


    @Override
    public final View getRoot() {
        return rootView;
    }

    public static WelcomeFragmentBinding inflate(
            LayoutInflater inflater) {
        // No parent and not attached; the caller adds getRoot() to its own container.
        return bind(inflater.inflate(R.layout.welcome_fragment, null, false));
    }

    public static WelcomeFragmentBinding bind(View rootView) {

        int id;
        // Nested checks fix the order: arrow_down, car_illustration, em_logo, join_now_button,
        // see_how_it_works, see_how_it_works_layout, sign_in_button, welcome_description. Each
        // else path sets its own id and breaks out, so only the first missing view is reported.
        missingId: {
            ImageView arrowDown = (ImageView) ViewBindings.findChildViewById(rootView, R.id.arrow_down);
            if (arrowDown != null) {
                ImageView carIllustration = (ImageView) ViewBindings.findChildViewById(rootView, R.id.car_illustration);
                if (carIllustration != null) {
                    // This cast comes after two lookups, so a root that is not a ConstraintLayout
                    // passes those checks and then fails with ClassCastException instead of the
                    // missing-view error.
                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                    ImageView emLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.em_logo);
                    if (emLogo != null) {
                        MaterialButton joinNowButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.join_now_button);
                        if (joinNowButton != null) {
                            TextView seeHowItWorks = (TextView) ViewBindings.findChildViewById(rootView, R.id.see_how_it_works);
                            if (seeHowItWorks != null) {
                                ConstraintLayout seeHowItWorksLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.see_how_it_works_layout);
                                if (seeHowItWorksLayout != null) {
                                    TextView signInButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.sign_in_button);
                                    if (signInButton != null) {
                                        TextView welcomeDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.welcome_description);
                                        if (welcomeDescription != null) {
                                            // Reached only when all eight lookups found their
                                            // view.
                                            return new WelcomeFragmentBinding(rootLayout, joinNowButton, seeHowItWorksLayout, signInButton);
                                        }
                                        id = R.id.welcome_description;
                                        break missingId;
                                    }
                                    id = R.id.sign_in_button;
                                    break missingId;
                                }
                                id = R.id.see_how_it_works_layout;
                                break missingId;
                            }
                            id = R.id.see_how_it_works;
                            break missingId;
                        }
                        id = R.id.join_now_button;
                        break missingId;
                    }
                    id = R.id.em_logo;
                    break missingId;
                }
                id = R.id.car_illustration;
                break missingId;
            }
            id = R.id.arrow_down;
        }
        // Example: if every view before see_how_it_works is present and see_how_it_works is
        // absent, id is R.id.see_how_it_works and the message ends in its
        // package:id/see_how_it_works name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
