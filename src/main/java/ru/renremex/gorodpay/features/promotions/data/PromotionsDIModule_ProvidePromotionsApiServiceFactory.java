/*
 * Exposes PromotionsService to Dagger by taking Retrofit from its provider and passing it to the
 * PromotionsDIModule singleton's providePromotionsApiService. get() requests Retrofit on every
 * call, so whether the service is shared depends on how this binding is scoped.
 */
package ru.renremex.gorodpay.features.promotions.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PromotionsDIModule_ProvidePromotionsApiServiceFactory implements Factory<PromotionsService> {
  private final Provider<Retrofit> retrofitProvider;

  public PromotionsDIModule_ProvidePromotionsApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromotionsService get() {
    return providePromotionsApiService(retrofitProvider.get());
  }

  public static PromotionsDIModule_ProvidePromotionsApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new PromotionsDIModule_ProvidePromotionsApiServiceFactory(retrofitProvider);
  }

  public static PromotionsService providePromotionsApiService(Retrofit retrofit) {
    // A null return from the module throws at once through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(PromotionsDIModule.INSTANCE.providePromotionsApiService(retrofit));
  }
}
