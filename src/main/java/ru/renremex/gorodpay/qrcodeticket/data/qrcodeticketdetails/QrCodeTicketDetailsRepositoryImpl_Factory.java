/*
 * Builds QrCodeTicketDetailsRepositoryImpl for Dagger, shaped like the purchase factory. Providers
 * are stored at creation and read on each get. Their values go to newInstance in constructor
 * order, client first and service second.
 */
package ru.renremex.gorodpay.qrcodeticket.data.qrcodeticketdetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

import ru.renremex.gorodpay.qrcodeticket.data.QrCodeTicketService;

public final class QrCodeTicketDetailsRepositoryImpl_Factory implements Factory<QrCodeTicketDetailsRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<QrCodeTicketService> serviceProvider;

  public QrCodeTicketDetailsRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<QrCodeTicketService> serviceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public QrCodeTicketDetailsRepositoryImpl get() {
    // Each call yields a new repository and nothing is cached here, so any single-instance
    // behaviour must come from the binding that uses this factory.
    return newInstance(replicaClientProvider.get(), serviceProvider.get());
  }

  public static QrCodeTicketDetailsRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider, Provider<QrCodeTicketService> serviceProvider) {
    return new QrCodeTicketDetailsRepositoryImpl_Factory(replicaClientProvider, serviceProvider);
  }

  public static QrCodeTicketDetailsRepositoryImpl newInstance(ReplicaClient replicaClient,
      QrCodeTicketService service) {
    return new QrCodeTicketDetailsRepositoryImpl(replicaClient, service);
  }
}
