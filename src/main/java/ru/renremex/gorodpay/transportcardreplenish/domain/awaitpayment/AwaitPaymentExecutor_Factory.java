/*
 * Builds AwaitPaymentExecutor instances for Dagger from six providers: DispatchersProvider, error
 * handler, app state source, app events handler, transport cards service and analytics manager.
 * Unlike the replenish executor, it takes no base URL or repositories. get() resolves each
 * provider in constructor order and passes the results to newInstance, the sole caller of the
 * executor constructor. create() wraps providers without resolving them, so nothing is built until
 * get().
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class AwaitPaymentExecutor_Factory implements Factory<AwaitPaymentExecutor> {
  /**
   * The providers are kept unresolved so that each get() asks them again and respects their own
   * scoping.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<TransportCardsService> transportCardsServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AwaitPaymentExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.transportCardsServiceProvider = transportCardsServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AwaitPaymentExecutor get() {
    // Arguments are evaluated left to right. A provider that throws stops construction before the
    // executor exists.
    return newInstance(dispatchersProvider.get(), errorHandlerProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), transportCardsServiceProvider.get(), analyticsManagerProvider.get());
  }

  public static AwaitPaymentExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AwaitPaymentExecutor_Factory(dispatchersProvider, errorHandlerProvider, appStateSourceProvider, appEventsHandlerProvider, transportCardsServiceProvider, analyticsManagerProvider);
  }

  /**
   * Parameter order here (dispatchers, error handler, state source, events handler, service,
   * analytics) differs from the replenish executor's and must match AwaitPaymentExecutor's
   * constructor.
   */
  public static AwaitPaymentExecutor newInstance(DispatchersProvider dispatchersProvider,
      ErrorHandler errorHandler, AppStateSource appStateSource,
      AppEventsHandler appEventsHandler, TransportCardsService transportCardsService,
      AnalyticsManager analyticsManager) {
    return new AwaitPaymentExecutor(dispatchersProvider, errorHandler, appStateSource, appEventsHandler, transportCardsService, analyticsManager);
  }
}
