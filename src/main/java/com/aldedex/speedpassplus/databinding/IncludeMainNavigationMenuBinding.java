/*
 * View binding for the include_main_navigation_menu layout: a ConstraintLayout root holding a
 * FloatingActionMenu and four ExxonFAB buttons. inflate builds the layout without a parent and
 * passes it to bind. bind finds each child in a fixed chain and, only if all five exist, wraps
 * them with the root. Any missing child ends the chain with a NullPointerException naming that
 * child's resource.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.pelsania.exxonfab.ExxonFAB;
import com.pelsania.exxonfab.FloatingActionMenu;

public final class IncludeMainNavigationMenuBinding implements ViewBinding {
    public final ExxonFAB accountFab;
    public final FloatingActionMenu menu;
    public final ExxonFAB payNowFab;
    public final ConstraintLayout root;
    public final ExxonFAB rewardsCenterFab;
    public final ExxonFAB stationFinderFab;

    /**
     * Stores the views as given without checking them; bind is the path that makes sure each one
     * is non-null.
     */
    public IncludeMainNavigationMenuBinding(ConstraintLayout root, ExxonFAB accountFab, FloatingActionMenu menu, ExxonFAB payNowFab, ExxonFAB rewardsCenterFab, ExxonFAB stationFinderFab) {
        this.root = root;
        this.accountFab = accountFab;
        this.menu = menu;
        this.payNowFab = payNowFab;
        this.rewardsCenterFab = rewardsCenterFab;
        this.stationFinderFab = stationFinderFab;
    }

    /**
     * Five views are required; each step sets id before its lookup so the exception reports the
     * first ID missing.
     */
    public static IncludeMainNavigationMenuBinding bind(View view) {
        int id = R.id.fab_account;
        ExxonFAB exxonFAB = (ExxonFAB) ViewBindings.findChildViewById(view, R.id.fab_account);
        if (exxonFAB != null) {
            id = R.id.fab_menu;
            FloatingActionMenu floatingActionMenu = (FloatingActionMenu) ViewBindings.findChildViewById(view, R.id.fab_menu);
            if (floatingActionMenu != null) {
                id = R.id.fab_pay_now;
                ExxonFAB exxonFAB2 = (ExxonFAB) ViewBindings.findChildViewById(view, R.id.fab_pay_now);
                if (exxonFAB2 != null) {
                    id = R.id.fab_rewards_center;
                    ExxonFAB exxonFAB3 = (ExxonFAB) ViewBindings.findChildViewById(view, R.id.fab_rewards_center);
                    if (exxonFAB3 != null) {
                        // The fifth button uses the ID station_finder rather than a fab_ name, and
                        // an error here reports that name.
                        id = R.id.station_finder;
                        ExxonFAB exxonFAB4 = (ExxonFAB) ViewBindings.findChildViewById(view, R.id.station_finder);
                        if (exxonFAB4 != null) {
                            // The root is cast to ConstraintLayout without a check, so a different
                            // root type fails with ClassCastException rather than with the message
                            // below.
                            return new IncludeMainNavigationMenuBinding((ConstraintLayout) view, exxonFAB, floatingActionMenu, exxonFAB2, exxonFAB3, exxonFAB4);
                        }
                    }
                }
            }
        }
        // For example, if fab_pay_now is absent, id was set to it just before the lookup, so the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IncludeMainNavigationMenuBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.include_main_navigation_menu, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
