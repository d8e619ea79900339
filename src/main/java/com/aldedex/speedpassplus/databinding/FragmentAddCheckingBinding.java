/*
 * Binds the add-checking layout, which has a ConstraintLayout root holding a WebView and an
 * included toolbar. bind checks both child IDs in order, wraps the toolbar view in its own
 * IncludeWebviewToolbarBinding and throws naming the first missing ID. inflate creates the tree
 * without a parent and then calls bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentAddCheckingBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final WebView webView;

  public final IncludeWebviewToolbarBinding webViewToolbar;

  public FragmentAddCheckingBinding(ConstraintLayout rootLayout, WebView webView,
      IncludeWebviewToolbarBinding webViewToolbar) {
    this.rootLayout = rootLayout;
    this.webView = webView;
    this.webViewToolbar = webViewToolbar;
  }

  public static FragmentAddCheckingBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewToolbar;
      // The toolbar is fetched as a plain View because it is the root of an included layout; its
      // own children are reached through the nested binding.
      View webViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webViewToolbar == null) {
        break missingId;
      }
      // This runs only after the null check above, so IncludeWebviewToolbarBinding.bind always
      // receives a view that was found.
      IncludeWebviewToolbarBinding binding_webViewToolbar = IncludeWebviewToolbarBinding.bind(webViewToolbar);

      return new FragmentAddCheckingBinding((ConstraintLayout) rootView, webView,
          binding_webViewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentAddCheckingBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_add_checking, null, false);
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
