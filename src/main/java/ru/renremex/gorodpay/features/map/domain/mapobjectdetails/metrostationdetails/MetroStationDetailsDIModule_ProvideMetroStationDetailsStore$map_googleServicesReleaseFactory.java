/*
 * Supplies a MetroStationDetailsStore for injection by passing a MetroStationDetailsStoreFactory
 * to the module's provide method. get() resolves the factory through its Provider on each call and
 * hands it to the static provide method, which enforces a non-null result.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetroStationDetailsDIModule_ProvideMetroStationDetailsStore$map_googleServicesReleaseFactory implements Factory<MetroStationDetailsStore> {
  /**
   * Resolved on every get(), so whether the store factory is shared depends on how its binding is
   * scoped.
   */
  private final Provider<MetroStationDetailsStoreFactory> factoryProvider;

  public MetroStationDetailsDIModule_ProvideMetroStationDetailsStore$map_googleServicesReleaseFactory(
      Provider<MetroStationDetailsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MetroStationDetailsStore get() {
    // Nothing is cached here, so each call yields whatever the module method returns for a freshly
    // resolved factory.
    return provideMetroStationDetailsStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static MetroStationDetailsDIModule_ProvideMetroStationDetailsStore$map_googleServicesReleaseFactory create(
      Provider<MetroStationDetailsStoreFactory> factoryProvider) {
    return new MetroStationDetailsDIModule_ProvideMetroStationDetailsStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static MetroStationDetailsStore provideMetroStationDetailsStore$map_googleServicesRelease(
      MetroStationDetailsStoreFactory factory) {
    // The module is reached through its singleton INSTANCE, and a null return throws at once
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(MetroStationDetailsDIModule.INSTANCE.provideMetroStationDetailsStore$map_googleServicesRelease(factory));
  }
}
