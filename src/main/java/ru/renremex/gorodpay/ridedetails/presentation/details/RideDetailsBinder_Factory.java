/*
 * Creates RideDetailsBinder instances that tie an AppRouter, a FeaturesMediator, a
 * RideDetailsStore and a DispatchersProvider together. get() pulls one value from each provider
 * and passes them through newInstance to the binder constructor. The store provider is the point
 * where the domain layer's RideDetailsStore reaches the presentation layer.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsStore;

public final class RideDetailsBinder_Factory implements Factory<RideDetailsBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  /**
   * This provider is resolved on every get(), so whether two binders share one store depends on
   * how it is bound.
   */
  private final Provider<RideDetailsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public RideDetailsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<RideDetailsStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RideDetailsBinder get() {
    // Argument order matches the binder constructor: router, features mediator, store,
    // dispatchers. newInstance always builds a fresh binder.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static RideDetailsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<RideDetailsStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return new RideDetailsBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static RideDetailsBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      RideDetailsStore store, DispatchersProvider dispatchers) {
    return new RideDetailsBinder(router, featuresMediator, store, dispatchers);
  }
}
