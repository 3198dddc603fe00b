/*
 * Supplies the SettingsService used by the profile data layer by passing a Retrofit instance to
 * the provide method of SettingsServiceModule. get resolves Retrofit from its provider and goes
 * through the same static helper that direct callers use.
 */
package ru.renremex.gorodpay.features.profile.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SettingsServiceModule_ProvideSettingsApiService$profile_googleServicesReleaseFactory implements Factory<SettingsService> {
  private final Provider<Retrofit> retrofitProvider;

  public SettingsServiceModule_ProvideSettingsApiService$profile_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SettingsService get() {
    return provideSettingsApiService$profile_googleServicesRelease(retrofitProvider.get());
  }

  public static SettingsServiceModule_ProvideSettingsApiService$profile_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SettingsServiceModule_ProvideSettingsApiService$profile_googleServicesReleaseFactory(retrofitProvider);
  }

  public static SettingsService provideSettingsApiService$profile_googleServicesRelease(
      Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null service from the module here, throwing instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(SettingsServiceModule.INSTANCE.provideSettingsApiService$profile_googleServicesRelease(retrofit));
  }
}
