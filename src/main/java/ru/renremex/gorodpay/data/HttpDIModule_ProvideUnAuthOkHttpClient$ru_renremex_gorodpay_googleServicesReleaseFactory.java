/*
 * Produces the unauthenticated OkHttpClient. get() resolves three dependencies, a CacheDir, a
 * BaseUrlRepository and a buildType string, and passes them to provideUnAuthOkHttpClient on
 * HttpDIModule.INSTANCE. Unlike the factories that take only a CacheDir, this one also gives the
 * module method the base URL repository and the build type. Construction only stores the
 * providers, and nothing is resolved until get() is called.
 */
package ru.renremex.gorodpay.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.renremex.gorodpay.core.data.debugbaseurl.BaseUrlRepository;
import ru.renremex.gorodpay.core.domain.CacheDir;

public final class HttpDIModule_ProvideUnAuthOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<OkHttpClient> {
  private final Provider<CacheDir> cacheDirProvider;

  private final Provider<BaseUrlRepository> baseUrlRepositoryProvider;

  /**
   * This is a plain String provider, so whatever String the graph binds here reaches the module
   * method unchanged as buildType.
   */
  private final Provider<String> buildTypeProvider;

  public HttpDIModule_ProvideUnAuthOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory(
      Provider<CacheDir> cacheDirProvider, Provider<BaseUrlRepository> baseUrlRepositoryProvider,
      Provider<String> buildTypeProvider) {
    this.cacheDirProvider = cacheDirProvider;
    this.baseUrlRepositoryProvider = baseUrlRepositoryProvider;
    this.buildTypeProvider = buildTypeProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are queried in argument order (cache dir, repository, build type) on every
    // call, so any side effects of resolving them happen again each time.
    return provideUnAuthOkHttpClient$ru_renremex_gorodpay_googleServicesRelease(cacheDirProvider.get(), baseUrlRepositoryProvider.get(), buildTypeProvider.get());
  }

  public static HttpDIModule_ProvideUnAuthOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<CacheDir> cacheDirProvider, Provider<BaseUrlRepository> baseUrlRepositoryProvider,
      Provider<String> buildTypeProvider) {
    return new HttpDIModule_ProvideUnAuthOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory(cacheDirProvider, baseUrlRepositoryProvider, buildTypeProvider);
  }

  public static OkHttpClient provideUnAuthOkHttpClient$ru_renremex_gorodpay_googleServicesRelease(CacheDir cacheDir,
      BaseUrlRepository baseUrlRepository, String buildType) {
    // Arguments are not validated, and only a null return from the module method is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(HttpDIModule.INSTANCE.provideUnAuthOkHttpClient$ru_renremex_gorodpay_googleServicesRelease(cacheDir, baseUrlRepository, buildType));
  }
}
