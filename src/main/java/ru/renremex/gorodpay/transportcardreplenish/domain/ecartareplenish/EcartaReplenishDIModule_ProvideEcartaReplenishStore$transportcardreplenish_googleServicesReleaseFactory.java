/*
 * Supplies the replenish store to Dagger by delegating to the singleton EcartaReplenishDIModule.
 * get() resolves an EcartaReplenishStoreFactory from the injected provider and passes it to the
 * static provide method, which asks the module for the store. The static create and provide
 * methods let callers build this factory, or a store from a ready factory, without an instance.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EcartaReplenishDIModule_ProvideEcartaReplenishStore$transportcardreplenish_googleServicesReleaseFactory implements Factory<EcartaReplenishStore> {
  /**
   * The constructor only stores this provider, and get() resolves it again on every call.
   */
  private final Provider<EcartaReplenishStoreFactory> factoryProvider;

  public EcartaReplenishDIModule_ProvideEcartaReplenishStore$transportcardreplenish_googleServicesReleaseFactory(
      Provider<EcartaReplenishStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public EcartaReplenishStore get() {
    return provideEcartaReplenishStore$transportcardreplenish_googleServicesRelease(factoryProvider.get());
  }

  public static EcartaReplenishDIModule_ProvideEcartaReplenishStore$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<EcartaReplenishStoreFactory> factoryProvider) {
    return new EcartaReplenishDIModule_ProvideEcartaReplenishStore$transportcardreplenish_googleServicesReleaseFactory(factoryProvider);
  }

  public static EcartaReplenishStore provideEcartaReplenishStore$transportcardreplenish_googleServicesRelease(
      EcartaReplenishStoreFactory factory) {
    // Throws if the module returns null, so callers never receive a null store.
    return Preconditions.checkNotNullFromProvides(EcartaReplenishDIModule.INSTANCE.provideEcartaReplenishStore$transportcardreplenish_googleServicesRelease(factory));
  }
}
