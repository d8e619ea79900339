/*
 * An ArrayAdapter whose item 0 is the prompt text and whose items from 1 on are the values, so a
 * selected position p maps to values[p - 1]. Item 0 is disabled, is hidden with zero height in the
 * open list, and is drawn at 60% opacity when it shows as the closed selection.
 */
package com.pelsania.speedpassplus.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * A drop-down whose first row is a prompt (e.g. "Card type") followed by the values; the prompt shows while nothing
 * is chosen and is not offered in the open list.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {

    private final String mDefaultText;

    public SpinnerAdapter(Context context, int resource, String[] values, String defaultText) {
        super(context, resource);
        mDefaultText = defaultText;
        add(defaultText);
        for (String value : values) {
            add(value);
        }
    }

    public String getDefaultText() {
        return mDefaultText;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is passed as null so that a recycled, hidden prompt row is never reused for
        // a value, where it would stay gone with zero height.
        View view = super.getDropDownView(position, null, parent);
        if (position == 0) {
            // the prompt is not a choice
            view.setVisibility(View.GONE);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Keeps item 0 from being picked from the open list.
        return position != 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (view instanceof TextView) {
            ((TextView) view).setAlpha(position == 0 ? 0.6f : 1f);
        }
        return view;
    }
}
