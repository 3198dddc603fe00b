/*
 * Builds TicketDetailsExecutor instances for Dagger from seven providers, covering dispatchers,
 * the initial screen model, app state, app events, error handling, the ticket details repository
 * and analytics. The static create() wraps the providers in this factory, and get() resolves each
 * of them once per call before passing the values to newInstance. newInstance calls the executor
 * constructor directly, so it can also build an executor from values that are already resolved.
 * Each get() call yields a new executor; dependencies are shared only where their own bindings are
 * scoped.
 */
package ru.renremex.gorodpay.trainticket.domain.ticketdetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.trainticket.data.ticketsDetails.TicketsDetailsRepository;

public final class TicketDetailsExecutor_Factory implements Factory<TicketDetailsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * The initial model is the second constructor argument here, while SearchStationExecutor_Factory
   * takes it sixth, so argument lists from the two factories cannot be swapped.
   */
  private final Provider<TicketDetailsScreenModel> initialModelProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<TicketsDetailsRepository> ticketsDetailsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public TicketDetailsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<TicketDetailsScreenModel> initialModelProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<TicketsDetailsRepository> ticketsDetailsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.initialModelProvider = initialModelProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.ticketsDetailsRepositoryProvider = ticketsDetailsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TicketDetailsExecutor get() {
    // Provider values are fetched in constructor order, and each call resolves all seven of them
    // anew.
    return newInstance(dispatchersProvider.get(), initialModelProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), ticketsDetailsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static TicketDetailsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<TicketDetailsScreenModel> initialModelProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<TicketsDetailsRepository> ticketsDetailsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TicketDetailsExecutor_Factory(dispatchersProvider, initialModelProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, ticketsDetailsRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * Adds no null checks, so a null argument reaches the TicketDetailsExecutor constructor
   * unchanged.
   */
  public static TicketDetailsExecutor newInstance(DispatchersProvider dispatchersProvider,
      TicketDetailsScreenModel initialModel, AppStateSource appStateSource,
      AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      TicketsDetailsRepository ticketsDetailsRepository, AnalyticsManager analyticsManager) {
    return new TicketDetailsExecutor(dispatchersProvider, initialModel, appStateSource, appEventsHandler, errorHandler, ticketsDetailsRepository, analyticsManager);
  }
}
