/*
 * Supplies the refill-status store to Dagger by delegating to the singleton
 * EcartaRefillStatusDIModule. get() first resolves an EcartaRefillStatusStoreFactory from the
 * injected provider, then passes it to the static provide method, which asks the module for the
 * store. The static create and provide methods let callers build this factory, or a store from a
 * ready factory, without holding an instance.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EcartaRefillStatusDIModule_ProvideEcartaRefillStatusStore$transportcardreplenish_googleServicesReleaseFactory implements Factory<EcartaRefillStatusStore> {
  /**
   * The constructor only stores this provider, and get() resolves it again on every call.
   */
  private final Provider<EcartaRefillStatusStoreFactory> factoryProvider;

  public EcartaRefillStatusDIModule_ProvideEcartaRefillStatusStore$transportcardreplenish_googleServicesReleaseFactory(
      Provider<EcartaRefillStatusStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public EcartaRefillStatusStore get() {
    return provideEcartaRefillStatusStore$transportcardreplenish_googleServicesRelease(factoryProvider.get());
  }

  public static EcartaRefillStatusDIModule_ProvideEcartaRefillStatusStore$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<EcartaRefillStatusStoreFactory> factoryProvider) {
    return new EcartaRefillStatusDIModule_ProvideEcartaRefillStatusStore$transportcardreplenish_googleServicesReleaseFactory(factoryProvider);
  }

  public static EcartaRefillStatusStore provideEcartaRefillStatusStore$transportcardreplenish_googleServicesRelease(
      EcartaRefillStatusStoreFactory factory) {
    // checkNotNullFromProvides throws if the module returns null, so a null store is never handed
    // out.
    return Preconditions.checkNotNullFromProvides(EcartaRefillStatusDIModule.INSTANCE.provideEcartaRefillStatusStore$transportcardreplenish_googleServicesRelease(factory));
  }
}
