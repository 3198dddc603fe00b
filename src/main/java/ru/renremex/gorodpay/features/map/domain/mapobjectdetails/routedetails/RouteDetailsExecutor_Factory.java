/*
 * Builds RouteDetailsExecutor instances from a dispatchers provider and an analytics manager.
 * get() resolves both through their Providers and hands them to newInstance, which calls the
 * constructor. The static create and newInstance serve callers that keep a reusable factory or
 * already hold both values.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.routedetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class RouteDetailsExecutor_Factory implements Factory<RouteDetailsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RouteDetailsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RouteDetailsExecutor get() {
    // The dispatchers are resolved first, then the analytics manager, and each call makes a new
    // executor.
    return newInstance(dispatchersProvider.get(), analyticsManagerProvider.get());
  }

  public static RouteDetailsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RouteDetailsExecutor_Factory(dispatchersProvider, analyticsManagerProvider);
  }

  public static RouteDetailsExecutor newInstance(DispatchersProvider dispatchersProvider,
      AnalyticsManager analyticsManager) {
    // The arguments are positional and must follow the constructor's parameter order.
    return new RouteDetailsExecutor(dispatchersProvider, analyticsManager);
  }
}
