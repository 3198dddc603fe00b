/*
 * Builds an AdvertisementPopupScreenStoreFactory from an MVIKotlin StoreFactory, a set of intent
 * executor delegates typed to the popup's Intent and Label, and a DispatchersProvider. get
 * resolves the three providers lazily, at call time, and passes them to newInstance, which calls
 * the constructor directly. Unlike the bottom sheet factory, the constructor takes the store
 * factory first, so the parameter order here differs from that class.
 */
package ru.renremex.gorodpay.common.domain.advertisementpopupscreen;

import com.dravotra.mvi.common.DispatchersProvider;
import com.dravotra.mvi.common.IntentExecutorDelegate;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class AdvertisementPopupScreenStoreFactory_Factory implements Factory<AdvertisementPopupScreenStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  /**
   * The delegate set is passed through exactly as the provider returns it; duplicates are
   * impossible in a Set, and an empty set is not rejected here.
   */
  private final Provider<Set<IntentExecutorDelegate<AdvertisementPopupScreenStore.Intent, Object, Object, AdvertisementPopupScreenStore.Label>>> intentDelegatesProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public AdvertisementPopupScreenStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<Set<IntentExecutorDelegate<AdvertisementPopupScreenStore.Intent, Object, Object, AdvertisementPopupScreenStore.Label>>> intentDelegatesProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.intentDelegatesProvider = intentDelegatesProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AdvertisementPopupScreenStoreFactory get() {
    // The order is store factory, delegates, dispatchers, matching the constructor; swapping the
    // two providers of different types would not compile.
    return newInstance(storeFactoryProvider.get(), intentDelegatesProvider.get(), dispatchersProvider.get());
  }

  public static AdvertisementPopupScreenStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<Set<IntentExecutorDelegate<AdvertisementPopupScreenStore.Intent, Object, Object, AdvertisementPopupScreenStore.Label>>> intentDelegatesProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new AdvertisementPopupScreenStoreFactory_Factory(storeFactoryProvider, intentDelegatesProvider, dispatchersProvider);
  }

  /**
   * Lets a caller build the factory directly from the three values, skipping the providers.
   */
  public static AdvertisementPopupScreenStoreFactory newInstance(StoreFactory storeFactory,
      Set<IntentExecutorDelegate<AdvertisementPopupScreenStore.Intent, Object, Object, AdvertisementPopupScreenStore.Label>> intentDelegates,
      DispatchersProvider dispatchersProvider) {
    return new AdvertisementPopupScreenStoreFactory(storeFactory, intentDelegates, dispatchersProvider);
  }
}
