/*
 * Builds TicketsRepositoryImpl objects by pulling a ReplicaClient and a TrainTicketService from
 * two injected providers and passing them to the repository constructor. create only wraps the
 * providers, get resolves them, and newInstance is the one place the constructor is called.
 */
package ru.renremex.gorodpay.trainticket.data.tickets;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

import ru.renremex.gorodpay.trainticket.data.TrainTicketService;

public final class TicketsRepositoryImpl_Factory implements Factory<TicketsRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<TrainTicketService> serviceProvider;

  public TicketsRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<TrainTicketService> serviceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TicketsRepositoryImpl get() {
    // Both providers are read on every call, the client before the service, so each get returns a
    // new repository made from whatever those providers hand back at that moment.
    return newInstance(replicaClientProvider.get(), serviceProvider.get());
  }

  public static TicketsRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider, Provider<TrainTicketService> serviceProvider) {
    return new TicketsRepositoryImpl_Factory(replicaClientProvider, serviceProvider);
  }

  public static TicketsRepositoryImpl newInstance(ReplicaClient replicaClient,
      TrainTicketService service) {
    return new TicketsRepositoryImpl(replicaClient, service);
  }
}
