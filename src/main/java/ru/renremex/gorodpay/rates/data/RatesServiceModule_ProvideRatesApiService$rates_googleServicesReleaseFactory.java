/*
 * Supplies RatesService for Dagger by taking a Retrofit from its provider and handing it to the
 * single RatesServiceModule instance. get() resolves the Retrofit on each call and delegates to
 * the static provide method.
 */
package ru.renremex.gorodpay.rates.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RatesServiceModule_ProvideRatesApiService$rates_googleServicesReleaseFactory implements Factory<RatesService> {
  private final Provider<Retrofit> retrofitProvider;

  public RatesServiceModule_ProvideRatesApiService$rates_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RatesService get() {
    return provideRatesApiService$rates_googleServicesRelease(retrofitProvider.get());
  }

  public static RatesServiceModule_ProvideRatesApiService$rates_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RatesServiceModule_ProvideRatesApiService$rates_googleServicesReleaseFactory(retrofitProvider);
  }

  public static RatesService provideRatesApiService$rates_googleServicesRelease(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(RatesServiceModule.INSTANCE.provideRatesApiService$rates_googleServicesRelease(retrofit));
  }
}
