/*
 * Produces the auth OkHttpClient. get() resolves five inputs in this order: a base OkHttpClient,
 * an AppStateSource, an okhttp3 Authenticator, a BaseUrlRepository and a build type string. It
 * passes them in the same order to HttpDIModule.INSTANCE and null-checks the result before
 * returning it. The output has the same type as one of its inputs, so the graph must wire a
 * different OkHttpClient binding into okHttpProvider.
 */
package ru.renremex.gorodpay.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import ru.renremex.gorodpay.core.data.debugbaseurl.BaseUrlRepository;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;

public final class HttpDIModule_ProvideAuthOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<OkHttpClient> {
  /**
   * This input client has the same type this factory outputs, so it must come from another
   * binding; otherwise get() would recurse into itself.
   */
  private final Provider<OkHttpClient> okHttpProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<Authenticator> authAuthenticatorProvider;

  private final Provider<BaseUrlRepository> baseUrlRepositoryProvider;

  private final Provider<String> buildTypeProvider;

  public HttpDIModule_ProvideAuthOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory(Provider<OkHttpClient> okHttpProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<Authenticator> authAuthenticatorProvider,
      Provider<BaseUrlRepository> baseUrlRepositoryProvider, Provider<String> buildTypeProvider) {
    this.okHttpProvider = okHttpProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.authAuthenticatorProvider = authAuthenticatorProvider;
    this.baseUrlRepositoryProvider = baseUrlRepositoryProvider;
    this.buildTypeProvider = buildTypeProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the five providers are queried in field order on
    // every call. A provider that throws stops the build before the module runs.
    return provideAuthOkHttpClient$ru_renremex_gorodpay_googleServicesRelease(okHttpProvider.get(), appStateSourceProvider.get(), authAuthenticatorProvider.get(), baseUrlRepositoryProvider.get(), buildTypeProvider.get());
  }

  public static HttpDIModule_ProvideAuthOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<OkHttpClient> okHttpProvider, Provider<AppStateSource> appStateSourceProvider,
      Provider<Authenticator> authAuthenticatorProvider,
      Provider<BaseUrlRepository> baseUrlRepositoryProvider, Provider<String> buildTypeProvider) {
    return new HttpDIModule_ProvideAuthOkHttpClient$ru_renremex_gorodpay_googleServicesReleaseFactory(okHttpProvider, appStateSourceProvider, authAuthenticatorProvider, baseUrlRepositoryProvider, buildTypeProvider);
  }

  public static OkHttpClient provideAuthOkHttpClient$ru_renremex_gorodpay_googleServicesRelease(OkHttpClient okHttp,
      AppStateSource appStateSource, Authenticator authAuthenticator,
      BaseUrlRepository baseUrlRepository, String buildType) {
    return Preconditions.checkNotNullFromProvides(HttpDIModule.INSTANCE.provideAuthOkHttpClient$ru_renremex_gorodpay_googleServicesRelease(okHttp, appStateSource, authAuthenticator, baseUrlRepository, buildType));
  }
}
