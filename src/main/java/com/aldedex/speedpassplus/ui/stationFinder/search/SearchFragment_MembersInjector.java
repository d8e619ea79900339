/*
 * Fills two fields of a SearchFragment for Dagger: a Context and a ViewModelFactory. injectMembers
 * pulls one value from each provider, context first, and assigns them through the public static
 * setters, which write the fields directly.
 */
package com.aldedex.speedpassplus.ui.stationFinder.search;

import android.content.Context;

import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<Context> mContextProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SearchFragment_MembersInjector(Provider<Context> mContextProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.mContextProvider = mContextProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<Context> mContextProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SearchFragment_MembersInjector(mContextProvider, viewModelFactoryProvider);
  }

  /**
   * The two assignments are independent, so their order only decides which provider is asked
   * first.
   */
  @Override
  public void injectMembers(SearchFragment instance) {
    injectMContext(instance, mContextProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The setter name keeps the field's m prefix; it assigns whatever Context it is given, null
   * included, without checks.
   */
  public static void injectMContext(SearchFragment instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectViewModelFactory(SearchFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
