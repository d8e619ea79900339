/*
 * Binds the premium footer layout for view-binding callers. bind checks that the expiring-message
 * text view exists under the given view and wraps the root LinearLayout, and inflate builds the
 * layout detached and passes it to bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class IncludePremiumFooterBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * Only the presence of footerExpiringMessage is checked. The child is not kept, so callers
     * reach it through root. If the child is missing, bind throws NullPointerException naming its
     * resource.
     */
    public static IncludePremiumFooterBinding bind(View view) {
        if (((TextView) ViewBindings.findChildViewById(view, R.id.footerExpiringMessage)) == null) {
            String resourceName = view.getResources().getResourceName(R.id.footerExpiringMessage);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            return new IncludePremiumFooterBinding((LinearLayout) view);
        }
    }

    /**
     * A null parent with attach set to false yields an unattached root, which the caller must add
     * to a hierarchy.
     */
    public static IncludePremiumFooterBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.include_premium_footer, null, false));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public IncludePremiumFooterBinding(LinearLayout root) {
        this.root = root;
    }
}
