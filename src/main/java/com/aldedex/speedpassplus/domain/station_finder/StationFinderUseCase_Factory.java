/*
 * Supplies StationFinderUseCase objects through Dagger's Factory interface, drawing the one
 * repository they need from a provider each time get() runs.
 */
package com.aldedex.speedpassplus.domain.station_finder;

import com.aldedex.speedpassplus.data.remote.ExxonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationFinderUseCase_Factory implements Factory<StationFinderUseCase> {
  private final Provider<ExxonRepository> exxonRepositoryProvider;

  public StationFinderUseCase_Factory(Provider<ExxonRepository> exxonRepositoryProvider) {
    this.exxonRepositoryProvider = exxonRepositoryProvider;
  }

  @Override
  public StationFinderUseCase get() {
    // The provider is consulted only here, not in the constructor, so building the factory never
    // asks for a repository.
    return newStationFinderUseCase(exxonRepositoryProvider.get());
  }

  public static StationFinderUseCase_Factory create(
      Provider<ExxonRepository> exxonRepositoryProvider) {
    return new StationFinderUseCase_Factory(exxonRepositoryProvider);
  }

  public static StationFinderUseCase newStationFinderUseCase(ExxonRepository exxonRepository) {
    return new StationFinderUseCase(exxonRepository);
  }
}
