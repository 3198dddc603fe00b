/*
 * Builds AddFavoriteOnMapExecutor instances from eight injected dependencies: dispatchers, app
 * state and event handling, error handling, location and map services, user info and the favorites
 * repository. The constructor stores one provider per dependency, get() resolves all of them, and
 * newInstance calls the executor constructor with them. A Provider<AddFavoriteOnMapExecutor> of
 * this kind is what AddFavoriteOnMapStoreFactory_Factory takes as its executor provider.
 */
package ru.renremex.gorodpay.features.map.domain.favorites.addfavoriteonmap;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.core.domain.userinfo.UserInfoProvider;
import ru.renremex.gorodpay.features.map.data.favorites.FavoritesRepository;
import ru.renremex.gorodpay.features.map.data.location.LocationService;
import ru.renremex.gorodpay.features.map.data.main.MapService;

public final class AddFavoriteOnMapExecutor_Factory implements Factory<AddFavoriteOnMapExecutor> {
  /**
   * Each field keeps a provider rather than an instance, so dependencies are obtained only when an
   * executor is built.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<MapService> mapServiceProvider;

  /**
   * This field is named userInfoProvider like the others but is typed Provider<UserInfoProvider>,
   * so its get() yields the UserInfoProvider itself.
   */
  private final Provider<UserInfoProvider> userInfoProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  public AddFavoriteOnMapExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationService> locationServiceProvider, Provider<MapService> mapServiceProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.mapServiceProvider = mapServiceProvider;
    this.userInfoProvider = userInfoProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  /**
   * Resolves all eight providers on every call and returns a new executor each time. Two executors
   * share something like the LocationService only if its provider is scoped. Arguments follow the
   * constructor's parameter order, in which userInfoProvider sits between mapService and
   * favoritesRepository.
   */
  @Override
  public AddFavoriteOnMapExecutor get() {
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), locationServiceProvider.get(), mapServiceProvider.get(), userInfoProvider.get(), favoritesRepositoryProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so creating the factory does not create any
   * dependency.
   */
  public static AddFavoriteOnMapExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocationService> locationServiceProvider, Provider<MapService> mapServiceProvider,
      Provider<UserInfoProvider> userInfoProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider) {
    return new AddFavoriteOnMapExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, locationServiceProvider, mapServiceProvider, userInfoProvider, favoritesRepositoryProvider);
  }

  /**
   * Builds an executor directly from resolved dependencies, for callers that bypass providers.
   */
  public static AddFavoriteOnMapExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      LocationService locationService, MapService mapService, UserInfoProvider userInfoProvider,
      FavoritesRepository favoritesRepository) {
    return new AddFavoriteOnMapExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, locationService, mapService, userInfoProvider, favoritesRepository);
  }
}
