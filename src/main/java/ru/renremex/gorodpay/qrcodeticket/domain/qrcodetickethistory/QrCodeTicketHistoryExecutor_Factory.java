/*
 * Builds QrCodeTicketHistoryExecutor objects for Dagger from seven providers. These are the
 * coroutine dispatchers, app state and event sources, error handling, analytics, the ticket
 * history repository and an initial screen model. get resolves every provider and forwards the
 * values to newInstance, which calls the executor constructor directly. create only stores the
 * providers, so no dependency is resolved until get runs. Nothing is held between calls, so each
 * get yields a new executor.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.QrCodeTicketHistoryRepository;

public final class QrCodeTicketHistoryExecutor_Factory implements Factory<QrCodeTicketHistoryExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The repository type comes from the qrcodetickethistory data package and is the same type the
   * NSPK executor factory requests.
   */
  private final Provider<QrCodeTicketHistoryRepository> ticketHistoryRepositoryProvider;

  /**
   * QrCodeTicketHistoryStoreFactory_Factory also requests this screen model type. Whether the
   * executor and store factory share one instance depends on how that binding is scoped.
   */
  private final Provider<QrCodeTicketHistoryScreenModel> initialModelProvider;

  public QrCodeTicketHistoryExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<QrCodeTicketHistoryRepository> ticketHistoryRepositoryProvider,
      Provider<QrCodeTicketHistoryScreenModel> initialModelProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.ticketHistoryRepositoryProvider = ticketHistoryRepositoryProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public QrCodeTicketHistoryExecutor get() {
    // Providers are resolved in constructor-parameter order. If one throws, construction stops
    // before the executor exists, and no partly built executor is returned.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), analyticsManagerProvider.get(), ticketHistoryRepositoryProvider.get(), initialModelProvider.get());
  }

  /**
   * Static entry point used when wiring the graph. It keeps the providers without calling any of
   * them, so building the graph stays cheap.
   */
  public static QrCodeTicketHistoryExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<QrCodeTicketHistoryRepository> ticketHistoryRepositoryProvider,
      Provider<QrCodeTicketHistoryScreenModel> initialModelProvider) {
    return new QrCodeTicketHistoryExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, analyticsManagerProvider, ticketHistoryRepositoryProvider, initialModelProvider);
  }

  /**
   * Builds an executor from values that are already resolved. The argument order matches the
   * QrCodeTicketHistoryExecutor constructor one to one, so a change to that constructor must be
   * mirrored here and in get.
   */
  public static QrCodeTicketHistoryExecutor newInstance(DispatchersProvider dispatchers,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      AnalyticsManager analyticsManager, QrCodeTicketHistoryRepository ticketHistoryRepository,
      QrCodeTicketHistoryScreenModel initialModel) {
    return new QrCodeTicketHistoryExecutor(dispatchers, appStateSource, appEventsHandler, errorHandler, analyticsManager, ticketHistoryRepository, initialModel);
  }
}
