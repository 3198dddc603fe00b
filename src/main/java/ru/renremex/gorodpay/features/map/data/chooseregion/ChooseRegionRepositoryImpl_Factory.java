/*
 * Dagger factory for ChooseRegionRepositoryImpl. It holds providers for a ReplicaClient and a
 * MapService. get() resolves both and passes them to newInstance, which calls the repository
 * constructor directly.
 */
package ru.renremex.gorodpay.features.map.data.chooseregion;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

import ru.renremex.gorodpay.features.map.data.main.MapService;

public final class ChooseRegionRepositoryImpl_Factory implements Factory<ChooseRegionRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<MapService> serviceProvider;

  public ChooseRegionRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<MapService> serviceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ChooseRegionRepositoryImpl get() {
    // Arguments are resolved in constructor order, ReplicaClient first and then MapService, and
    // each get() builds a new repository.
    return newInstance(replicaClientProvider.get(), serviceProvider.get());
  }

  public static ChooseRegionRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider, Provider<MapService> serviceProvider) {
    return new ChooseRegionRepositoryImpl_Factory(replicaClientProvider, serviceProvider);
  }

  /**
   * Unlike the module-backed factories, newInstance does no null check, because a constructor call
   * cannot yield null.
   */
  public static ChooseRegionRepositoryImpl newInstance(ReplicaClient replicaClient,
      MapService service) {
    return new ChooseRegionRepositoryImpl(replicaClient, service);
  }
}
