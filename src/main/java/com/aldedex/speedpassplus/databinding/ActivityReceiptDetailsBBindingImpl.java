/*
 * Binds the receipt details screen's views to a ReceiptDetailsViewModel and keeps them in step
 * with it. A setViewModel call or a property change on the model's ReceiptFields sets bits in
 * mDirtyFlags and requests a rebind, and executeBindings then applies only the parts those bits
 * cover. The view model's showCloseToolbar picks which of the two toolbar views is visible. The
 * receipt TextView is bound two ways with receiptFields.detailedReceipt: model changes set its
 * text, and its edits are written back through an inverse listener.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel;
import com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields;

public class ActivityReceiptDetailsBBindingImpl extends ActivityReceiptDetailsBBinding {

    /**
     * Null because no included layout gets a binding of its own, so both toolbar includes reach
     * this class only as plain Views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 2 to 42 come from
     * here, slot 0 is the root and slot 1 is the receipt TextView, which is found through its
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.includeToolbar, 2);
        sViewsWithIds.put(R.id.includeToolbarClosable, 3);
        sViewsWithIds.put(R.id.toolbarBarrier, 4);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.receiptScrollView, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.siteName, 8);
        sViewsWithIds.put(R.id.transactionAmount, 9);
        sViewsWithIds.put(R.id.pointsEarned, 10);
        sViewsWithIds.put(R.id.topTriangles, 11);
        sViewsWithIds.put(R.id.linearLayout, 12);
        sViewsWithIds.put(R.id.car_wash_title, 13);
        sViewsWithIds.put(R.id.car_wash_code, 14);
        sViewsWithIds.put(R.id.car_wash_type, 15);
        sViewsWithIds.put(R.id.pointsLayout, 16);
        sViewsWithIds.put(R.id.base_earn_label, 17);
        sViewsWithIds.put(R.id.base_earn, 18);
        sViewsWithIds.put(R.id.promotion_label, 19);
        sViewsWithIds.put(R.id.promotion, 20);
        sViewsWithIds.put(R.id.aarp_label, 21);
        sViewsWithIds.put(R.id.aarp_value, 22);
        sViewsWithIds.put(R.id.frequent_label, 23);
        sViewsWithIds.put(R.id.filling_value, 24);
        sViewsWithIds.put(R.id.premium_label, 25);
        sViewsWithIds.put(R.id.premium_status, 26);
        sViewsWithIds.put(R.id.redeem_label, 27);
        sViewsWithIds.put(R.id.redeem, 28);
        sViewsWithIds.put(R.id.total_points_label, 29);
        sViewsWithIds.put(R.id.total_points, 30);
        sViewsWithIds.put(R.id.receipt_summary, 31);
        sViewsWithIds.put(R.id.gallons_label, 32);
        sViewsWithIds.put(R.id.total_gallons_value, 33);
        sViewsWithIds.put(R.id.total_price_label, 34);
        sViewsWithIds.put(R.id.textConfirmationTotalValue, 35);
        sViewsWithIds.put(R.id.payment_type_label, 36);
        sViewsWithIds.put(R.id.payment_type_icon, 37);
        sViewsWithIds.put(R.id.payment_type_value, 38);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.receipt_layout, 39);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.show_receipt, 40);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.icon_arrow, 41);
        sViewsWithIds.put(R.id.bottomTriangles, 42);
    }

    /**
     * The root view from slot 0, kept as a field so its tag can be cleared after lookup.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 means the whole ReceiptFields changed, 0x2 a new view model, 0x4 detailedReceipt
     * changed, 0x8 a full invalidate. The starting value of -1 lasts only until the constructor's
     * invalidateAll sets exactly 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityReceiptDetailsBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // 43 is the slot count, 0 to 42; mapBindings walks the root view once and fills those
        // slots before the private constructor casts them.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }

    private ActivityReceiptDetailsBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                               View root, Object[] bindings) {
        // Local field count 1 matches the single observable, ReceiptFields, that executeBindings
        // registers under id 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
                , (android.widget.ImageView) bindings[6]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.TextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[39]
                , (android.widget.ScrollView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
                , (androidx.constraintlayout.widget.Barrier) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Binding tags are cleared once the views have been found, so a later lookup does not
        // match them again.
        this.mboundView0.setTag(null);
        this.receipt.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because every bit mask tested in executeBindings includes
            // 0x8, so this one bit rebinds everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the moment any bit is set until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 51: viewModel variable id
        if (51 == variableId) {
            // Any other id returns false, so the caller learns this binding has no such variable.
            setViewModel((ReceiptDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReceiptDetailsViewModel ViewModel) {
        // The field is written before the dirty bit, so the pass that reads mViewModel sees the
        // new value.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observable this binding registers, so any other id is not
                // handled here.
                return onChangeViewModelReceiptFields((ReceiptFields) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelReceiptFields(ReceiptFields ReceiptFields, int fieldId) {
        // fieldId 0 reports a change to the whole object. Returning true asks for a rebind, and
        // properties other than 0 and 13 return false and trigger none.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 13) {
            // detailedReceipt property changed
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the flags and clears them under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowCloseToolbar = false;
        com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelReceiptFieldsDetailedReceipt = null;
        int viewModelReceiptFieldsDetailedReceiptAndroidViewVisible0androidViewGONEViewGONE = 0;
        int viewModelReceiptFieldsDetailedReceiptAndroidViewVisible8 = 0;
        com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields viewModelReceiptFields = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xa is 0x2 or 0x8: toolbar visibility depends only on the view model, so a change
            // inside ReceiptFields alone skips this block.
            if ((dirtyFlags & 0xaL) != 0) {

                // With a null view model showCloseToolbar stays false, which shows the plain
                // toolbar and hides the closable one.
                if (viewModel != null) {
                    // read viewModel.showCloseToolbar
                    viewModelShowCloseToolbar = viewModel.getShowCloseToolbar();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(viewModelShowCloseToolbar) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.showCloseToolbar ? View.VISIBLE : View.GONE
                    viewModelReceiptFieldsDetailedReceiptAndroidViewVisible0androidViewGONEViewGONE = ((viewModelShowCloseToolbar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.showCloseToolbar ? View.GONE : View.VISIBLE
                    viewModelReceiptFieldsDetailedReceiptAndroidViewVisible8 = ((viewModelShowCloseToolbar) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            if (viewModel != null) {
                // read viewModel.receiptFields
                viewModelReceiptFields = viewModel.getReceiptFields();
            }
            // Registers on every pass, so when a new ReceiptFields instance replaces the old one,
            // the listener moves to it; a null value leaves nothing registered.
            updateRegistration(0, viewModelReceiptFields);


            if (viewModelReceiptFields != null) {
                // read viewModel.receiptFields.detailedReceipt
                viewModelReceiptFieldsDetailedReceipt = viewModelReceiptFields.getDetailedReceipt();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.includeToolbar.setVisibility(viewModelReceiptFieldsDetailedReceiptAndroidViewVisible8);
            this.includeToolbarClosable.setVisibility(viewModelReceiptFieldsDetailedReceiptAndroidViewVisible0androidViewGONEViewGONE);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs for any dirty bit. A null view model or null ReceiptFields sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receipt, viewModelReceiptFieldsDetailedReceipt);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only bit 0x8 installs the watcher, which happens at construction or after
            // invalidateAll, so ordinary data changes do not add it again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.receipt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, receiptandroidTextAttrChanged);
        }
    }
    /**
     * Runs when the user edits the receipt TextView and copies its text back into the model, which
     * makes this binding two-way.
     */
    private  androidx.databinding.InverseBindingListener receiptandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.receiptFields.detailedReceipt
            //         is viewModel.getReceiptFields().setDetailedReceipt((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(receipt);
            // localize variables for thread safety
            // viewModel.receiptFields != null
            boolean viewModelReceiptFieldsDetailedReceiptJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelReceiptFieldsJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel viewModel = mViewModel;
            // viewModel.receiptFields
            com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields viewModelReceiptFields = null;



            // If the view model or its ReceiptFields is null, the edit is dropped and the model is
            // not touched.
            viewModelReceiptFieldsJavaLangObjectNull = (viewModel) != (null);
            if (viewModelReceiptFieldsJavaLangObjectNull) {


                viewModelReceiptFields = viewModel.getReceiptFields();

                viewModelReceiptFieldsDetailedReceiptJavaLangObjectNull = (viewModelReceiptFields) != (null);
                if (viewModelReceiptFieldsDetailedReceiptJavaLangObjectNull) {




                    // If ReceiptFields reports this as property 13, onChangeViewModelReceiptFields
                    // sets 0x4 and the next pass writes this same text back into the view.
                    viewModelReceiptFields.setDetailedReceipt(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
