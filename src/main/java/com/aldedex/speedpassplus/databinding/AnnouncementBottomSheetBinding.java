/*
 * Exposes the four views and the Announcement variable of the announcement_bottom_sheet layout as
 * a data binding, plus static factories that inflate that layout or attach to a view already
 * inflated from it. Every factory ends in a ViewDataBinding helper with this layout id, using the
 * default binding component unless one is supplied. A concrete subclass implements setAnnouncement
 * and fills the title, message and image from the announcement.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.data.remote.model.Announcement;
import com.google.android.material.button.MaterialButton;

public abstract class AnnouncementBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bsImage;

  @NonNull
  public final TextView bsMessage;

  @NonNull
  public final MaterialButton bsPrimaryButton;

  @NonNull
  public final TextView bsTitle;

  /**
   * Read back by getAnnouncement; only the subclass setter writes it, and that setter also
   * schedules a rebind.
   */
  @Bindable
  protected Announcement mAnnouncement;

  protected AnnouncementBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bsImage, TextView bsMessage, MaterialButton bsPrimaryButton,
      TextView bsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bsImage = bsImage;
    this.bsMessage = bsMessage;
    this.bsPrimaryButton = bsPrimaryButton;
    this.bsTitle = bsTitle;
  }

  public abstract void setAnnouncement(@Nullable Announcement announcement);

  @Nullable
  public Announcement getAnnouncement() {
    return mAnnouncement;
  }

  /**
   * Uses root for layout params and adds the new view to it only when attachToRoot is true.
   */
  @NonNull
  public static AnnouncementBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnouncementBottomSheetBinding>inflateInternal(inflater, R.layout.announcement_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller must add the root view.
   */
  @NonNull
  public static AnnouncementBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnouncementBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnnouncementBottomSheetBinding>inflateInternal(inflater, R.layout.announcement_bottom_sheet, null, false, component);
  }

  /**
   * Binds an existing view from this layout instead of inflating another.
   */
  public static AnnouncementBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnnouncementBottomSheetBinding)bind(component, view, R.layout.announcement_bottom_sheet);
  }
}
