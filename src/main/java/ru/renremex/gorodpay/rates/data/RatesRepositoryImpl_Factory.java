/*
 * Builds RatesRepositoryImpl for Dagger from three providers: a ReplicaClient, a BankCardsService
 * and a RatesService. The providers stay unresolved until get() asks each one for a value. It then
 * passes the results to newInstance, which calls the constructor in that same order.
 */
package ru.renremex.gorodpay.rates.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

import ru.renremex.gorodpay.cards.data.bankcards.BankCardsService;

public final class RatesRepositoryImpl_Factory implements Factory<RatesRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<BankCardsService> bankCardsServiceProvider;

  private final Provider<RatesService> ratesServiceProvider;

  public RatesRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<BankCardsService> bankCardsServiceProvider,
      Provider<RatesService> ratesServiceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.bankCardsServiceProvider = bankCardsServiceProvider;
    this.ratesServiceProvider = ratesServiceProvider;
  }

  @Override
  public RatesRepositoryImpl get() {
    // Every call resolves all three providers again and returns a new repository; nothing is
    // cached here.
    return newInstance(replicaClientProvider.get(), bankCardsServiceProvider.get(), ratesServiceProvider.get());
  }

  public static RatesRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider,
      Provider<BankCardsService> bankCardsServiceProvider,
      Provider<RatesService> ratesServiceProvider) {
    return new RatesRepositoryImpl_Factory(replicaClientProvider, bankCardsServiceProvider, ratesServiceProvider);
  }

  /**
   * Builds the repository directly from values already resolved, for callers that skip providers;
   * the argument order matches the constructor.
   */
  public static RatesRepositoryImpl newInstance(ReplicaClient replicaClient,
      BankCardsService bankCardsService, RatesService ratesService) {
    return new RatesRepositoryImpl(replicaClient, bankCardsService, ratesService);
  }
}
