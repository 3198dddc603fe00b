/*
 * Builds AddFavoriteRouteExecutor instances for Dagger from three providers: dispatchers, the
 * initial screen model and the analytics manager. get() pulls a value from each provider on every
 * call and passes them to newInstance in constructor order; create and newInstance are static so
 * callers can build either the factory or an executor directly.
 */
package ru.renremex.gorodpay.trainticket.domain.addfavoriteroute;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddFavoriteRouteExecutor_Factory implements Factory<AddFavoriteRouteExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AddFavoriteRouteScreenModel> initialModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AddFavoriteRouteExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AddFavoriteRouteScreenModel> initialModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.initialModelProvider = initialModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AddFavoriteRouteExecutor get() {
    // Each call builds a new executor; nothing is cached in this factory.
    return newInstance(dispatchersProvider.get(), initialModelProvider.get(), analyticsManagerProvider.get());
  }

  public static AddFavoriteRouteExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AddFavoriteRouteScreenModel> initialModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AddFavoriteRouteExecutor_Factory(dispatchersProvider, initialModelProvider, analyticsManagerProvider);
  }

  public static AddFavoriteRouteExecutor newInstance(DispatchersProvider dispatchersProvider,
      AddFavoriteRouteScreenModel initialModel, AnalyticsManager analyticsManager) {
    // Plain constructor call with no null checks, so any null argument reaches the executor
    // unchanged.
    return new AddFavoriteRouteExecutor(dispatchersProvider, initialModel, analyticsManager);
  }
}
