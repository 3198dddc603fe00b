/*
 * Supplies an InfoStore to the Dagger graph. It resolves an InfoStoreFactory and passes it to the
 * singleton InfoDIModule's provide method, then null-checks the result.
 */
package ru.renremex.gorodpay.dashboard.domain.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InfoDIModule_ProvideInfoStore$dashboard_googleServicesReleaseFactory implements Factory<InfoStore> {
  private final Provider<InfoStoreFactory> factoryProvider;

  public InfoDIModule_ProvideInfoStore$dashboard_googleServicesReleaseFactory(
      Provider<InfoStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public InfoStore get() {
    // A factory is fetched from the provider on every call; this class caches neither the factory
    // nor the store.
    return provideInfoStore$dashboard_googleServicesRelease(factoryProvider.get());
  }

  public static InfoDIModule_ProvideInfoStore$dashboard_googleServicesReleaseFactory create(
      Provider<InfoStoreFactory> factoryProvider) {
    return new InfoDIModule_ProvideInfoStore$dashboard_googleServicesReleaseFactory(factoryProvider);
  }

  public static InfoStore provideInfoStore$dashboard_googleServicesRelease(
      InfoStoreFactory factory) {
    // Throws instead of returning when the module method yields null.
    return Preconditions.checkNotNullFromProvides(InfoDIModule.INSTANCE.provideInfoStore$dashboard_googleServicesRelease(factory));
  }
}
