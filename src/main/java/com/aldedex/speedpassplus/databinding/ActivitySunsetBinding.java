package com.aldedex.speedpassplus.databinding;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

import com.aldedex.speedpassplus.R;

/**
 * Binding for the activity_sunset layout; only the badge button is exposed as a field, so other
 * views in the layout are reached through the root.
 */
public abstract class ActivitySunsetBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageButton googlePlayBadgeImageButton;

    public ActivitySunsetBinding(Object _bindingComponent, android.view.View _root
        , android.widget.ImageButton googlePlayBadgeImageButton) {
        // Zero local fields are observed, so no listeners are registered for this binding.
        super(0, _root, _bindingComponent);
        this.googlePlayBadgeImageButton = googlePlayBadgeImageButton;
    }

    @androidx.annotation.NonNull
    public static ActivitySunsetBinding bind(@androidx.annotation.NonNull android.view.View root) {
        // The mapper is read but its value is not used.
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // The cast holds only if the binder registered for activity_sunset builds this class; a
        // mismatched layout would throw ClassCastException.
        return (ActivitySunsetBinding)androidx.databinding.ViewDataBinding.h(R.layout.activity_sunset, root, null);
    }

    @androidx.annotation.NonNull
    public static ActivitySunsetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // The mapper is read but its value is not used.
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // The view is built with no parent and not attached, so the caller adds the root itself.
        return (ActivitySunsetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_sunset, null, false, null);
    }

}
