/*
 * Builds StationDetailsBinder instances for Dagger. The factory holds one Provider per binder
 * constructor dependency. Each get() call pulls a value from every provider and passes them to
 * newInstance, which calls the binder constructor. create() is the static way to wire the factory.
 * No binder is ever cached here, so every get() call yields a new StationDetailsBinder.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.stationdetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails.StationDetailsStore;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class StationDetailsBinder_Factory implements Factory<StationDetailsBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<StationDetailsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public StationDetailsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<StationDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public StationDetailsBinder get() {
    // Providers are queried in constructor-parameter order: router, message service, store,
    // dispatchers. An exception from any provider propagates, and no binder is built.
    return newInstance(routerProvider.get(), messageServiceProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static StationDetailsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<StationDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new StationDetailsBinder_Factory(routerProvider, messageServiceProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Static so code that already holds resolved dependencies can build a binder without a factory
   * instance or any Provider.
   */
  public static StationDetailsBinder newInstance(AppRouter router, MessageService messageService,
      StationDetailsStore store, DispatchersProvider dispatchersProvider) {
    return new StationDetailsBinder(router, messageService, store, dispatchersProvider);
  }
}
