/*
 * Supplies a BankAppsService to the dependency graph. get() takes a Retrofit from its provider and
 * passes it to BankAppsDIModule.INSTANCE, then null-checks the result before returning it. Nothing
 * is cached at this level, so each get() call resolves Retrofit again and returns whatever the
 * module builds.
 */
package ru.renremex.gorodpay.banklistbottomsheet.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankAppsService;

public final class BankAppsDIModule_ProvideBankAppsApiService$sbp_googleServicesReleaseFactory implements Factory<BankAppsService> {
  /**
   * Read only inside get(), never at construction, so the Retrofit binding is resolved when a
   * service is first requested.
   */
  private final Provider<Retrofit> retrofitProvider;

  public BankAppsDIModule_ProvideBankAppsApiService$sbp_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankAppsService get() {
    return provideBankAppsApiService$sbp_googleServicesRelease(retrofitProvider.get());
  }

  public static BankAppsDIModule_ProvideBankAppsApiService$sbp_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BankAppsDIModule_ProvideBankAppsApiService$sbp_googleServicesReleaseFactory(retrofitProvider);
  }

  public static BankAppsService provideBankAppsApiService$sbp_googleServicesRelease(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(BankAppsDIModule.INSTANCE.provideBankAppsApiService$sbp_googleServicesRelease(retrofit));
  }
}
