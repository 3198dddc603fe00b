/*
 * Builds PlaceDetailsBinder objects for Dagger from four providers: router, message service, store
 * and dispatchers. The constructor only stores the providers, and nothing is resolved until get()
 * runs. get() then asks each provider for a value and hands the values to newInstance. create is
 * the static way to wire the factory. newInstance is the one place that calls the binder
 * constructor, so a change to that constructor's parameters must be mirrored in newInstance, get
 * and both provider parameter lists.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails.PlaceDetailsStore;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class PlaceDetailsBinder_Factory implements Factory<PlaceDetailsBinder> {
  /**
   * Providers are held instead of values, so each get() call receives whatever each provider's own
   * scope yields, fresh or shared.
   */
  private final Provider<AppRouter> routerProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<PlaceDetailsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public PlaceDetailsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<MessageService> messageServiceProvider, Provider<PlaceDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PlaceDetailsBinder get() {
    // Resolves the providers left to right in constructor-argument order; if any provider throws,
    // no binder is built and the exception reaches the caller.
    return newInstance(routerProvider.get(), messageServiceProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static PlaceDetailsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<MessageService> messageServiceProvider, Provider<PlaceDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new PlaceDetailsBinder_Factory(routerProvider, messageServiceProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a binder can be built without any providers.
   */
  public static PlaceDetailsBinder newInstance(AppRouter router, MessageService messageService,
      PlaceDetailsStore store, DispatchersProvider dispatchers) {
    return new PlaceDetailsBinder(router, messageService, store, dispatchers);
  }
}
