/*
 * Builds TicketDetailsBinder objects for Dagger from five providers: router, features mediator,
 * ticket details store, dispatchers provider and activity provider. The providers are stored
 * unresolved at construction and read only inside get. Each get asks every provider once and hands
 * the values, in constructor order, to newInstance, which calls the binder constructor. Whether
 * those values are fresh or shared depends on how each provider is scoped.
 */
package ru.renremex.gorodpay.trainticket.presentation.ticketdetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.activity.ActivityProvider;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.trainticket.domain.ticketdetails.TicketDetailsStore;

public final class TicketDetailsBinder_Factory implements Factory<TicketDetailsBinder> {
  /**
   * Providers are held rather than values, so a dependency is not built until a binder is actually
   * requested.
   */
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<TicketDetailsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ActivityProvider> activityProvider;

  public TicketDetailsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<TicketDetailsStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<ActivityProvider> activityProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public TicketDetailsBinder get() {
    // Nothing is cached: two calls produce two binders, and if any provider throws, no binder is
    // created.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get(), activityProvider.get());
  }

  /**
   * Static alternative to the constructor; takes the same five providers in the same order.
   */
  public static TicketDetailsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<TicketDetailsStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<ActivityProvider> activityProvider) {
    return new TicketDetailsBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider, activityProvider);
  }

  /**
   * Lets callers that already hold the five dependencies build a binder directly, skipping the
   * providers; get also routes through here.
   */
  public static TicketDetailsBinder newInstance(AppRouter router, FeaturesMediator mediator,
      TicketDetailsStore store, DispatchersProvider dispatchersProvider,
      ActivityProvider activityProvider) {
    return new TicketDetailsBinder(router, mediator, store, dispatchersProvider, activityProvider);
  }
}
