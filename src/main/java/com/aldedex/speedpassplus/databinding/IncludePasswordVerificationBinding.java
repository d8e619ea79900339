/*
 * View binding for the include_password_verification layout, whose LinearLayout root holds three
 * AppCompatCheckedTextView rows. inflate creates the layout without a parent and passes it to
 * bind. bind requires caseState, charactersNumber and contains_numbers in that order and throws
 * naming the first one that is missing.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

public final class IncludePasswordVerificationBinding implements ViewBinding {
    public final AppCompatCheckedTextView caseState;
    public final AppCompatCheckedTextView charactersNumber;
    public final AppCompatCheckedTextView containsNumbers;
    /**
     * passwordLayout is the root itself, not a separate child; it and root refer to the same
     * LinearLayout.
     */
    public final LinearLayout passwordLayout;
    public final LinearLayout root;

    /**
     * Stores the arguments unchanged; bind passes the same layout as both root and passwordLayout.
     */
    public IncludePasswordVerificationBinding(LinearLayout root, AppCompatCheckedTextView caseState, AppCompatCheckedTextView charactersNumber, AppCompatCheckedTextView containsNumbers, LinearLayout passwordLayout) {
        this.root = root;
        this.caseState = caseState;
        this.charactersNumber = charactersNumber;
        this.containsNumbers = containsNumbers;
        this.passwordLayout = passwordLayout;
    }

    /**
     * The three checked text views are looked up in order; id follows the lookup, so the error
     * names the first one missing.
     */
    public static IncludePasswordVerificationBinding bind(View view) {
        int id = R.id.caseState;
        AppCompatCheckedTextView appCompatCheckedTextView = (AppCompatCheckedTextView) ViewBindings.findChildViewById(view, R.id.caseState);
        if (appCompatCheckedTextView != null) {
            id = R.id.charactersNumber;
            AppCompatCheckedTextView appCompatCheckedTextView2 = (AppCompatCheckedTextView) ViewBindings.findChildViewById(view, R.id.charactersNumber);
            if (appCompatCheckedTextView2 != null) {
                // The third view's ID is contains_numbers, in snake case, unlike the first two.
                id = R.id.contains_numbers;
                AppCompatCheckedTextView appCompatCheckedTextView3 = (AppCompatCheckedTextView) ViewBindings.findChildViewById(view, R.id.contains_numbers);
                if (appCompatCheckedTextView3 != null) {
                    // The root cast happens only after all three lookups succeed, so a missing
                    // child is reported before any cast failure.
                    LinearLayout linearLayout = (LinearLayout) view;
                    return new IncludePasswordVerificationBinding(linearLayout, appCompatCheckedTextView, appCompatCheckedTextView2, appCompatCheckedTextView3, linearLayout);
                }
            }
        }
        // For example, if caseState and charactersNumber are found but contains_numbers is not, id
        // holds contains_numbers here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IncludePasswordVerificationBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.include_password_verification, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
