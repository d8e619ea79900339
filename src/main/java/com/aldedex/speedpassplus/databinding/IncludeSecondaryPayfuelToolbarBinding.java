/*
 * Binds the pay-fuel secondary toolbar layout. bind requires an action text, a Toolbar and a title
 * text under an AppBarLayout root, keeps the two text views and the root, and throws naming the
 * first child it cannot find. inflate builds the layout detached and hands it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;

public final class IncludeSecondaryPayfuelToolbarBinding implements ViewBinding {
    public final AppBarLayout root;

    /**
     * id is moved to a child only after that child's check fails. It starts as action_text, so a
     * missing action text leaves it unchanged for the message.
     */
    public static IncludeSecondaryPayfuelToolbarBinding bind(View view) {
        int id = R.id.action_text;
        TextView actionText = (TextView) ViewBindings.findChildViewById(view, R.id.action_text);
        if (actionText != null) {
            // The root is cast before the remaining checks, so a root that is not an AppBarLayout
            // throws ClassCastException even when later children are missing.
            AppBarLayout appBarLayout = (AppBarLayout) view;
            // The Toolbar must exist but is not kept in the binding.
            if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(view, R.id.toolbarTitle);
                if (toolbarTitle != null) {
                    return new IncludeSecondaryPayfuelToolbarBinding(appBarLayout, actionText, toolbarTitle);
                }

                // Reached when the Toolbar exists but toolbarTitle is null.
                id = R.id.toolbarTitle;
            } else {
                id = R.id.toolbar;
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static IncludeSecondaryPayfuelToolbarBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.include_secondary_payfuel_toolbar, null, false));
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public final TextView actionText;

    public final TextView toolbarTitle;

    public IncludeSecondaryPayfuelToolbarBinding(AppBarLayout root, TextView actionText, TextView toolbarTitle) {
        this.root = root;
        this.actionText = actionText;
        this.toolbarTitle = toolbarTitle;
    }
}
