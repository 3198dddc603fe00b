/*
 * Supplies a FavoritePlacesStore to Dagger. Each get() call takes a FavoritePlacesStoreFactory
 * from the provider and passes it to the provide method on the FavoritePlacesDIModule singleton.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.places;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritePlacesDIModule_ProvideFavoritePlacesStore$map_googleServicesReleaseFactory implements Factory<FavoritePlacesStore> {
  private final Provider<FavoritePlacesStoreFactory> factoryProvider;

  public FavoritePlacesDIModule_ProvideFavoritePlacesStore$map_googleServicesReleaseFactory(
      Provider<FavoritePlacesStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FavoritePlacesStore get() {
    // No result is cached here, so every call runs the module method again.
    return provideFavoritePlacesStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static FavoritePlacesDIModule_ProvideFavoritePlacesStore$map_googleServicesReleaseFactory create(
      Provider<FavoritePlacesStoreFactory> factoryProvider) {
    return new FavoritePlacesDIModule_ProvideFavoritePlacesStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static FavoritePlacesStore provideFavoritePlacesStore$map_googleServicesRelease(
      FavoritePlacesStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a null store shows up
    // when it is injected rather than when the store is first used.
    return Preconditions.checkNotNullFromProvides(FavoritePlacesDIModule.INSTANCE.provideFavoritePlacesStore$map_googleServicesRelease(factory));
  }
}
