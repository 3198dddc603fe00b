/*
 * Builds the Retrofit for the YandexTaxi slot: get() resolves a Retrofit.Builder and an
 * OkHttpClient from providers and passes both to provideYandexTaxiRetrofit on
 * HttpDIModule.INSTANCE. Which client the Retrofit uses depends entirely on how the OkHttpClient
 * provider is bound, since this class only forwards values.
 */
package ru.renremex.gorodpay.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpDIModule_ProvideYandexTaxiRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> okHttpProvider;

  public HttpDIModule_ProvideYandexTaxiRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public Retrofit get() {
    // The builder is resolved before the client because Java evaluates arguments left to right.
    // Both are fetched again on every get().
    return provideYandexTaxiRetrofit$ru_renremex_gorodpay_googleServicesRelease(retrofitBuilderProvider.get(), okHttpProvider.get());
  }

  public static HttpDIModule_ProvideYandexTaxiRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpProvider) {
    // create() and the constructor take the providers in the same order, builder then client, and
    // swapping them would not compile because their types differ.
    return new HttpDIModule_ProvideYandexTaxiRetrofit$ru_renremex_gorodpay_googleServicesReleaseFactory(retrofitBuilderProvider, okHttpProvider);
  }

  public static Retrofit provideYandexTaxiRetrofit$ru_renremex_gorodpay_googleServicesRelease(Retrofit.Builder retrofitBuilder,
      OkHttpClient okHttp) {
    // Only the returned Retrofit is null-checked, and a null return surfaces as a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(HttpDIModule.INSTANCE.provideYandexTaxiRetrofit$ru_renremex_gorodpay_googleServicesRelease(retrofitBuilder, okHttp));
  }
}
