/*
 * Binds the fueling dwell screen, rooted at a ConstraintLayout. bind walks twelve required
 * children by id in a fixed order, keeps six of them plus the root, and throws on the first one
 * that is absent; inflate creates the view tree without a parent and passes it to bind. The
 * dwellLayout field receives the root itself rather than a child, so rootView and dwellLayout
 * refer to the same ConstraintLayout. The animation_view, dwellTitle, loadingText, select_grade,
 * start_fueling and shopTopGuideline views are only checked for presence.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutFuelingDwellBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout authorizedTopLayout;
    public final FrameLayout authorizingView;
    public final MotionLayout counterChars;
    public final LottieAnimationView dwellAnimation;
    /**
     * Holds the same object as rootView, because bind passes the cast root for both parameters.
     */
    public final ConstraintLayout dwellLayout;
    public final TextView pumpNumber;
    public final ImageView synergyBubble;

    public LayoutFuelingDwellBinding(ConstraintLayout rootView, LinearLayout authorizedTopLayout, FrameLayout authorizingView, MotionLayout counterChars, LottieAnimationView dwellAnimation, ConstraintLayout dwellLayout, TextView pumpNumber, ImageView synergyBubble) {
        this.rootView = rootView;
        this.authorizedTopLayout = authorizedTopLayout;
        this.authorizingView = authorizingView;
        this.counterChars = counterChars;
        this.dwellAnimation = dwellAnimation;
        this.dwellLayout = dwellLayout;
        this.pumpNumber = pumpNumber;
        this.synergyBubble = synergyBubble;
    }

    public static LayoutFuelingDwellBinding bind(View view) {
        // animation_view is a different id from dwell_animation. Both must be present, but only
        // dwell_animation is stored.
        int id = R.id.animation_view;
        if (((LottieAnimationView) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.authorizedTopLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.authorizingView;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.counterChars;
                    MotionLayout motionLayout = (MotionLayout) ViewBindings.findChildViewById(view, id);
                    if (motionLayout != null) {
                        id = R.id.dwell_animation;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
                        if (lottieAnimationView != null) {
                            id = R.id.dwellTitle;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, id)) != null) {
                                // The cast happens after the title check passes and before the
                                // remaining checks run, so a root that is not a ConstraintLayout
                                // throws ClassCastException here. The same reference later fills
                                // both rootView and dwellLayout.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                id = R.id.loadingText;
                                if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                    id = R.id.pump_number;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.select_grade;
                                        if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                            id = R.id.shopTopGuideline;
                                            // A Guideline also counts as a required child, so
                                            // removing it from the layout makes bind fail with its
                                            // id even though nothing reads it.
                                            if (((Guideline) ViewBindings.findChildViewById(view, id)) != null) {
                                                id = R.id.start_fueling;
                                                if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                                    id = R.id.synergy_bubble;
                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                    if (imageView != null) {
                                                        // Arguments follow the constructor's order: root,
                                                        // authorizedTopLayout, authorizingView,
                                                        // counterChars, dwellAnimation, dwellLayout (again
                                                        // the root), pumpNumber, synergyBubble.
                                                        return new LayoutFuelingDwellBinding(constraintLayout, linearLayout, frameLayout, motionLayout, lottieAnimationView, constraintLayout, textView, imageView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried. For example, a missing synergy_bubble reports
        // R.id.synergy_bubble only after all eleven earlier checks have passed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutFuelingDwellBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and attachToParent false, so the tree is returned detached.
        return bind(layoutInflater.inflate(R.layout.layout_fueling_dwell, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
