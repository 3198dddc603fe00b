/*
 * Builds PaymentMethodsExecutor instances for Dagger from seven providers: dispatchers, app state
 * and event sources, error handling, the payment methods repository, analytics, and the initial
 * screen model. create only stores the providers, get resolves every one of them, and newInstance
 * is the single place that calls the executor's constructor. Because the providers are read only
 * inside get, nothing is resolved until an executor is first requested.
 */
package ru.renremex.gorodpay.paymentcards.domain;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.paymentcards.data.PaymentMethodsRepository;

public final class PaymentMethodsExecutor_Factory implements Factory<PaymentMethodsExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Even the starting PaymentMethodsScreenModel comes from the graph, so the executor's initial
   * model is whatever this provider yields when get runs.
   */
  private final Provider<PaymentMethodsScreenModel> initialModelProvider;

  public PaymentMethodsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentMethodsScreenModel> initialModelProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public PaymentMethodsExecutor get() {
    // Every provider is asked again on each call, so unscoped bindings give each new executor
    // fresh dependencies. The argument order here must match newInstance and the constructor.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), paymentMethodsRepositoryProvider.get(), analyticsManagerProvider.get(), initialModelProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved or checked until get is called.
   */
  public static PaymentMethodsExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PaymentMethodsScreenModel> initialModelProvider) {
    return new PaymentMethodsExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, paymentMethodsRepositoryProvider, analyticsManagerProvider, initialModelProvider);
  }

  /**
   * Lets callers build an executor from values they already hold, without going through the
   * providers.
   */
  public static PaymentMethodsExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      PaymentMethodsRepository paymentMethodsRepository, AnalyticsManager analyticsManager,
      PaymentMethodsScreenModel initialModel) {
    return new PaymentMethodsExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, paymentMethodsRepository, analyticsManager, initialModel);
  }
}
