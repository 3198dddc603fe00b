/*
 * Builds TrainTicketExecutor instances from seven injected dependencies: dispatchers, app state
 * and events, error handling, the ticket and favorite-route repositories, and analytics. The
 * constructor only stores one Provider per dependency, and nothing is resolved until get() runs.
 * get() then resolves every provider and passes the results to newInstance, which calls the
 * executor's constructor directly. The static create and newInstance methods are entry points:
 * create wires the factory from providers, and newInstance builds an executor from ready-made
 * objects.
 */
package ru.renremex.gorodpay.trainticket.domain.main;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.trainticket.data.favoriteroutes.FavoriteRoutesRepository;
import ru.renremex.gorodpay.trainticket.data.tickets.TicketsRepository;

public final class TrainTicketExecutor_Factory implements Factory<TrainTicketExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<FavoriteRoutesRepository> favoriteRoutesRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building a dependency is deferred to
   * get().
   */
  public TrainTicketExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<FavoriteRoutesRepository> favoriteRoutesRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.favoriteRoutesRepositoryProvider = favoriteRoutesRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TrainTicketExecutor get() {
    // Resolves all seven providers on every call, so each call yields a new executor whose
    // dependencies are as fresh or as shared as their own providers make them.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), ticketsRepositoryProvider.get(), favoriteRoutesRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Does the same as the constructor, as a static entry point so callers need not use new.
   */
  public static TrainTicketExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<FavoriteRoutesRepository> favoriteRoutesRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TrainTicketExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, ticketsRepositoryProvider, favoriteRoutesRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * The argument order must match the TrainTicketExecutor constructor, because the values are
   * passed positionally.
   */
  public static TrainTicketExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      ErrorHandler errorHandler, TicketsRepository ticketsRepository,
      FavoriteRoutesRepository favoriteRoutesRepository, AnalyticsManager analyticsManager) {
    return new TrainTicketExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, ticketsRepository, favoriteRoutesRepository, analyticsManager);
  }
}
