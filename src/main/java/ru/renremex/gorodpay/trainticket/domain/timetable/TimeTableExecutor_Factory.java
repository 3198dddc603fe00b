/*
 * Dagger factory for TimeTableExecutor, which needs eight dependencies: dispatchers, the timetable
 * and favorite-routes repositories, an initial TimeTableScreenModel, app state and event sources,
 * an error handler and analytics. Providers are stored at construction and only resolved in get().
 * get() reads each provider once and hands the values to newInstance. create and newInstance are
 * static entry points, so wiring code can build either the factory or an executor without an
 * instance of this class.
 */
package ru.renremex.gorodpay.trainticket.domain.timetable;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.trainticket.data.favoriteroutes.FavoriteRoutesRepository;
import ru.renremex.gorodpay.trainticket.data.timetable.TimeTableRepository;

public final class TimeTableExecutor_Factory implements Factory<TimeTableExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<TimeTableRepository> timeTableRepositoryProvider;

  /**
   * The initial screen model comes from a provider, so each executor gets its own unless the
   * binding returns a shared one; TimeTableStoreFactory_Factory takes a separate provider of the
   * same type.
   */
  private final Provider<TimeTableScreenModel> initialModelProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<FavoriteRoutesRepository> favoriteRoutesRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores references; no provider is called here, so no dependency is created yet.
   */
  public TimeTableExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<TimeTableRepository> timeTableRepositoryProvider,
      Provider<TimeTableScreenModel> initialModelProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FavoriteRoutesRepository> favoriteRoutesRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.timeTableRepositoryProvider = timeTableRepositoryProvider;
    this.initialModelProvider = initialModelProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.favoriteRoutesRepositoryProvider = favoriteRoutesRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TimeTableExecutor get() {
    // Providers are called left to right in constructor order, and every call produces a fresh
    // TimeTableExecutor.
    return newInstance(dispatchersProvider.get(), timeTableRepositoryProvider.get(), initialModelProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), favoriteRoutesRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static TimeTableExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<TimeTableRepository> timeTableRepositoryProvider,
      Provider<TimeTableScreenModel> initialModelProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<FavoriteRoutesRepository> favoriteRoutesRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TimeTableExecutor_Factory(dispatchersProvider, timeTableRepositoryProvider, initialModelProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, favoriteRoutesRepositoryProvider, analyticsManagerProvider);
  }

  public static TimeTableExecutor newInstance(DispatchersProvider dispatchers,
      TimeTableRepository timeTableRepository, TimeTableScreenModel initialModel,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      FavoriteRoutesRepository favoriteRoutesRepository, AnalyticsManager analyticsManager) {
    // Parameter order must line up with the TimeTableExecutor constructor; the two repositories
    // and every other argument have distinct types, so a swap would not compile.
    return new TimeTableExecutor(dispatchers, timeTableRepository, initialModel, appStateSource, appEventsHandler, errorHandler, favoriteRoutesRepository, analyticsManager);
  }
}
