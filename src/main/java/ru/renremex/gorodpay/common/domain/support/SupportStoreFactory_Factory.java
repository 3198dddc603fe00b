/*
 * Dagger factory that builds a SupportStoreFactory from a DispatchersProvider and an MVIKotlin
 * StoreFactory, both fetched through providers. Every get() call asks both providers again and
 * constructs a new SupportStoreFactory. Nothing is cached here, so any sharing of instances
 * depends on how the providers passed to create() are scoped.
 */
package ru.renremex.gorodpay.common.domain.support;

import com.dravotra.mvi.common.DispatchersProvider;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportStoreFactory_Factory implements Factory<SupportStoreFactory> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<StoreFactory> storeFactoryProvider;

  public SupportStoreFactory_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<StoreFactory> storeFactoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.storeFactoryProvider = storeFactoryProvider;
  }

  @Override
  public SupportStoreFactory get() {
    // The providers are resolved in constructor order, dispatchers first and then the store
    // factory, immediately before construction.
    return newInstance(dispatchersProvider.get(), storeFactoryProvider.get());
  }

  public static SupportStoreFactory_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<StoreFactory> storeFactoryProvider) {
    return new SupportStoreFactory_Factory(dispatchersProvider, storeFactoryProvider);
  }

  /**
   * This static route skips the Provider indirection for callers that already hold both
   * dependencies.
   */
  public static SupportStoreFactory newInstance(DispatchersProvider dispatchers,
      StoreFactory storeFactory) {
    return new SupportStoreFactory(dispatchers, storeFactory);
  }
}
