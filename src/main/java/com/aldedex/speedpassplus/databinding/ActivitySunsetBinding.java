/*
 * Gives typed access to the activity_sunset layout and exposes its badge image button as a field.
 * The static bind and inflate helpers hand the work to the data binding library, then cast the
 * binding it returns to this type.
 */
package com.aldedex.speedpassplus.databinding;

import androidx.databinding.DataBindingUtil;

import com.aldedex.speedpassplus.R;

public abstract class ActivitySunsetBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageButton googlePlayBadgeImageButton;

    public ActivitySunsetBinding(Object _bindingComponent, android.view.View _root
        , android.widget.ImageButton googlePlayBadgeImageButton) {
        // Zero tells the base class that this binding observes no local fields.
        super(_bindingComponent, _root, 0);
        this.googlePlayBadgeImageButton = googlePlayBadgeImageButton;
    }

    @androidx.annotation.NonNull
    public static ActivitySunsetBinding bind(@androidx.annotation.NonNull android.view.View root) {
        return (ActivitySunsetBinding)androidx.databinding.ViewDataBinding.bind(null, root, R.layout.activity_sunset);
    }

    @androidx.annotation.NonNull
    public static ActivitySunsetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // The null parent and false attach flag mean the caller must add the returned root view to
        // a hierarchy itself.
        return (ActivitySunsetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_sunset, null, false, null);
    }

}
