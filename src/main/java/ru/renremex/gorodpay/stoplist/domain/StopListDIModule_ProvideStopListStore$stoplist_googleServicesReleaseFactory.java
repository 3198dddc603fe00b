/*
 * Supplies the StopListStore binding. Each get() asks factoryProvider for a StopListStoreFactory
 * and passes it to the provide method on StopListDIModule.INSTANCE, which returns the store.
 */
package ru.renremex.gorodpay.stoplist.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StopListDIModule_ProvideStopListStore$stoplist_googleServicesReleaseFactory implements Factory<StopListStore> {
  private final Provider<StopListStoreFactory> factoryProvider;

  public StopListDIModule_ProvideStopListStore$stoplist_googleServicesReleaseFactory(Provider<StopListStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public StopListStore get() {
    return provideStopListStore$stoplist_googleServicesRelease(factoryProvider.get());
  }

  public static StopListDIModule_ProvideStopListStore$stoplist_googleServicesReleaseFactory create(
      Provider<StopListStoreFactory> factoryProvider) {
    return new StopListDIModule_ProvideStopListStore$stoplist_googleServicesReleaseFactory(factoryProvider);
  }

  public static StopListStore provideStopListStore$stoplist_googleServicesRelease(StopListStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null. A missing store therefore
    // fails here, not later where the store is injected.
    return Preconditions.checkNotNullFromProvides(StopListDIModule.INSTANCE.provideStopListStore$stoplist_googleServicesRelease(factory));
  }
}
