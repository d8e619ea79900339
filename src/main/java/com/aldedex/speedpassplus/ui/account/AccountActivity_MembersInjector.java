/*
 * Dagger members injector that fills four fields on an AccountActivity that already exists. The
 * view-model factory and the analytics object are set through ToolbarActivity_MembersInjector's
 * static methods. The user account DAO and the user-specific preferences are set by this class's
 * own static methods. Each injectMembers call reads every provider once and assigns the results in
 * a fixed order.
 */
package com.aldedex.speedpassplus.ui.account;

import com.aldedex.speedpassplus.base.ToolbarActivity_MembersInjector;
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics;
import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.ui.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<MixPanelAnalytics> mixPanelAnalyticsProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public AccountActivity_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.mixPanelAnalyticsProvider = mixPanelAnalyticsProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<MixPanelAnalytics> mixPanelAnalyticsProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new AccountActivity_MembersInjector(viewModelFactoryProvider, mixPanelAnalyticsProvider, userAccountDaoProvider, userSpecificPreferencesProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // The two fields handled by the toolbar injector are assigned before the activity's own
    // fields, using the same static helpers that the toolbar's injector uses.
    ToolbarActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ToolbarActivity_MembersInjector.injectMixPanelAnalytics(instance, mixPanelAnalyticsProvider.get());
    // The DAO is assigned before the preferences. Both assignments are plain field writes, so any
    // order would give the same end state unless a provider depends on the activity.
    injectUserAccountDao(instance, userAccountDaoProvider.get());
    injectUserSpecificPreferences(instance, userSpecificPreferencesProvider.get());
  }

  /**
   * Writes userAccountDao directly, with no null check. Code that already holds a DAO can call
   * this without a provider.
   */
  public static void injectUserAccountDao(AccountActivity instance,
      UserAccountDao userAccountDao) {
    instance.userAccountDao = userAccountDao;
  }

  /**
   * Writes userSpecificPreferences directly. A second call replaces the earlier value.
   */
  public static void injectUserSpecificPreferences(AccountActivity instance,
      UserSpecificPreferences userSpecificPreferences) {
    instance.userSpecificPreferences = userSpecificPreferences;
  }
}
