/*
 * Holds discarded views for reuse: collect appends one, and retrieve hands back the oldest first,
 * or null when none remain.
 */
package com.cytaro.carousel.simple;

import android.view.View;

import java.util.ArrayList;

public class Collector {
    ArrayList<View> mOldViews = new ArrayList();

    protected void collect(View view) {
        this.mOldViews.add(view);
    }

    protected View retrieve() {
        if (this.mOldViews.size() == 0) {
            return null;
        }
        return this.mOldViews.remove(0);
    }
}
