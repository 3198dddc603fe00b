/*
 * Builds BuyQrCodeTicketRepositoryImpl for Dagger from a ReplicaClient and a QrCodeTicketService.
 * create wraps the two providers once. get resolves both providers on every call and passes the
 * results to newInstance, the single place that calls the constructor.
 */
package ru.renremex.gorodpay.qrcodeticket.data.buyqrcodeticket;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

import ru.renremex.gorodpay.qrcodeticket.data.QrCodeTicketService;

public final class BuyQrCodeTicketRepositoryImpl_Factory implements Factory<BuyQrCodeTicketRepositoryImpl> {
  /**
   * Resolved again on each get call, so whether repositories share one client depends on how this
   * provider is bound.
   */
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<QrCodeTicketService> serviceProvider;

  public BuyQrCodeTicketRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<QrCodeTicketService> serviceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BuyQrCodeTicketRepositoryImpl get() {
    return newInstance(replicaClientProvider.get(), serviceProvider.get());
  }

  public static BuyQrCodeTicketRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider, Provider<QrCodeTicketService> serviceProvider) {
    return new BuyQrCodeTicketRepositoryImpl_Factory(replicaClientProvider, serviceProvider);
  }

  public static BuyQrCodeTicketRepositoryImpl newInstance(ReplicaClient replicaClient,
      QrCodeTicketService service) {
    return new BuyQrCodeTicketRepositoryImpl(replicaClient, service);
  }
}
