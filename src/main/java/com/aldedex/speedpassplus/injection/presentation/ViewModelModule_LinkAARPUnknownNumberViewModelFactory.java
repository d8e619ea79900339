/*
 * Creates the LinkAARPUnknownNumber ViewModel from a LinkPartnerWithPiUseCase,
 * DeviceSpecificPreferences, a UserAccountDao and a GetLoyaltyCardsUseCase. The constructor and
 * create only hold the providers. Each get() resolves them in parameter order and passes them via
 * the static proxy to ViewModelModule.linkAARPUnknownNumberViewModel, which may not return null.
 */
package com.aldedex.speedpassplus.injection.presentation;

import androidx.lifecycle.ViewModel;

import com.aldedex.speedpassplus.data.local.database.UserAccountDao;
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences;
import com.aldedex.speedpassplus.domain.aarp.LinkPartnerWithPiUseCase;
import com.aldedex.speedpassplus.domain.emr.GetLoyaltyCardsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_LinkAARPUnknownNumberViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  private final Provider<LinkPartnerWithPiUseCase> linkPartnerWithPiUseCaseProvider;

  /**
   * Supplies DeviceSpecificPreferences, a different type from the UserSpecificPreferences used by
   * the forgot-passcode factory.
   */
  private final Provider<DeviceSpecificPreferences> devicePreferencesProvider;

  private final Provider<UserAccountDao> userAccountDaoProvider;

  private final Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider;

  public ViewModelModule_LinkAARPUnknownNumberViewModelFactory(ViewModelModule module,
      Provider<LinkPartnerWithPiUseCase> linkPartnerWithPiUseCaseProvider,
      Provider<DeviceSpecificPreferences> devicePreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider) {
    this.module = module;
    this.linkPartnerWithPiUseCaseProvider = linkPartnerWithPiUseCaseProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.userAccountDaoProvider = userAccountDaoProvider;
    this.getLoyaltyCardsUseCaseProvider = getLoyaltyCardsUseCaseProvider;
  }

  @Override
  public ViewModel get() {
    // All four providers are resolved again on every call, left to right, before the module method
    // runs.
    return proxyLinkAARPUnknownNumberViewModel(module, linkPartnerWithPiUseCaseProvider.get(), devicePreferencesProvider.get(), userAccountDaoProvider.get(), getLoyaltyCardsUseCaseProvider.get());
  }

  public static ViewModelModule_LinkAARPUnknownNumberViewModelFactory create(ViewModelModule module,
      Provider<LinkPartnerWithPiUseCase> linkPartnerWithPiUseCaseProvider,
      Provider<DeviceSpecificPreferences> devicePreferencesProvider,
      Provider<UserAccountDao> userAccountDaoProvider,
      Provider<GetLoyaltyCardsUseCase> getLoyaltyCardsUseCaseProvider) {
    // Stores the providers unresolved and unchecked.
    return new ViewModelModule_LinkAARPUnknownNumberViewModelFactory(module, linkPartnerWithPiUseCaseProvider, devicePreferencesProvider, userAccountDaoProvider, getLoyaltyCardsUseCaseProvider);
  }

  public static ViewModel proxyLinkAARPUnknownNumberViewModel(ViewModelModule instance,
      LinkPartnerWithPiUseCase linkPartnerWithPiUseCase,
      DeviceSpecificPreferences devicePreferences, UserAccountDao userAccountDao,
      GetLoyaltyCardsUseCase getLoyaltyCardsUseCase) {
    // checkNotNull converts a null module result into a NullPointerException with this message, so
    // get() never returns null.
    return Preconditions.checkNotNull(instance.linkAARPUnknownNumberViewModel(linkPartnerWithPiUseCase, devicePreferences, userAccountDao, getLoyaltyCardsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
