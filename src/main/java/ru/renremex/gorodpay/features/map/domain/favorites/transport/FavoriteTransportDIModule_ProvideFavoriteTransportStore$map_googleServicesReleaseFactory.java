/*
 * Supplies FavoriteTransportStore to the dependency graph. It resolves a
 * FavoriteTransportStoreFactory and passes it to the module object's provide method.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.transport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteTransportDIModule_ProvideFavoriteTransportStore$map_googleServicesReleaseFactory implements Factory<FavoriteTransportStore> {
  private final Provider<FavoriteTransportStoreFactory> factoryProvider;

  public FavoriteTransportDIModule_ProvideFavoriteTransportStore$map_googleServicesReleaseFactory(
      Provider<FavoriteTransportStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FavoriteTransportStore get() {
    // No store is kept here, so each call resolves the factory again and asks the module for
    // another store.
    return provideFavoriteTransportStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static FavoriteTransportDIModule_ProvideFavoriteTransportStore$map_googleServicesReleaseFactory create(
      Provider<FavoriteTransportStoreFactory> factoryProvider) {
    return new FavoriteTransportDIModule_ProvideFavoriteTransportStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static FavoriteTransportStore provideFavoriteTransportStore$map_googleServicesRelease(
      FavoriteTransportStoreFactory factory) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting null reach a consumer.
    return Preconditions.checkNotNullFromProvides(FavoriteTransportDIModule.INSTANCE.provideFavoriteTransportStore$map_googleServicesRelease(factory));
  }
}
