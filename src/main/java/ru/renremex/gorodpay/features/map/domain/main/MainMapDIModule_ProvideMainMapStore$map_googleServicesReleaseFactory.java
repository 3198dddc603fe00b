/*
 * Supplies MainMapStore to the dependency graph. get() resolves a MainMapStoreFactory and hands it
 * to MainMapDIModule's provide method, then null-checks the result.
 */
package ru.renremex.gorodpay.features.map.domain.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainMapDIModule_ProvideMainMapStore$map_googleServicesReleaseFactory implements Factory<MainMapStore> {
  private final Provider<MainMapStoreFactory> factoryProvider;

  public MainMapDIModule_ProvideMainMapStore$map_googleServicesReleaseFactory(Provider<MainMapStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MainMapStore get() {
    // No instance is kept in this class, so each call asks the module for a store again.
    return provideMainMapStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static MainMapDIModule_ProvideMainMapStore$map_googleServicesReleaseFactory create(
      Provider<MainMapStoreFactory> factoryProvider) {
    return new MainMapDIModule_ProvideMainMapStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  public static MainMapStore provideMainMapStore$map_googleServicesRelease(MainMapStoreFactory factory) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(MainMapDIModule.INSTANCE.provideMainMapStore$map_googleServicesRelease(factory));
  }
}
