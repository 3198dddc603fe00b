/*
 * Builds a UserInfoService from a Retrofit instance by delegating to
 * UserInfoServiceModule.INSTANCE. The factory keeps only a Retrofit provider and resolves it each
 * time get() runs. The static method performs the same work for callers that already have
 * Retrofit.
 */
package ru.renremex.gorodpay.core.data.api.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoServiceModule_ProvideUserInfoApiService$core_googleServicesReleaseFactory implements Factory<UserInfoService> {
  private final Provider<Retrofit> retrofitProvider;

  public UserInfoServiceModule_ProvideUserInfoApiService$core_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserInfoService get() {
    // The provider is read lazily here, so Retrofit is not built until a UserInfoService is
    // requested.
    return provideUserInfoApiService$core_googleServicesRelease(retrofitProvider.get());
  }

  public static UserInfoServiceModule_ProvideUserInfoApiService$core_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new UserInfoServiceModule_ProvideUserInfoApiService$core_googleServicesReleaseFactory(retrofitProvider);
  }

  public static UserInfoService provideUserInfoApiService$core_googleServicesRelease(Retrofit retrofit) {
    // A null result from the module method is rejected with an exception and never returned.
    return Preconditions.checkNotNullFromProvides(UserInfoServiceModule.INSTANCE.provideUserInfoApiService$core_googleServicesRelease(retrofit));
  }
}
