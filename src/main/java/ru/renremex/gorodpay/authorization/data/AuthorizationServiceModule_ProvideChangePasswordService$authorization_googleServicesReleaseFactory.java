/*
 * Supplies a ChangePasswordService to the dependency graph by taking a Retrofit from the injected
 * provider and passing it to the module's
 * provideChangePasswordService$authorization_googleServicesRelease. create() wraps a provider in a
 * new factory, and the static method builds the service from a Retrofit without any factory
 * instance.
 */
package ru.renremex.gorodpay.authorization.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renremex.gorodpay.authorization.data.changepasword.ChangePasswordService;

public final class AuthorizationServiceModule_ProvideChangePasswordService$authorization_googleServicesReleaseFactory implements Factory<ChangePasswordService> {
  /**
   * Not touched at construction; it is resolved only when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthorizationServiceModule_ProvideChangePasswordService$authorization_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChangePasswordService get() {
    // No caching happens here, so two get() calls produce two module calls and two provider
    // lookups.
    return provideChangePasswordService$authorization_googleServicesRelease(retrofitProvider.get());
  }

  public static AuthorizationServiceModule_ProvideChangePasswordService$authorization_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AuthorizationServiceModule_ProvideChangePasswordService$authorization_googleServicesReleaseFactory(retrofitProvider);
  }

  public static ChangePasswordService provideChangePasswordService$authorization_googleServicesRelease(
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException here rather than a null service handed
    // to callers.
    return Preconditions.checkNotNullFromProvides(AuthorizationServiceModule.INSTANCE.provideChangePasswordService$authorization_googleServicesRelease(retrofit));
  }
}
