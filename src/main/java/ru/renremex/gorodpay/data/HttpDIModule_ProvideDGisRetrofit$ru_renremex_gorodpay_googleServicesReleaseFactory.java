/*
 * Assembles the DGis Retrofit from a Retrofit.Builder and an OkHttpClient fetched on each get().
 * It delegates to HttpDIModule.INSTANCE and null-checks the result.
 */
package ru.renremex.gorodpay.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpDIModule_ProvideDGisRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  /**
   * This shares its type with the client input of the auth Retrofit factory, so this class cannot
   * tell the two clients apart; only the graph's binding decides which one arrives.
   */
  private final Provider<OkHttpClient> okHttpProvider;

  public HttpDIModule_ProvideDGisRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public Retrofit get() {
    return provideDGisRetrofit$ru_renremex_gorodpay_googleServicesRelease(retrofitBuilderProvider.get(), okHttpProvider.get());
  }

  public static HttpDIModule_ProvideDGisRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpProvider) {
    return new HttpDIModule_ProvideDGisRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory(retrofitBuilderProvider, okHttpProvider);
  }

  /**
   * Same null rule as get(): a null Retrofit from the module raises NullPointerException here.
   */
  public static Retrofit provideDGisRetrofit$ru_renremex_gorodpay_googleServicesRelease(Retrofit.Builder retrofitBuilder, OkHttpClient okHttp) {
    return Preconditions.checkNotNullFromProvides(HttpDIModule.INSTANCE.provideDGisRetrofit$ru_renremex_gorodpay_googleServicesRelease(retrofitBuilder, okHttp));
  }
}
