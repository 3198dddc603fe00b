/*
 * Dagger factory that assembles a RatesExecutor from seven injected dependencies: dispatchers, app
 * state and event sources, error handling, the rates repository, analytics and an initial screen
 * model. create stores the providers, get resolves each of them, and newInstance calls the
 * constructor with the resolved values, so both entry points build executors the same way.
 */
package ru.renremex.gorodpay.rates.domain.main;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.rates.data.RatesRepository;

public final class RatesExecutor_Factory implements Factory<RatesExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<RatesRepository> ratesRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Supplies the starting RatesScreenModel handed to the executor; like the other providers it is
   * asked once per get call.
   */
  private final Provider<RatesScreenModel> initialModelProvider;

  public RatesExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<RatesRepository> ratesRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RatesScreenModel> initialModelProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.ratesRepositoryProvider = ratesRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public RatesExecutor get() {
    // Every call resolves all seven providers in field order and builds a new RatesExecutor;
    // whether a dependency is shared depends on how its provider is bound, not on this class.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), ratesRepositoryProvider.get(), analyticsManagerProvider.get(), initialModelProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static RatesExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<RatesRepository> ratesRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RatesScreenModel> initialModelProvider) {
    return new RatesExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, ratesRepositoryProvider, analyticsManagerProvider, initialModelProvider);
  }

  /**
   * Path for callers that already hold the dependencies; it passes them straight to the
   * RatesExecutor constructor in the same order, with no null checks.
   */
  public static RatesExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      RatesRepository ratesRepository, AnalyticsManager analyticsManager,
      RatesScreenModel initialModel) {
    return new RatesExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, ratesRepository, analyticsManager, initialModel);
  }
}
