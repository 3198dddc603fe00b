/*
 * Dagger factory that turns a RatesStoreFactory provider into a RatesStore by delegating to the
 * RatesDIModule singleton's provide method. create wires the provider once, and get and the static
 * method then build a store on each call, caching nothing.
 */
package ru.renremex.gorodpay.rates.domain.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RatesDIModule_ProvideRatesStore$rates_googleServicesReleaseFactory implements Factory<RatesStore> {
  private final Provider<RatesStoreFactory> factoryProvider;

  public RatesDIModule_ProvideRatesStore$rates_googleServicesReleaseFactory(
      Provider<RatesStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RatesStore get() {
    return provideRatesStore$rates_googleServicesRelease(factoryProvider.get());
  }

  public static RatesDIModule_ProvideRatesStore$rates_googleServicesReleaseFactory create(
      Provider<RatesStoreFactory> factoryProvider) {
    return new RatesDIModule_ProvideRatesStore$rates_googleServicesReleaseFactory(factoryProvider);
  }

  public static RatesStore provideRatesStore$rates_googleServicesRelease(
      RatesStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so a null store never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(RatesDIModule.INSTANCE.provideRatesStore$rates_googleServicesRelease(factory));
  }
}
