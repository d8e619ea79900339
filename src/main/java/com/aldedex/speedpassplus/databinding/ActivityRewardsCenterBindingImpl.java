/*
 * Builds the rewards-center binding by collecting the layout's 19 mapped views into an array,
 * passing them to the parent and scheduling a first full bind. A single long, `mDirtyFlags`,
 * records which inputs changed: the toolbar, the view model, its `rewardsFields` object and that
 * object's `userName`. It is read and written under `synchronized(this)`, because setters and
 * change callbacks can set bits while a bind clears them. `executeBindings` takes and clears the
 * flags, reads `viewModel.rewardsFields.userName`, formats it into the `hi_there` string for
 * `greetingText`, and then runs the nested toolbar binding. The observer on `rewardsFields` is
 * registered again on each bind, so only the current object reports changes.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterViewModel;
import com.aldedex.speedpassplus.ui.rewardsCenter.model.RewardsFields;

public class ActivityRewardsCenterBindingImpl extends ActivityRewardsCenterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The 19 slots match the count given to `mapBindings`. Slot 1, the inner ConstraintLayout,
    // holds the include, whose binding lands at index 4 and is built from
    // `include_primary_toolbar`.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(1, 
            new String[] {"include_primary_toolbar"},
            new int[] {4},
            new int[] {R.layout.include_primary_toolbar});
    // Maps view ids to array indices 3 and 5 to 18; indices 0, 1 and 2 are not in this map and
    // have their tags cleared in the constructor, and index 4 comes from the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include_menu, 3);
    sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.rewardsScrollView, 5);
    sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.constraintLayoutBackground, 6);
    sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.image_view_background, 7);
    sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.lottie_animation, 8);
    sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.checkOfferLayout, 9);
    sViewsWithIds.put(R.id.imageView3, 10);
    sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.rewards_points_text, 11);
    sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.rewards_points_description, 12);
    sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.layout_firstTimeRC_container, 13);
    sViewsWithIds.put(R.id.pump_icon, 14);
    sViewsWithIds.put(R.id.textView23, 15);
    sViewsWithIds.put(R.id.store_icon, 16);
    sViewsWithIds.put(R.id.carWash_icon, 17);
    sViewsWithIds.put(com.webmarketing.exxonmpl.R.id.rewards_confetti_animation, 18);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final ConstraintLayout mboundView1;

  public ActivityRewardsCenterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // `mapBindings` walks `root` and fills a 19-entry array using `sIncludes` and `sViewsWithIds`;
    // the private constructor then unpacks that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityRewardsCenterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed local fields: slot 0 is the toolbar binding and slot 1 is
    // `viewModel.rewardsFields`, matching the cases in `onFieldChange`. Each array entry is cast
    // to the type its parent field expects; for example, index 17 becomes `carWashIcon` and index
    // 2 becomes `greetingText`.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (android.view.View) bindings[3]
        , (com.aldedex.speedpassplus.databinding.IncludePrimaryToolbarBinding) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (com.airbnb.lottie.LottieAnimationView) bindings[8]
        , (android.widget.ImageView) bindings[14]
        , (com.airbnb.lottie.LottieAnimationView) bindings[18]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[15]
        );
    // Clears the tags on the three views that carry expressions or bound roots, once they have
    // been located.
    this.greetingText.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Tags the root with this binding, so a later `bind` on the same view tree can find it.
    setRootTag(root);
    // Runs after the field initializer has set every flag, and queues the first full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing the all-ones start with 0x10 (flag 4). Flag 4 is tied
        // to no input, but it lies inside the 0x1e mask, so the greeting is computed even before
        // any view model is set.
        mDirtyFlags = 0x10L;
    }
    // The toolbar keeps its own flags, so it must be invalidated separately.
    includeToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work while either this binding's flags or the toolbar's are non-zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any id other than 51, so a caller can tell the variable was not used here.
    boolean variableSet = true;
    // 51: viewModel variable id
    if (51 == variableId) {
      setViewModel((RewardsCenterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable RewardsCenterViewModel ViewModel) {
    // The field is set before the flag. `notifyPropertyChanged` then tells observers of this
    // binding, and `requestRebind` schedules `executeBindings`; with 0x4 set, the greeting is
    // rebuilt, using a null name when the view model is null.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.aldedex.speedpassplus.BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // `localFieldId` is the slot number given to `updateRegistration`; returning true asks for a
    // rebind and false ignores the change.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeToolbar((com.aldedex.speedpassplus.databinding.IncludePrimaryToolbarBinding) object, fieldId);
      case 1 :
        return onChangeViewModelRewardsFields((com.aldedex.speedpassplus.ui.rewardsCenter.model.RewardsFields) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeToolbar(IncludePrimaryToolbarBinding IncludeToolbar, int fieldId) {
    // 0: any property changed
    if (fieldId == 0) {
      synchronized(this) {
        // Sets 0x1, which lies outside the 0x1e mask, so a toolbar change only reaches
        // `executeBindingsOn(includeToolbar)` and leaves the greeting as it is.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRewardsFields(RewardsFields ViewModelRewardsFields, int fieldId) {
    // A fieldId of 0 means the whole object reported a change; every id other than 0 and 50
    // returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // 50: userName property id
    else if (fieldId == 50) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during the bind
      // sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String javaLangStringGreetingTextGetResourcesGetStringRewardsFieldsUserName = null;
    RewardsCenterViewModel viewModel = mViewModel;
    RewardsFields viewModelRewardsFields = null;
    String rewardsFieldsUserName = null;

    // 0x1e covers flags 1 to 4 (0x2, 0x4, 0x8, 0x10). A `userName` change sets 0x8, and 0x8 & 0x1e
    // = 0x8, so the text is rebuilt. A toolbar-only change gives 0x1 & 0x1e = 0, so it is skipped.
    if ((dirtyFlags & 0x1eL) != 0) {



        if (viewModel != null) {
          // read viewModel.rewardsFields
          viewModelRewardsFields = viewModel.getRewardsFields();
        }
        // Moves the slot 1 listener onto the current `rewardsFields`; when the view model or its
        // field is null, passing null drops the old listener.
        updateRegistration(1, viewModelRewardsFields);


        if (viewModelRewardsFields != null) {
          // read viewModel.rewardsFields.userName
          rewardsFieldsUserName = viewModelRewardsFields.getUserName();
        }
        // read greetingText.getResources().getString(R.string.hi_there, viewModel.rewardsFields.userName)
        javaLangStringGreetingTextGetResourcesGetStringRewardsFieldsUserName = greetingText.getResources().getString(R.string.hi_there, rewardsFieldsUserName);
    }
    if ((dirtyFlags & 0x1eL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.greetingText, javaLangStringGreetingTextGetResourcesGetStringRewardsFieldsUserName);
    }
    // Runs on every pass, after this binding's own text, so the toolbar's pending bindings are
    // flushed together with it.
    executeBindingsOn(includeToolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): viewModel.rewardsFields
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.rewardsFields.userName
        flag 4 (0x10L): null
    flag mapping end*/
}
