/*
 * Fills the announcement bottom sheet from an Announcement: the title and message text, and the
 * image view's source and visibility. Setting the announcement marks bit 0x1 and invalidateAll
 * marks 0x2. executeBindings takes and clears the bits and, if either is set, re-reads all three
 * strings and rewrites every bound view. The sheet has no observable fields, so later changes
 * inside an Announcement appear only after setAnnouncement is called again.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.webmarketing.exxonmpl.R;

public class AnnouncementBottomSheetBindingImpl extends AnnouncementBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The primary button is found by id into slot 4 and is never bound or re-tagged; the other
        // views are found by their tags.
        sViewsWithIds.put(R.id.bsPrimaryButton, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Pending update bits: 0x1 announcement set, 0x2 full refresh; both lead to the same full
     * rewrite.
     */
    private long mDirtyFlags = -1L;

    public AnnouncementBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AnnouncementBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.bsImage.setTag(null);
        this.bsMessage.setTag(null);
        this.bsTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the announcement, is accepted; other ids return false without side
        // effects.
        if (3 == variableId) {
            setAnnouncement((com.aldedex.speedpassplus.data.remote.model.Announcement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnnouncement(@Nullable com.aldedex.speedpassplus.data.remote.model.Announcement Announcement) {
        this.mAnnouncement = Announcement;
        synchronized(this) {
            // 0x1 falls in the 0x3 mask, so any new announcement, including null, rewrites all
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.announcement);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the bits under the lock, so an update that arrives during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindingMessageTitle = null;
        com.aldedex.speedpassplus.data.remote.model.Announcement announcement = mAnnouncement;
        java.lang.String bindingMessage = null;
        java.lang.String bindingImage = null;
        int bindingImageVISIBLEGONE = 0;
        boolean bindingShowImageGet = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null announcement leaves all three strings null, so the texts are cleared and
                // the image is hidden.
                if (announcement != null) {
                    // read announcement.messageTitle
                    bindingMessageTitle = announcement.getMessageTitle();
                    // read announcement.message
                    bindingMessage = announcement.getMessage();
                    // read announcement.imageUrl
                    bindingImage = announcement.getImageUrl();
                }


                // the image is shown whenever an image url is present
                bindingShowImageGet = bindingImage != null;

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= bindingShowImageGet ? 0x8L : 0x4L;
                dirtyFlags |= bindingShowImageGet ? 0x20L : 0x10L;
            }
            // read bindingShowImage ? View.VISIBLE : View.GONE
            bindingImageVISIBLEGONE = ((bindingShowImageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no url the image view is GONE, yet the adapter still runs and is passed the
            // message title in place of a url. For example, title "Promo" with a null url gives
            // GONE, and the adapter receives "Promo".
            this.bsImage.setVisibility(bindingImageVISIBLEGONE);
            // read bindingShowImage ? bindingImage : bindingMessageTitle
            java.lang.String bindingShowImageBindingMessageTitleBindingImage = bindingShowImageGet ? bindingImage : bindingMessageTitle;
            com.aldedex.speedpassplus.util.BindingAdaptersKt.setlargeAdaptiveImage(this.bsImage, bindingShowImageBindingMessageTitleBindingImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bsMessage, bindingMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bsTitle, bindingMessageTitle);
        }
    }
}
