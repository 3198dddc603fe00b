/*
 * Builds BankAppsRepositoryImpl from a ReplicaClient and two network services. The two service
 * types are the ones BankAppsDIModule supplies through the factories above, so a repository
 * request also resolves Retrofit through those bindings. The factory only stores providers, and
 * get() resolves all three before constructing.
 */
package ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

public final class BankAppsRepositoryImpl_Factory implements Factory<BankAppsRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<BankAppsService> serviceProvider;

  private final Provider<NspkBankAppsService> nspkServiceProvider;

  public BankAppsRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<BankAppsService> serviceProvider, Provider<NspkBankAppsService> nspkServiceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
    this.nspkServiceProvider = nspkServiceProvider;
  }

  @Override
  public BankAppsRepositoryImpl get() {
    // Providers are resolved in constructor-parameter order. If any one of them throws, no
    // repository is built.
    return newInstance(replicaClientProvider.get(), serviceProvider.get(), nspkServiceProvider.get());
  }

  public static BankAppsRepositoryImpl_Factory create(Provider<ReplicaClient> replicaClientProvider,
      Provider<BankAppsService> serviceProvider, Provider<NspkBankAppsService> nspkServiceProvider) {
    return new BankAppsRepositoryImpl_Factory(replicaClientProvider, serviceProvider, nspkServiceProvider);
  }

  /**
   * Static construction path for callers that already hold all three dependencies. The arguments
   * are passed through unchanged and in the same order.
   */
  public static BankAppsRepositoryImpl newInstance(ReplicaClient replicaClient,
      BankAppsService service, NspkBankAppsService nspkService) {
    return new BankAppsRepositoryImpl(replicaClient, service, nspkService);
  }
}
