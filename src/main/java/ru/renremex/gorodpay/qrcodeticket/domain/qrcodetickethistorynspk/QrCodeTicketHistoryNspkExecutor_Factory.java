/*
 * Builds QrCodeTicketHistoryNspkExecutor objects for Dagger from six providers. These are
 * dispatchers, app state and event sources, error handling, analytics and the ticket history
 * repository. Unlike the non-NSPK executor factory, it requests no initial screen model. get
 * resolves each provider and passes the values to newInstance, which calls the constructor
 * directly. create only stores providers, so nothing is resolved until get, and every get returns
 * a new executor.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.qrcodeticket.data.qrcodetickethistory.QrCodeTicketHistoryRepository;

public final class QrCodeTicketHistoryNspkExecutor_Factory implements Factory<QrCodeTicketHistoryNspkExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The repository type is shared with the non-NSPK history executor. Both executors read ticket
   * history through the same repository type, from the qrcodetickethistory data package.
   */
  private final Provider<QrCodeTicketHistoryRepository> ticketHistoryRepositoryProvider;

  public QrCodeTicketHistoryNspkExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<QrCodeTicketHistoryRepository> ticketHistoryRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.ticketHistoryRepositoryProvider = ticketHistoryRepositoryProvider;
  }

  @Override
  public QrCodeTicketHistoryNspkExecutor get() {
    // Providers are resolved in constructor-parameter order. If any of them throws, the call fails
    // before the executor is built.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), analyticsManagerProvider.get(), ticketHistoryRepositoryProvider.get());
  }

  /**
   * Static wiring entry point that only stores the providers and calls none of them.
   */
  public static QrCodeTicketHistoryNspkExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<QrCodeTicketHistoryRepository> ticketHistoryRepositoryProvider) {
    return new QrCodeTicketHistoryNspkExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, analyticsManagerProvider, ticketHistoryRepositoryProvider);
  }

  /**
   * Builds an executor from already resolved values. The arguments map one to one, in order, onto
   * the QrCodeTicketHistoryNspkExecutor constructor, so a constructor change must be mirrored here
   * and in get.
   */
  public static QrCodeTicketHistoryNspkExecutor newInstance(DispatchersProvider dispatchers,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      AnalyticsManager analyticsManager, QrCodeTicketHistoryRepository ticketHistoryRepository) {
    return new QrCodeTicketHistoryNspkExecutor(dispatchers, appStateSource, appEventsHandler, errorHandler, analyticsManager, ticketHistoryRepository);
  }
}
