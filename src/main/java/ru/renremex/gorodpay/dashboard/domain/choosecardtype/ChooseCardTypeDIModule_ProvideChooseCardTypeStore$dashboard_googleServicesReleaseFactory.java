/*
 * Supplies a ChooseCardTypeStore to the Dagger graph. It pulls a ChooseCardTypeStoreFactory from
 * its provider and passes it to the singleton ChooseCardTypeDIModule's provide method, and it
 * rejects a null result.
 */
package ru.renremex.gorodpay.dashboard.domain.choosecardtype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseCardTypeDIModule_ProvideChooseCardTypeStore$dashboard_googleServicesReleaseFactory implements Factory<ChooseCardTypeStore> {
  private final Provider<ChooseCardTypeStoreFactory> factoryProvider;

  public ChooseCardTypeDIModule_ProvideChooseCardTypeStore$dashboard_googleServicesReleaseFactory(
      Provider<ChooseCardTypeStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ChooseCardTypeStore get() {
    // The provider is asked again on every call and nothing is cached here, so how the factory and
    // store are reused depends on the provider and module scoping.
    return provideChooseCardTypeStore$dashboard_googleServicesRelease(factoryProvider.get());
  }

  public static ChooseCardTypeDIModule_ProvideChooseCardTypeStore$dashboard_googleServicesReleaseFactory create(
      Provider<ChooseCardTypeStoreFactory> factoryProvider) {
    return new ChooseCardTypeDIModule_ProvideChooseCardTypeStore$dashboard_googleServicesReleaseFactory(factoryProvider);
  }

  public static ChooseCardTypeStore provideChooseCardTypeStore$dashboard_googleServicesRelease(
      ChooseCardTypeStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of get() never
    // receive a null store.
    return Preconditions.checkNotNullFromProvides(ChooseCardTypeDIModule.INSTANCE.provideChooseCardTypeStore$dashboard_googleServicesRelease(factory));
  }
}
