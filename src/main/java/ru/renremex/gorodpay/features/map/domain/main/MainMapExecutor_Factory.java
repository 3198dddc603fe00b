/*
 * Builds MainMapExecutor, the executor that MainMapStoreFactory receives, from twelve
 * dependencies: dispatchers, app state and app events, error handling, location, map and
 * online-transport services, user info, favorites and taxi repositories, and analytics. Each
 * dependency is held as a Provider and resolved only when get() runs. The values are then passed
 * by position to newInstance and on to the constructor. The field list, both parameter lists and
 * both argument lists must keep the same order. A mismatch is caught at compile time only because
 * all twelve types are distinct.
 */
package ru.renremex.gorodpay.features.map.domain.main;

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
import ru.renremex.gorodpay.features.map.data.taxi.YandexTaxiRepository;
import ru.renremex.gorodpay.features.map.data.transportonline.FilteringTransportOnlineRepository;
import ru.renremex.gorodpay.features.map.data.transportonline.TransportOnlineService;

public final class MainMapExecutor_Factory implements Factory<MainMapExecutor> {
  /**
   * The constructor fills the twelve provider fields once and never reassigns them, and each field
   * is read only inside get().
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<MapService> mapServiceProvider;

  /**
   * Holds a Provider of UserInfoProvider. Unlike the other fields, its name matches the type's
   * name instead of following the type-plus-Provider pattern, so it is easy to misread as the type
   * itself.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<TransportOnlineService> transportOnlineServiceProvider;

  /**
   * The executor receives both the plain TransportOnlineService and
   * FilteringTransportOnlineRepository, so two separate online-transport dependencies reach it.
   */
  private final Provider<FilteringTransportOnlineRepository> filteringTransportOnlineRepositoryProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<YandexTaxiRepository> yandexTaxiRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers without calling them, so constructing this factory creates none of the
   * executor's dependencies.
   */
  public MainMapExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<MapService> mapServiceProvider, Provider<UserInfoProvider> userInfoProvider,
      Provider<TransportOnlineService> transportOnlineServiceProvider,
      Provider<FilteringTransportOnlineRepository> filteringTransportOnlineRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<YandexTaxiRepository> yandexTaxiRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.mapServiceProvider = mapServiceProvider;
    this.userInfoProvider = userInfoProvider;
    this.transportOnlineServiceProvider = transportOnlineServiceProvider;
    this.filteringTransportOnlineRepositoryProvider = filteringTransportOnlineRepositoryProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.yandexTaxiRepositoryProvider = yandexTaxiRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MainMapExecutor get() {
    // Every call resolves all twelve providers in field order and builds a new executor. If any
    // provider fails, the call aborts before an executor exists.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), locationServiceProvider.get(), mapServiceProvider.get(), userInfoProvider.get(), transportOnlineServiceProvider.get(), filteringTransportOnlineRepositoryProvider.get(), favoritesRepositoryProvider.get(), yandexTaxiRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Wraps the twelve providers in a new factory instance, with parameters in the same order as the
   * constructor.
   */
  public static MainMapExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<MapService> mapServiceProvider, Provider<UserInfoProvider> userInfoProvider,
      Provider<TransportOnlineService> transportOnlineServiceProvider,
      Provider<FilteringTransportOnlineRepository> filteringTransportOnlineRepositoryProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<YandexTaxiRepository> yandexTaxiRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MainMapExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, locationServiceProvider, mapServiceProvider, userInfoProvider, transportOnlineServiceProvider, filteringTransportOnlineRepositoryProvider, favoritesRepositoryProvider, yandexTaxiRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Takes already resolved dependencies, so code outside the injection graph can build an executor
   * without wrapping each argument in a Provider.
   */
  public static MainMapExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      ErrorHandler errorHandler, LocationService locationService, MapService mapService,
      UserInfoProvider userInfoProvider, TransportOnlineService transportOnlineService,
      FilteringTransportOnlineRepository filteringTransportOnlineRepository,
      FavoritesRepository favoritesRepository, YandexTaxiRepository yandexTaxiRepository,
      AnalyticsManager analyticsManager) {
    return new MainMapExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, locationService, mapService, userInfoProvider, transportOnlineService, filteringTransportOnlineRepository, favoritesRepository, yandexTaxiRepository, analyticsManager);
  }
}
