/*
 * Supplies an OkHttpClient to the Dagger graph: get() resolves a CacheDir from its provider and
 * passes it to provideSbpOkHttpClient on HttpDIModule.INSTANCE. The factory keeps no client of its
 * own, so each get() returns whatever the module method produces on that call.
 */
package ru.renremex.gorodpay.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.renremex.gorodpay.core.domain.CacheDir;

public final class HttpDIModule_ProvideSbpOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<OkHttpClient> {
  private final Provider<CacheDir> cacheDirProvider;

  public HttpDIModule_ProvideSbpOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory(Provider<CacheDir> cacheDirProvider) {
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public OkHttpClient get() {
    // The CacheDir provider is queried on every call, and its value is passed on without any null
    // check.
    return provideSbpOkHttpClient$ru_renremex_gorodpay_googleServicesRelease(cacheDirProvider.get());
  }

  public static HttpDIModule_ProvideSbpOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<CacheDir> cacheDirProvider) {
    return new HttpDIModule_ProvideSbpOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory(cacheDirProvider);
  }

  public static OkHttpClient provideSbpOkHttpClient$ru_renremex_gorodpay_googleServicesRelease(CacheDir cacheDir) {
    // If the module method returns null, the call throws a NullPointerException here, so callers
    // never receive a null client.
    return Preconditions.checkNotNullFromProvides(HttpDIModule.INSTANCE.provideSbpOkHttpClient$ru_renremex_gorodpay_googleServicesRelease(cacheDir));
  }
}
