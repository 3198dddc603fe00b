/*
 * Supplies an AddFavoriteOnMapStore by taking an AddFavoriteOnMapStoreFactory from its provider
 * and passing it to the module's provide method on INSTANCE. A null store from the module triggers
 * an exception instead of reaching injection sites. No result is cached, so each get() asks the
 * module again.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddFavoriteOnMapDIModule_ProvideAddFavoriteOnMapStore$map_googleServicesReleaseFactory implements Factory<AddFavoriteOnMapStore> {
  private final Provider<AddFavoriteOnMapStoreFactory> factoryProvider;

  public AddFavoriteOnMapDIModule_ProvideAddFavoriteOnMapStore$map_googleServicesReleaseFactory(
      Provider<AddFavoriteOnMapStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AddFavoriteOnMapStore get() {
    return provideAddFavoriteOnMapStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static AddFavoriteOnMapDIModule_ProvideAddFavoriteOnMapStore$map_googleServicesReleaseFactory create(
      Provider<AddFavoriteOnMapStoreFactory> factoryProvider) {
    return new AddFavoriteOnMapDIModule_ProvideAddFavoriteOnMapStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  /**
   * Usable without a provider when the caller already holds a factory; the same null check
   * applies.
   */
  public static AddFavoriteOnMapStore provideAddFavoriteOnMapStore$map_googleServicesRelease(
      AddFavoriteOnMapStoreFactory factory) {
    return Preconditions.checkNotNullFromProvides(AddFavoriteOnMapDIModule.INSTANCE.provideAddFavoriteOnMapStore$map_googleServicesRelease(factory));
  }
}
