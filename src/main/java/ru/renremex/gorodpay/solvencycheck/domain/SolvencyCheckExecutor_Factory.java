/*
 * Creates a SolvencyCheckExecutor from seven dependencies, each obtained from its own Provider at
 * the moment get() is called. create wraps the providers for the dependency graph, and newInstance
 * performs the construction directly, so tests or other factories can build an executor from plain
 * objects. SolvencyCheckStoreFactory_Factory takes a Provider of SolvencyCheckExecutor, which this
 * factory can serve. No instance is cached here.
 */
package ru.renremex.gorodpay.solvencycheck.domain;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.solvencycheck.data.SolvencyCheckService;

public final class SolvencyCheckExecutor_Factory implements Factory<SolvencyCheckExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SolvencyCheckService> serviceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The starting screen model handed to the executor. SolvencyCheckStoreFactory_Factory reads its
   * own Provider of the same type, and whether both receive one shared instance depends on how
   * that binding is scoped.
   */
  private final Provider<SolvencyCheckScreenModel> initialModelProvider;

  public SolvencyCheckExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SolvencyCheckService> serviceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SolvencyCheckScreenModel> initialModelProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.serviceProvider = serviceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.initialModelProvider = initialModelProvider;
  }

  /**
   * Each call reads every provider once and builds a fresh executor, so two calls give two
   * executors unless the graph scopes this binding.
   */
  @Override
  public SolvencyCheckExecutor get() {
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), serviceProvider.get(), analyticsManagerProvider.get(), initialModelProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called, so a failing dependency
   * surfaces on first use, not here.
   */
  public static SolvencyCheckExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SolvencyCheckService> serviceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SolvencyCheckScreenModel> initialModelProvider) {
    return new SolvencyCheckExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, serviceProvider, analyticsManagerProvider, initialModelProvider);
  }

  /**
   * Arguments are passed to the SolvencyCheckExecutor constructor in this exact order, so a
   * reorder of the constructor parameters has to be matched here.
   */
  public static SolvencyCheckExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      ErrorHandler errorHandler, SolvencyCheckService service, AnalyticsManager analyticsManager,
      SolvencyCheckScreenModel initialModel) {
    return new SolvencyCheckExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, service, analyticsManager, initialModel);
  }
}
