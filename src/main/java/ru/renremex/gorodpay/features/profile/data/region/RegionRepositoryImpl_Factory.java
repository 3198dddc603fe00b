/*
 * Builds RegionRepositoryImpl from a ReplicaClient and the SettingsService. get resolves both
 * providers and passes them to newInstance, the one place the constructor is called, so
 * construction through create and through the static method stays the same.
 */
package ru.renremex.gorodpay.features.profile.data.region;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

import ru.renremex.gorodpay.features.profile.data.SettingsService;

public final class RegionRepositoryImpl_Factory implements Factory<RegionRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<SettingsService> serviceProvider;

  public RegionRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<SettingsService> serviceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public RegionRepositoryImpl get() {
    // The ReplicaClient is resolved before the service, and both are fetched again from their
    // providers on every call, so any scoping depends on those bindings.
    return newInstance(replicaClientProvider.get(), serviceProvider.get());
  }

  public static RegionRepositoryImpl_Factory create(Provider<ReplicaClient> replicaClientProvider,
      Provider<SettingsService> serviceProvider) {
    return new RegionRepositoryImpl_Factory(replicaClientProvider, serviceProvider);
  }

  public static RegionRepositoryImpl newInstance(ReplicaClient replicaClient,
      SettingsService service) {
    return new RegionRepositoryImpl(replicaClient, service);
  }
}
