/*
 * Builds RoutingMapDetailsBinder instances for Dagger from five injected providers. The
 * constructor only stores the providers. Each get() call asks every provider for a value in a
 * fixed order and hands the values to newInstance, the single place the binder constructor is
 * called. create is a static shorthand for the constructor, so callers can wire the factory
 * without using new.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.routingdetails.routingmapdetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.features.map.domain.routing.routingdetails.routingmapdetails.RoutingMapDetailsStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class RoutingMapDetailsBinder_Factory implements Factory<RoutingMapDetailsBinder> {
  /**
   * Each provider is read once per get() call, never at construction time.
   */
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<RoutingMapDetailsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public RoutingMapDetailsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<RoutingMapDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RoutingMapDetailsBinder get() {
    // Nothing is cached here, so two get() calls produce two distinct binders; any sharing comes
    // only from how the providers scope their own values.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), messageServiceProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static RoutingMapDetailsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<RoutingMapDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new RoutingMapDetailsBinder_Factory(routerProvider, featuresMediatorProvider, messageServiceProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Can be called without any providers; it passes the five values to the RoutingMapDetailsBinder
   * constructor in this same order: router, featuresMediator, messageService, store,
   * dispatchersProvider.
   */
  public static RoutingMapDetailsBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      MessageService messageService, RoutingMapDetailsStore store,
      DispatchersProvider dispatchersProvider) {
    return new RoutingMapDetailsBinder(router, featuresMediator, messageService, store, dispatchersProvider);
  }
}
