/*
 * Supplies the OkHttpClient for the YandexTaxi slot: get() resolves a CacheDir and passes it to
 * provideYandexTaxiOkHttpClient on HttpDIModule.INSTANCE. It has the same shape as the Sbp client
 * factory and holds no state beyond the stored provider.
 */
package ru.renremex.gorodpay.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.renremex.gorodpay.core.domain.CacheDir;

public final class HttpDIModule_ProvideYandexTaxiOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<OkHttpClient> {
  private final Provider<CacheDir> cacheDirProvider;

  public HttpDIModule_ProvideYandexTaxiOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory(Provider<CacheDir> cacheDirProvider) {
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public OkHttpClient get() {
    // The CacheDir is looked up anew on every call and passed through without checks.
    return provideYandexTaxiOkHttpClient$ru_renremex_gorodpay_googleServicesRelease(cacheDirProvider.get());
  }

  public static HttpDIModule_ProvideYandexTaxiOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<CacheDir> cacheDirProvider) {
    return new HttpDIModule_ProvideYandexTaxiOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory(cacheDirProvider);
  }

  public static OkHttpClient provideYandexTaxiOkHttpClient$ru_renremex_gorodpay_googleServicesRelease(CacheDir cacheDir) {
    // If the module method returns null, the call throws a NullPointerException instead of handing
    // out a null client.
    return Preconditions.checkNotNullFromProvides(HttpDIModule.INSTANCE.provideYandexTaxiOkHttpClient$ru_renremex_gorodpay_googleServicesRelease(cacheDir));
  }
}
