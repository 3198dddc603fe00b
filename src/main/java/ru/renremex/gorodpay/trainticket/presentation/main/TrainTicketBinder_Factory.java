/*
 * Builds TrainTicketBinder instances for Dagger from five providers: a router, a features
 * mediator, the TrainTicketStore, dispatchers and a message service. The providers are stored once
 * at construction. On each get() call the factory asks every provider for a value and passes the
 * values, in the constructor's order, to newInstance. newInstance then calls the binder
 * constructor. How each Provider is scoped decides whether a dependency is fresh or shared.
 */
package ru.renremex.gorodpay.trainticket.presentation.main;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.trainticket.domain.main.TrainTicketStore;

public final class TrainTicketBinder_Factory implements Factory<TrainTicketBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<TrainTicketStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<MessageService> messageServiceProvider;

  public TrainTicketBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<TrainTicketStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<MessageService> messageServiceProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public TrainTicketBinder get() {
    // A new TrainTicketBinder is built on every call, and this factory caches nothing between
    // calls.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get(), messageServiceProvider.get());
  }

  public static TrainTicketBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<TrainTicketStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<MessageService> messageServiceProvider) {
    return new TrainTicketBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider, messageServiceProvider);
  }

  /**
   * Takes already resolved values, so a binder can be built without wrapping its dependencies in
   * providers.
   */
  public static TrainTicketBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      TrainTicketStore store, DispatchersProvider dispatchers, MessageService messageService) {
    return new TrainTicketBinder(router, featuresMediator, store, dispatchers, messageService);
  }
}
