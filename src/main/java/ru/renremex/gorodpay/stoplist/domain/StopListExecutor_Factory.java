/*
 * Builds StopListExecutor instances by holding one Provider per constructor argument and resolving
 * all eight each time get() runs. create() only wires the providers, and the static newInstance()
 * does the construction. Callers that already hold the eight values can call newInstance directly
 * and skip the providers. Nothing is cached in this class, so whether executors or their
 * dependencies are shared depends on how the supplied providers are scoped.
 */
package ru.renremex.gorodpay.stoplist.domain;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.paymentcards.data.PaymentMethodsRepository;
import ru.renremex.gorodpay.stoplist.data.StopListService;

public final class StopListExecutor_Factory implements Factory<StopListExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<StopListService> serviceProvider;

  private final Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider;

  /**
   * The executor's starting StopListScreenModel comes from the graph like every other dependency.
   * StopListStoreFactory_Factory also asks a provider of this type for one.
   */
  private final Provider<StopListScreenModel> initialModelProvider;

  public StopListExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<StopListService> serviceProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<StopListScreenModel> initialModelProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.serviceProvider = serviceProvider;
    this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public StopListExecutor get() {
    // All eight providers are queried in constructor order on every call. With unscoped bindings,
    // each executor receives its own fresh dependencies. If any provider throws, no executor is
    // built.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), analyticsManagerProvider.get(), serviceProvider.get(), paymentMethodsRepositoryProvider.get(), initialModelProvider.get());
  }

  public static StopListExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<StopListService> serviceProvider,
      Provider<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
      Provider<StopListScreenModel> initialModelProvider) {
    return new StopListExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, analyticsManagerProvider, serviceProvider, paymentMethodsRepositoryProvider, initialModelProvider);
  }

  /**
   * The parameter order must match the StopListExecutor constructor. Adding or reordering an
   * executor dependency means updating the fields, both constructors, create(), get() and this
   * method together.
   */
  public static StopListExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      ErrorHandler errorHandler, AnalyticsManager analyticsManager, StopListService service,
      PaymentMethodsRepository paymentMethodsRepository, StopListScreenModel initialModel) {
    return new StopListExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, analyticsManager, service, paymentMethodsRepository, initialModel);
  }
}
