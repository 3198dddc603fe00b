/*
 * Creates ChoosePointOnMapExecutor instances from nine injected dependencies: dispatchers, the
 * favorites repository, app state source and events handler, error handler, location service, user
 * info, map service and analytics. Each dependency is held as a Provider and resolved only when
 * get() runs, which then passes the nine values to newInstance and so to the executor constructor.
 * create() and the public constructor do the same wrapping, while newInstance serves callers that
 * already have plain values.
 */
package ru.renremex.gorodpay.features.map.domain.routing.choosepointonmap;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.core.domain.userinfo.UserInfoProvider;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.features.map.data.favorites.FavoritesRepository;
import ru.renremex.gorodpay.features.map.data.location.LocationService;
import ru.renremex.gorodpay.features.map.data.main.MapService;

public final class ChoosePointOnMapExecutor_Factory implements Factory<ChoosePointOnMapExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationService> locationServiceProvider;

  /**
   * Holds a Provider whose get() returns the UserInfoProvider. The newInstance parameter with the
   * same name is the UserInfoProvider itself.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<MapService> mapServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The constructor only stores the providers and resolves nothing until get(), so building this
   * factory does not touch the location, map or favorites services.
   */
  public ChoosePointOnMapExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<UserInfoProvider> userInfoProvider, Provider<MapService> mapServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.userInfoProvider = userInfoProvider;
    this.mapServiceProvider = mapServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ChoosePointOnMapExecutor get() {
    // All nine providers are read on every call, in the order the executor constructor expects,
    // and a new executor is built each time. A provider that throws stops construction before the
    // constructor runs.
    return newInstance(dispatchersProvider.get(), favoritesRepositoryProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), locationServiceProvider.get(), userInfoProvider.get(), mapServiceProvider.get(), analyticsManagerProvider.get());
  }

  public static ChoosePointOnMapExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<UserInfoProvider> userInfoProvider, Provider<MapService> mapServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ChoosePointOnMapExecutor_Factory(dispatchersProvider, favoritesRepositoryProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, locationServiceProvider, userInfoProvider, mapServiceProvider, analyticsManagerProvider);
  }

  /**
   * Parameter order mirrors the ChoosePointOnMapExecutor constructor, and get() relies on that
   * same order when it passes the resolved values.
   */
  public static ChoosePointOnMapExecutor newInstance(DispatchersProvider dispatchersProvider,
      FavoritesRepository favoritesRepository, AppStateSource appStateSource,
      AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      LocationService locationService, UserInfoProvider userInfoProvider, MapService mapService,
      AnalyticsManager analyticsManager) {
    // The executor receives exactly the objects passed in. This method adds no checks, so null
    // arguments reach the constructor unchanged.
    return new ChoosePointOnMapExecutor(dispatchersProvider, favoritesRepository, appStateSource, appEventsHandler, errorHandler, locationService, userInfoProvider, mapService, analyticsManager);
  }
}
