/*
 * Supplies a FavoritesStore to Dagger by taking a FavoritesStoreFactory from its provider on every
 * get() call and handing it to the provide method on the FavoritesDIModule singleton. The result
 * passes a non-null check, so a null from the module fails when it is injected rather than later.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesDIModule_ProvideFavoritesStore$map_googleServicesReleaseFactory implements Factory<FavoritesStore> {
  private final Provider<FavoritesStoreFactory> factoryProvider;

  public FavoritesDIModule_ProvideFavoritesStore$map_googleServicesReleaseFactory(
      Provider<FavoritesStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FavoritesStore get() {
    // Nothing is cached in this class, so every call runs the module method again.
    return provideFavoritesStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static FavoritesDIModule_ProvideFavoritesStore$map_googleServicesReleaseFactory create(
      Provider<FavoritesStoreFactory> factoryProvider) {
    return new FavoritesDIModule_ProvideFavoritesStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static FavoritesStore provideFavoritesStore$map_googleServicesRelease(
      FavoritesStoreFactory factory) {
    return Preconditions.checkNotNullFromProvides(FavoritesDIModule.INSTANCE.provideFavoritesStore$map_googleServicesRelease(factory));
  }
}
