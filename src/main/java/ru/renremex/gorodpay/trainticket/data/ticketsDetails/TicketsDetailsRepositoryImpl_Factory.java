/*
 * Assembles TicketsDetailsRepositoryImpl from three injected providers: the ReplicaClient, the
 * TrainTicketService, and a TicketReceiptSource, which TicketReceiptSource_Factory in this package
 * can build. get resolves all three in constructor order and forwards them to newInstance, while
 * create only captures the providers for later.
 */
package ru.renremex.gorodpay.trainticket.data.ticketsDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

import ru.renremex.gorodpay.trainticket.data.TrainTicketService;

public final class TicketsDetailsRepositoryImpl_Factory implements Factory<TicketsDetailsRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<TrainTicketService> serviceProvider;

  private final Provider<TicketReceiptSource> sourceProvider;

  public TicketsDetailsRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<TrainTicketService> serviceProvider, Provider<TicketReceiptSource> sourceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public TicketsDetailsRepositoryImpl get() {
    // Resolution happens at call time, so whatever each provider returns now, including a receipt
    // source produced through its own factory, goes into a new repository on every call.
    return newInstance(replicaClientProvider.get(), serviceProvider.get(), sourceProvider.get());
  }

  public static TicketsDetailsRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider, Provider<TrainTicketService> serviceProvider,
      Provider<TicketReceiptSource> sourceProvider) {
    return new TicketsDetailsRepositoryImpl_Factory(replicaClientProvider, serviceProvider, sourceProvider);
  }

  public static TicketsDetailsRepositoryImpl newInstance(ReplicaClient replicaClient,
      TrainTicketService service, TicketReceiptSource source) {
    return new TicketsDetailsRepositoryImpl(replicaClient, service, source);
  }
}
