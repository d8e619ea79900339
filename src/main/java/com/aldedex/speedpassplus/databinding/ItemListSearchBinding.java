/*
 * Verifies that a search result row has its details and name texts, and wraps its LinearLayout
 * root; inflate creates the row unattached and routes it through bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemListSearchBinding implements ViewBinding {
	
	public final LinearLayout root;
	
	public ItemListSearchBinding(final LinearLayout root) {
		this.root = root;
	}
	
	public static ItemListSearchBinding bind(final View rootView) {
		// Details is checked before name, so when both are missing only searchItemDetails is
		// reported.
		int missingId = R.id.searchItemDetails;
		if ((TextView) ViewBindings.findChildViewById(rootView, R.id.searchItemDetails) != null) {
			missingId = R.id.searchItemName;
			if ((TextView) ViewBindings.findChildViewById(rootView, R.id.searchItemName) != null) {
				// The cast runs after both children are found; a root of another type throws
				// ClassCastException here.
				return new ItemListSearchBinding((LinearLayout) rootView);
			}
		}
		final String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	public static ItemListSearchBinding inflate(final LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.item_list_search, null, false));
	}
	
	@Override
	public final View getRoot() {
		return root;
	}
}
