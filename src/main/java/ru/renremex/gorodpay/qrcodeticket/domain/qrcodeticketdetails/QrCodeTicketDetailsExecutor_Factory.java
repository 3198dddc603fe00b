/*
 * Builds QrCodeTicketDetailsExecutor objects from eight dependencies: dispatchers, an initial
 * screen model, the ticket details and ticket history repositories, an error handler, an app state
 * source, an app events handler and analytics. create() stores one Provider for each. get()
 * resolves all eight and forwards them to newInstance(), which calls the constructor. No object is
 * cached here, so every get() builds a new executor with freshly resolved dependencies.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodeticketdetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.qrcodeticket.data.qrcodeticketdetails.QrCodeTicketDetailsRepository;
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.QrCodeTicketHistoryRepository;

public final class QrCodeTicketDetailsExecutor_Factory implements Factory<QrCodeTicketDetailsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * The screen model is injected like any other dependency, so the executor's starting model
   * depends on how QrCodeTicketDetailsScreenModel is bound, not on anything in this class.
   */
  private final Provider<QrCodeTicketDetailsScreenModel> initialModelProvider;

  private final Provider<QrCodeTicketDetailsRepository> ticketDetailsRepositoryProvider;

  private final Provider<QrCodeTicketHistoryRepository> ticketHistoryRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public QrCodeTicketDetailsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<QrCodeTicketDetailsScreenModel> initialModelProvider,
      Provider<QrCodeTicketDetailsRepository> ticketDetailsRepositoryProvider,
      Provider<QrCodeTicketHistoryRepository> ticketHistoryRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.initialModelProvider = initialModelProvider;
    this.ticketDetailsRepositoryProvider = ticketDetailsRepositoryProvider;
    this.ticketHistoryRepositoryProvider = ticketHistoryRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public QrCodeTicketDetailsExecutor get() {
    return newInstance(dispatchersProvider.get(), initialModelProvider.get(), ticketDetailsRepositoryProvider.get(), ticketHistoryRepositoryProvider.get(), errorHandlerProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * This only stores the providers. None of them is called until get(), so a dependency that
   * cannot be built shows up only on the first request for an executor.
   */
  public static QrCodeTicketDetailsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<QrCodeTicketDetailsScreenModel> initialModelProvider,
      Provider<QrCodeTicketDetailsRepository> ticketDetailsRepositoryProvider,
      Provider<QrCodeTicketHistoryRepository> ticketHistoryRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new QrCodeTicketDetailsExecutor_Factory(dispatchersProvider, initialModelProvider, ticketDetailsRepositoryProvider, ticketHistoryRepositoryProvider, errorHandlerProvider, appStateSourceProvider, appEventsHandlerProvider, analyticsManagerProvider);
  }

  /**
   * The two repositories have distinct types, so a swapped argument fails to compile. The order
   * must still match the QrCodeTicketDetailsExecutor constructor exactly, because get() passes all
   * eight values by position.
   */
  public static QrCodeTicketDetailsExecutor newInstance(DispatchersProvider dispatchers,
      QrCodeTicketDetailsScreenModel initialModel,
      QrCodeTicketDetailsRepository ticketDetailsRepository,
      QrCodeTicketHistoryRepository ticketHistoryRepository, ErrorHandler errorHandler,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      AnalyticsManager analyticsManager) {
    return new QrCodeTicketDetailsExecutor(dispatchers, initialModel, ticketDetailsRepository, ticketHistoryRepository, errorHandler, appStateSource, appEventsHandler, analyticsManager);
  }
}
