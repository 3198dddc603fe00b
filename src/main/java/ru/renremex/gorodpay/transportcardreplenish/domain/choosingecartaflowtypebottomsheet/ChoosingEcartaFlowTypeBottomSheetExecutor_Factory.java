/*
 * Builds ChoosingEcartaFlowTypeBottomSheetExecutor objects for Dagger from seven dependencies,
 * each held as a Provider. Nothing is resolved when the factory is constructed. Each get() asks
 * every provider once, in constructor-parameter order, and passes the results to newInstance,
 * which always creates a fresh executor. The providers are set once through create() or the
 * constructor and never replaced, so the same bindings serve every request.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.data.transportcards.TransportCardsService;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class ChoosingEcartaFlowTypeBottomSheetExecutor_Factory implements Factory<ChoosingEcartaFlowTypeBottomSheetExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * This is the only plain-type dependency. Whatever String binding the graph offers for this slot
   * becomes the executor's baseUrl argument, so the type alone does not say which string arrives.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<TransportCardsService> transportCardsServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ChoosingEcartaFlowTypeBottomSheetExecutor_Factory(
      Provider<DispatchersProvider> dispatchersProvider, Provider<String> baseUrlProvider,
      Provider<AppStateSource> appStateSourceProvider,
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
  public ChoosingEcartaFlowTypeBottomSheetExecutor get() {
    // Arguments are positional, so their order must match newInstance and the executor
    // constructor. If any provider throws, the call stops before the executor is built.
    return newInstance(dispatchersProvider.get(), baseUrlProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), transportCardsServiceProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without calling any
   * of them.
   */
  public static ChoosingEcartaFlowTypeBottomSheetExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider, Provider<String> baseUrlProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<TransportCardsService> transportCardsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ChoosingEcartaFlowTypeBottomSheetExecutor_Factory(dispatchersProvider, baseUrlProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, transportCardsServiceProvider, analyticsManagerProvider);
  }

  /**
   * Skips the providers and passes already-resolved values straight to the executor constructor,
   * so it works without a dependency graph.
   */
  public static ChoosingEcartaFlowTypeBottomSheetExecutor newInstance(
      DispatchersProvider dispatchersProvider, String baseUrl, AppStateSource appStateSource,
      AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      TransportCardsService transportCardsService, AnalyticsManager analyticsManager) {
    return new ChoosingEcartaFlowTypeBottomSheetExecutor(dispatchersProvider, baseUrl, appStateSource, appEventsHandler, errorHandler, transportCardsService, analyticsManager);
  }
}
