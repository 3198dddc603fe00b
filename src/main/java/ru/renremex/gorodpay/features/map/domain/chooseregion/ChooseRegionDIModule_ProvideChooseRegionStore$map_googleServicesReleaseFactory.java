/*
 * Supplies a ChooseRegionStore to the injection graph. Each get() takes a ChooseRegionStoreFactory
 * from its provider, hands it to the module's provide method on the module's INSTANCE, and rejects
 * a null result with an exception. Nothing is cached here, so every call returns whatever the
 * module method yields for a freshly obtained factory.
 */
package ru.renremex.gorodpay.features.map.domain.chooseregion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseRegionDIModule_ProvideChooseRegionStore$map_googleServicesReleaseFactory implements Factory<ChooseRegionStore> {
  private final Provider<ChooseRegionStoreFactory> factoryProvider;

  public ChooseRegionDIModule_ProvideChooseRegionStore$map_googleServicesReleaseFactory(
      Provider<ChooseRegionStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ChooseRegionStore get() {
    return provideChooseRegionStore$map_googleServicesRelease(factoryProvider.get());
  }

  public static ChooseRegionDIModule_ProvideChooseRegionStore$map_googleServicesReleaseFactory create(
      Provider<ChooseRegionStoreFactory> factoryProvider) {
    return new ChooseRegionDIModule_ProvideChooseRegionStore$map_googleServicesReleaseFactory(factoryProvider);
  }

  /**
   * Static entry point for callers that already hold a factory and skip the provider; it throws if
   * the module returns null.
   */
  public static ChooseRegionStore provideChooseRegionStore$map_googleServicesRelease(ChooseRegionStoreFactory factory) {
    return Preconditions.checkNotNullFromProvides(ChooseRegionDIModule.INSTANCE.provideChooseRegionStore$map_googleServicesRelease(factory));
  }
}
