/*
 * Keeps the EMR card details screen's views in step with an EmrCardDetailsViewModel and its
 * EMRCardDetailsFields object, in both directions. A model change enters through setViewModel, or
 * through onFieldChange when the observed fields object reports a property change. Each sets a bit
 * in mDirtyFlags and requests a rebind, and executeBindings later reads and clears those bits to
 * decide which of four text views to refresh. In the other direction, four text watchers copy view
 * text back into the fields object, and four click listeners forward taps through
 * _internalCallbackOnClick to view-model methods. Every read or write of mDirtyFlags happens under
 * a lock on this object, so a bit set by one call is not lost between the read and the reset in
 * executeBindings.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.webmarketing.exxonmpl.R;

/**
 * Implementing the callback Listener lets each click listener built in the constructor call back
 * into _internalCallbackOnClick with its own source id, so one switch serves all four clickable
 * views.
 */
public class ActivityEmrDetailsBindingImpl extends ActivityEmrDetailsBinding implements com.aldedex.speedpassplus.generated.callback.OnClickListener.Listener {

    /**
     * The static block sets this to null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array,
     * indices 9 to 16, so that mapBindings still places them for the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Source id 2, attached to faqText, and leads to onFAQClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Source id 3, attached to mboundView7, and leads to onLearnaboutclicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    /**
     * Source id 1, attached to refreshButton, and leads to onLoading with the text "Refreshing".
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Source id 4, attached to callCustomerButton, and leads to onCallCustomerClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // Inverse Binding Event Handlers

    private androidx.databinding.InverseBindingListener loyaltyDetailsCardNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the card number view's text changes. It reads the current text and writes it
        // into the fields object. The text is dropped when either the view model or its fields
        // object is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.emrCardDetailsFields.loyaltyDetailsCardNumber
            //         is viewModel.emrCardDetailsFields.setLoyaltyDetailsCardNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loyaltyDetailsCardNumber);
            // localize variables for thread safety
            // viewModel.emrCardDetailsFields
            com.aldedex.speedpassplus.ui.emr.emr_card_details.model.EMRCardDetailsFields viewModelEmrCardDetailsFields = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsViewModel viewModel = mViewModel;
            // viewModel.emrCardDetailsFields != null
            boolean viewModelEmrCardDetailsFieldsJavaLangObjectNull = false;



            // With no view model bound yet, or one whose fields object is null, typing in the view
            // leaves the model untouched. Both checks are needed before the setter call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmrCardDetailsFields = viewModel.getEmrCardDetailsFields();

                viewModelEmrCardDetailsFieldsJavaLangObjectNull = (viewModelEmrCardDetailsFields) != (null);
                if (viewModelEmrCardDetailsFieldsJavaLangObjectNull) {




                    // The write goes through the setter. If that setter notifies observers,
                    // onFieldChange sets the matching dirty bit, and a later executeBindings
                    // passes the stored value back to the view.
                    viewModelEmrCardDetailsFields.setLoyaltyDetailsCardNumber(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener loyaltyDetailsPointsTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back as above, for the points view into setDetailsCardPoint, with the same
        // two null checks.
        @Override
        public void onChange() {
            // Inverse of viewModel.emrCardDetailsFields.detailsCardPoint
            //         is viewModel.emrCardDetailsFields.setDetailsCardPoint((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loyaltyDetailsPointsTxt);
            // localize variables for thread safety
            // viewModel.emrCardDetailsFields
            com.aldedex.speedpassplus.ui.emr.emr_card_details.model.EMRCardDetailsFields viewModelEmrCardDetailsFields = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsViewModel viewModel = mViewModel;
            // viewModel.emrCardDetailsFields != null
            boolean viewModelEmrCardDetailsFieldsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmrCardDetailsFields = viewModel.getEmrCardDetailsFields();

                viewModelEmrCardDetailsFieldsJavaLangObjectNull = (viewModelEmrCardDetailsFields) != (null);
                if (viewModelEmrCardDetailsFieldsJavaLangObjectNull) {




                    viewModelEmrCardDetailsFields.setDetailsCardPoint(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener rewardsMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back, for the rewards message view into setRewardsMessage.
        @Override
        public void onChange() {
            // Inverse of viewModel.emrCardDetailsFields.rewardsMessage
            //         is viewModel.emrCardDetailsFields.setRewardsMessage((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(rewardsMessage);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsViewModel viewModel = mViewModel;
            // viewModel.emrCardDetailsFields
            com.aldedex.speedpassplus.ui.emr.emr_card_details.model.EMRCardDetailsFields viewModelEmrCardDetailsFields = null;
            // viewModel.emrCardDetailsFields != null
            boolean viewModelEmrCardDetailsFieldsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmrCardDetailsFields = viewModel.getEmrCardDetailsFields();

                viewModelEmrCardDetailsFieldsJavaLangObjectNull = (viewModelEmrCardDetailsFields) != (null);
                if (viewModelEmrCardDetailsFieldsJavaLangObjectNull) {




                    viewModelEmrCardDetailsFields.setRewardsMessage(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener todayDateTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back, for the date view into setToDayDate.
        @Override
        public void onChange() {
            // Inverse of viewModel.emrCardDetailsFields.toDayDate
            //         is viewModel.emrCardDetailsFields.setToDayDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(todayDateTxt);
            // localize variables for thread safety
            // viewModel.emrCardDetailsFields
            com.aldedex.speedpassplus.ui.emr.emr_card_details.model.EMRCardDetailsFields viewModelEmrCardDetailsFields = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsViewModel viewModel = mViewModel;
            // viewModel.emrCardDetailsFields != null
            boolean viewModelEmrCardDetailsFieldsJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmrCardDetailsFields = viewModel.getEmrCardDetailsFields();

                viewModelEmrCardDetailsFieldsJavaLangObjectNull = (viewModelEmrCardDetailsFields) != (null);
                if (viewModelEmrCardDetailsFieldsJavaLangObjectNull) {




                    viewModelEmrCardDetailsFields.setToDayDate(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // End Of Listeners
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // The slot numbers here must match the indices the constructor reads from bindings. If one
        // changes without the other, the constructor casts the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.backButton, 11);
        // This entry refers to its id through a fully qualified R class rather than the imported
        // one.
        sViewsWithIds.put(com.aldedex.speedpassplus.R.id.rewards_toolbar_title, 12);
        sViewsWithIds.put(R.id.loyalty_details_card_layout, 13);
        sViewsWithIds.put(R.id.barCodeContainer, 14);
        sViewsWithIds.put(R.id.layout_faq_learnAboutEMR, 15);
        sViewsWithIds.put(R.id.layout_buttons, 16);
    }

    /**
     * Receives the views that mapBindings found. Indices 0 to 8 are views that have bindings or
     * listeners, and 9 to 16 are the views listed in sViewsWithIds. Index 7 is kept here as
     * mboundView7 because it is not passed up to the parent constructor.
     */
    private ActivityEmrDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // The 1 is the number of observable slots. Its only slot, 0, is filled with the fields
        // object in executeBindings.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[9]
                , (android.widget.ImageButton) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[10]
        );
        // Clears the tags mapBindings used to find each bound view, so the views no longer carry
        // those markers.
        this.callCustomerButton.setTag(null);
        this.faqText.setTag(null);
        this.loyaltyDetailsCardNumber.setTag(null);
        this.loyaltyDetailsMainLayout.setTag(null);
        this.loyaltyDetailsPointsTxt.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.refreshButton.setTag(null);
        this.rewardsMessage.setTag(null);
        this.todayDateTxt.setTag(null);
        // Tags the root view with this binding object, so the binding can later be looked up from
        // the root.
        setRootTag(root);
        // listeners
        mCallback39 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 2);
        mCallback40 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.aldedex.speedpassplus.generated.callback.OnClickListener(this, 4);
        // Sets only the 0x40 bit and schedules the first executeBindings, which attaches the
        // listeners and fills all four texts.
        invalidateAll();
    }

    public ActivityEmrDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 17 views, one per index 0 to 16, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 is part of every mask executeBindings tests (0x7f, 0x53, 0x63, 0x47, 0x4b
            // and 0x40 itself). This one bit therefore rereads every text and attaches every
            // listener again.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means a rebind was requested but executeBindings has not yet cleared
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 51 is accepted, and it is routed to setViewModel. Any other id changes nothing
        // and returns false, telling the caller the variable does not belong to this layout.
        if (51 == variableId) {
            setViewModel((com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in all four text masks, so a new view model rereads all four texts and
            // re-registers its fields object. Listeners are not attached again, because 0x40 stays
            // clear.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's viewModel property before the rebind is requested.
        notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, the one filled by updateRegistration in
        // executeBindings. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmrCardDetailsFields((com.aldedex.speedpassplus.ui.emr.emr_card_details.model.EMRCardDetailsFields) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEmrCardDetailsFields(com.aldedex.speedpassplus.ui.emr.emr_card_details.model.EMRCardDetailsFields ViewModelEmrCardDetailsFields, int fieldId) {
        // Maps the property id reported by the fields object to a dirty bit: 0 to 0x1, 14 to 0x4,
        // 48 to 0x8, 29 to 0x10 and 42 to 0x20. Bit 0x1 is in all four text masks, so id 0 rereads
        // every text. Id 29 sets 0x10, which only mask 0x53 contains, so only the card number is
        // reread. Returning true asks for a rebind; an unknown id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and resets the flags under the lock. A change that arrives while views are
            // being updated sets a fresh bit and gets its own pass instead of being wiped out
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value stays null unless read below. When the view model or fields object is absent,
        // setText receives null.
        java.lang.String viewModelEmrCardDetailsFieldsLoyaltyDetailsCardNumber = null;
        com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelEmrCardDetailsFieldsRewardsMessage = null;
        java.lang.String viewModelEmrCardDetailsFieldsDetailsCardPoint = null;
        com.aldedex.speedpassplus.ui.emr.emr_card_details.model.EMRCardDetailsFields viewModelEmrCardDetailsFields = null;
        java.lang.String viewModelEmrCardDetailsFieldsToDayDate = null;

        // Mask 0x7f covers all seven bits, so the fields object is fetched after any change at
        // all.
        if ((dirtyFlags & 0x7fL) != 0) {


            if (viewModel != null) {
                // read viewModel.emrCardDetailsFields
                viewModelEmrCardDetailsFields = viewModel.getEmrCardDetailsFields();
            }
            // Points observable slot 0 at the current fields object, so a replaced object is
            // observed from now on and its changes reach onFieldChange. This runs before the
            // reads, so a swap made through setViewModel is picked up in the same pass.
            updateRegistration(0, viewModelEmrCardDetailsFields);

            // Mask 0x53 is 0x40 | 0x10 | 0x2 | 0x1: first bind, card number change, new view
            // model, or a whole-object change. The three masks below are built the same way with a
            // different field bit.
            if ((dirtyFlags & 0x53L) != 0) {

                    // read viewModel.emrCardDetailsFields.loyaltyDetailsCardNumber
                    if (viewModelEmrCardDetailsFields != null) {
                        viewModelEmrCardDetailsFieldsLoyaltyDetailsCardNumber = viewModelEmrCardDetailsFields.getLoyaltyDetailsCardNumber();
                    }
            }
            // Mask 0x63 uses field bit 0x20, the rewards message.
            if ((dirtyFlags & 0x63L) != 0) {

                    // read viewModel.emrCardDetailsFields.rewardsMessage
                    if (viewModelEmrCardDetailsFields != null) {
                        viewModelEmrCardDetailsFieldsRewardsMessage = viewModelEmrCardDetailsFields.getRewardsMessage();
                    }
            }
            // Mask 0x47 uses field bit 0x4, the points text.
            if ((dirtyFlags & 0x47L) != 0) {

                    // read viewModel.emrCardDetailsFields.detailsCardPoint
                    if (viewModelEmrCardDetailsFields != null) {
                        viewModelEmrCardDetailsFieldsDetailsCardPoint = viewModelEmrCardDetailsFields.getDetailsCardPoint();
                    }
            }
            // Mask 0x4b uses field bit 0x8, the date text.
            if ((dirtyFlags & 0x4bL) != 0) {

                    // read viewModel.emrCardDetailsFields.toDayDate
                    if (viewModelEmrCardDetailsFields != null) {
                        viewModelEmrCardDetailsFieldsToDayDate = viewModelEmrCardDetailsFields.getToDayDate();
                    }
            }
        }
        // Listeners and text watchers are attached only when 0x40 is set, that is after
        // invalidateAll, not on each field change. Each watcher is given only the inverse
        // listener, so edits flow back through the onChange methods above.
        if ((dirtyFlags & 0x40L) != 0) {

            this.callCustomerButton.setOnClickListener(mCallback41);
            this.faqText.setOnClickListener(mCallback39);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loyaltyDetailsCardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loyaltyDetailsCardNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loyaltyDetailsPointsTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loyaltyDetailsPointsTxtandroidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback40);
            this.refreshButton.setOnClickListener(mCallback38);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rewardsMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, rewardsMessageandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.todayDateTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, todayDateTxtandroidTextAttrChanged);
        }
        // Uses the same mask as the matching read, so setText is only called in a pass where that
        // value was read.
        if ((dirtyFlags & 0x53L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loyaltyDetailsCardNumber, viewModelEmrCardDetailsFieldsLoyaltyDetailsCardNumber);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loyaltyDetailsPointsTxt, viewModelEmrCardDetailsFieldsDetailsCardPoint);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardsMessage, viewModelEmrCardDetailsFieldsRewardsMessage);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayDateTxt, viewModelEmrCardDetailsFieldsToDayDate);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id each listener was given in the constructor. Every case reads
        // mViewModel once into a local and does nothing when it is null, so a tap before
        // setViewModel is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFAQClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLearnaboutclicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The refresh button passes the fixed text "Refreshing" to onLoading.
                    viewModel.onLoading("Refreshing");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.aldedex.speedpassplus.ui.emr.emr_card_details.EmrCardDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCallCustomerClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.emrCardDetailsFields
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.emrCardDetailsFields.detailsCardPoint
        flag 3 (0x8L): viewModel.emrCardDetailsFields.toDayDate
        flag 4 (0x10L): viewModel.emrCardDetailsFields.loyaltyDetailsCardNumber
        flag 5 (0x20L): viewModel.emrCardDetailsFields.rewardsMessage
        flag 6 (0x40L): null
    flag mapping end*/
}
