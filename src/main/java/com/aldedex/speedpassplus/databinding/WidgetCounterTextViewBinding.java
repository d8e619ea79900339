/*
 * Wraps the counter text widget's layout and keeps only its LinearLayout root. bind still requires
 * textFirst and then textSecond under the root, and throws an exception naming the first absent
 * one, even though it stores neither.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class WidgetCounterTextViewBinding implements ViewBinding {

    public final LinearLayout rootView;

    public WidgetCounterTextViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }


    @Override
    public final View getRoot() {
        return rootView;
    }

    public static WidgetCounterTextViewBinding inflate(
            LayoutInflater inflater) {
        // No parent and not attached; the caller adds getRoot() to its own container.
        return bind(inflater.inflate(R.layout.widget_counter_text_view, null, false));
    }

    public static WidgetCounterTextViewBinding bind(View rootView) {

        int id;
        missingId: {
            // textFirst is checked first, so when both are absent the error names textFirst.
            TextView textFirst = (TextView) ViewBindings.findChildViewById(rootView, R.id.textFirst);
            if (textFirst != null) {
                TextView textSecond = (TextView) ViewBindings.findChildViewById(rootView, R.id.textSecond);
                if (textSecond != null) {
                    // Throws ClassCastException if the root view is not a LinearLayout.
                    return new WidgetCounterTextViewBinding((LinearLayout) rootView);
                }
                id = R.id.textSecond;
                break missingId;
            }
            id = R.id.textFirst;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name from getResourceName, in package:id/name
        // form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
