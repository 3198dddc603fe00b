/*
 * Dagger factory that produces a PurchaseSuccessStore by passing a PurchaseSuccessStoreFactory
 * from its provider to the PurchaseSuccessDIModule singleton. Control runs create, then get, then
 * the static provide method; nothing is cached, so each get yields whatever the module returns for
 * a freshly resolved factory.
 */
package ru.renremex.gorodpay.rates.domain.success;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PurchaseSuccessDIModule_ProvidePurchaseSuccessStore$rates_googleServicesReleaseFactory implements Factory<PurchaseSuccessStore> {
  private final Provider<PurchaseSuccessStoreFactory> factoryProvider;

  public PurchaseSuccessDIModule_ProvidePurchaseSuccessStore$rates_googleServicesReleaseFactory(
      Provider<PurchaseSuccessStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PurchaseSuccessStore get() {
    return providePurchaseSuccessStore$rates_googleServicesRelease(factoryProvider.get());
  }

  public static PurchaseSuccessDIModule_ProvidePurchaseSuccessStore$rates_googleServicesReleaseFactory create(
      Provider<PurchaseSuccessStoreFactory> factoryProvider) {
    return new PurchaseSuccessDIModule_ProvidePurchaseSuccessStore$rates_googleServicesReleaseFactory(factoryProvider);
  }

  public static PurchaseSuccessStore providePurchaseSuccessStore$rates_googleServicesRelease(
      PurchaseSuccessStoreFactory factory) {
    // A null result from the module method is rejected here with an exception rather than
    // injected.
    return Preconditions.checkNotNullFromProvides(PurchaseSuccessDIModule.INSTANCE.providePurchaseSuccessStore$rates_googleServicesRelease(factory));
  }
}
