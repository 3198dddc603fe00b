/*
 * Builds FavoritesExecutor instances for Dagger from eight dependency providers: dispatchers,
 * error handling, the favorites repository, app state and app events, map and location services,
 * and analytics. get() resolves each provider in a fixed order and passes the results to
 * newInstance, which calls the constructor directly. create is the static way to obtain the
 * factory from the same providers.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.main;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.features.map.data.favorites.FavoritesRepository;
import ru.renremex.gorodpay.features.map.data.location.LocationService;
import ru.renremex.gorodpay.features.map.data.main.MapService;

public final class FavoritesExecutor_Factory implements Factory<FavoritesExecutor> {
  /**
   * Each field holds a Provider rather than the dependency itself, which defers building that
   * dependency until get() runs.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FavoritesRepository> repositoryProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<MapService> mapServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The constructor only stores the providers and resolves none of them, so a dependency that
   * cannot yet be built does not fail here.
   */
  public FavoritesExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FavoritesRepository> repositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<MapService> mapServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.mapServiceProvider = mapServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public FavoritesExecutor get() {
    // On every call each provider's get() runs in argument order, dispatchers first and analytics
    // last. newInstance always calls new, so each call returns a fresh FavoritesExecutor.
    return newInstance(dispatchersProvider.get(), errorHandlerProvider.get(), repositoryProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), mapServiceProvider.get(), locationServiceProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers in the same order.
   */
  public static FavoritesExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FavoritesRepository> repositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<MapService> mapServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new FavoritesExecutor_Factory(dispatchersProvider, errorHandlerProvider, repositoryProvider, appStateSourceProvider, appEventsHandlerProvider, mapServiceProvider, locationServiceProvider, analyticsManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers holding instances instead of
   * providers can use it. Its argument order must match the FavoritesExecutor constructor exactly.
   */
  public static FavoritesExecutor newInstance(DispatchersProvider dispatchersProvider,
      ErrorHandler errorHandler, FavoritesRepository repository, AppStateSource appStateSource,
      AppEventsHandler appEventsHandler, MapService mapService, LocationService locationService,
      AnalyticsManager analyticsManager) {
    return new FavoritesExecutor(dispatchersProvider, errorHandler, repository, appStateSource, appEventsHandler, mapService, locationService, analyticsManager);
  }
}
