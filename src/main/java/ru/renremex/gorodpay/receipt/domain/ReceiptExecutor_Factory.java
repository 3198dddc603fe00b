/*
 * Builds ReceiptExecutor instances for Dagger from seven dependency providers: dispatchers, app
 * state, app events, error handling, the receipt source, the receipt service and analytics. get()
 * resolves every provider and passes the results to newInstance, which calls the constructor
 * directly. create() and newInstance() let callers wire the factory or build an executor without
 * going through an injector.
 */
package ru.renremex.gorodpay.receipt.domain;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.receipt.data.ReceiptService;
import ru.renremex.gorodpay.receipt.data.ReceiptSource;

public final class ReceiptExecutor_Factory implements Factory<ReceiptExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ReceiptSource> receiptSourceProvider;

  private final Provider<ReceiptService> serviceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() runs, so building the factory
   * does not touch the graph.
   */
  public ReceiptExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ReceiptSource> receiptSourceProvider,
      Provider<ReceiptService> serviceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.receiptSourceProvider = receiptSourceProvider;
    this.serviceProvider = serviceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ReceiptExecutor get() {
    // Providers are resolved in constructor parameter order on each call, so each get() yields a
    // fresh executor. Whether the dependencies inside it are shared depends on how their own
    // providers are scoped.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), receiptSourceProvider.get(), serviceProvider.get(), analyticsManagerProvider.get());
  }

  public static ReceiptExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ReceiptSource> receiptSourceProvider,
      Provider<ReceiptService> serviceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ReceiptExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, receiptSourceProvider, serviceProvider, analyticsManagerProvider);
  }

  /**
   * Takes ready dependencies rather than providers, so tests or other factories can build an
   * executor without wrapping each argument in a Provider.
   */
  public static ReceiptExecutor newInstance(DispatchersProvider dispatchers,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      ReceiptSource receiptSource, ReceiptService service, AnalyticsManager analyticsManager) {
    return new ReceiptExecutor(dispatchers, appStateSource, appEventsHandler, errorHandler, receiptSource, service, analyticsManager);
  }
}
