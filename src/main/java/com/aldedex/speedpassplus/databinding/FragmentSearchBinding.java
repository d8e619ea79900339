/*
 * Holds typed references to the station search result views and to the StationFinderViewModel that
 * drives them. Every static inflate and bind method hands the search layout to the data binding
 * library, which builds the concrete subclass and passes the views into the protected constructor.
 * The view model is set afterwards through the abstract setViewModel and read back with
 * getViewModel.
 */
package com.aldedex.speedpassplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.speedpassplus.R;
import com.aldedex.speedpassplus.ui.stationFinder.StationFinderViewModel;

/**
 * The five view fields are final and fixed at construction, so each binding refers to exactly one
 * inflated search layout.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView searchResultTitle;

  @NonNull
  public final RecyclerView searchResultsRecyclerView;

  @NonNull
  public final NestedScrollView searchResultsScrollView;

  @NonNull
  public final AppCompatTextView userLocationButton;

  /**
   * Null until setViewModel runs; getViewModel returns whatever was last assigned, including null.
   */
  @Bindable
  protected StationFinderViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData registration slots the subclass observes.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, TextView searchResultTitle, RecyclerView searchResultsRecyclerView,
      NestedScrollView searchResultsScrollView, AppCompatTextView userLocationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.searchResultTitle = searchResultTitle;
    this.searchResultsRecyclerView = searchResultsRecyclerView;
    this.searchResultsScrollView = searchResultsScrollView;
    this.userLocationButton = userLocationButton;
  }

  public abstract void setViewModel(@Nullable StationFinderViewModel viewModel);

  @Nullable
  public StationFinderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default binding component, so the caller attaches the
    // returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * The view must come from an inflated fragment_search layout, because the result is cast to this
   * binding type.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
