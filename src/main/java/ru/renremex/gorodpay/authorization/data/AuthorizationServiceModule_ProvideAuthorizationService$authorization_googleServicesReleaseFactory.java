/*
 * Supplies an AuthorizationService to the dependency graph: get() takes a Retrofit from the
 * injected provider and passes it to the module's
 * provideAuthorizationService$authorization_googleServicesRelease. create() builds the factory
 * from a provider, and the static method builds the service directly from a Retrofit.
 */
package ru.renremex.gorodpay.authorization.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.renremex.gorodpay.authorization.data.authorization.AuthorizationService;

public final class AuthorizationServiceModule_ProvideAuthorizationService$authorization_googleServicesReleaseFactory implements Factory<AuthorizationService> {
  /**
   * Read only inside get(), so no Retrofit is requested until a service is actually asked for.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AuthorizationServiceModule_ProvideAuthorizationService$authorization_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthorizationService get() {
    // Each call asks the provider again and calls the module again; this factory keeps no instance
    // of its own.
    return provideAuthorizationService$authorization_googleServicesRelease(retrofitProvider.get());
  }

  public static AuthorizationServiceModule_ProvideAuthorizationService$authorization_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AuthorizationServiceModule_ProvideAuthorizationService$authorization_googleServicesReleaseFactory(retrofitProvider);
  }

  public static AuthorizationService provideAuthorizationService$authorization_googleServicesRelease(
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null service.
    return Preconditions.checkNotNullFromProvides(AuthorizationServiceModule.INSTANCE.provideAuthorizationService$authorization_googleServicesRelease(retrofit));
  }
}
