/*
 * Binds the marketing bottom sheet, which has a FrameLayout root, and holds its close image, its
 * join button and a nested binding for the included how-it-works section. bind finds the close
 * image first. It then finds the include root and wraps it with
 * IncludeHowItWorksContentBinding.bind, then finds the join button. It throws on the first id that
 * cannot be found.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class BottomSheetMarketingBinding implements ViewBinding {
    public final ImageView closeImage;

    public final MaterialButton joinNowButton;

    public final FrameLayout rootView;

    /**
     * Nested binding built from the view under R.id.how_it_works_section; it gives typed access to
     * the included layout's children.
     */
    public final IncludeHowItWorksContentBinding howItWorksSection;

    public BottomSheetMarketingBinding(final FrameLayout rootView,
                                       final ImageView closeImage,
                                       final IncludeHowItWorksContentBinding how_it_works_section,
                                       final MaterialButton joinNowButton) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.howItWorksSection = how_it_works_section;
        this.joinNowButton = joinNowButton;
    }

    /**
     * res tracks the id of the current lookup. When the join button is missing, res has already
     * moved to R.id.join_now_button, so the message names the button rather than the include.
     */
    public static BottomSheetMarketingBinding bind(final View view) {
        int res = R.id.closeWindowImage;
        final ImageView closeWindowImage = ViewBindings.findChildViewById(view, R.id.closeWindowImage);

        if (closeWindowImage != null) {
            res = R.id.how_it_works_section;
            final View how_it_works_section = ViewBindings.findChildViewById(view, R.id.how_it_works_section);

            if (how_it_works_section != null) {
                // The nested bind runs on the include's own view, so its lookups search under that
                // section rather than the whole sheet.
                final IncludeHowItWorksContentBinding includeHowItWorksContentBinding = IncludeHowItWorksContentBinding.bind(how_it_works_section);

                res = R.id.join_now_button;
                final MaterialButton join_now_button = ViewBindings.findChildViewById(view, R.id.join_now_button);

                if (join_now_button != null) {
                    return new BottomSheetMarketingBinding((FrameLayout) view,
                            closeWindowImage,
                            includeHowItWorksContentBinding,
                            join_now_button);
                }
            }
        }

        final String resourceName = view.getResources().getResourceName(res);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static BottomSheetMarketingBinding inflate(final LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.bottom_sheet_marketing, null, false));
    }

    /**
     * the root view
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
