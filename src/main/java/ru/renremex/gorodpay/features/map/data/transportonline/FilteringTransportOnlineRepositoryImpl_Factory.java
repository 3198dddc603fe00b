/*
 * Produces FilteringTransportOnlineRepositoryImpl for Dagger by combining a ReplicaClient with a
 * FilteringTransportOnlineService. The two providers are kept as given and read only when get
 * runs. newInstance then calls the repository constructor with the resolved pair.
 */
package ru.renremex.gorodpay.features.map.data.transportonline;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

public final class FilteringTransportOnlineRepositoryImpl_Factory implements Factory<FilteringTransportOnlineRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<FilteringTransportOnlineService> serviceProvider;

  public FilteringTransportOnlineRepositoryImpl_Factory(
      Provider<ReplicaClient> replicaClientProvider,
      Provider<FilteringTransportOnlineService> serviceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FilteringTransportOnlineRepositoryImpl get() {
    // Both providers are read on every call, so each call returns a distinct repository that wraps
    // whatever client and service the providers return at that moment.
    return newInstance(replicaClientProvider.get(), serviceProvider.get());
  }

  public static FilteringTransportOnlineRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider,
      Provider<FilteringTransportOnlineService> serviceProvider) {
    return new FilteringTransportOnlineRepositoryImpl_Factory(replicaClientProvider, serviceProvider);
  }

  public static FilteringTransportOnlineRepositoryImpl newInstance(ReplicaClient replicaClient,
      FilteringTransportOnlineService service) {
    return new FilteringTransportOnlineRepositoryImpl(replicaClient, service);
  }
}
