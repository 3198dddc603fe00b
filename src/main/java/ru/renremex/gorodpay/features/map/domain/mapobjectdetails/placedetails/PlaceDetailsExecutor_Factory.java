/*
 * Builds PlaceDetailsExecutor instances from a dispatchers provider and an analytics manager.
 * get() resolves both through their Providers and passes them to newInstance, which calls the
 * constructor. The static create and newInstance let a caller hold a reusable factory or construct
 * one executor from values it already has.
 */
package ru.renremex.gorodpay.features.map.domain.mapobjectdetails.placedetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class PlaceDetailsExecutor_Factory implements Factory<PlaceDetailsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PlaceDetailsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PlaceDetailsExecutor get() {
    // The dispatchers are resolved before the analytics manager, and every call yields a new
    // executor.
    return newInstance(dispatchersProvider.get(), analyticsManagerProvider.get());
  }

  public static PlaceDetailsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PlaceDetailsExecutor_Factory(dispatchersProvider, analyticsManagerProvider);
  }

  public static PlaceDetailsExecutor newInstance(DispatchersProvider dispatchersProvider,
      AnalyticsManager analyticsManager) {
    // The parameters are passed by position, so they must stay in the constructor's order.
    return new PlaceDetailsExecutor(dispatchersProvider, analyticsManager);
  }
}
