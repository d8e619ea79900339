/*
 * Concrete binding that turns a CreditCardSheetModel into the sheet's button label, description,
 * title, title visibility and image. setItem stores the model, sets bit 1 in dirtyFlags and
 * requests a rebind, while invalidateAll replaces the flags with 2. executeBindings takes and
 * clears the flags under the instance lock, reads the model's resource ids, and writes all five
 * view properties whenever bit 1 or 2 was set. Views are mapped once by mapBindings in the
 * constructor.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldedex.speedpassplus.util.BindingAdaptersKt;

import com.aldedex.speedpassplus.R;

import model.CreditCardSheetModel;

public class BottomSheetEmCreditCardBindingImpl extends BottomSheetEmCreditCardBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by synchronized(this) in every method shown.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (com.aldedex.speedpassplus.BR.item == variableId) {
            setItem((CreditCardSheetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Indices 5 and 6 place top_line and bsDismiss in the seven-slot array; slot 0 is the
        // root, and slots 1 to 4 hold the image, title, button and description that the layout
        // tags for binding.
        sparseIntArray.put(R.id.top_line, 5);
        sparseIntArray.put(R.id.bsDismiss, 6);
    }

    public BottomSheetEmCreditCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private BottomSheetEmCreditCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass constructor order, not array order: index 3 is the
        // button, 4 description, 6 dismiss, 1 image, 2 title and 5 top line.
        super(bindingComponent, view, (Button) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (ImageView) bindings[1], (TextView) bindings[2], (View) bindings[5]);
        // -1 marks everything dirty until invalidateAll, called last in the constructor, sets the
        // flags to 2.
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.descriptionView.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setItem(CreditCardSheetModel item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        int buttonText;
        int titleText;
        int descriptionText;
        int imageRes;
        int titleVisibility;
        synchronized (this) {
            flags = dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CreditCardSheetModel item = this.item;
        long changed = flags & 3L;
        if (changed != 0L) {
            boolean showTitle;
            // With a null item, every resource id stays 0 and showTitle is false, so the title
            // ends up GONE.
            if (item != null) {
                buttonText = item.buttonTextRes;
                titleText = item.titleRes;
                showTitle = item.showTitle;
                imageRes = item.imageRes;
                descriptionText = item.descriptionRes;
            } else {
                descriptionText = 0;
                buttonText = 0;
                titleText = 0;
                showTitle = false;
                imageRes = 0;
            }
            if (changed != 0L) {
                // Records the branch taken in the local copy of the flags: 8 when the title is
                // shown, 4 when it is hidden.
                flags |= showTitle ? 8L : 4L;
            }
            // Example: showTitle false gives View.GONE, so the title takes no space; true gives
            // View.VISIBLE.
            titleVisibility = showTitle ? View.VISIBLE : View.GONE;
        } else {
            descriptionText = 0;
            titleVisibility = 0;
            titleText = 0;
            imageRes = 0;
            buttonText = 0;
        }
        // Example: after setItem the flags are 1, and 1 & 3 is nonzero, so all five properties are
        // written together even if only one model field differs.
        if ((flags & 3L) != 0L) {
            this.actionButton.setText(buttonText);
            this.descriptionView.setText(descriptionText);
            BindingAdaptersKt.setSrcVector(this.imageView, imageRes);
            this.titleView.setText(titleText);
            this.titleView.setVisibility(titleVisibility);
        }
    }
}
