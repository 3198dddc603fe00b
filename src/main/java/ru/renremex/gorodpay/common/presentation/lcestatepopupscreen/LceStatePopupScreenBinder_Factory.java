/*
 * Builds LceStatePopupScreenBinder instances for Dagger from a store and a dispatchers provider. A
 * factory is obtained through create. Each get call then asks both Providers again and hands the
 * results to newInstance, which is the single place that calls the binder constructor.
 */
package ru.renremex.gorodpay.common.presentation.lcestatepopupscreen;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.common.domain.lcestatepopupscreen.LceStatePopupScreenStore;

public final class LceStatePopupScreenBinder_Factory implements Factory<LceStatePopupScreenBinder> {
  private final Provider<LceStatePopupScreenStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public LceStatePopupScreenBinder_Factory(Provider<LceStatePopupScreenStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LceStatePopupScreenBinder get() {
    // The store is fetched before the dispatchers. Whether each call yields fresh objects depends
    // on how the Providers are scoped.
    return newInstance(storeProvider.get(), dispatchersProvider.get());
  }

  public static LceStatePopupScreenBinder_Factory create(
      Provider<LceStatePopupScreenStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new LceStatePopupScreenBinder_Factory(storeProvider, dispatchersProvider);
  }

  /**
   * Static so callers can build a binder from ready values without any Provider.
   */
  public static LceStatePopupScreenBinder newInstance(LceStatePopupScreenStore store,
      DispatchersProvider dispatchersProvider) {
    return new LceStatePopupScreenBinder(store, dispatchersProvider);
  }
}
