/*
 * Abstract data-binding base for the include_phoenix_preauth layout, exposing a RecyclerView, the
 * root ConstraintLayout as rootLayout, and a separator. bind and inflate defer to ViewDataBinding
 * to find the generated subclass for the layout ID. setViewModel is the hook through which a
 * DisplayLicenseToAuthorizeViewModel variable is supplied.
 */
package com.aldedex.speedpassplus.databinding;

import preauth.DisplayLicenseToAuthorizeViewModel;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.speedpassplus.R;

public abstract class IncludePhoenixPreauthBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final View separator;

    /**
     * Passes 0 as the local field count, so the base class tracks no observable fields for this
     * layout.
     */
    public IncludePhoenixPreauthBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, ConstraintLayout rootLayout, View separator) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.separator = separator;
    }

    public static IncludePhoenixPreauthBinding bind(View view) {
        return (IncludePhoenixPreauthBinding) ViewDataBinding.bind(null, view, R.layout.include_phoenix_preauth);
    }

    public static IncludePhoenixPreauthBinding inflate(LayoutInflater layoutInflater) {
        return (IncludePhoenixPreauthBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_phoenix_preauth, null, false, null);
    }

    public abstract void setViewModel(DisplayLicenseToAuthorizeViewModel displayLicenseToAuthorizeViewModel);
}
