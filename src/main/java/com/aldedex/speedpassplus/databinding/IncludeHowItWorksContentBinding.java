/*
 * Abstract data-binding base for the include_how_it_works_content layout, exposing two description
 * text views and four separators. bind and inflate hand off to ViewDataBinding, which picks the
 * generated subclass from the layout ID. The constructor passes 0 local fields because nothing in
 * this layout is observed.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;

public abstract class IncludeHowItWorksContentBinding extends ViewDataBinding {
    public final TextView description1;
    public final TextView description3;
    public final View separator1;
    public final View separator2;
    public final View separator3;
    public final View separator4;

    /**
     * The arguments after _root are the exposed views in field order; the concrete subclass
     * supplies them from its bindings array.
     */
    public IncludeHowItWorksContentBinding(Object _bindingComponent, View _root, TextView description1, TextView description3, View separator1, View separator2, View separator3, View separator4) {
        super(_bindingComponent, _root, 0);
        this.description1 = description1;
        this.description3 = description3;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.separator3 = separator3;
        this.separator4 = separator4;
    }

    public static IncludeHowItWorksContentBinding bind(View view) {
        return (IncludeHowItWorksContentBinding) ViewDataBinding.bind(null, view, R.layout.include_how_it_works_content);
    }

    public static IncludeHowItWorksContentBinding inflate(LayoutInflater layoutInflater) {
        return (IncludeHowItWorksContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.include_how_it_works_content, null, false, null);
    }
}
