/*
 * Adapts the module's store-providing method to a Dagger Factory. Each get() obtains a
 * ConfirmPurchaseStoreFactory from its provider and passes it to ConfirmPurchaseDIModule.INSTANCE.
 * This class caches nothing between calls.
 */
package ru.renremex.gorodpay.rates.domain.confirmpurchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmPurchaseDIModule_ProvideConfirmPurchaseStore$rates_googleServicesReleaseFactory implements Factory<ConfirmPurchaseStore> {
  private final Provider<ConfirmPurchaseStoreFactory> factoryProvider;

  public ConfirmPurchaseDIModule_ProvideConfirmPurchaseStore$rates_googleServicesReleaseFactory(
      Provider<ConfirmPurchaseStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ConfirmPurchaseStore get() {
    return provideConfirmPurchaseStore$rates_googleServicesRelease(factoryProvider.get());
  }

  public static ConfirmPurchaseDIModule_ProvideConfirmPurchaseStore$rates_googleServicesReleaseFactory create(
      Provider<ConfirmPurchaseStoreFactory> factoryProvider) {
    return new ConfirmPurchaseDIModule_ProvideConfirmPurchaseStore$rates_googleServicesReleaseFactory(factoryProvider);
  }

  public static ConfirmPurchaseStore provideConfirmPurchaseStore$rates_googleServicesRelease(
      ConfirmPurchaseStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing store shows
    // up at injection time rather than later.
    return Preconditions.checkNotNullFromProvides(ConfirmPurchaseDIModule.INSTANCE.provideConfirmPurchaseStore$rates_googleServicesRelease(factory));
  }
}
