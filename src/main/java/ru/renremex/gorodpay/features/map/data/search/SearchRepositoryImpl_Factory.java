/*
 * Supplies SearchRepositoryImpl instances to Dagger from four providers: a ReplicaClient, a
 * MapService, a LocationService and a RecentSearchesService. The factory object, built through
 * create or the constructor, keeps the providers and resolves them only when get is called.
 * newInstance is the static path that takes already resolved values and calls the repository
 * constructor directly.
 */
package ru.renremex.gorodpay.features.map.data.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

import ru.renremex.gorodpay.features.map.data.location.LocationService;
import ru.renremex.gorodpay.features.map.data.main.MapService;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<MapService> mapServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  /**
   * Supplies the RecentSearchesService, which is the last constructor argument.
   */
  private final Provider<RecentSearchesService> serviceProvider;

  public SearchRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<MapService> mapServiceProvider, Provider<LocationService> locationServiceProvider,
      Provider<RecentSearchesService> serviceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.mapServiceProvider = mapServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Every call resolves all four providers in constructor order and hands the values to
    // newInstance, so each call yields a separate SearchRepositoryImpl.
    return newInstance(replicaClientProvider.get(), mapServiceProvider.get(), locationServiceProvider.get(), serviceProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider, Provider<MapService> mapServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<RecentSearchesService> serviceProvider) {
    return new SearchRepositoryImpl_Factory(replicaClientProvider, mapServiceProvider, locationServiceProvider, serviceProvider);
  }

  public static SearchRepositoryImpl newInstance(ReplicaClient replicaClient,
      MapService mapService, LocationService locationService,
      RecentSearchesService service) {
    return new SearchRepositoryImpl(replicaClient, mapService, locationService, service);
  }
}
