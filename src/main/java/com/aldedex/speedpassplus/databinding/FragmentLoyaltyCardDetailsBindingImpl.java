/*
 * Binds a LoyaltyCardDetailsViewModel to a loyalty card layout. It fills in the card number,
 * member name, updated date and points text, and applies premium colours and logos. It also sets
 * the visibility of the card title, the footer, the details container and the views for the
 * alternate layout. The one field mDirtyFlags holds one bit per observed LiveData (0x1 to 0x100),
 * one bit for the view model variable (0x200) and one bit for a full invalidation (0x400). Setters
 * and LiveData callbacks only set bits and request a rebind. executeBindings then takes and clears
 * the bits, re-reads and re-registers only the sources in dirty groups, and writes only the views
 * those groups drive. A missing view model, missing card fields or missing values give null text,
 * false flags and zero points.
 */
package com.aldedex.speedpassplus.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.BindingAdaptersKt;
import com.aldedex.speedpassplus.ui.emr.emr_card_details.model.EMRCardFields;

import com.aldedex.speedpassplus.ui.emr.emr_card_details.LoyaltyCardDetailsViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import pointsbinding.PointsBindingAdapters;

/**
 * The superclass receives the typed views from the private constructor and holds mViewModel. This
 * class adds the change tracking and the view writes.
 */
public class FragmentLoyaltyCardDetailsBindingImpl extends FragmentLoyaltyCardDetailsBinding  {

    /**
     * Gives the views that have no binding expression a fixed slot (17 to 21) in the array that
     * mapBindings fills, so they are found by id rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.valuePropBubbleTitleTextView, 17);
        sViewsWithIds.put(R.id.valuePropBubbleDescriptionTextView, 18);
        sViewsWithIds.put(R.id.emr_card_container, 19);
        sViewsWithIds.put(R.id.line_separator_1, 20);
        sViewsWithIds.put(R.id.line_separator_2, 21);
    }

    /**
     * mapBindings walks the root's view tree into a 22-slot array and hands it to the private
     * constructor. Slots 0 to 16 hold the tagged views and 17 to 21 come from the id table.
     */
    public FragmentLoyaltyCardDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private FragmentLoyaltyCardDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views to the superclass in its parameter order. Slots 20 and 21 are the two
        // separators; slots 17 to 19 are mapped but not passed on.
        super(bindingComponent, root
            , (ImageView) bindings[13]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (View) bindings[20]
            , (View) bindings[21]
            , (LinearLayout) bindings[10]
            , (Group) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[1]
            );
        // Clears the binding tag that mapBindings used to place each bound view, so the views no
        // longer carry the layout's tag strings.
        this.cardLogo.setTag(null);
        this.cardTitle.setTag(null);
        this.cardView.setTag(null);
        this.codeImageView.setTag(null);
        this.memberNameText.setTag(null);
        this.memberNumberText.setTag(null);
        this.memberNumberTitle.setTag(null);
        this.memberTypeImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryDetailLayout.setTag(null);
        this.primaryDetailsGroup.setTag(null);
        this.primaryTitle.setTag(null);
        this.primaryValue.setTag(null);
        this.secondaryValue.setTag(null);
        this.textView14.setTag(null);
        this.updatedDateTextView.setTag(null);
        // this.root names the field, not the constructor's root parameter that the next line tags.
        // This field is the view whose visibility detailsVisible drives.
        this.root.setTag(null);
        // Stores this binding on the root view under the data binding id, which is how a later
        // DataBindingUtil.getBinding on that view returns this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must come after the fields are set. It replaces the initial all-ones flags with 0x400
        // and schedules the first executeBindings, so every view is written once even if no view
        // model is ever set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the flags. Every mask that executeBindings tests includes 0x400, so
     * one pass recomputes and writes every bound view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setter, LiveData change or invalidateAll until executeBindings clears
     * the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 0x200 is also in every mask, so swapping the view model, or setting it to null, re-reads
     * and re-registers all nine LiveData sources. With null, every observer is dropped and the
     * views get the defaults.
     */
    @Override
    public final void setViewModel(LoyaltyCardDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies property-change listeners on this binding. requestRebind then schedules
        // executeBindings instead of running it in this call.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false with no state change, which tells
     * the caller the variable is not part of this layout. A value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (com.aldedex.speedpassplus.BR.viewModel == variableId) {
            setViewModel((LoyaltyCardDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the slot that was given to updateLiveDataRegistration, and slot n maps to
     * dirty bit 1<<n. For example, slot 6 (member name) maps to 0x40. Returning true makes the
     * library request a rebind; an unknown slot returns false and nothing is scheduled.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardFieldsCardNumber((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelFooterVisible((LiveData) object, fieldId);
            case 2 :
                return onChangeCardFieldsUpdatedDate((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelPoints((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelIsPremium((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelUseAlternateLayout((LiveData) object, fieldId);
            case 6 :
                return onChangeCardFieldsMemberName((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelDetailsVisible((LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelCardTitleVisible((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed, which is the only kind of change a LiveData
     * reports; any other id is ignored. Bit 0x40 feeds only the member-name group (mask 0x640).
     */
    private boolean onChangeCardFieldsMemberName(MutableLiveData CardFieldsMemberName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the footer group (0x602), which controls the visibility of textView14.
     */
    private boolean onChangeViewModelFooterVisible(LiveData ViewModelFooterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds the updated-date group (0x604).
     */
    private boolean onChangeCardFieldsUpdatedDate(MutableLiveData CardFieldsUpdatedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the points group (0x608), which updates both primaryTitle and textView14.
     */
    private boolean onChangeViewModelPoints(LiveData ViewModelPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the premium group (0x610), which updates six views' colours or drawables.
     */
    private boolean onChangeViewModelIsPremium(LiveData ViewModelIsPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds the alternate-layout group (0x620), which updates seven views' visibility.
     */
    private boolean onChangeViewModelUseAlternateLayout(LiveData ViewModelUseAlternateLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds the details group (0x680), which controls the visibility of the root field.
     */
    private boolean onChangeViewModelDetailsVisible(LiveData ViewModelDetailsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 feeds the card-title group (0x700).
     */
    private boolean onChangeViewModelCardTitleVisible(LiveData ViewModelCardTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 feeds the card-number group (0x601), which writes primaryValue.
     */
    private boolean onChangeCardFieldsCardNumber(MutableLiveData CardFieldsCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A LiveData change that arrives during
        // this pass therefore sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works from one view model.
        LoyaltyCardDetailsViewModel viewModel = mViewModel;
        // Every value starts at its empty default. When the view model, a LiveData or its value is
        // null, these defaults are what gets written to the views.
        EMRCardFields cardFields = null;
        java.lang.String cardFieldsCardNumberGetValue = null;
        java.lang.String cardFieldsGetUpdatedDateGetValueViewR = null;
        java.lang.String cardFieldsMemberNameGetValue = null;
        int viewModelFooterVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPointsGetValueViewRGetStringRPointsValueViewModelPointsGetValue = null;
        int viewModelPointsZ = 0;
        int primaryTitleTextColor = 0;
        int cardViewBackgroundColor = 0;
        Drawable codeImageViewDrawable = null;
        Drawable memberTypeImageDrawable = null;
        int primaryValueTextColor = 0;
        int cardTitleTextColor = 0;
        boolean viewModelUseAlternateLayoutGetValue = false;
        boolean viewModelUseAlternateLayoutInverse = false;
        int viewModelDetailsVisibleViewVISIBLEViewGONE = 0;
        int viewModelCardTitleVisibleViewVISIBLEViewGONE = 0;

        // 0x7ff covers all eleven stored bits. Higher bits are only ever set in the local copy
        // inside this method.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x645 joins the three card-field groups (0x1 card number, 0x4 updated date, 0x40
            // member name) with the view-model and invalidate bits, so cardFields is read only
            // when one of those groups is dirty.
            if ((dirtyFlags & 0x645L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cardFields
                        cardFields = viewModel.cardFields;
                    }


                    // Example: a new card number sets 0x1 only. This mask matches, but 0x604 and
                    // 0x640 do not, so the date and name views keep their current text.
                    if ((dirtyFlags & 0x601L) != 0) {
                            LiveData cardFieldsCardNumber = null;

                            if (cardFields != null) {
                                // read viewModel.cardFields.getCardNumber()
                                cardFieldsCardNumber = cardFields.getCardNumber();
                            }
                            // Registering in slot 0 replaces whatever that slot observed before.
                            // After a view model swap, only the new source is observed; a null
                            // source just drops the old observer.
                            updateLiveDataRegistration(0, cardFieldsCardNumber);


                            if (cardFieldsCardNumber != null) {
                                // read viewModel.cardFields.getCardNumber().getValue()
                                cardFieldsCardNumberGetValue = (java.lang.String) cardFieldsCardNumber.getValue();
                            }
                    }
                    if ((dirtyFlags & 0x604L) != 0) {
                            LiveData cardFieldsUpdatedDate = null;
                            java.lang.String cardFieldsGetUpdatedDateGetValue = null;

                            if (cardFields != null) {
                                // read viewModel.cardFields.getUpdatedDate()
                                cardFieldsUpdatedDate = cardFields.getUpdatedDate();
                            }
                            updateLiveDataRegistration(2, cardFieldsUpdatedDate);


                            // getString is called with the date value whether or not it is null,
                            // so updatedDateTextView always receives the formatted updated_date
                            // resource.
                            if (cardFieldsUpdatedDate != null) {
                                // read viewModel.cardFields.getUpdatedDate().getValue()
                                cardFieldsGetUpdatedDateGetValue = (java.lang.String) cardFieldsUpdatedDate.getValue();
                            }


                            // read @string/updated_date
                            cardFieldsGetUpdatedDateGetValueViewR = this.updatedDateTextView.getResources().getString(R.string.updated_date, cardFieldsGetUpdatedDateGetValue);
                    }
                    if ((dirtyFlags & 0x640L) != 0) {
                            LiveData cardFieldsMemberName = null;

                            if (cardFields != null) {
                                // read viewModel.cardFields.getMemberName()
                                cardFieldsMemberName = cardFields.getMemberName();
                            }
                            updateLiveDataRegistration(6, cardFieldsMemberName);


                            if (cardFieldsMemberName != null) {
                                // read viewModel.cardFields.getMemberName().getValue()
                                cardFieldsMemberNameGetValue = (java.lang.String) cardFieldsMemberName.getValue();
                            }
                    }
            }
            // The footer flag comes straight from the view model, not from cardFields, so its
            // group sits outside the 0x645 block.
            if ((dirtyFlags & 0x602L) != 0) {
                    LiveData viewModelFooterVisible = null;
                    java.lang.Boolean viewModelFooterVisibleGetValue = null;


                    if (viewModel != null) {
                        // read viewModel.footerVisible
                        viewModelFooterVisible = viewModel.footerVisible;
                    }
                    updateLiveDataRegistration(1, viewModelFooterVisible);


                    if (viewModelFooterVisible != null) {
                        // read viewModel.footerVisible.getValue()
                        viewModelFooterVisibleGetValue = (java.lang.Boolean) viewModelFooterVisible.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so the footer stays GONE until
                    // the LiveData holds true.
                    boolean viewModelFooterVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelFooterVisibleGetValue);
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelFooterVisibleSafeUnbox) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.footerVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelFooterVisibleViewVISIBLEViewGONE = ((viewModelFooterVisibleSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
            // The points value drives two views. The raw count goes to PointsBindingAdapters on
            // primaryTitle, and the points_value string goes to textView14.
            if ((dirtyFlags & 0x608L) != 0) {
                    LiveData viewModelPoints = null;
                    java.lang.Integer viewModelPointsGetValue = null;


                    if (viewModel != null) {
                        // read viewModel.points
                        viewModelPoints = viewModel.points;
                    }
                    updateLiveDataRegistration(3, viewModelPoints);


                    if (viewModelPoints != null) {
                        // read viewModel.points.getValue()
                        viewModelPointsGetValue = (java.lang.Integer) viewModelPoints.getValue();
                    }


                    // read R.string.points_value
                    viewModelPointsGetValueViewRGetStringRPointsValueViewModelPointsGetValue = this.textView14.getResources().getString(R.string.points_value, viewModelPointsGetValue);
                    // A null Integer becomes 0 for the adapter, while getString above was given
                    // the raw, possibly null, value.
                    viewModelPointsZ = ViewDataBinding.safeUnbox(viewModelPointsGetValue);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    LiveData viewModelIsPremium = null;
                    java.lang.Boolean viewModelIsPremiumValue = null;


                    if (viewModel != null) {
                        // read viewModel.isPremium
                        viewModelIsPremium = viewModel.isPremium;
                    }
                    updateLiveDataRegistration(4, viewModelIsPremium);


                    if (viewModelIsPremium != null) {
                        // read viewModel.isPremium.getValue()
                        viewModelIsPremiumValue = (java.lang.Boolean) viewModelIsPremium.getValue();
                    }
                    // A missing premium value counts as not premium.
                    boolean viewModelIsPremiumGetValue = ViewDataBinding.safeUnbox(viewModelIsPremiumValue);
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelIsPremiumGetValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                        if((dirtyFlags & 0x610L) != 0) {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                        if((dirtyFlags & 0x610L) != 0) {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
                }


                // Example: with isPremium true, the title, value and card-title text are white on
                // a black card, with the red circle and the premium logo. With false or null, the
                // text is black on a white card, with the blue circle and the standard logo.
                primaryTitleTextColor = viewModelIsPremiumGetValue ? ViewDataBinding.getColorFromResource(this.primaryTitle, R.color.white) : ViewDataBinding.getColorFromResource(this.primaryTitle, R.color.black);
                cardViewBackgroundColor = viewModelIsPremiumGetValue ? ViewDataBinding.getColorFromResource(this.cardView, R.color.black) : ViewDataBinding.getColorFromResource(this.cardView, R.color.white);
                // Drawables are loaded through AppCompatResources so that vector drawables resolve
                // on older API levels.
                codeImageViewDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.codeImageView.getContext(), viewModelIsPremiumGetValue ? R.drawable.synergy_circle_red : R.drawable.synergy_circle_blue);
                memberTypeImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.memberTypeImage.getContext(), viewModelIsPremiumGetValue ? R.drawable.emr_premium_logo_horizontal : R.drawable.emr_logo_horizontal);
                primaryValueTextColor = viewModelIsPremiumGetValue ? ViewDataBinding.getColorFromResource(this.primaryValue, R.color.white) : ViewDataBinding.getColorFromResource(this.primaryValue, R.color.black);
                cardTitleTextColor = viewModelIsPremiumGetValue ? ViewDataBinding.getColorFromResource(this.cardTitle, R.color.white) : ViewDataBinding.getColorFromResource(this.cardTitle, R.color.black);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData viewModelUseAlternateLayout = null;
                java.lang.Boolean viewModelUseAlternateLayoutValue = null;
                if (viewModel != null) {
                    // read viewModel.useAlternateLayout
                    viewModelUseAlternateLayout = viewModel.useAlternateLayout;
                }
                updateLiveDataRegistration(5, viewModelUseAlternateLayout);


                if (viewModelUseAlternateLayout != null) {
                    // read viewModel.useAlternateLayout.getValue()
                    viewModelUseAlternateLayoutValue = (java.lang.Boolean) viewModelUseAlternateLayout.getValue();
                }


                viewModelUseAlternateLayoutGetValue = ViewDataBinding.safeUnbox(viewModelUseAlternateLayoutValue);
                // The inverse is kept separately because five of the seven views below take the
                // opposite of the flag.
                viewModelUseAlternateLayoutInverse = ViewDataBinding.safeUnbox(!viewModelUseAlternateLayoutGetValue);
            }
            // Depends only on the view model. Its result hides or shows the root field, not the
            // top-level view that carries this binding.
            if ((dirtyFlags & 0x680L) != 0) {
                    LiveData viewModelDetailsVisible = null;
                    java.lang.Boolean viewModelDetailsVisibleGetValue = null;


                    if (viewModel != null) {
                        // read viewModel.detailsVisible
                        viewModelDetailsVisible = viewModel.detailsVisible;
                    }
                    updateLiveDataRegistration(7, viewModelDetailsVisible);


                    if (viewModelDetailsVisible != null) {
                        // read viewModel.detailsVisible.getValue()
                        viewModelDetailsVisibleGetValue = (java.lang.Boolean) viewModelDetailsVisible.getValue();
                    }


                    boolean viewModelDetailsVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelDetailsVisibleGetValue);
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelDetailsVisibleSafeUnbox) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.detailsVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelDetailsVisibleViewVISIBLEViewGONE = ((viewModelDetailsVisibleSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    LiveData viewModelCardTitleVisible = null;
                    java.lang.Boolean viewModelCardTitleVisibleGetValue = null;


                    if (viewModel != null) {
                        // read viewModel.cardTitleVisible
                        viewModelCardTitleVisible = viewModel.cardTitleVisible;
                    }
                    updateLiveDataRegistration(8, viewModelCardTitleVisible);


                    if (viewModelCardTitleVisible != null) {
                        // read viewModel.cardTitleVisible.getValue()
                        viewModelCardTitleVisibleGetValue = (java.lang.Boolean) viewModelCardTitleVisible.getValue();
                    }


                    // A null card-title flag hides the title with GONE, so it takes no layout
                    // space.
                    boolean viewModelCardTitleVisibleSafeUnbox = ViewDataBinding.safeUnbox(viewModelCardTitleVisibleGetValue);
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelCardTitleVisibleSafeUnbox) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.cardTitleVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelCardTitleVisibleViewVISIBLEViewGONE = ((viewModelCardTitleVisibleSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x620L) != 0) {

            // Example: with useAlternateLayout true, setVisible gets true for memberNumberText and
            // memberNumberTitle, and false for the logo, member name, primary detail layout and
            // group, and secondary value. With false or null, the reverse applies.
            BindingAdaptersKt.setVisible(this.cardLogo, viewModelUseAlternateLayoutInverse);
            BindingAdaptersKt.setVisible(this.memberNameText, viewModelUseAlternateLayoutInverse);
            BindingAdaptersKt.setVisible(this.memberNumberText, viewModelUseAlternateLayoutGetValue);
            BindingAdaptersKt.setVisible(this.memberNumberTitle, viewModelUseAlternateLayoutGetValue);
            BindingAdaptersKt.setVisible(this.primaryDetailLayout, viewModelUseAlternateLayoutInverse);
            BindingAdaptersKt.setVisible(this.primaryDetailsGroup, viewModelUseAlternateLayoutInverse);
            BindingAdaptersKt.setVisible(this.secondaryValue, viewModelUseAlternateLayoutInverse);
        }
        // All six premium-dependent views are written in the same pass, from values computed from
        // one read of isPremium.
        if ((dirtyFlags & 0x610L) != 0) {

            this.cardTitle.setTextColor(cardTitleTextColor);
            // A new ColorDrawable replaces cardView's background on each premium change, instead
            // of recolouring the existing background.
            this.cardView.setBackground(new ColorDrawable(cardViewBackgroundColor));
            this.codeImageView.setImageDrawable(codeImageViewDrawable);
            this.memberTypeImage.setImageDrawable(memberTypeImageDrawable);
            this.primaryTitle.setTextColor(primaryTitleTextColor);
            this.primaryValue.setTextColor(primaryValueTextColor);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The title is hidden by the card-title flag independently of the premium colour
            // applied above.
            this.cardTitle.setVisibility(viewModelCardTitleVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // A null member name clears the text.
            TextViewBindingAdapter.setText(this.memberNameText, cardFieldsMemberNameGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // primaryTitle gets its colour from the premium group and its content from this
            // adapter. When both groups are dirty, as on the first pass, both writes happen.
            PointsBindingAdapters.setPointsValue(this.primaryTitle, viewModelPointsZ);
            TextViewBindingAdapter.setText(this.textView14, viewModelPointsGetValueViewRGetStringRPointsValueViewModelPointsGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The card number is shown in primaryValue. A null value clears the text.
            TextViewBindingAdapter.setText(this.primaryValue, cardFieldsCardNumberGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // textView14 holds the points text, but its visibility follows footerVisible, so the
            // text can update while the view is GONE.
            this.textView14.setVisibility(viewModelFooterVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The formatted date string computed earlier is written here, even when the date value
            // was null.
            TextViewBindingAdapter.setText(this.updatedDateTextView, cardFieldsGetUpdatedDateGetValueViewR);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Hiding this field view leaves the top-level root view visible.
            this.root.setVisibility(viewModelDetailsVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
