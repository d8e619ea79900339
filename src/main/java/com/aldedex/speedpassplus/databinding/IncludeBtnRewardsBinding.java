/*
 * View binding for the include_btn_rewards layout, whose root is a single TextView with no
 * children to look up; inflate creates it without a parent, and bind only null-checks and casts
 * it.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.aldedex.speedpassplus.R;

import java.util.Objects;

public final class IncludeBtnRewardsBinding implements ViewBinding {
    public final TextView rootView;

    public IncludeBtnRewardsBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public static IncludeBtnRewardsBinding bind(View view) {
        // Rejects a null view with the message rootView; the cast alone would let null through.
        Objects.requireNonNull(view, "rootView");
        return new IncludeBtnRewardsBinding((TextView) view);
    }

    public static IncludeBtnRewardsBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.include_btn_rewards, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
