/*
 * Turns a Retrofit into a RefreshTokenService. get() fetches the Retrofit from its provider, asks
 * HttpDIModule.INSTANCE for the service and rejects null.
 */
package ru.renremex.gorodpay.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpDIModule_ProvideRefreshTokenApiService$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<RefreshTokenService> {
  /**
   * The graph decides which Retrofit is injected, auth or DGis; this factory accepts any Retrofit
   * binding.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HttpDIModule_ProvideRefreshTokenApiService$ru_renremex_gorodpay_googleServicesReleaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RefreshTokenService get() {
    return provideRefreshTokenApiService$ru_renremex_gorodpay_googleServicesRelease(retrofitProvider.get());
  }

  public static HttpDIModule_ProvideRefreshTokenApiService$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new HttpDIModule_ProvideRefreshTokenApiService$ru_renremex_gorodpay_googleServicesReleaseFactory(retrofitProvider);
  }

  /**
   * Nothing here caches the service, so every get() reaches the module again and may return a new
   * object.
   */
  public static RefreshTokenService provideRefreshTokenApiService$ru_renremex_gorodpay_googleServicesRelease(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(HttpDIModule.INSTANCE.provideRefreshTokenApiService$ru_renremex_gorodpay_googleServicesRelease(retrofit));
  }
}
