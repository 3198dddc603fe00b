/*
 * Creates SearchesStationRepositoryImpl from a ReplicaClient and a TrainTicketService, following
 * the same shape as the favorite routes factory. get() pulls both dependencies from their
 * providers on each call and forwards them to newInstance. create only stores the providers, so
 * nothing is resolved until a repository is requested.
 */
package ru.renremex.gorodpay.trainticket.data.seacrchstation;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

import ru.renremex.gorodpay.trainticket.data.TrainTicketService;

public final class SearchesStationRepositoryImpl_Factory implements Factory<SearchesStationRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<TrainTicketService> serviceProvider;

  public SearchesStationRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<TrainTicketService> serviceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SearchesStationRepositoryImpl get() {
    return newInstance(replicaClientProvider.get(), serviceProvider.get());
  }

  public static SearchesStationRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider, Provider<TrainTicketService> serviceProvider) {
    return new SearchesStationRepositoryImpl_Factory(replicaClientProvider, serviceProvider);
  }

  /**
   * Direct construction without providers; the arguments follow the constructor order, client then
   * service.
   */
  public static SearchesStationRepositoryImpl newInstance(ReplicaClient replicaClient,
      TrainTicketService service) {
    return new SearchesStationRepositoryImpl(replicaClient, service);
  }
}
