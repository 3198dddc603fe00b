/*
 * Supplies a StationDetailsStore on demand: get() takes a StationDetailsStoreFactory from its
 * provider and passes it to the module's provide method, which builds the store, and the result is
 * checked for null.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StationDetailsDIModule_ProvideStationDetailsStore$map_googleServicesReleaseFactory implements Factory<StationDetailsStore> {
  private final Provider<StationDetailsStoreFactory> factoryProvider;

  public StationDetailsDIModule_ProvideStationDetailsStore$map_googleServicesReleaseFactory(
      Provider<StationDetailsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public StationDetailsStore get() {
    // The factory provider is asked again on every call, and this class keeps no store of its own
    // between calls.
    return provideStationDetailsStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static StationDetailsDIModule_ProvideStationDetailsStore$map_googleServicesReleaseFactory create(
      Provider<StationDetailsStoreFactory> factoryProvider) {
    return new StationDetailsDIModule_ProvideStationDetailsStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static StationDetailsStore provideStationDetailsStore$map_googleServicesRelease(
      StationDetailsStoreFactory factory) {
    // If the module method returns null, checkNotNullFromProvides throws instead of letting null
    // reach the code that injects the store.
    return Preconditions.checkNotNullFromProvides(StationDetailsDIModule.INSTANCE.provideStationDetailsStore$map_googleServicesRelease(factory));
  }
}
