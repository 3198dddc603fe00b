/*
 * Dagger factory that builds a new NotificationsBinder on every get call. It takes a router, a
 * features mediator, the notifications store and a dispatchers provider from four providers held
 * since construction. create wraps the providers, get resolves each one at call time, and
 * newInstance is the only place that calls the NotificationsBinder constructor. A change to that
 * constructor therefore has to be mirrored in newInstance and in the provider fields. The factory
 * caches nothing, so any sharing of binders must come from the component that owns it.
 */
package ru.renremex.gorodpay.notifications.presentation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.notifications.domain.NotificationsStore;

public final class NotificationsBinder_Factory implements Factory<NotificationsBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<NotificationsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public NotificationsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<NotificationsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public NotificationsBinder get() {
    // All four providers are asked again on each call; whether they return shared or fresh objects
    // depends on those providers, not on this factory.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static NotificationsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<NotificationsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new NotificationsBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Parameter order must match the NotificationsBinder constructor: router, mediator, store, then
   * dispatchers.
   */
  public static NotificationsBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      NotificationsStore store, DispatchersProvider dispatchersProvider) {
    return new NotificationsBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
