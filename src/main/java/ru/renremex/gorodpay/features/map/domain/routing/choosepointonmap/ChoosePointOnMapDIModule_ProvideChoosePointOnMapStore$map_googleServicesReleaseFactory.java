/*
 * Supplies a ChoosePointOnMapStore on demand by taking a ChoosePointOnMapStoreFactory from its
 * provider and passing it to the provide method on ChoosePointOnMapDIModule.INSTANCE.
 */
package ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChoosePointOnMapDIModule_ProvideChoosePointOnMapStore$map_googleServicesReleaseFactory implements Factory<ChoosePointOnMapStore> {
  private final Provider<ChoosePointOnMapStoreFactory> factoryProvider;

  public ChoosePointOnMapDIModule_ProvideChoosePointOnMapStore$map_googleServicesReleaseFactory(
      Provider<ChoosePointOnMapStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ChoosePointOnMapStore get() {
    // Every get() asks the provider for a factory and runs the module method again, so no store is
    // cached here.
    return provideChoosePointOnMapStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static ChoosePointOnMapDIModule_ProvideChoosePointOnMapStore$map_googleServicesReleaseFactory create(
      Provider<ChoosePointOnMapStoreFactory> factoryProvider) {
    return new ChoosePointOnMapDIModule_ProvideChoosePointOnMapStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  /**
   * The static form lets callers build the store from a factory they already hold, without going
   * through a Provider.
   */
  public static ChoosePointOnMapStore provideChoosePointOnMapStore$map_googleServicesRelease(
      ChoosePointOnMapStoreFactory factory) {
    // checkNotNullFromProvides throws if the module returns null, so this method never hands out a
    // null store.
    return Preconditions.checkNotNullFromProvides(ChoosePointOnMapDIModule.INSTANCE.provideChoosePointOnMapStore$map_googleServicesRelease(factory));
  }
}
