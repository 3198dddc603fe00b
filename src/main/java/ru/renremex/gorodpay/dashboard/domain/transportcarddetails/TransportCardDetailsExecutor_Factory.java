/*
 * Builds TransportCardDetailsExecutor objects from seven dependencies, each held as a provider:
 * dispatchers, a base URL string, the app state source, the app events handler, an error handler,
 * the transport cards service and analytics. get() resolves every provider on each call and
 * forwards the values to newInstance, which calls the executor's constructor. The static create
 * and newInstance methods let wiring code either keep a reusable factory or build an executor
 * straight from values it already holds.
 */
package ru.renremex.gorodpay.dashboard.domain.transportcarddetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class TransportCardDetailsExecutor_Factory implements Factory<TransportCardDetailsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * A plain String binding whose value is passed on unchanged as the executor's baseUrl argument.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<TransportCardsService> transportCardsServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public TransportCardDetailsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<String> baseUrlProvider, Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.transportCardsServiceProvider = transportCardsServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public TransportCardDetailsExecutor get() {
    // Each call resolves all seven providers again, in constructor order, so whether two executors
    // share dependencies depends only on how those providers are scoped.
    return newInstance(dispatchersProvider.get(), baseUrlProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), transportCardsServiceProvider.get(), analyticsManagerProvider.get());
  }

  public static TransportCardDetailsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider, Provider<String> baseUrlProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new TransportCardDetailsExecutor_Factory(dispatchersProvider, baseUrlProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, transportCardsServiceProvider, analyticsManagerProvider);
  }

  public static TransportCardDetailsExecutor newInstance(DispatchersProvider dispatchers,
      String baseUrl, AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      ErrorHandler errorHandler, TransportCardsService transportCardsService,
      AnalyticsManager analyticsManager) {
    // The values are forwarded to the constructor with no null checks of their own.
    return new TransportCardDetailsExecutor(dispatchers, baseUrl, appStateSource, appEventsHandler, errorHandler, transportCardsService, analyticsManager);
  }
}
