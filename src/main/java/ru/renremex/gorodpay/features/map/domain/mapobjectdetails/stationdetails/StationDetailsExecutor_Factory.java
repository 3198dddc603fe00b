/*
 * Builds StationDetailsExecutor instances for injection: get() pulls a DispatchersProvider and an
 * AnalyticsManager from their providers and passes them to newInstance, which calls the
 * constructor. create() wraps the two providers, and newInstance can also be called directly with
 * values the caller already has.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.stationdetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class StationDetailsExecutor_Factory implements Factory<StationDetailsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public StationDetailsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public StationDetailsExecutor get() {
    // Both dependencies are resolved on each get(), and a new executor is built every time, since
    // this factory holds none between calls.
    return newInstance(dispatchersProvider.get(), analyticsManagerProvider.get());
  }

  public static StationDetailsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new StationDetailsExecutor_Factory(dispatchersProvider, analyticsManagerProvider);
  }

  /**
   * Argument order must match the StationDetailsExecutor constructor, with dispatchers first and
   * analytics second.
   */
  public static StationDetailsExecutor newInstance(DispatchersProvider dispatchersProvider,
      AnalyticsManager analyticsManager) {
    return new StationDetailsExecutor(dispatchersProvider, analyticsManager);
  }
}
