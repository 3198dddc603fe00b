/*
 * Builds RoutingMapExecutor objects for Dagger from six providers: dispatchers, an app state
 * source, location and route services, a taxi repository and an analytics manager. Unlike the main
 * routing executor, it takes no Context and no error handler. create stores the providers, get
 * resolves them all and constructs, and newInstance constructs from values that are already
 * resolved.
 */
package ru.renremex.gorodpay.features.map.domain.routing.map;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.features.map.data.location.LocationService;
import ru.renremex.gorodpay.features.map.data.routing.RouteService;
import ru.renremex.gorodpay.features.map.data.taxi.YandexTaxiRepository;

public final class RoutingMapExecutor_Factory implements Factory<RoutingMapExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<RouteService> routeServiceProvider;

  /**
   * Resolved like the other providers, only inside get(), so this repository is not requested
   * until an executor is actually built.
   */
  private final Provider<YandexTaxiRepository> yandexTaxiRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RoutingMapExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<YandexTaxiRepository> yandexTaxiRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.yandexTaxiRepositoryProvider = yandexTaxiRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RoutingMapExecutor get() {
    // Every call resolves all six providers in field order and returns a new executor. The
    // argument order must stay aligned with the RoutingMapExecutor constructor.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), locationServiceProvider.get(), routeServiceProvider.get(), yandexTaxiRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static RoutingMapExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<RouteService> routeServiceProvider,
      Provider<YandexTaxiRepository> yandexTaxiRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Only keeps the providers. No dependency is resolved here.
    return new RoutingMapExecutor_Factory(dispatchersProvider, appStateSourceProvider, locationServiceProvider, routeServiceProvider, yandexTaxiRepositoryProvider, analyticsManagerProvider);
  }

  public static RoutingMapExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, LocationService locationService, RouteService routeService,
      YandexTaxiRepository yandexTaxiRepository, AnalyticsManager analyticsManager) {
    // Passes the arguments straight through without null checks.
    return new RoutingMapExecutor(dispatchersProvider, appStateSource, locationService, routeService, yandexTaxiRepository, analyticsManager);
  }
}
