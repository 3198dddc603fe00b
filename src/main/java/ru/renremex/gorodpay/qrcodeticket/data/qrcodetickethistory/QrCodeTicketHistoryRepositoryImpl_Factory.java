/*
 * Builds QrCodeTicketHistoryRepositoryImpl for Dagger from three dependencies: a ReplicaClient,
 * the QR ticket service and the bank cards service. The factory keeps the three providers, and get
 * pulls one value from each on every call. newInstance passes them on in the constructor's order.
 */
package ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

import ru.renremex.gorodpay.cards.data.bankcards.BankCardsService;
import ru.renremex.gorodpay.qrcodeticket.data.QrCodeTicketService;

public final class QrCodeTicketHistoryRepositoryImpl_Factory implements Factory<QrCodeTicketHistoryRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<QrCodeTicketService> serviceProvider;

  /**
   * The purchase and details factories have no such third dependency; it must stay in the third
   * position in get, create and newInstance to match the constructor.
   */
  private final Provider<BankCardsService> bankCardsServiceProvider;

  public QrCodeTicketHistoryRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<QrCodeTicketService> serviceProvider,
      Provider<BankCardsService> bankCardsServiceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
    this.bankCardsServiceProvider = bankCardsServiceProvider;
  }

  @Override
  public QrCodeTicketHistoryRepositoryImpl get() {
    return newInstance(replicaClientProvider.get(), serviceProvider.get(), bankCardsServiceProvider.get());
  }

  public static QrCodeTicketHistoryRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider, Provider<QrCodeTicketService> serviceProvider,
      Provider<BankCardsService> bankCardsServiceProvider) {
    return new QrCodeTicketHistoryRepositoryImpl_Factory(replicaClientProvider, serviceProvider, bankCardsServiceProvider);
  }

  /**
   * Constructs directly without providers, for callers that already hold the three dependencies.
   */
  public static QrCodeTicketHistoryRepositoryImpl newInstance(ReplicaClient replicaClient,
      QrCodeTicketService service, BankCardsService bankCardsService) {
    return new QrCodeTicketHistoryRepositoryImpl(replicaClient, service, bankCardsService);
  }
}
