/*
 * Holds direct references to the views of the history layout, found once by id in bind. bind
 * checks each required child in turn and, at the first missing one, throws with that view's
 * resource name. inflate builds the layout without a parent and passes it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAllHistoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Group errorGroup;
    public final RecyclerView historyRecyclerView;
    public final LottieAnimationView loaderView;
    public final ImageButton refreshButton;

    public FragmentAllHistoryBinding(ConstraintLayout root, Group errorGroup, RecyclerView historyRecyclerView, LottieAnimationView loaderView, ImageButton refreshButton) {
        this.root = root;
        this.errorGroup = errorGroup;
        this.historyRecyclerView = historyRecyclerView;
        this.loaderView = loaderView;
        this.refreshButton = refreshButton;
    }

    /**
     * The labelled block exits early on the first null lookup, leaving id set to the missing view
     * so the error can name it. errorDescription must exist for binding to succeed, even though no
     * field keeps it. The root is cast to ConstraintLayout, so a root of another type fails the
     * cast.
     */
    public static FragmentAllHistoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.errorDescription;
            TextView errorDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorDescription == null) {
                break missingId;
            }

            id = R.id.errorGroup;
            Group errorGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (errorGroup == null) {
                break missingId;
            }

            id = R.id.loyaltyHistoryRecyclerView;
            RecyclerView historyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (historyRecyclerView == null) {
                break missingId;
            }

            id = R.id.loyaltyLoader;
            LottieAnimationView loaderView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }

            id = R.id.refreshButton;
            ImageButton refreshButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            return new FragmentAllHistoryBinding((ConstraintLayout) rootView, errorGroup, historyRecyclerView, loaderView, refreshButton);
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller attaches getRoot() itself.
     */
    public static FragmentAllHistoryBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_all_history, null, false));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
