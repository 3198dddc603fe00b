/*
 * Builds TicketsBinder objects for Dagger from four providers: router, features mediator, tickets
 * store and dispatchers provider. The providers are kept unresolved until get runs. Each get
 * resolves all four once and passes them, in constructor order, to newInstance.
 */
package ru.renremex.gorodpay.trainticket.presentation.tickets;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.trainticket.domain.tickets.TicketsStore;

public final class TicketsBinder_Factory implements Factory<TicketsBinder> {
  /**
   * Holding providers instead of values delays building each dependency until a binder is
   * requested.
   */
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<TicketsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public TicketsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<TicketsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TicketsBinder get() {
    // Builds a new binder on every call; an exception from any provider stops creation.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static way to obtain this factory from the same four providers.
   */
  public static TicketsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<TicketsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new TicketsBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Builds a binder from dependencies already in hand; get calls this after resolving its
   * providers.
   */
  public static TicketsBinder newInstance(AppRouter router, FeaturesMediator mediator,
      TicketsStore store, DispatchersProvider dispatchersProvider) {
    return new TicketsBinder(router, mediator, store, dispatchersProvider);
  }
}
