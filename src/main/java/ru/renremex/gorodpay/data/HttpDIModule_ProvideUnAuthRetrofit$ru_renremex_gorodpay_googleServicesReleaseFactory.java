/*
 * Builds the unauthenticated Retrofit: get() resolves a Retrofit.Builder and an OkHttpClient and
 * passes them to provideUnAuthRetrofit on HttpDIModule.INSTANCE. The client comes from whatever
 * provider the graph supplies, presumably the unauthenticated OkHttpClient factory, and this class
 * does not enforce that pairing.
 */
package ru.renremex.gorodpay.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpDIModule_ProvideUnAuthRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpProvider;

  public HttpDIModule_ProvideUnAuthRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are resolved again on each get(), builder first and then client, and no
    // instance is kept between calls.
    return provideUnAuthRetrofit$ru_renremex_gorodpay_googleServicesRelease(retrofitBuilderProvider.get(), okHttpProvider.get());
  }

  public static HttpDIModule_ProvideUnAuthRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpProvider) {
    return new HttpDIModule_ProvideUnAuthRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory(retrofitBuilderProvider, okHttpProvider);
  }

  public static Retrofit provideUnAuthRetrofit$ru_renremex_gorodpay_googleServicesRelease(Retrofit.Builder retrofitBuilder,
      OkHttpClient okHttp) {
    // A null Retrofit from the module raises a NullPointerException here. Null arguments are not
    // caught.
    return Preconditions.checkNotNullFromProvides(HttpDIModule.INSTANCE.provideUnAuthRetrofit$ru_renremex_gorodpay_googleServicesRelease(retrofitBuilder, okHttp));
  }
}
