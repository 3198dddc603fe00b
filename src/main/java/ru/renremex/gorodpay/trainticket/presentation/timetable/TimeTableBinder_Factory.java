/*
 * Builds TimeTableBinder objects for Dagger from five providers: router, features mediator,
 * timetable store, dispatchers provider and message service. The providers are kept unresolved
 * until get runs. get resolves each provider once and passes the values to newInstance in
 * constructor order. newInstance alone calls the binder constructor.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.trainticket.domain.timetable.TimeTableStore;

public final class TimeTableBinder_Factory implements Factory<TimeTableBinder> {
  /**
   * Providers are stored instead of values so no dependency is built before a binder is requested.
   */
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<TimeTableStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<MessageService> messageServiceProvider;

  public TimeTableBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<TimeTableStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<MessageService> messageServiceProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public TimeTableBinder get() {
    // Creates a new binder on each call with no caching; if any provider fails, no binder is made.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get(), messageServiceProvider.get());
  }

  /**
   * Static way to obtain this factory from the same five providers, in the same order.
   */
  public static TimeTableBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<TimeTableStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<MessageService> messageServiceProvider) {
    return new TimeTableBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider, messageServiceProvider);
  }

  /**
   * Builds a binder directly from resolved dependencies; get uses this after reading its
   * providers.
   */
  public static TimeTableBinder newInstance(AppRouter router, FeaturesMediator mediator,
      TimeTableStore store, DispatchersProvider dispatchersProvider,
      MessageService messageService) {
    return new TimeTableBinder(router, mediator, store, dispatchersProvider, messageService);
  }
}
