/*
 * Builds RoutingPublicTransportDetailsExecutor instances for Dagger from two providers, a
 * DispatchersProvider and an AnalyticsManager. The graph calls get, which resolves both providers
 * and passes them to the constructor through newInstance. No state is kept beyond the two
 * providers.
 */
package ru.renremex.gorodpay.features.map.domain.routing.routingdetails.publictransportdetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class RoutingPublicTransportDetailsExecutor_Factory implements Factory<RoutingPublicTransportDetailsExecutor> {
  /**
   * Held as providers rather than values, so each executor receives whatever the binding yields at
   * the time get runs.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RoutingPublicTransportDetailsExecutor_Factory(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RoutingPublicTransportDetailsExecutor get() {
    // Dispatchers are resolved before analytics, matching the constructor's parameter order. Each
    // call creates a new executor.
    return newInstance(dispatchersProvider.get(), analyticsManagerProvider.get());
  }

  public static RoutingPublicTransportDetailsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RoutingPublicTransportDetailsExecutor_Factory(dispatchersProvider, analyticsManagerProvider);
  }

  /**
   * Static entry point that lets callers with ready instances build an executor without any
   * providers.
   */
  public static RoutingPublicTransportDetailsExecutor newInstance(
      DispatchersProvider dispatchersProvider, AnalyticsManager analyticsManager) {
    return new RoutingPublicTransportDetailsExecutor(dispatchersProvider, analyticsManager);
  }
}
