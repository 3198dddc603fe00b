/*
 * Supplies a BankCardDetailsStore to Dagger: get() asks the held provider for a
 * BankCardDetailsStoreFactory, then hands it to the shared BankCardDetailsDIModule.INSTANCE, and
 * the result is checked for null before it is returned. The static provide method holds that
 * logic, so it can also be called with a ready factory and no Provider.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankCardDetailsDIModule_ProvideBankCardDetailsStore$dashboard_googleServicesReleaseFactory implements Factory<BankCardDetailsStore> {
  private final Provider<BankCardDetailsStoreFactory> factoryProvider;

  public BankCardDetailsDIModule_ProvideBankCardDetailsStore$dashboard_googleServicesReleaseFactory(
      Provider<BankCardDetailsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BankCardDetailsStore get() {
    // Nothing is cached here, so each get() repeats both the factory lookup and the module call.
    return provideBankCardDetailsStore$dashboard_googleServicesRelease(factoryProvider.get());
  }

  public static BankCardDetailsDIModule_ProvideBankCardDetailsStore$dashboard_googleServicesReleaseFactory create(
      Provider<BankCardDetailsStoreFactory> factoryProvider) {
    return new BankCardDetailsDIModule_ProvideBankCardDetailsStore$dashboard_googleServicesReleaseFactory(factoryProvider);
  }

  public static BankCardDetailsStore provideBankCardDetailsStore$dashboard_googleServicesRelease(
      BankCardDetailsStoreFactory factory) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null store.
    return Preconditions.checkNotNullFromProvides(BankCardDetailsDIModule.INSTANCE.provideBankCardDetailsStore$dashboard_googleServicesRelease(factory));
  }
}
