/*
 * Builds CardsRepositoryImpl from a ReplicaClient and a CardsService, both taken from providers
 * given at construction. Each get resolves the two providers and returns a new repository.
 */
package ru.renremex.gorodpay.cards.data.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

public final class CardsRepositoryImpl_Factory implements Factory<CardsRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<CardsService> serviceProvider;

  public CardsRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<CardsService> serviceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CardsRepositoryImpl get() {
    // The order is client then service, matching newInstance and the CardsRepositoryImpl
    // constructor.
    return newInstance(replicaClientProvider.get(), serviceProvider.get());
  }

  public static CardsRepositoryImpl_Factory create(Provider<ReplicaClient> replicaClientProvider,
      Provider<CardsService> serviceProvider) {
    return new CardsRepositoryImpl_Factory(replicaClientProvider, serviceProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static CardsRepositoryImpl newInstance(ReplicaClient replicaClient,
      CardsService service) {
    return new CardsRepositoryImpl(replicaClient, service);
  }
}
