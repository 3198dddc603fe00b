/*
 * Produces a TicketDetailsBinder from router, features mediator, TicketDetailsStore and
 * dispatchers providers. Every get() reads each provider once and forwards the four values to
 * newInstance, which calls the constructor. create() is a static wrapper around the constructor,
 * and newInstance serves callers that already have the dependencies.
 */
package ru.renremex.gorodpay.rates.presentation.ticket;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.rates.domain.ticket.TicketDetailsStore;

public final class TicketDetailsBinder_Factory implements Factory<TicketDetailsBinder> {
  /**
   * Providers are kept instead of values so lookup happens per get(); sharing across calls follows
   * each binding's scope.
   */
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<TicketDetailsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public TicketDetailsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<TicketDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TicketDetailsBinder get() {
    // The order must stay router, mediator, store, dispatchers to match newInstance and the
    // TicketDetailsBinder constructor.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static TicketDetailsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<TicketDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new TicketDetailsBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Direct construction from ready values, with no provider involved.
   */
  public static TicketDetailsBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      TicketDetailsStore store, DispatchersProvider dispatchersProvider) {
    return new TicketDetailsBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
