/*
 * Supplies a HomeStore by fetching a HomeStoreFactory from its provider and passing it to
 * HomeDIModule.INSTANCE.provideHomeStore.
 */
package ru.renremex.gorodpay.features.home.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeDIModule_ProvideHomeStoreFactory implements Factory<HomeStore> {
  private final Provider<HomeStoreFactory> factoryProvider;

  public HomeDIModule_ProvideHomeStoreFactory(Provider<HomeStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public HomeStore get() {
    // Each get asks the provider for a factory anew, so whether stores share a factory depends on
    // that provider.
    return provideHomeStore(factoryProvider.get());
  }

  public static HomeDIModule_ProvideHomeStoreFactory create(
      Provider<HomeStoreFactory> factoryProvider) {
    return new HomeDIModule_ProvideHomeStoreFactory(factoryProvider);
  }

  public static HomeStore provideHomeStore(HomeStoreFactory factory) {
    // A null result from the module method is turned into an exception here rather than returned
    // to the caller.
    return Preconditions.checkNotNullFromProvides(HomeDIModule.INSTANCE.provideHomeStore(factory));
  }
}
