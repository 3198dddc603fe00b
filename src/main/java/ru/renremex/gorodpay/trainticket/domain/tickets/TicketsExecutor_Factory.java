/*
 * Dagger factory for TicketsExecutor, built from six dependencies: dispatchers, the tickets
 * repository, app state and event sources, an error handler and analytics. The constructor only
 * stores providers, and nothing is resolved until get(). get() pulls one value from each provider
 * and passes them to newInstance. The static create and newInstance let other wiring code build
 * the factory or the executor directly, without going through get().
 */
package ru.renremex.gorodpay.trainticket.domain.tickets;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.trainticket.data.tickets.TicketsRepository;

public final class TicketsExecutor_Factory implements Factory<TicketsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Keeps providers rather than values so that resolving dependencies waits until an executor is
   * actually requested.
   */
  public TicketsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TicketsExecutor get() {
    // Providers are read left to right in constructor order, and every call makes a new
    // TicketsExecutor; nothing is cached in this factory.
    return newInstance(dispatchersProvider.get(), ticketsRepositoryProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), analyticsManagerProvider.get());
  }

  public static TicketsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TicketsExecutor_Factory(dispatchersProvider, ticketsRepositoryProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, analyticsManagerProvider);
  }

  public static TicketsExecutor newInstance(DispatchersProvider dispatchers,
      TicketsRepository ticketsRepository, AppStateSource appStateSource,
      AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      AnalyticsManager analyticsManager) {
    // Argument order must match the TicketsExecutor constructor; since all six types differ, a
    // mismatch fails to compile rather than mixing values.
    return new TicketsExecutor(dispatchers, ticketsRepository, appStateSource, appEventsHandler, errorHandler, analyticsManager);
  }
}
