/*
 * Builds RouteExecutor instances from dispatchers, a route repository, the app state and events
 * sources, and an error handler. The constructor only keeps the providers. get() resolves all five
 * and passes them to newInstance, which calls the RouteExecutor constructor. The static create and
 * newInstance methods let callers build the factory or an executor without calling the
 * constructor.
 */
package ru.renremex.gorodpay.trainticket.domain.route;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.trainticket.data.route.RouteRepository;

public final class RouteExecutor_Factory implements Factory<RouteExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get().
   */
  public RouteExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public RouteExecutor get() {
    // Every call resolves all five providers again and returns a new RouteExecutor.
    return newInstance(dispatchersProvider.get(), routeRepositoryProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static RouteExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new RouteExecutor_Factory(dispatchersProvider, routeRepositoryProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider);
  }

  public static RouteExecutor newInstance(DispatchersProvider dispatchersProvider,
      RouteRepository routeRepository, AppStateSource appStateSource,
      AppEventsHandler appEventsHandler, ErrorHandler errorHandler) {
    // Values are passed positionally, so this order must stay in step with the RouteExecutor
    // constructor, where the repository comes right after the dispatchers.
    return new RouteExecutor(dispatchersProvider, routeRepository, appStateSource, appEventsHandler, errorHandler);
  }
}
