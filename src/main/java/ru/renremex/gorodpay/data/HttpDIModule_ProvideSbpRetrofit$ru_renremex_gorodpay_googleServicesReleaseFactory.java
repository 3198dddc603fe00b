/*
 * Builds the Retrofit for the Sbp slot: get() resolves a Retrofit.Builder and an OkHttpClient from
 * two providers and passes both to HttpDIModule.INSTANCE. The OkHttpClient provider decides which
 * HTTP client the resulting Retrofit uses, and this class does not check which one is wired in.
 */
package ru.renremex.gorodpay.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpDIModule_ProvideSbpRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpProvider;

  public HttpDIModule_ProvideSbpRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory(Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> okHttpProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the builder is resolved before the client, and
    // both are resolved again on every get().
    return provideSbpRetrofit$ru_renremex_gorodpay_googleServicesRelease(retrofitBuilderProvider.get(), okHttpProvider.get());
  }

  public static HttpDIModule_ProvideSbpRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpProvider) {
    return new HttpDIModule_ProvideSbpRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory(retrofitBuilderProvider, okHttpProvider);
  }

  public static Retrofit provideSbpRetrofit$ru_renremex_gorodpay_googleServicesRelease(Retrofit.Builder retrofitBuilder, OkHttpClient okHttp) {
    // Only the module's result is null-checked: a null builder or client goes through unchanged,
    // and a null Retrofit becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(HttpDIModule.INSTANCE.provideSbpRetrofit$ru_renremex_gorodpay_googleServicesRelease(retrofitBuilder, okHttp));
  }
}
