/*
 * Wraps the loyalty-selection layout. It checks that five required children exist, but keeps only
 * the root LinearLayout. bind returns a new binding when every lookup succeeds and otherwise
 * throws naming the first missing ID. inflate creates the layout detached from any parent and
 * passes it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSelectLoyaltyBinding implements ViewBinding {
    /**
     * The only view kept. Children must be looked up again through this root.
     */
    public final LinearLayout rootView;

    public FragmentSelectLoyaltyBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static FragmentSelectLoyaltyBinding bind(View view) {
        // id always holds the ID currently being checked, so the exception names the first missing
        // view.
        int id = R.id.backButton;
        // The found views are checked for null and then discarded. Only their presence matters.
        if (((ImageButton) ViewBindings.findChildViewById(view, R.id.backButton)) != null) {
            id = R.id.fragment_toolbar;
            if (((Toolbar) ViewBindings.findChildViewById(view, R.id.fragment_toolbar)) != null) {
                id = R.id.recyclerView;
                if (((RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView)) != null) {
                    id = R.id.toolbarSubTitle;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.toolbarSubTitle)) != null) {
                        id = R.id.toolbarTitle;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.toolbarTitle)) != null) {
                            // The root must be a LinearLayout. Any other root type fails this cast
                            // with ClassCastException.
                            return new FragmentSelectLoyaltyBinding((LinearLayout) view);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FragmentSelectLoyaltyBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller adds the root itself.
        return bind(layoutInflater.inflate(R.layout.fragment_select_loyalty, (ViewGroup) null, false));
    }

    @Override // binding.RootViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
