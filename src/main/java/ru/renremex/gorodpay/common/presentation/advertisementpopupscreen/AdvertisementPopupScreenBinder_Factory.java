/*
 * Builds an AdvertisementPopupScreenBinder from an AdvertisementPopupScreenStore and a
 * DispatchersProvider, both taken from injected providers. Each get() call asks both providers
 * again and passes the results to newInstance. The factory never keeps a binder, so whether
 * callers share one depends only on the providers given to create.
 */
package ru.renremex.gorodpay.common.presentation.advertisementpopupscreen;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.common.domain.advertisementpopupscreen.AdvertisementPopupScreenStore;

public final class AdvertisementPopupScreenBinder_Factory implements Factory<AdvertisementPopupScreenBinder> {
  private final Provider<AdvertisementPopupScreenStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public AdvertisementPopupScreenBinder_Factory(Provider<AdvertisementPopupScreenStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AdvertisementPopupScreenBinder get() {
    // Providers are read in constructor order, store first and then dispatchers, and each call can
    // return a distinct binder.
    return newInstance(storeProvider.get(), dispatchersProvider.get());
  }

  public static AdvertisementPopupScreenBinder_Factory create(
      Provider<AdvertisementPopupScreenStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new AdvertisementPopupScreenBinder_Factory(storeProvider, dispatchersProvider);
  }

  /**
   * Lets callers that already hold a store and dispatchers build a binder without going through
   * providers.
   */
  public static AdvertisementPopupScreenBinder newInstance(AdvertisementPopupScreenStore store,
      DispatchersProvider dispatchersProvider) {
    return new AdvertisementPopupScreenBinder(store, dispatchersProvider);
  }
}
