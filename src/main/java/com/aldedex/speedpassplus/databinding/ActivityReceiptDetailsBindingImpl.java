/*
 * Binds a receipt-details screen layout to a ReceiptDetailsViewModel and its ReceiptFields object.
 * Data flows both ways: executeBindings copies ReceiptFields strings and view-model flags into the
 * views, and one text listener per bound TextView writes edited text back into ReceiptFields. A
 * single long bitmask, mDirtyFlags, records what changed. setViewModel, invalidateAll and
 * onFieldChange set bits in it. executeBindings takes a snapshot of the mask, clears it, and
 * refreshes only the views whose mask overlaps the snapshot. The lock on this object guards every
 * read and write of the mask.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Extends the abstract binding, which declares the view fields and mViewModel. This class maps
 * layout slots onto those fields and owns the dirty-bit bookkeeping that decides which views get
 * refreshed.
 */
public class ActivityReceiptDetailsBindingImpl extends ActivityReceiptDetailsBinding  {

    /**
     * Null means no included layouts are bound through this binding, so includeToolbar and
     * includeToolbarClosable arrive as plain Views (slots 18 and 19) and are only shown or hidden
     * here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource IDs to slots 18 to 33 of the bindings array that mapBindings fills. These
     * are views that have an id but no binding expression. Slots 0 to 17 are filled from the
     * layout's binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a resource id with a fixed slot. The constructor below reads every slot
        // by number, so a slot changed here must be changed there too, or views get cast to the
        // wrong field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.includeToolbar, 18);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.includeToolbarClosable, 19);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.toolbarBarrier, 20);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.receiptScrollView, 21);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.points_earned_tv, 22);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.points_icon, 23);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.car_wash_title, 24);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.car_wash_icon, 25);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.receipt_summary, 26);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.textConfirmationTotal, 27);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.payment_type, 28);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.total_gallons, 29);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.receipt_layout, 30);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.show_receipt, 31);
        sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.icon_arrow, 32);
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.separator_1, 33);
    }
    /**
     * Fires whenever carWashCode's text changes. It reads the new text and stores it through
     * setWashCode. carWashCodeValue's listener writes the same property, so an edit in either view
     * updates washCode, and the rebind then copies it into both views.
     */
    private androidx.databinding.InverseBindingListener carWashCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of receiptFields.washCode()
            //         is receiptFields.setWashCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(carWashCode);
            // Reads mViewModel once into a local, so the null check and the call that follows use
            // the same reference even if setViewModel runs in between.
            com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel receiptDetailsViewModel = mViewModel;
            // receiptDetailsViewModel != null
            boolean receiptDetailsViewModelJavaLangObjectNull = false;
            // receiptDetailsViewModel.getReceiptFields()
            com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields receiptDetailsViewModelReceiptFields = null;
            // receiptDetailsViewModel.getReceiptFields() != null
            boolean receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = false;



            // With no view model, or (below) a null getReceiptFields(), the edit is dropped
            // silently. The view keeps the typed text, but the model is not changed.
            receiptDetailsViewModelJavaLangObjectNull = (receiptDetailsViewModel) != (null);
            if (receiptDetailsViewModelJavaLangObjectNull) {


                receiptDetailsViewModelReceiptFields = receiptDetailsViewModel.getReceiptFields();

                receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = (receiptDetailsViewModelReceiptFields) != (null);
                if (receiptDetailsViewModelReceiptFieldsJavaLangObjectNull) {




                    // If ReceiptFields notifies washCode (field id 52),
                    // onChangeViewModelReceiptFields sets bit 0x80 and both car-wash-code views
                    // are rebound. The adapter's setText skips text equal to what is already
                    // shown, which ends the round trip.
                    receiptDetailsViewModelReceiptFields.setWashCode(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Mirror of the carWashCode listener, for the second view bound to washCode. Both views must
     * keep a listener, or edits in this one would never reach the model.
     */
    private androidx.databinding.InverseBindingListener carWashCodeValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of receiptFields.washCode()
            //         is receiptFields.setWashCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(carWashCodeValue);
            com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel receiptDetailsViewModel = mViewModel;
            // receiptDetailsViewModel != null
            boolean receiptDetailsViewModelJavaLangObjectNull = false;
            // receiptDetailsViewModel.getReceiptFields()
            com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields receiptDetailsViewModelReceiptFields = null;
            // receiptDetailsViewModel.getReceiptFields() != null
            boolean receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = false;



            receiptDetailsViewModelJavaLangObjectNull = (receiptDetailsViewModel) != (null);
            if (receiptDetailsViewModelJavaLangObjectNull) {


                receiptDetailsViewModelReceiptFields = receiptDetailsViewModel.getReceiptFields();

                receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = (receiptDetailsViewModelReceiptFields) != (null);
                if (receiptDetailsViewModelReceiptFieldsJavaLangObjectNull) {




                    receiptDetailsViewModelReceiptFields.setWashCode(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Writes carWashType's edited text into ReceiptFields through setCarWash. carWashTypeValue
     * shares the property, and a carWash notification (field id 4, bit 0x100) refreshes both
     * views.
     */
    private androidx.databinding.InverseBindingListener carWashTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of receiptFields.carWash()
            //         is receiptFields.setCarWash((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(carWashType);
            com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel receiptDetailsViewModel = mViewModel;
            // receiptDetailsViewModel != null
            boolean receiptDetailsViewModelJavaLangObjectNull = false;
            // receiptDetailsViewModel.getReceiptFields()
            com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields receiptDetailsViewModelReceiptFields = null;
            // receiptDetailsViewModel.getReceiptFields() != null
            boolean receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = false;



            receiptDetailsViewModelJavaLangObjectNull = (receiptDetailsViewModel) != (null);
            if (receiptDetailsViewModelJavaLangObjectNull) {


                receiptDetailsViewModelReceiptFields = receiptDetailsViewModel.getReceiptFields();

                receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = (receiptDetailsViewModelReceiptFields) != (null);
                if (receiptDetailsViewModelReceiptFieldsJavaLangObjectNull) {




                    receiptDetailsViewModelReceiptFields.setCarWash(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Second writer of the carWash property, attached to carWashTypeValue. It follows the same
     * null-guarded path as the other listeners.
     */
    private androidx.databinding.InverseBindingListener carWashTypeValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of receiptFields.carWash()
            //         is receiptFields.setCarWash((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(carWashTypeValue);
            com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel receiptDetailsViewModel = mViewModel;
            // receiptDetailsViewModel != null
            boolean receiptDetailsViewModelJavaLangObjectNull = false;
            // receiptDetailsViewModel.getReceiptFields()
            com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields receiptDetailsViewModelReceiptFields = null;
            // receiptDetailsViewModel.getReceiptFields() != null
            boolean receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = false;



            receiptDetailsViewModelJavaLangObjectNull = (receiptDetailsViewModel) != (null);
            if (receiptDetailsViewModelJavaLangObjectNull) {


                receiptDetailsViewModelReceiptFields = receiptDetailsViewModel.getReceiptFields();

                receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = (receiptDetailsViewModelReceiptFields) != (null);
                if (receiptDetailsViewModelReceiptFieldsJavaLangObjectNull) {




                    receiptDetailsViewModelReceiptFields.setCarWash(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Writes the date view's text into the formattedDate property. That property's notification
     * (field id 21) sets bit 0x4, and only the date view uses it.
     */
    private androidx.databinding.InverseBindingListener dateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of receiptFields.formattedDate()
            //         is receiptFields.setFormattedDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(date);
            com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel receiptDetailsViewModel = mViewModel;
            // receiptDetailsViewModel != null
            boolean receiptDetailsViewModelJavaLangObjectNull = false;
            // receiptDetailsViewModel.getReceiptFields()
            com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields receiptDetailsViewModelReceiptFields = null;
            // receiptDetailsViewModel.getReceiptFields() != null
            boolean receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = false;



            receiptDetailsViewModelJavaLangObjectNull = (receiptDetailsViewModel) != (null);
            if (receiptDetailsViewModelJavaLangObjectNull) {


                receiptDetailsViewModelReceiptFields = receiptDetailsViewModel.getReceiptFields();

                receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = (receiptDetailsViewModelReceiptFields) != (null);
                if (receiptDetailsViewModelReceiptFieldsJavaLangObjectNull) {




                    receiptDetailsViewModelReceiptFields.setFormattedDate(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Pushes paymentTypeValue's text into setPaymentType. The matching notification (field id 35)
     * sets bit 0x200.
     */
    private androidx.databinding.InverseBindingListener paymentTypeValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of receiptFields.paymentType()
            //         is receiptFields.setPaymentType((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(paymentTypeValue);
            com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel receiptDetailsViewModel = mViewModel;
            // receiptDetailsViewModel != null
            boolean receiptDetailsViewModelJavaLangObjectNull = false;
            // receiptDetailsViewModel.getReceiptFields()
            com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields receiptDetailsViewModelReceiptFields = null;
            // receiptDetailsViewModel.getReceiptFields() != null
            boolean receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = false;



            receiptDetailsViewModelJavaLangObjectNull = (receiptDetailsViewModel) != (null);
            if (receiptDetailsViewModelJavaLangObjectNull) {


                receiptDetailsViewModelReceiptFields = receiptDetailsViewModel.getReceiptFields();

                receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = (receiptDetailsViewModelReceiptFields) != (null);
                if (receiptDetailsViewModelReceiptFieldsJavaLangObjectNull) {




                    receiptDetailsViewModelReceiptFields.setPaymentType(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Pushes the pointsEarned view's text into setPointsEarned. The matching notification (field
     * id 39) sets bit 0x20.
     */
    private androidx.databinding.InverseBindingListener pointsEarnedandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of receiptFields.pointsEarned()
            //         is receiptFields.setPointsEarned((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pointsEarned);
            com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel receiptDetailsViewModel = mViewModel;
            // receiptDetailsViewModel != null
            boolean receiptDetailsViewModelJavaLangObjectNull = false;
            // receiptDetailsViewModel.getReceiptFields()
            com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields receiptDetailsViewModelReceiptFields = null;
            // receiptDetailsViewModel.getReceiptFields() != null
            boolean receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = false;



            receiptDetailsViewModelJavaLangObjectNull = (receiptDetailsViewModel) != (null);
            if (receiptDetailsViewModelJavaLangObjectNull) {


                receiptDetailsViewModelReceiptFields = receiptDetailsViewModel.getReceiptFields();

                receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = (receiptDetailsViewModelReceiptFields) != (null);
                if (receiptDetailsViewModelReceiptFieldsJavaLangObjectNull) {




                    receiptDetailsViewModelReceiptFields.setPointsEarned(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Pushes the receipt view's text into setDetailedReceipt. The matching notification (field id
     * 13) sets bit 0x800.
     */
    private androidx.databinding.InverseBindingListener receiptandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of receiptFields.detailedReceipt()
            //         is receiptFields.setDetailedReceipt((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(receipt);
            com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel receiptDetailsViewModel = mViewModel;
            // receiptDetailsViewModel != null
            boolean receiptDetailsViewModelJavaLangObjectNull = false;
            // receiptDetailsViewModel.getReceiptFields()
            com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields receiptDetailsViewModelReceiptFields = null;
            // receiptDetailsViewModel.getReceiptFields() != null
            boolean receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = false;



            receiptDetailsViewModelJavaLangObjectNull = (receiptDetailsViewModel) != (null);
            if (receiptDetailsViewModelJavaLangObjectNull) {


                receiptDetailsViewModelReceiptFields = receiptDetailsViewModel.getReceiptFields();

                receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = (receiptDetailsViewModelReceiptFields) != (null);
                if (receiptDetailsViewModelReceiptFieldsJavaLangObjectNull) {




                    receiptDetailsViewModelReceiptFields.setDetailedReceipt(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Pushes siteName's text into setName. The matching notification (field id 31) sets bit 0x10.
     */
    private androidx.databinding.InverseBindingListener siteNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of receiptFields.name()
            //         is receiptFields.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(siteName);
            com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel receiptDetailsViewModel = mViewModel;
            // receiptDetailsViewModel != null
            boolean receiptDetailsViewModelJavaLangObjectNull = false;
            // receiptDetailsViewModel.getReceiptFields()
            com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields receiptDetailsViewModelReceiptFields = null;
            // receiptDetailsViewModel.getReceiptFields() != null
            boolean receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = false;



            receiptDetailsViewModelJavaLangObjectNull = (receiptDetailsViewModel) != (null);
            if (receiptDetailsViewModelJavaLangObjectNull) {


                receiptDetailsViewModelReceiptFields = receiptDetailsViewModel.getReceiptFields();

                receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = (receiptDetailsViewModelReceiptFields) != (null);
                if (receiptDetailsViewModelReceiptFieldsJavaLangObjectNull) {




                    receiptDetailsViewModelReceiptFields.setName(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * One of two writers of fuelAmount. An edit here reaches transactionAmount through the rebind
     * caused by bit 0x8.
     */
    private androidx.databinding.InverseBindingListener textConfirmationTotalValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of receiptFields.fuelAmount()
            //         is receiptFields.setFuelAmount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textConfirmationTotalValue);
            com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel receiptDetailsViewModel = mViewModel;
            // receiptDetailsViewModel != null
            boolean receiptDetailsViewModelJavaLangObjectNull = false;
            // receiptDetailsViewModel.getReceiptFields()
            com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields receiptDetailsViewModelReceiptFields = null;
            // receiptDetailsViewModel.getReceiptFields() != null
            boolean receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = false;



            receiptDetailsViewModelJavaLangObjectNull = (receiptDetailsViewModel) != (null);
            if (receiptDetailsViewModelJavaLangObjectNull) {


                receiptDetailsViewModelReceiptFields = receiptDetailsViewModel.getReceiptFields();

                receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = (receiptDetailsViewModelReceiptFields) != (null);
                if (receiptDetailsViewModelReceiptFieldsJavaLangObjectNull) {




                    receiptDetailsViewModelReceiptFields.setFuelAmount(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Pushes totalGallonsValue's text into setGallonsPumped. The matching notification (field id
     * 23) sets bit 0x400.
     */
    private androidx.databinding.InverseBindingListener totalGallonsValueandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of receiptFields.gallonsPumped()
            //         is receiptFields.setGallonsPumped((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(totalGallonsValue);
            com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel receiptDetailsViewModel = mViewModel;
            // receiptDetailsViewModel != null
            boolean receiptDetailsViewModelJavaLangObjectNull = false;
            // receiptDetailsViewModel.getReceiptFields()
            com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields receiptDetailsViewModelReceiptFields = null;
            // receiptDetailsViewModel.getReceiptFields() != null
            boolean receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = false;



            receiptDetailsViewModelJavaLangObjectNull = (receiptDetailsViewModel) != (null);
            if (receiptDetailsViewModelJavaLangObjectNull) {


                receiptDetailsViewModelReceiptFields = receiptDetailsViewModel.getReceiptFields();

                receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = (receiptDetailsViewModelReceiptFields) != (null);
                if (receiptDetailsViewModelReceiptFieldsJavaLangObjectNull) {




                    receiptDetailsViewModelReceiptFields.setGallonsPumped(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Second writer of fuelAmount, attached to transactionAmount. It pairs with the
     * textConfirmationTotalValue listener, because executeBindings writes the same fuelAmount
     * string to both views.
     */
    private androidx.databinding.InverseBindingListener transactionAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of receiptFields.fuelAmount()
            //         is receiptFields.setFuelAmount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(transactionAmount);
            com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel receiptDetailsViewModel = mViewModel;
            // receiptDetailsViewModel != null
            boolean receiptDetailsViewModelJavaLangObjectNull = false;
            // receiptDetailsViewModel.getReceiptFields()
            com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields receiptDetailsViewModelReceiptFields = null;
            // receiptDetailsViewModel.getReceiptFields() != null
            boolean receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = false;



            receiptDetailsViewModelJavaLangObjectNull = (receiptDetailsViewModel) != (null);
            if (receiptDetailsViewModelJavaLangObjectNull) {


                receiptDetailsViewModelReceiptFields = receiptDetailsViewModel.getReceiptFields();

                receiptDetailsViewModelReceiptFieldsJavaLangObjectNull = (receiptDetailsViewModelReceiptFields) != (null);
                if (receiptDetailsViewModelReceiptFieldsJavaLangObjectNull) {




                    receiptDetailsViewModelReceiptFields.setFuelAmount(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * The layout's root ConstraintLayout, taken from slot 0. It is kept only to clear its tag,
     * since the base class declares no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry used when inflating. mapBindings walks the view tree under root and returns an
     * array of 34 slots, one per tagged or id-mapped view.
     */
    public ActivityReceiptDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into the base class's typed view fields and then starts the first
     * bind.
     */
    private ActivityReceiptDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable-registration slot. It is local field id 0, used by
        // updateRegistration and onFieldChange for ReceiptFields. The casts below follow the base
        // constructor's parameter order, and each index must match the slot assigned during
        // mapping.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.ScrollView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that inflation placed on bound views, so later tag lookups do
        // not see them.
        this.carWashCode.setTag(null);
        this.carWashCodeTv.setTag(null);
        this.carWashCodeValue.setTag(null);
        this.carWashDetails.setTag(null);
        this.carWashSection.setTag(null);
        this.carWashType.setTag(null);
        this.carWashTypeTv.setTag(null);
        this.carWashTypeValue.setTag(null);
        this.date.setTag(null);
        // Slot 0 is always the root of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentTypeValue.setTag(null);
        this.pointsDetails.setTag(null);
        this.pointsEarned.setTag(null);
        this.receipt.setTag(null);
        this.siteName.setTag(null);
        this.textConfirmationTotalValue.setTag(null);
        this.totalGallonsValue.setTag(null);
        this.transactionAmount.setTag(null);
        // Attaches this binding to root, so the binding can later be looked up from the root view.
        setRootTag(root);
        // Must run last, after every view field is assigned, because it schedules the first
        // executeBindings. That bind reads all of those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x1000, and every mask tested in executeBindings includes that bit. So
                // a full invalidation refreshes every view and also attaches the text listeners,
                // which nothing else does.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change not yet applied to the views. executeBindings resets the
            // mask to zero once it takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the variable id this layout declares, which the comment below
        // names as viewModel. Any other id leaves state untouched and returns false.
        boolean variableSet = true;
        // viewModel
        if (51 == variableId) {
            // Casts the Object to the view-model type. A caller passing some other type for id 51
            // gets a ClassCastException.
            setViewModel((com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel ViewModel) {
        // The field is written before the lock is taken. The next executeBindings still picks up
        // this reference, because it reads mViewModel after the bits are set.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as replaced. Every ReceiptFields mask includes
            // 0x2, so a new view model refreshes all texts as well as the toolbar and points
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's own properties know that viewModel changed.
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        // Requests a rebind even when the same view model is set again. This is the only path,
        // besides invalidateAll, that re-reads getShowCloseToolbar and getPointsDetailsVisibility,
        // since those two are never observed.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the only registration, made in executeBindings for ReceiptFields.
        // Any other id falls through to false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReceiptFields((com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property id reported by ReceiptFields into one dirty bit, and returns true so
     * the framework schedules a rebind. An id not listed here returns false, and the change is
     * ignored.
     */
    private boolean onChangeViewModelReceiptFields(com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields ReceiptFields, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // formattedDate
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // fuelAmount
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // name
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // pointsEarned
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // carWashDetailsVisibility
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // washCode
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // carWash
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // paymentType
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // gallonsPumped
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // detailedReceipt
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads view-model and ReceiptFields values only for set bits, then pushes them into views
     * grouped by mask. Each mask pairs a field bit with 0x1 (whole object), 0x2 (new view model)
     * and 0x1000 (full invalidation).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the mask in one locked step. A change notified while views
        // are being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or ReceiptFields is null:
        // null text, false visibility flags, and VISIBLE/GONE computed from false.
        java.lang.String receiptDetailsViewModelReceiptFieldsWashCode = null;
        boolean receiptDetailsViewModelCarWashDetailsVisibilityViewVISIBLEViewGONE = false;
        int receiptDetailsViewModelToolbarVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String receiptDetailsViewModelReceiptFieldsDetailedReceipt = null;
        com.aldedex.speedpassplus.ui.account.receipt_details.ReceiptDetailsViewModel receiptDetailsViewModel = mViewModel;
        java.lang.String receiptDetailsViewModelReceiptFieldsPointsEarned = null;
        int receiptDetailsViewModelCloseToolbarVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String receiptDetailsViewModelReceiptFieldsName = null;
        java.lang.String receiptDetailsViewModelReceiptFieldsCarWash = null;
        boolean receiptDetailsViewModelPointsDetailsVisibility = false;
        com.aldedex.speedpassplus.ui.account.receipt_details.model.ReceiptFields receiptDetailsViewModelReceiptFields = null;
        java.lang.String receiptDetailsViewModelReceiptFieldsGallonsPumped = null;
        java.lang.String receiptDetailsViewModelReceiptFieldsFuelAmount = null;
        java.lang.String receiptDetailsViewModelReceiptFieldsPaymentType = null;
        java.lang.String receiptDetailsViewModelReceiptFieldsFormattedDate = null;
        boolean receiptDetailsViewModelShowCloseToolbar = false;

        // 0x1002 means the view model was replaced or everything was invalidated. These two
        // view-model values are not observed, so they refresh only in that case.
        if ((dirtyFlags & 0x1002L) != 0) {



                // With a null view model, showCloseToolbar stays false. The plain toolbar is then
                // shown and the closable one is hidden.
                if (receiptDetailsViewModel != null) {
                    // read receiptDetailsViewModel.showCloseToolbar
                    receiptDetailsViewModelShowCloseToolbar = receiptDetailsViewModel.getShowCloseToolbar();
                    // read receiptDetailsViewModel.pointsDetailsVisibility
                    receiptDetailsViewModelPointsDetailsVisibility = receiptDetailsViewModel.getPointsDetailsVisibility();
                }
            // The two visibilities computed after this block are opposites. For example,
            // showCloseToolbar true gives includeToolbar GONE and includeToolbarClosable VISIBLE,
            // so exactly one toolbar is visible.
            if((dirtyFlags & 0x1002L) != 0) {
                if(receiptDetailsViewModelShowCloseToolbar) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read receiptDetailsViewModelShowCloseToolbar ? View.GONE : View.VISIBLE
                receiptDetailsViewModelToolbarVisibilityViewVISIBLEViewGONE = ((receiptDetailsViewModelShowCloseToolbar) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read receiptDetailsViewModelShowCloseToolbar ? View.VISIBLE : View.GONE
                receiptDetailsViewModelCloseToolbarVisibilityViewVISIBLEViewGONE = ((receiptDetailsViewModelShowCloseToolbar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x1fff covers bits 0x1 through 0x1000, which is every cause listed in
        // onChangeViewModelReceiptFields, setViewModel or invalidateAll. Any of them leads to
        // re-reading getReceiptFields.
        if ((dirtyFlags & 0x1fffL) != 0) {


                if (receiptDetailsViewModel != null) {
                    // read receiptDetailsViewModel.getReceiptFields()
                    receiptDetailsViewModelReceiptFields = receiptDetailsViewModel.getReceiptFields();
                }

            // Points slot 0 at the current ReceiptFields, so its property notifications reach
            // onFieldChange. If the view model now returns another object, or null, the previous
            // one is no longer listened to.
            updateRegistration(0, receiptDetailsViewModelReceiptFields);


            // With null ReceiptFields, every string stays null and the texts below are cleared.
            if (receiptDetailsViewModelReceiptFields != null) {
                // 0x1083 means washCode changed, the whole object changed, the view model was
                // replaced, or everything was invalidated. The sibling checks below follow the
                // same pattern with their own field bit.
                if ((dirtyFlags & 0x1083L) != 0) {
                    // read receiptFields.washCode()
                    receiptDetailsViewModelReceiptFieldsWashCode = receiptDetailsViewModelReceiptFields.getWashCode();
                }
                if ((dirtyFlags & 0x1803L) != 0) {
                    // read receiptFields.detailedReceipt()
                    receiptDetailsViewModelReceiptFieldsDetailedReceipt = receiptDetailsViewModelReceiptFields.getDetailedReceipt();
                }
                if ((dirtyFlags & 0x1023L) != 0) {
                    // read receiptFields.pointsEarned()
                    receiptDetailsViewModelReceiptFieldsPointsEarned = receiptDetailsViewModelReceiptFields.getPointsEarned();
                }
                if ((dirtyFlags & 0x1013L) != 0) {
                    // read receiptFields.name()
                    receiptDetailsViewModelReceiptFieldsName = receiptDetailsViewModelReceiptFields.getName();
                }
                if ((dirtyFlags & 0x1103L) != 0) {
                    // read receiptFields.carWash()
                    receiptDetailsViewModelReceiptFieldsCarWash = receiptDetailsViewModelReceiptFields.getCarWash();
                }
                if ((dirtyFlags & 0x1403L) != 0) {
                    // read receiptFields.gallonsPumped()
                    receiptDetailsViewModelReceiptFieldsGallonsPumped = receiptDetailsViewModelReceiptFields.getGallonsPumped();
                }
                // 0x100b pairs bit 0x8 (fuelAmount) with the shared bits. One read feeds two views
                // further down.
                if ((dirtyFlags & 0x100bL) != 0) {
                    // read receiptFields.fuelAmount()
                    receiptDetailsViewModelReceiptFieldsFuelAmount = receiptDetailsViewModelReceiptFields.getFuelAmount();
                }
                if ((dirtyFlags & 0x1203L) != 0) {
                    // read receiptFields.paymentType()
                    receiptDetailsViewModelReceiptFieldsPaymentType = receiptDetailsViewModelReceiptFields.getPaymentType();
                }
                if ((dirtyFlags & 0x1007L) != 0) {
                    // read receiptFields.formattedDate()
                    receiptDetailsViewModelReceiptFieldsFormattedDate = receiptDetailsViewModelReceiptFields.getFormattedDate();
                }
            }
            // safeUnbox turns a null Boolean into false, whether it comes from a null
            // ReceiptFields or a null property. A missing value therefore acts as false, not as a
            // crash.
            if ((dirtyFlags & 0x1043L) != 0) {

                    // read safeUnbox(receiptFields.carWashDetailsVisibility)
                    receiptDetailsViewModelCarWashDetailsVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(receiptDetailsViewModelReceiptFields != null ? receiptDetailsViewModelReceiptFields.getCarWashDetailsVisibility() : null);
            }
        }
        // Both car-wash-code views receive the same washCode string.
        if ((dirtyFlags & 0x1083L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carWashCode, receiptDetailsViewModelReceiptFieldsWashCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carWashCodeValue, receiptDetailsViewModelReceiptFieldsWashCode);
        }
        // Runs only on a full invalidation, which in practice is the first bind from the
        // constructor. It attaches each text view's two-way listener once instead of on every
        // pass.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Only the after-change InverseBindingListener is supplied. The three callback slots
            // stay null because no before, on or after hooks are bound in the layout.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carWashCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, carWashCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carWashCodeValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, carWashCodeValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carWashType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, carWashTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carWashTypeValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, carWashTypeValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.date, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, dateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.paymentTypeValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, paymentTypeValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pointsEarned, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pointsEarnedandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.receipt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, receiptandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.siteName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, siteNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textConfirmationTotalValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textConfirmationTotalValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.totalGallonsValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, totalGallonsValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.transactionAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, transactionAmountandroidTextAttrChanged);
        }
        // The same car-wash visibility flag is passed, along with each of the six car-wash views,
        // to the static UpdatePasswordViewModel.setVisibility helper, so the six always move
        // together.
        if ((dirtyFlags & 0x1043L) != 0) {

            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel.setVisibility(this.carWashCodeTv, receiptDetailsViewModelCarWashDetailsVisibilityViewVISIBLEViewGONE);
            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel.setVisibility(this.carWashCodeValue, receiptDetailsViewModelCarWashDetailsVisibilityViewVISIBLEViewGONE);
            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel.setVisibility(this.carWashDetails, receiptDetailsViewModelCarWashDetailsVisibilityViewVISIBLEViewGONE);
            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel.setVisibility(this.carWashSection, receiptDetailsViewModelCarWashDetailsVisibilityViewVISIBLEViewGONE);
            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel.setVisibility(this.carWashTypeTv, receiptDetailsViewModelCarWashDetailsVisibilityViewVISIBLEViewGONE);
            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel.setVisibility(this.carWashTypeValue, receiptDetailsViewModelCarWashDetailsVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1103L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carWashType, receiptDetailsViewModelReceiptFieldsCarWash);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carWashTypeValue, receiptDetailsViewModelReceiptFieldsCarWash);
        }
        if ((dirtyFlags & 0x1007L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, receiptDetailsViewModelReceiptFieldsFormattedDate);
        }
        // Depends only on view-model values. A change to showCloseToolbar or
        // pointsDetailsVisibility inside the view model reaches the views only after setViewModel
        // or invalidateAll.
        if ((dirtyFlags & 0x1002L) != 0) {

            this.includeToolbar.setVisibility(receiptDetailsViewModelToolbarVisibilityViewVISIBLEViewGONE);
            this.includeToolbarClosable.setVisibility(receiptDetailsViewModelCloseToolbarVisibilityViewVISIBLEViewGONE);
            // pointsDetails receives the raw boolean through the same static helper used for the
            // car-wash views.
            com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel.setVisibility(this.pointsDetails, receiptDetailsViewModelPointsDetailsVisibility);
        }
        // Each remaining block writes one property's string to its view(s), and only when that
        // property's bit or a shared bit was set.
        if ((dirtyFlags & 0x1203L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTypeValue, receiptDetailsViewModelReceiptFieldsPaymentType);
        }
        if ((dirtyFlags & 0x1023L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsEarned, receiptDetailsViewModelReceiptFieldsPointsEarned);
        }
        if ((dirtyFlags & 0x1803L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receipt, receiptDetailsViewModelReceiptFieldsDetailedReceipt);
        }
        if ((dirtyFlags & 0x1013L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.siteName, receiptDetailsViewModelReceiptFieldsName);
        }
        // Both totals views display fuelAmount, matching the two listeners that write back to it.
        if ((dirtyFlags & 0x100bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textConfirmationTotalValue, receiptDetailsViewModelReceiptFieldsFuelAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transactionAmount, receiptDetailsViewModelReceiptFieldsFuelAmount);
        }
        if ((dirtyFlags & 0x1403L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalGallonsValue, receiptDetailsViewModelReceiptFieldsGallonsPumped);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x1000
     * before any bind runs. Bit layout: 0x1 whole ReceiptFields, 0x2 view model, 0x4 to 0x800 one
     * ReceiptFields property each, 0x1000 full invalidation.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
