/*
 * Builds ConfirmPurchaseExecutor instances for Dagger from six providers, one for each constructor
 * argument. Every get() resolves all providers and passes the values in constructor order to
 * newInstance, so each call yields a new executor and nothing is cached here. create is the static
 * way to wire the providers, and newInstance lets a caller that already holds the dependencies
 * construct an executor directly.
 */
package ru.renremex.gorodpay.rates.domain.confirmpurchase;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.rates.data.RatesService;

public final class ConfirmPurchaseExecutor_Factory implements Factory<ConfirmPurchaseExecutor> {
  /**
   * Providers are stored rather than values, so dependencies are resolved when get() runs and not
   * when the factory is built.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<RatesService> ratesServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ConfirmPurchaseExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<RatesService> ratesServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.ratesServiceProvider = ratesServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ConfirmPurchaseExecutor get() {
    // Providers are resolved left to right in constructor order, and if any of them throws, no
    // executor is created.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), ratesServiceProvider.get(), analyticsManagerProvider.get());
  }

  public static ConfirmPurchaseExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<RatesService> ratesServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ConfirmPurchaseExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, ratesServiceProvider, analyticsManagerProvider);
  }

  public static ConfirmPurchaseExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      ErrorHandler errorHandler, RatesService ratesService, AnalyticsManager analyticsManager) {
    // The argument order must match ConfirmPurchaseExecutor's constructor exactly, since all six
    // values are passed positionally.
    return new ConfirmPurchaseExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, ratesService, analyticsManager);
  }
}
