/*
 * Holds the direct-debit screen's WebView and the binding of its included web view toolbar. bind
 * and inflate use a layout resource whose name differs from this class name, so find that layout
 * by the id used in bind and inflate rather than by the class name.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

public abstract class FragmentPelsaNiaDirectDebitBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;
    public final WebView webView;
    /**
     * A separate binding for the included toolbar; the subclass passes null here when no toolbar
     * view was found.
     */
    public final IncludeWebviewToolbarBinding toolbarBinding;

    static {
        INITIAL_VALUE = 0;
    }

    public FragmentPelsaNiaDirectDebitBinding(Object _bindingComponent, View _root, WebView webView, IncludeWebviewToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, 0);
        this.webView = webView;
        this.toolbarBinding = toolbarBinding;
    }

    public static FragmentPelsaNiaDirectDebitBinding bind(View view) {
        return (FragmentPelsaNiaDirectDebitBinding) ViewDataBinding.bind(null, view, R.layout.fragment_exxon_mobil_direct_debit);
    }

    public static FragmentPelsaNiaDirectDebitBinding inflate(LayoutInflater layoutInflater) {
        return (FragmentPelsaNiaDirectDebitBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_exxon_mobil_direct_debit, null, false, null);
    }
}
