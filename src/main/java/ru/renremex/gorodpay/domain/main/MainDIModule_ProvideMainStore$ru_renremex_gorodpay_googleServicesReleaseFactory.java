/*
 * Produces the MainStore by asking MainDIModule to build it from a MainStoreFactory. get fetches
 * the factory from its provider each time and routes it through the static provide method. That
 * method delegates to the module singleton and throws if the module returns null.
 */
package ru.renremex.gorodpay.domain.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainDIModule_ProvideMainStore$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<MainStore> {
  private final Provider<MainStoreFactory> factoryProvider;

  public MainDIModule_ProvideMainStore$ru_renremex_gorodpay_googleServicesReleaseFactory(
      Provider<MainStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public MainStore get() {
    return provideMainStore$ru_renremex_gorodpay_googleServicesRelease(factoryProvider.get());
  }

  public static MainDIModule_ProvideMainStore$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<MainStoreFactory> factoryProvider) {
    return new MainDIModule_ProvideMainStore$ru_renremex_gorodpay_googleServicesReleaseFactory(factoryProvider);
  }

  public static MainStore provideMainStore$ru_renremex_gorodpay_googleServicesRelease(
      MainStoreFactory factory) {
    // checkNotNullFromProvides turns a null from the module into an immediate error, so it never
    // reaches the store's consumers.
    return Preconditions.checkNotNullFromProvides(MainDIModule.INSTANCE.provideMainStore$ru_renremex_gorodpay_googleServicesRelease(factory));
  }
}
