/*
 * Dagger factory for FavoritesRepositoryImpl, which combines a ReplicaClient, the FavoritesService
 * and an AnalyticsManager. get() resolves all three providers in constructor order and hands the
 * values to newInstance, which constructs the repository. create() wires the factory from
 * providers, while newInstance() takes dependencies that are already resolved.
 */
package ru.renremex.gorodpay.features.map.data.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class FavoritesRepositoryImpl_Factory implements Factory<FavoritesRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<FavoritesService> serviceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public FavoritesRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<FavoritesService> serviceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public FavoritesRepositoryImpl get() {
    // Each get() call resolves fresh values from the three providers and builds a new repository,
    // keeping nothing between calls.
    return newInstance(replicaClientProvider.get(), serviceProvider.get(), analyticsManagerProvider.get());
  }

  public static FavoritesRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider, Provider<FavoritesService> serviceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new FavoritesRepositoryImpl_Factory(replicaClientProvider, serviceProvider, analyticsManagerProvider);
  }

  /**
   * The argument order must match the FavoritesRepositoryImpl constructor. The three parameter
   * types all differ, so any mismatch fails to compile.
   */
  public static FavoritesRepositoryImpl newInstance(ReplicaClient replicaClient,
      FavoritesService service, AnalyticsManager analyticsManager) {
    return new FavoritesRepositoryImpl(replicaClient, service, analyticsManager);
  }
}
