/*
 * Binds a search field card whose root is a MaterialCardView. bind looks up the reset button, the
 * text field and the search icon in that order and keeps the first two along with the root;
 * inflate creates the card unattached and passes it to bind. A layout that lacks any of the three
 * fails with a NullPointerException naming the first missing id.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchViewBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final AppCompatImageButton resetSearchIcon;
    public final EditText searchEditText;

    public ItemSearchViewBinding(MaterialCardView rootView, AppCompatImageButton resetSearchIcon, EditText searchEditText) {
        this.rootView = rootView;
        this.resetSearchIcon = resetSearchIcon;
        this.searchEditText = searchEditText;
    }

    public static ItemSearchViewBinding bind(View view) {
        int id = R.id.resetSearchIcon;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
        if (appCompatImageButton != null) {
            id = R.id.searchEditText;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText != null) {
                id = R.id.searchIcon;
                // The search icon is required but not kept, so a layout missing only that view
                // still fails, naming R.id.searchIcon.
                if (((AppCompatImageView) ViewBindings.findChildViewById(view, id)) != null) {
                    return new ItemSearchViewBinding((MaterialCardView) view, appCompatImageButton, editText);
                }
            }
        }
        // Reached only when a lookup returns null, at which point id holds the id of that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemSearchViewBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.item_search_view, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
