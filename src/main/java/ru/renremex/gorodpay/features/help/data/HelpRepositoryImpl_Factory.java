/*
 * Dagger factory for HelpRepositoryImpl, which combines a ReplicaClient, the HelpService API and a
 * base URL string. Each get() resolves the three providers and builds a new repository.
 * newInstance does the same from values the caller already holds.
 */
package ru.renremex.gorodpay.features.help.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

public final class HelpRepositoryImpl_Factory implements Factory<HelpRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<HelpService> serviceProvider;

  /**
   * Plain String provider for the base URL, read only when get() runs.
   */
  private final Provider<String> baseUrlProvider;

  public HelpRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<HelpService> serviceProvider, Provider<String> baseUrlProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public HelpRepositoryImpl get() {
    // Order is client, then service, then URL, as the repository constructor expects.
    return newInstance(replicaClientProvider.get(), serviceProvider.get(), baseUrlProvider.get());
  }

  public static HelpRepositoryImpl_Factory create(Provider<ReplicaClient> replicaClientProvider,
      Provider<HelpService> serviceProvider, Provider<String> baseUrlProvider) {
    return new HelpRepositoryImpl_Factory(replicaClientProvider, serviceProvider, baseUrlProvider);
  }

  public static HelpRepositoryImpl newInstance(ReplicaClient replicaClient, HelpService service,
      String baseUrl) {
    return new HelpRepositoryImpl(replicaClient, service, baseUrl);
  }
}
