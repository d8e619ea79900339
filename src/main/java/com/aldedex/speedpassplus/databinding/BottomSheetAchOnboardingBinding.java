/*
 * Checks that the bottom_sheet_ach_onboarding layout contains all of its expected children, then
 * exposes the root plus four plain View containers and separators. bind walks a fixed chain of id
 * lookups, each nested inside the previous success, and builds the binding only at the innermost
 * level. The button, images and text views are looked up only to confirm they exist, so callers
 * receive just the four stored children and the root. inflate creates the layout with no parent
 * and passes it to bind, and getRoot returns the root stored there.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

/**
 * Instances do not change after construction: every field is final and set once by the
 * constructor.
 */
public final class BottomSheetAchOnboardingBinding implements ViewBinding {
    /**
     * Holds the layout root after bind casts it to ConstraintLayout; getRoot returns this
     * reference.
     */
    public final ConstraintLayout rootView;
    /**
     * separator is typed as plain View, so callers get no widget-specific API from it, and the
     * same holds for the three container fields below.
     */
    public final View separator;
    public final View viewBottomSeparator;
    public final View viewButtonContainer;
    public final View viewMainDescriptionContainer;

    /**
     * The constructor performs no checks of its own; bind only calls it after every lookup in its
     * chain has returned a non-null view.
     */
    public BottomSheetAchOnboardingBinding(ConstraintLayout rootView, View separator, View viewBottomSeparator, View viewButtonContainer, View viewMainDescriptionContainer) {
        this.rootView = rootView;
        this.separator = separator;
        this.viewBottomSeparator = viewBottomSeparator;
        this.viewButtonContainer = viewButtonContainer;
        this.viewMainDescriptionContainer = viewMainDescriptionContainer;
    }

    /**
     * Each step writes the next id into id before looking it up, so when a lookup returns null the
     * nesting unwinds with id still holding that child's id. Example: if img_gas is absent,
     * btn_action through img_close pass, id is R.id.img_gas, and no later lookup runs.
     */
    public static BottomSheetAchOnboardingBinding bind(View view) {
        int id = R.id.btn_action;
        // Casting to Button means a child with this id but an unrelated type raises
        // ClassCastException rather than the missing-view error; the same applies to the other
        // cast lookups.
        if ((Button) ViewBindings.findChildViewById(view, R.id.btn_action) != null) {
            id = R.id.img_10_off;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_10_off) != null) {
                id = R.id.img_12_off;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_12_off) != null) {
                    id = R.id.img_close;
                    if ((ImageButton) ViewBindings.findChildViewById(view, R.id.img_close) != null) {
                        id = R.id.img_gas;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_gas) != null) {
                            id = R.id.img_synergy_overlay;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_synergy_overlay) != null) {
                                id = R.id.separator;
                                // separator is the first lookup whose result is kept, because the
                                // constructor needs it.
                                View separator = ViewBindings.findChildViewById(view, R.id.separator);
                                if (separator != null) {
                                    id = R.id.txt_main_description_first_section;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.txt_main_description_first_section) != null) {
                                        id = R.id.txt_main_description_second_section;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.txt_main_description_second_section) != null) {
                                            id = R.id.txt_main_description_title;
                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.txt_main_description_title) != null) {
                                                id = R.id.txt_secondary_description_first_section;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.txt_secondary_description_first_section) != null) {
                                                    id = R.id.txt_secondary_description_second_section;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.txt_secondary_description_second_section) != null) {
                                                        id = R.id.txt_secondary_description_title;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.txt_secondary_description_title) != null) {
                                                            id = R.id.txt_title;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.txt_title) != null) {
                                                                id = R.id.view_bottom_separator;
                                                                View viewBottomSeparator = ViewBindings.findChildViewById(view, R.id.view_bottom_separator);
                                                                if (viewBottomSeparator != null) {
                                                                    id = R.id.view_button_container;
                                                                    View viewButtonContainer = ViewBindings.findChildViewById(view, R.id.view_button_container);
                                                                    if (viewButtonContainer != null) {
                                                                        id = R.id.view_main_description_container;
                                                                        View viewMainDescriptionContainer = ViewBindings.findChildViewById(view, R.id.view_main_description_container);
                                                                        if (viewMainDescriptionContainer != null) {
                                                                            // Reaching this point means every lookup succeeded;
                                                                            // the cast assumes the layout's root is a
                                                                            // ConstraintLayout.
                                                                            return new BottomSheetAchOnboardingBinding((ConstraintLayout) view, separator, viewBottomSeparator, viewButtonContainer, viewMainDescriptionContainer);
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
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message reads
        // like "Missing required view with ID: <package>:id/img_gas" rather than showing a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static BottomSheetAchOnboardingBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the detached layout root, so the caller
        // must add getRoot() to a hierarchy itself.
        return bind(layoutInflater.inflate(R.layout.bottom_sheet_ach_onboarding, null, false));
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout passed to the constructor, typed as View to meet the
        // ViewBinding interface.
        return this.rootView;
    }
}
