/*
 * Supplies an NspkBankAppsService from a Retrofit instance. The path matches the BankAppsService
 * factory above: the provider yields Retrofit, BankAppsDIModule.INSTANCE builds the service, and
 * the result is null-checked. Both services come from the same Retrofit binding, so they share
 * whatever base configuration it carries.
 */
package ru.renremex.gorodpay.banklistbottomsheet.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.NspkBankAppsService;

public final class BankAppsDIModule_ProvideNspkBankAppsApiService$sbp_googleServicesReleaseFactory implements Factory<NspkBankAppsService> {
  private final Provider<Retrofit> retrofitProvider;

  public BankAppsDIModule_ProvideNspkBankAppsApiService$sbp_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NspkBankAppsService get() {
    // Each call pulls Retrofit again and asks the module for a new service object; no result is
    // kept between calls.
    return provideNspkBankAppsApiService$sbp_googleServicesRelease(retrofitProvider.get());
  }

  public static BankAppsDIModule_ProvideNspkBankAppsApiService$sbp_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BankAppsDIModule_ProvideNspkBankAppsApiService$sbp_googleServicesReleaseFactory(retrofitProvider);
  }

  public static NspkBankAppsService provideNspkBankAppsApiService$sbp_googleServicesRelease(
      Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(BankAppsDIModule.INSTANCE.provideNspkBankAppsApiService$sbp_googleServicesRelease(retrofit));
  }
}
