/*
 * Produces a Retrofit.Builder from Moshi. get() fetches Moshi from its provider, passes it to
 * HttpDIModule.INSTANCE and then null-checks the builder.
 */
package ru.renremex.gorodpay.data;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpDIModule_ProvideRetrofitBuilder$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<Retrofit.Builder> {
  /**
   * Read again on every get(), so each builder receives whatever Moshi the graph supplies at that
   * moment.
   */
  private final Provider<Moshi> moshiProvider;

  public HttpDIModule_ProvideRetrofitBuilder$ru_renremex_gorodpay_googleServicesReleaseFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideRetrofitBuilder$ru_renremex_gorodpay_googleServicesRelease(moshiProvider.get());
  }

  public static HttpDIModule_ProvideRetrofitBuilder$ru_renremex_gorodpay_googleServicesReleaseFactory create(Provider<Moshi> moshiProvider) {
    return new HttpDIModule_ProvideRetrofitBuilder$ru_renremex_gorodpay_googleServicesReleaseFactory(moshiProvider);
  }

  /**
   * Static path with the same NullPointerException on a null builder, for callers already holding
   * a Moshi.
   */
  public static Retrofit.Builder provideRetrofitBuilder$ru_renremex_gorodpay_googleServicesRelease(Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(HttpDIModule.INSTANCE.provideRetrofitBuilder$ru_renremex_gorodpay_googleServicesRelease(moshi));
  }
}
