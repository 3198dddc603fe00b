/*
 * Assembles the auth Retrofit. get() fetches a Retrofit.Builder and an OkHttpClient from their
 * providers and lets HttpDIModule.INSTANCE combine them, rejecting a null Retrofit.
 */
package ru.renremex.gorodpay.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpDIModule_ProvideAuthRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  /**
   * The graph's binding for this parameter decides which OkHttpClient arrives here; this factory
   * only forwards it. The auth and DGis Retrofit factories differ only in the module method they
   * call.
   */
  private final Provider<OkHttpClient> okHttpProvider;

  public HttpDIModule_ProvideAuthRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public Retrofit get() {
    return provideAuthRetrofit$ru_renremex_gorodpay_googleServicesRelease(retrofitBuilderProvider.get(), okHttpProvider.get());
  }

  public static HttpDIModule_ProvideAuthRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpProvider) {
    return new HttpDIModule_ProvideAuthRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory(retrofitBuilderProvider, okHttpProvider);
  }

  /**
   * Static variant with the same null check, for callers that already have both arguments.
   */
  public static Retrofit provideAuthRetrofit$ru_renremex_gorodpay_googleServicesRelease(Retrofit.Builder retrofitBuilder, OkHttpClient okHttp) {
    return Preconditions.checkNotNullFromProvides(HttpDIModule.INSTANCE.provideAuthRetrofit$ru_renremex_gorodpay_googleServicesRelease(retrofitBuilder, okHttp));
  }
}
