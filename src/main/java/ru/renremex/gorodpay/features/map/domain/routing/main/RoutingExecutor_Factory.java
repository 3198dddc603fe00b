/*
 * Builds RoutingExecutor objects for Dagger from eight providers: an Android Context, coroutine
 * dispatchers, favorites and search repositories, an app state source, an app events handler, an
 * error handler and an analytics manager. There are three entry points. create wraps the providers
 * in a factory. get resolves every provider on each call. newInstance calls the constructor
 * directly with values that are already resolved, so code that holds real dependencies can skip
 * providers entirely.
 */
package ru.renremex.gorodpay.features.map.domain.routing.main;

import android.content.Context;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.features.map.data.favorites.FavoritesRepository;
import ru.renremex.gorodpay.features.map.data.search.SearchRepository;

public final class RoutingExecutor_Factory implements Factory<RoutingExecutor> {
  /**
   * The factory holds providers and not values, so each dependency is resolved only when get()
   * runs, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<FavoritesRepository> favoritesRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RoutingExecutor_Factory(Provider<Context> contextProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RoutingExecutor get() {
    // Resolves all eight providers in field order on every call and returns a new executor. The
    // argument order must match the RoutingExecutor constructor. Adding a dependency therefore
    // means updating the fields, the constructor, create, get and newInstance together.
    return newInstance(contextProvider.get(), dispatchersProvider.get(), favoritesRepositoryProvider.get(), searchRepositoryProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), analyticsManagerProvider.get());
  }

  public static RoutingExecutor_Factory create(Provider<Context> contextProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FavoritesRepository> favoritesRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Only stores the providers. None of them is called until get() runs.
    return new RoutingExecutor_Factory(contextProvider, dispatchersProvider, favoritesRepositoryProvider, searchRepositoryProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, analyticsManagerProvider);
  }

  public static RoutingExecutor newInstance(Context context, DispatchersProvider dispatchersProvider,
      FavoritesRepository favoritesRepository, SearchRepository searchRepository,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      AnalyticsManager analyticsManager) {
    // Direct constructor call with no null checks, so whatever the caller passes goes straight
    // into the executor.
    return new RoutingExecutor(context, dispatchersProvider, favoritesRepository, searchRepository, appStateSource, appEventsHandler, errorHandler, analyticsManager);
  }
}
