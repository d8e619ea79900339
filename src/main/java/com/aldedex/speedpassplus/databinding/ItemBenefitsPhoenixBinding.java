/*
 * Checks that an inflated benefit row has its icon and text children, then wraps the row's
 * LinearLayout root in a binding; inflate creates the layout with no parent and hands it to bind,
 * so both entry points run the same checks.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBenefitsPhoenixBinding implements ViewBinding {
	
	public final LinearLayout root;
	
	public ItemBenefitsPhoenixBinding(final LinearLayout root) {
		this.root = root;
	}
	
	public static ItemBenefitsPhoenixBinding bind(final View rootView) {
		// missingId is set to each view's ID before that view is looked up, so on failure it names
		// the first child not found; for example, a found icon with no text reports benefit_text.
		int missingId = R.id.benefit_icon;
		if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.benefit_icon) != null) {
			missingId = R.id.benefit_text;
			if ((TextView) ViewBindings.findChildViewById(rootView, R.id.benefit_text) != null) {
				return new ItemBenefitsPhoenixBinding((LinearLayout) rootView);
			}
		}
		final String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public static ItemBenefitsPhoenixBinding inflate(final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.item_benefits_phoenix, null, false));
	}
	
	@Override
	public final View getRoot() {
		return root;
	}
}
