/*
 * Builds SecurityPasscodeViewModel instances from a Context provider and a UserAccountDao
 * provider. get() resolves both and passes them to the static newSecurityPasscodeViewModel, which
 * calls the constructor. The static method can also be used without providers.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code;

import android.content.Context;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityPasscodeViewModel_Factory implements Factory<SecurityPasscodeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  public SecurityPasscodeViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    this.contextProvider = contextProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
  }

  @Override
  public SecurityPasscodeViewModel get() {
    // Both providers are asked on every call, so each call returns a new view model built from the
    // values they give at that moment.
    return newSecurityPasscodeViewModel(contextProvider.get(), userAccountDaoProvider.get());
  }

  public static SecurityPasscodeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserAccountDao> userAccountDaoProvider) {
    return new SecurityPasscodeViewModel_Factory(contextProvider, userAccountDaoProvider);
  }

  public static SecurityPasscodeViewModel newSecurityPasscodeViewModel(Context context, UserAccountDao userAccountDao) {
    // Arguments go through unchanged and in constructor order: context first, then the DAO.
    return new SecurityPasscodeViewModel(context, userAccountDao);
  }
}
