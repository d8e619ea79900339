/*
 * Keeps the pre-authorisation rewards card in step with an AuthorizePumpViewModel in both
 * directions. setMainViewModel and invalidateAll raise a dirty bit and request a rebind.
 * executeBindings then reads three values from the model and writes them to the button row, the
 * points counter and the disabled-message text. The reverse path is a text watcher on
 * rewardsDisabled that copies the shown text back into the model. Every method reads and writes
 * mDirtyFlags under the instance lock.
 */
package com.aldedex.speedpassplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.account.updatePassword.UpdatePasswordViewModel;
import com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel;

public class IncludeRewardsPreauthBindingImpl extends IncludeRewardsPreauthBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These two views are found by id. Slots 1 to 3 are the views that carry binding expressions,
    // and slot 0 is the root.
    sViewsWithIds.put(R.id.rewardsCard, 4);
    sViewsWithIds.put(R.id.rewardsTitle, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // Inverse Binding Event Handlers
  private InverseBindingListener rewardsDisabledandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.getPointsDisabledText()
      //         is viewModel.setPointsDisabledText((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(rewardsDisabled);
      boolean viewModelJavaLangObjectNull = false;
      java.lang.String viewModelGetPointsDisabledText = null;
      AuthorizePumpViewModel viewModel = mMainViewModel;

      // When no model is set, the changed text is dropped and stored nowhere.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelGetPointsDisabledText = callbackArg_0;
        viewModel.setPointsDisabledText(viewModelGetPointsDisabledText);
      }
    }
  };

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public IncludeRewardsPreauthBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, indices 0 to 5, which the private constructor casts in turn.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private IncludeRewardsPreauthBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (com.aldedex.speedpassplus.widget.CounterTextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the views bound by expressions get their tags cleared; rewardsCard and rewardsTitle
    // were found by id.
    this.rewardsButtonsLayout.setTag(null);
    this.rewardsDisabled.setTag(null);
    this.rewardsPoints.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 requests everything, including the one-time watcher setup, while 0x1, set by
        // setMainViewModel, means only the model changed.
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
    // 30 is the only variable id this layout takes; any other id returns false.
    if (30 == variableId) {
      setMainViewModel((AuthorizePumpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMainViewModel(@Nullable AuthorizePumpViewModel MainViewModel) {
    this.mMainViewModel = MainViewModel;
    synchronized(this) {
      // OR keeps a pending 0x2 from invalidateAll, so setting a model before the first pass does
      // not skip the watcher setup.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of the mainViewModel property about the change. The view update itself waits
    // for the requested rebind.
    notifyPropertyChanged(com.aldedex.speedpassplus.BR.mainViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and the reset happen together under the lock. A setter that runs after this
      // point sets a fresh bit and causes another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AuthorizePumpViewModel viewModel = mMainViewModel;
    java.lang.String viewModelGetPointsDisabledText = null;
    boolean viewModelGetPointsDisabledVisibility = false;
    boolean viewModelGetPointsLabelVisibility = false;

    // Either bit refreshes the values. With a null model they keep their defaults of false, false
    // and null, and those defaults are pushed to the views as they are.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.pointsLabelVisibility
        viewModelGetPointsLabelVisibility = viewModel.getPointsLabelVisibility();
        // read viewModel.pointsDisabledText
        viewModelGetPointsDisabledText = viewModel.getPointsDisabledText();
        // read viewModel.pointsDisabledVisibility
        viewModelGetPointsDisabledVisibility = viewModel.getPointsDisabledVisibility();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // pointsLabelVisibility drives both the button row and the points counter, so the two always
      // receive the same flag.
      UpdatePasswordViewModel.setVisibility(this.rewardsButtonsLayout, viewModelGetPointsLabelVisibility);
      UpdatePasswordViewModel.setVisibility(this.rewardsDisabled, viewModelGetPointsDisabledVisibility);
      TextViewBindingAdapter.setText(this.rewardsDisabled, viewModelGetPointsDisabledText);
      UpdatePasswordViewModel.setVisibility(this.rewardsPoints, viewModelGetPointsLabelVisibility);
    }
    // Only a full refresh attaches the watcher. Because setText runs just above, the first text
    // written in that pass is set before the listener exists.
    if ((dirtyFlags & 0x2L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.rewardsDisabled, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, rewardsDisabledandroidTextAttrChanged);
    }
  }
}
