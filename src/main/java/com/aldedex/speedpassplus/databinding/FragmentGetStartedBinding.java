/*
 * Wraps the get-started layout, a LinearLayout holding a title, body text and image, as a view
 * binding. It can inflate the layout or bind an existing view tree. inflate funnels into bind,
 * which looks up the three required children by id. bind fails fast with the resource name of the
 * first missing child.
 */
package com.aldedex.speedpassplus.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentGetStartedBinding implements ViewBinding {
    /**
     * The root returned by getRoot. bind casts the passed view to LinearLayout, so binding a root
     * of another type throws ClassCastException.
     */
    public final LinearLayout rootLayout;

    public final TextView bodyText;
    public final ImageView imageView;
    public final TextView titleText;

    public FragmentGetStartedBinding(LinearLayout rootLayout, TextView bodyText,
                                     ImageView imageView, TextView titleText) {
        this.rootLayout = rootLayout;
        this.bodyText = bodyText;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    public static FragmentGetStartedBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        View root = inflater.inflate(R.layout.fragment_get_started, null, false);
        return bind(root);
    }

    /**
     * Looks up each child in order and keeps the id of the current lookup in id, so a failure can
     * report exactly which view was missing.
     */
    public static FragmentGetStartedBinding bind(View rootView) {
        int id = R.id.getStartedBody;
        TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (bodyText != null) {
            id = R.id.getStartedImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.getStartedTitle;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    return new FragmentGetStartedBinding((LinearLayout) rootView, bodyText,
                            imageView, titleText);
                }
            }
        }
        // Reached only when a lookup returned null; id then holds the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Returns the same LinearLayout that bind received as rootView.
        return rootLayout;
    }
}
