/*
 * Supplies a PlaceDetailsStore by handing a PlaceDetailsStoreFactory to PlaceDetailsDIModule's
 * provide method. get() resolves the factory through its Provider on each call and delegates to
 * the static method, which rejects a null store.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaceDetailsDIModule_ProvidePlaceDetailsStore$map_googleServicesReleaseFactory implements Factory<PlaceDetailsStore> {
  /**
   * Looked up again on every get(), so sharing of the store factory follows its own binding's
   * scope.
   */
  private final Provider<PlaceDetailsStoreFactory> factoryProvider;

  public PlaceDetailsDIModule_ProvidePlaceDetailsStore$map_googleServicesReleaseFactory(
      Provider<PlaceDetailsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PlaceDetailsStore get() {
    // No caching happens here, so each injection point receives whatever the module returns for
    // that call.
    return providePlaceDetailsStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static PlaceDetailsDIModule_ProvidePlaceDetailsStore$map_googleServicesReleaseFactory create(
      Provider<PlaceDetailsStoreFactory> factoryProvider) {
    return new PlaceDetailsDIModule_ProvidePlaceDetailsStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static PlaceDetailsStore providePlaceDetailsStore$map_googleServicesRelease(
      PlaceDetailsStoreFactory factory) {
    // A null from the module throws immediately rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(PlaceDetailsDIModule.INSTANCE.providePlaceDetailsStore$map_googleServicesRelease(factory));
  }
}
