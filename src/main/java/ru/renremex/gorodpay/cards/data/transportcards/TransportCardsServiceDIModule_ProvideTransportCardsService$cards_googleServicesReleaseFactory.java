/*
 * Supplies a TransportCardsService to the injection graph. get() takes a Retrofit from the held
 * provider and passes it to TransportCardsServiceDIModule.INSTANCE. The static provide method
 * builds the service the same way from a Retrofit the caller already holds.
 */
package ru.renremex.gorodpay.cards.data.transportcards;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TransportCardsServiceDIModule_ProvideTransportCardsService$cards_googleServicesReleaseFactory implements Factory<TransportCardsService> {
  private final Provider<Retrofit> retrofitProvider;

  public TransportCardsServiceDIModule_ProvideTransportCardsService$cards_googleServicesReleaseFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransportCardsService get() {
    // The Retrofit is fetched on each call rather than at construction, so the provider is
    // consulted only when a service is requested.
    return provideTransportCardsService$cards_googleServicesRelease(retrofitProvider.get());
  }

  public static TransportCardsServiceDIModule_ProvideTransportCardsService$cards_googleServicesReleaseFactory create(Provider<Retrofit> retrofitProvider) {
    return new TransportCardsServiceDIModule_ProvideTransportCardsService$cards_googleServicesReleaseFactory(retrofitProvider);
  }

  public static TransportCardsService provideTransportCardsService$cards_googleServicesRelease(Retrofit retrofit) {
    // If the module returns null, this throws a NullPointerException instead of handing null to
    // the graph.
    return Preconditions.checkNotNullFromProvides(TransportCardsServiceDIModule.INSTANCE.provideTransportCardsService$cards_googleServicesRelease(retrofit));
  }
}
