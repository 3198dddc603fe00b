/*
 * Builds PromotionsExecutor from six dependencies: dispatchers, the promotion repository, an error
 * handler, the app state source, an app events handler and analytics. An instance holds one
 * Provider per dependency, resolves all of them on each get, and hands the values to newInstance,
 * the only place the constructor is called. The static create wires providers, while newInstance
 * builds directly from values already at hand. Arguments must follow the executor constructor's
 * order; because all six types differ, a misordering fails to compile rather than silently
 * swapping values.
 */
package ru.renremex.gorodpay.features.promotions.domain;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.features.promotions.data.PromotionRepository;

public final class PromotionsExecutor_Factory implements Factory<PromotionsExecutor> {
  /**
   * Providers are stored instead of their values, so resolution waits until get, and each get may
   * receive fresh dependencies depending on how each is scoped.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<PromotionRepository> promotionRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PromotionsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PromotionsExecutor get() {
    // Providers are called in constructor order, and each call may create an object, so one get
    // can trigger up to six resolutions.
    return newInstance(dispatchersProvider.get(), promotionRepositoryProvider.get(), errorHandlerProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), analyticsManagerProvider.get());
  }

  public static PromotionsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<PromotionRepository> promotionRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PromotionsExecutor_Factory(dispatchersProvider, promotionRepositoryProvider, errorHandlerProvider, appStateSourceProvider, appEventsHandlerProvider, analyticsManagerProvider);
  }

  public static PromotionsExecutor newInstance(DispatchersProvider dispatchers,
      PromotionRepository promotionRepository, ErrorHandler errorHandler,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      AnalyticsManager analyticsManager) {
    // No null checks are made here; whatever the providers return goes straight into the
    // constructor.
    return new PromotionsExecutor(dispatchers, promotionRepository, errorHandler, appStateSource, appEventsHandler, analyticsManager);
  }
}
