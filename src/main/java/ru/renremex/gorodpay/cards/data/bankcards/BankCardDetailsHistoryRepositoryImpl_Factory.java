/*
 * Creates BankCardDetailsHistoryRepositoryImpl from a ReplicaClient and a BankCardsService, both
 * held as providers. Every get call resolves both providers and builds a new repository object
 * through newInstance, so this factory itself never caches an instance.
 */
package ru.renremex.gorodpay.cards.data.bankcards;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

public final class BankCardDetailsHistoryRepositoryImpl_Factory implements Factory<BankCardDetailsHistoryRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<BankCardsService> bankCardServiceProvider;

  public BankCardDetailsHistoryRepositoryImpl_Factory(
      Provider<ReplicaClient> replicaClientProvider,
      Provider<BankCardsService> bankCardServiceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.bankCardServiceProvider = bankCardServiceProvider;
  }

  @Override
  public BankCardDetailsHistoryRepositoryImpl get() {
    // Argument order must match the repository constructor: replica client first, then the card
    // service.
    return newInstance(replicaClientProvider.get(), bankCardServiceProvider.get());
  }

  public static BankCardDetailsHistoryRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider,
      Provider<BankCardsService> bankCardServiceProvider) {
    return new BankCardDetailsHistoryRepositoryImpl_Factory(replicaClientProvider, bankCardServiceProvider);
  }

  /**
   * Lets callers build the repository without providers when both dependencies are already in
   * hand.
   */
  public static BankCardDetailsHistoryRepositoryImpl newInstance(ReplicaClient replicaClient,
      BankCardsService bankCardService) {
    return new BankCardDetailsHistoryRepositoryImpl(replicaClient, bankCardService);
  }
}
