/*
 * Builds PromotionRepositoryImpl for Dagger from a ReplicaClient provider and a PromotionsService
 * provider. Both are resolved on each get() call and handed to newInstance, the only place the
 * repository constructor is called. No instance is cached here, so any sharing must come from how
 * the providers or this binding are scoped.
 */
package ru.renremex.gorodpay.features.promotions.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

public final class PromotionRepositoryImpl_Factory implements Factory<PromotionRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<PromotionsService> serviceProvider;

  public PromotionRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<PromotionsService> serviceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PromotionRepositoryImpl get() {
    // Providers are resolved in constructor order: the client first, then the service.
    return newInstance(replicaClientProvider.get(), serviceProvider.get());
  }

  public static PromotionRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider, Provider<PromotionsService> serviceProvider) {
    return new PromotionRepositoryImpl_Factory(replicaClientProvider, serviceProvider);
  }

  public static PromotionRepositoryImpl newInstance(ReplicaClient replicaClient,
      PromotionsService service) {
    return new PromotionRepositoryImpl(replicaClient, service);
  }
}
