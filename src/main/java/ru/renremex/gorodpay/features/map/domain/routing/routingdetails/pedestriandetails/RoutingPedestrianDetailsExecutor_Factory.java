/*
 * Builds RoutingPedestrianDetailsExecutor instances for Dagger from a DispatchersProvider and an
 * AnalyticsManager, the same way as the car-details executor factory. The constructor and create()
 * only keep the providers. get() resolves both on each call and hands them to newInstance, which
 * calls the executor's constructor.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.pedestriandetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class RoutingPedestrianDetailsExecutor_Factory implements Factory<RoutingPedestrianDetailsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Analytics are injected rather than looked up, so the executor uses whichever AnalyticsManager
   * the graph binds.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RoutingPedestrianDetailsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RoutingPedestrianDetailsExecutor get() {
    return newInstance(dispatchersProvider.get(), analyticsManagerProvider.get());
  }

  public static RoutingPedestrianDetailsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RoutingPedestrianDetailsExecutor_Factory(dispatchersProvider, analyticsManagerProvider);
  }

  /**
   * Callable without Dagger, for instance to build an executor with dependencies made by hand.
   */
  public static RoutingPedestrianDetailsExecutor newInstance(DispatchersProvider dispatchersProvider,
      AnalyticsManager analyticsManager) {
    return new RoutingPedestrianDetailsExecutor(dispatchersProvider, analyticsManager);
  }
}
