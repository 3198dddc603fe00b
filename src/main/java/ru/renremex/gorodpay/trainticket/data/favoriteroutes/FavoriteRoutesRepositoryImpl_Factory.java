/*
 * Creates FavoriteRoutesRepositoryImpl from a ReplicaClient and a TrainTicketService, each
 * supplied through its own provider. get() resolves both providers, replica client first, then
 * passes the values to newInstance, which calls the constructor in that same argument order.
 * create only wraps the providers and resolves nothing until get() runs.
 */
package ru.renremex.gorodpay.trainticket.data.favoriteroutes;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

import ru.renremex.gorodpay.trainticket.data.TrainTicketService;

public final class FavoriteRoutesRepositoryImpl_Factory implements Factory<FavoriteRoutesRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<TrainTicketService> serviceProvider;

  public FavoriteRoutesRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<TrainTicketService> serviceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FavoriteRoutesRepositoryImpl get() {
    return newInstance(replicaClientProvider.get(), serviceProvider.get());
  }

  public static FavoriteRoutesRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider, Provider<TrainTicketService> serviceProvider) {
    return new FavoriteRoutesRepositoryImpl_Factory(replicaClientProvider, serviceProvider);
  }

  /**
   * Swapping the two arguments would not compile, since their types differ.
   */
  public static FavoriteRoutesRepositoryImpl newInstance(ReplicaClient replicaClient,
      TrainTicketService service) {
    return new FavoriteRoutesRepositoryImpl(replicaClient, service);
  }
}
