/*
 * Binds the activity_citi_webview layout, exposing the CoordinatorLayout root, the WebView and the
 * close ImageView. bind also requires a toolbar and an app bar layout to be present, even though
 * neither is kept in a field; if any of the four is absent, it throws a NullPointerException
 * naming the first one missing. inflate produces an unattached view tree for bind.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldedex.speedpassplus.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCitiWebviewBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final WebView citiWebView;

  @NonNull
  public final ImageView closeWebView;

  public ActivityCitiWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WebView citiWebView, @NonNull ImageView closeWebView) {
    this.rootView = rootView;
    this.citiWebView = citiWebView;
    this.closeWebView = closeWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitiWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_citi_webview, null, false));
  }

  @NonNull
  public static ActivityCitiWebviewBinding bind(@NonNull View rootView) {
    // A missing view leaves its resource id in id for the exception below.
    int id;
    missingId: {
      WebView citiWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.citiWebView);
      if (citiWebView == null) {
        id = R.id.citiWebView;
        break missingId;
      }
      ImageView closeWebView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeWebView);
      if (closeWebView == null) {
        id = R.id.closeWebView;
        break missingId;
      }
      // The toolbar is looked up only to confirm that it exists; a layout without it fails to
      // bind.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // Like the toolbar, the app bar layout must exist, but it is not stored.
      AppBarLayout webviewToolbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.webviewToolbarLayout);
      if (webviewToolbarLayout == null) {
        id = R.id.webviewToolbarLayout;
        break missingId;
      }
      // Only the root and two of the four children that were checked are passed to the
      // constructor.
      return new ActivityCitiWebviewBinding((CoordinatorLayout) rootView, citiWebView, closeWebView
          );
    }
    // The name comes from whichever check failed first, which follows the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
