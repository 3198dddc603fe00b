/*
 * Builds FavoritePlacesExecutor instances for Dagger from just two providers, dispatchers and
 * analytics. get() resolves both and passes them to newInstance, which calls the constructor.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.places;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class FavoritePlacesExecutor_Factory implements Factory<FavoritePlacesExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers; neither is resolved until get() runs.
   */
  public FavoritePlacesExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public FavoritePlacesExecutor get() {
    // Both providers are queried on every call, so each get() returns a new executor rather than a
    // shared one.
    return newInstance(dispatchersProvider.get(), analyticsManagerProvider.get());
  }

  public static FavoritePlacesExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new FavoritePlacesExecutor_Factory(dispatchersProvider, analyticsManagerProvider);
  }

  /**
   * Accepts dependencies that are already resolved, and its argument order follows the
   * FavoritePlacesExecutor constructor.
   */
  public static FavoritePlacesExecutor newInstance(DispatchersProvider dispatchersProvider,
      AnalyticsManager analyticsManager) {
    return new FavoritePlacesExecutor(dispatchersProvider, analyticsManager);
  }
}
