/*
 * Supplies FavoriteRenameStore to the dependency graph. get() pulls a FavoriteRenameStoreFactory
 * from its provider and hands it to the module object's provide method, and the result is
 * null-checked before it is returned.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.rename;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteRenameDIModule_ProvideFavoriteRenameStore$map_googleServicesReleaseFactory implements Factory<FavoriteRenameStore> {
  private final Provider<FavoriteRenameStoreFactory> factoryProvider;

  public FavoriteRenameDIModule_ProvideFavoriteRenameStore$map_googleServicesReleaseFactory(
      Provider<FavoriteRenameStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FavoriteRenameStore get() {
    // Nothing is cached in this class, so each call resolves the factory again and asks the module
    // for a store again.
    return provideFavoriteRenameStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static FavoriteRenameDIModule_ProvideFavoriteRenameStore$map_googleServicesReleaseFactory create(
      Provider<FavoriteRenameStoreFactory> factoryProvider) {
    return new FavoriteRenameDIModule_ProvideFavoriteRenameStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static FavoriteRenameStore provideFavoriteRenameStore$map_googleServicesRelease(
      FavoriteRenameStoreFactory factory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null store.
    return Preconditions.checkNotNullFromProvides(FavoriteRenameDIModule.INSTANCE.provideFavoriteRenameStore$map_googleServicesRelease(factory));
  }
}
