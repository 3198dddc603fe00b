/*
 * Creates StoriesRepositoryImpl instances from three dependencies: a ReplicaClient, a
 * StoriesService and a base URL string. The factory only stores providers. Each get() resolves all
 * of them and builds a new repository through newInstance, which can also be called with ready
 * values.
 */
package ru.renremex.gorodpay.core.data.api.stories;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

public final class StoriesRepositoryImpl_Factory implements Factory<StoriesRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<StoriesService> serviceProvider;

  /**
   * A plain String provider whose current value is passed to the repository as its baseUrl
   * argument.
   */
  private final Provider<String> baseUrlProvider;

  public StoriesRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<StoriesService> serviceProvider, Provider<String> baseUrlProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public StoriesRepositoryImpl get() {
    // The three providers are resolved in constructor parameter order, and each call yields a new
    // StoriesRepositoryImpl.
    return newInstance(replicaClientProvider.get(), serviceProvider.get(), baseUrlProvider.get());
  }

  public static StoriesRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider, Provider<StoriesService> serviceProvider,
      Provider<String> baseUrlProvider) {
    return new StoriesRepositoryImpl_Factory(replicaClientProvider, serviceProvider, baseUrlProvider);
  }

  /**
   * Takes ready values and performs no null checks before calling the constructor.
   */
  public static StoriesRepositoryImpl newInstance(ReplicaClient replicaClient,
      StoriesService service, String baseUrl) {
    return new StoriesRepositoryImpl(replicaClient, service, baseUrl);
  }
}
