/*
 * Creates MetroStationDetailsBinder instances from four providers: a router, a MessageService, a
 * MetroStationDetailsStore and a dispatchers provider. The constructor only keeps the providers.
 * Each get() call takes a value from every provider and passes them in order to newInstance, which
 * calls the binder's constructor. The static create builds the factory, and newInstance builds a
 * binder directly from values the caller already has.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.metrostationdetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails.MetroStationDetailsStore;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class MetroStationDetailsBinder_Factory implements Factory<MetroStationDetailsBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<MetroStationDetailsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public MetroStationDetailsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<MetroStationDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MetroStationDetailsBinder get() {
    // The providers are asked again on every call, so each binder gets whatever those providers
    // return at that moment. Shared or fresh instances depend on their scoping, not on this
    // factory.
    return newInstance(routerProvider.get(), messageServiceProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static MetroStationDetailsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<MetroStationDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MetroStationDetailsBinder_Factory(routerProvider, messageServiceProvider, storeProvider, dispatchersProvider);
  }

  public static MetroStationDetailsBinder newInstance(AppRouter router,
      MessageService messageService, MetroStationDetailsStore store,
      DispatchersProvider dispatchersProvider) {
    // The argument order matches the MetroStationDetailsBinder constructor: router, message
    // service, store, dispatchers.
    return new MetroStationDetailsBinder(router, messageService, store, dispatchersProvider);
  }
}
