/*
 * Builds SupportBinder instances for Dagger from a SupportStore and a dispatchers provider. A
 * factory is obtained through create. Each get call queries both Providers again and passes the
 * results to newInstance, which is the only place that calls the binder constructor.
 */
package ru.renremex.gorodpay.common.presentation.support;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.common.domain.support.SupportStore;

public final class SupportBinder_Factory implements Factory<SupportBinder> {
  private final Provider<SupportStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public SupportBinder_Factory(Provider<SupportStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SupportBinder get() {
    // The store is fetched before the dispatchers. Sharing between calls depends on how the
    // Providers are scoped.
    return newInstance(storeProvider.get(), dispatchersProvider.get());
  }

  public static SupportBinder_Factory create(Provider<SupportStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SupportBinder_Factory(storeProvider, dispatchersProvider);
  }

  /**
   * Static so a binder can be built from ready values without Providers.
   */
  public static SupportBinder newInstance(SupportStore store,
      DispatchersProvider dispatchersProvider) {
    return new SupportBinder(store, dispatchersProvider);
  }
}
