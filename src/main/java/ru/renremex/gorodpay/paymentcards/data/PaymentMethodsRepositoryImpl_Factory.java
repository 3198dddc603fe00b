/*
 * Dagger factory that produces PaymentMethodsRepositoryImpl from a ReplicaClient, a
 * PaymentMethodsService and a BankAppsRepository. create stores the three providers, get resolves
 * all three on each call and passes them to newInstance, and newInstance is the only place that
 * calls the repository constructor. The factory keeps no instance, so every get returns a new
 * repository unless the component scopes the binding.
 */
package ru.renremex.gorodpay.paymentcards.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankAppsRepository;

public final class PaymentMethodsRepositoryImpl_Factory implements Factory<PaymentMethodsRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<PaymentMethodsService> serviceProvider;

  private final Provider<BankAppsRepository> bankRepositoryProvider;

  public PaymentMethodsRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<PaymentMethodsService> serviceProvider,
      Provider<BankAppsRepository> bankRepositoryProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
  }

  @Override
  public PaymentMethodsRepositoryImpl get() {
    // Argument order must match newInstance's parameters: client, service, then bank repository.
    return newInstance(replicaClientProvider.get(), serviceProvider.get(), bankRepositoryProvider.get());
  }

  public static PaymentMethodsRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider,
      Provider<PaymentMethodsService> serviceProvider,
      Provider<BankAppsRepository> bankRepositoryProvider) {
    return new PaymentMethodsRepositoryImpl_Factory(replicaClientProvider, serviceProvider, bankRepositoryProvider);
  }

  public static PaymentMethodsRepositoryImpl newInstance(ReplicaClient replicaClient,
      PaymentMethodsService service, BankAppsRepository bankRepository) {
    return new PaymentMethodsRepositoryImpl(replicaClient, service, bankRepository);
  }
}
