/*
 * Creates RefreshTokenAuthenticator instances for Dagger by calling its constructor with an
 * AppStateSource and a RefreshTokenService taken from providers. Unlike the HttpDIModule
 * factories, it builds the object directly, so no module method is involved and no null check is
 * applied to the result.
 */
package ru.renremex.gorodpay.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;

public final class RefreshTokenAuthenticator_Factory implements Factory<RefreshTokenAuthenticator> {
  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<RefreshTokenService> refreshTokenServiceProvider;

  public RefreshTokenAuthenticator_Factory(Provider<AppStateSource> appStateSourceProvider,
      Provider<RefreshTokenService> refreshTokenServiceProvider) {
    this.appStateSourceProvider = appStateSourceProvider;
    this.refreshTokenServiceProvider = refreshTokenServiceProvider;
  }

  @Override
  public RefreshTokenAuthenticator get() {
    // Each get() resolves both dependencies and constructs a new authenticator, and the factory
    // never reuses an earlier one.
    return newInstance(appStateSourceProvider.get(), refreshTokenServiceProvider.get());
  }

  public static RefreshTokenAuthenticator_Factory create(
      Provider<AppStateSource> appStateSourceProvider,
      Provider<RefreshTokenService> refreshTokenServiceProvider) {
    return new RefreshTokenAuthenticator_Factory(appStateSourceProvider, refreshTokenServiceProvider);
  }

  /**
   * newInstance lets code that already holds both dependencies build an authenticator without
   * going through providers.
   */
  public static RefreshTokenAuthenticator newInstance(AppStateSource appStateSource,
      RefreshTokenService refreshTokenService) {
    return new RefreshTokenAuthenticator(appStateSource, refreshTokenService);
  }
}
