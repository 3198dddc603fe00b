/*
 * Builds MetroStationDetailsExecutor instances from a dispatchers provider and an analytics
 * manager. get() resolves both dependencies through their Providers and passes them to
 * newInstance, which calls the constructor. The static create and newInstance let a caller either
 * hold a reusable factory or build one executor directly from values it already has.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.metrostationdetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class MetroStationDetailsExecutor_Factory implements Factory<MetroStationDetailsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MetroStationDetailsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MetroStationDetailsExecutor get() {
    // Arguments are evaluated left to right, so the dispatchers are resolved before the analytics
    // manager, and every call builds a new executor.
    return newInstance(dispatchersProvider.get(), analyticsManagerProvider.get());
  }

  public static MetroStationDetailsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MetroStationDetailsExecutor_Factory(dispatchersProvider, analyticsManagerProvider);
  }

  public static MetroStationDetailsExecutor newInstance(DispatchersProvider dispatchersProvider,
      AnalyticsManager analyticsManager) {
    // The argument order must match the executor's constructor, since both parameters are passed
    // positionally.
    return new MetroStationDetailsExecutor(dispatchersProvider, analyticsManager);
  }
}
