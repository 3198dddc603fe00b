/*
 * Supplies an OpenIdService to the dependency graph: get() fetches a Retrofit from the provider
 * and passes it to OpenIdServiceModule's provideOpenIdService$authorization_googleServicesRelease.
 * The static create() and provide methods let a caller build the factory or the service directly.
 */
package ru.renremex.gorodpay.authorization.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renremex.gorodpay.authorization.data.opedid.OpenIdService;

public final class OpenIdServiceModule_ProvideOpenIdService$authorization_googleServicesReleaseFactory implements Factory<OpenIdService> {
  /**
   * Resolved lazily inside get(), never in the constructor.
   */
  private final Provider<Retrofit> retrofitProvider;

  public OpenIdServiceModule_ProvideOpenIdService$authorization_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OpenIdService get() {
    return provideOpenIdService$authorization_googleServicesRelease(retrofitProvider.get());
  }

  public static OpenIdServiceModule_ProvideOpenIdService$authorization_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new OpenIdServiceModule_ProvideOpenIdService$authorization_googleServicesReleaseFactory(retrofitProvider);
  }

  public static OpenIdService provideOpenIdService$authorization_googleServicesRelease(
      Retrofit retrofit) {
    // The module's result is checked for null, so a null return throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(OpenIdServiceModule.INSTANCE.provideOpenIdService$authorization_googleServicesRelease(retrofit));
  }
}
