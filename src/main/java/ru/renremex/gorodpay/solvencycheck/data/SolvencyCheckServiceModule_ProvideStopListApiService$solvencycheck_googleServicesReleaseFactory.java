/*
 * Supplies a SolvencyCheckService to Dagger by passing a Retrofit instance to the provider method
 * of SolvencyCheckServiceModule and rejecting a null result.
 */
package ru.renremex.gorodpay.solvencycheck.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SolvencyCheckServiceModule_ProvideStopListApiService$solvencycheck_googleServicesReleaseFactory implements Factory<SolvencyCheckService> {
  /**
   * Read again on every get(), and the factory keeps no service of its own, so each get() calls
   * the module method again with the current Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public SolvencyCheckServiceModule_ProvideStopListApiService$solvencycheck_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SolvencyCheckService get() {
    return provideStopListApiService$solvencycheck_googleServicesRelease(retrofitProvider.get());
  }

  public static SolvencyCheckServiceModule_ProvideStopListApiService$solvencycheck_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SolvencyCheckServiceModule_ProvideStopListApiService$solvencycheck_googleServicesReleaseFactory(retrofitProvider);
  }

  public static SolvencyCheckService provideStopListApiService$solvencycheck_googleServicesRelease(
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(SolvencyCheckServiceModule.INSTANCE.provideStopListApiService$solvencycheck_googleServicesRelease(retrofit));
  }
}
