/*
 * Supplies the update name view model from four inputs: the Application, a user account DAO, an
 * update name use case and user specific preferences. The constructor and create only store the
 * module and the four providers. Each get() resolves them in that order and passes them through
 * the static proxy to the module's updateNameViewModel method, which must not return null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences;
import com.aldedex.speedpassplus.ui.account.updateName.UpdateNameUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_UpdateNameViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  /**
   * Despite the name, this provider yields an Application, not a general Context. Its type must
   * stay in line with the Application parameter of the proxy and of the module method.
   */
  private final Provider<Application> contextProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<UpdateNameUseCase> useCaseProvider;

  private final Provider<UserSpecificPreferences> userSpecificPreferencesProvider;

  public ViewModelModule_UpdateNameViewModelFactory(ViewModelModule module,
      Provider<Application> contextProvider, Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UpdateNameUseCase> useCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.useCaseProvider = useCaseProvider;
    this.userSpecificPreferencesProvider = userSpecificPreferencesProvider;
  }

  @Override
  public ViewModel get() {
    // Java evaluates these arguments left to right, so the Application is obtained first and the
    // preferences last. A provider that throws leaves the later ones unqueried.
    return proxyUpdateNameViewModel(
        module,
        contextProvider.get(),
        userAccountDaoProvider.get(),
        useCaseProvider.get(),
        userSpecificPreferencesProvider.get());
  }

  public static ViewModelModule_UpdateNameViewModelFactory create(
      ViewModelModule module,
      Provider<Application> contextProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<UpdateNameUseCase> useCaseProvider,
      Provider<UserSpecificPreferences> userSpecificPreferencesProvider) {
    return new ViewModelModule_UpdateNameViewModelFactory(module, contextProvider, userAccountDaoProvider, useCaseProvider, userSpecificPreferencesProvider);
  }

  /** Proxies {@link ViewModelModule#updateNameViewModel(Application, UserAccountDao, UpdateNameUseCase, UserSpecificPreferences)}. */
  public static ViewModel proxyUpdateNameViewModel(
      ViewModelModule instance, Application application, UserAccountDao uad,
      UpdateNameUseCase unuc, UserSpecificPreferences usp) {
    // Null results from updateNameViewModel are turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.updateNameViewModel(application, uad, unuc, usp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
