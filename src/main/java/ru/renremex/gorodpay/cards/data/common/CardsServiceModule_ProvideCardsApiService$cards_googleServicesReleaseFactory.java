/*
 * Supplies CardsService by handing the provided Retrofit to the CardsServiceModule singleton, so
 * the module decides how the service is built.
 */
package ru.renremex.gorodpay.cards.data.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CardsServiceModule_ProvideCardsApiService$cards_googleServicesReleaseFactory implements Factory<CardsService> {
  private final Provider<Retrofit> retrofitProvider;

  public CardsServiceModule_ProvideCardsApiService$cards_googleServicesReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CardsService get() {
    // Retrofit is fetched from its provider on each get, and the module method runs again each
    // time.
    return provideCardsApiService$cards_googleServicesRelease(retrofitProvider.get());
  }

  public static CardsServiceModule_ProvideCardsApiService$cards_googleServicesReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CardsServiceModule_ProvideCardsApiService$cards_googleServicesReleaseFactory(retrofitProvider);
  }

  public static CardsService provideCardsApiService$cards_googleServicesRelease(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null from the module into an immediate NullPointerException
    // rather than a null dependency.
    return Preconditions.checkNotNullFromProvides(CardsServiceModule.INSTANCE.provideCardsApiService$cards_googleServicesRelease(retrofit));
  }
}
