/*
 * Creates RouteRepositoryImpl from a ReplicaClient alone; unlike the other train ticket
 * repositories here, it takes no TrainTicketService.
 */
package ru.renremex.gorodpay.trainticket.data.route;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

public final class RouteRepositoryImpl_Factory implements Factory<RouteRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  public RouteRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider) {
    this.replicaClientProvider = replicaClientProvider;
  }

  @Override
  public RouteRepositoryImpl get() {
    // Resolves the client only when a repository is requested, not when the factory is built.
    return newInstance(replicaClientProvider.get());
  }

  public static RouteRepositoryImpl_Factory create(Provider<ReplicaClient> replicaClientProvider) {
    return new RouteRepositoryImpl_Factory(replicaClientProvider);
  }

  public static RouteRepositoryImpl newInstance(ReplicaClient replicaClient) {
    return new RouteRepositoryImpl(replicaClient);
  }
}
