/*
 * Builds the DGis OkHttpClient from a CacheDir. get() reads the CacheDir provider and delegates to
 * HttpDIModule.INSTANCE, whose result must not be null.
 */
package ru.renremex.gorodpay.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.renremex.gorodpay.core.domain.CacheDir;

public final class HttpDIModule_ProvideDGisOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<OkHttpClient> {
  /**
   * This is the only input; this client takes none of the AppStateSource, Authenticator or
   * BaseUrlRepository inputs that the auth client factory takes.
   */
  private final Provider<CacheDir> cacheDirProvider;

  public HttpDIModule_ProvideDGisOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory(Provider<CacheDir> cacheDirProvider) {
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideDGisOkHttpClient$ru_renremex_gorodpay_googleServicesRelease(cacheDirProvider.get());
  }

  public static HttpDIModule_ProvideDGisOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<CacheDir> cacheDirProvider) {
    return new HttpDIModule_ProvideDGisOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory(cacheDirProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module yields null, so callers
   * never receive a null client.
   */
  public static OkHttpClient provideDGisOkHttpClient$ru_renremex_gorodpay_googleServicesRelease(CacheDir cacheDir) {
    return Preconditions.checkNotNullFromProvides(HttpDIModule.INSTANCE.provideDGisOkHttpClient$ru_renremex_gorodpay_googleServicesRelease(cacheDir));
  }
}
