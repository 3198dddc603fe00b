/*
 * Builds RoutingCarDetailsExecutor instances for Dagger from a DispatchersProvider and an
 * AnalyticsManager. get() resolves both providers on each call and passes them to newInstance,
 * which calls the constructor directly. create() wraps the two providers so the graph can hold
 * this factory.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.cardetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class RoutingCarDetailsExecutor_Factory implements Factory<RoutingCarDetailsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RoutingCarDetailsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RoutingCarDetailsExecutor get() {
    // Dependencies are resolved in constructor order, dispatchers first and then analytics. A new
    // executor is built on every call.
    return newInstance(dispatchersProvider.get(), analyticsManagerProvider.get());
  }

  public static RoutingCarDetailsExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RoutingCarDetailsExecutor_Factory(dispatchersProvider, analyticsManagerProvider);
  }

  /**
   * Callable without Dagger to build an executor from dependencies supplied by hand.
   */
  public static RoutingCarDetailsExecutor newInstance(DispatchersProvider dispatchersProvider,
      AnalyticsManager analyticsManager) {
    return new RoutingCarDetailsExecutor(dispatchersProvider, analyticsManager);
  }
}
