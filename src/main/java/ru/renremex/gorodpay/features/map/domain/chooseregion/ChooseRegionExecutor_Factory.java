/*
 * Builds ChooseRegionExecutor instances from six injected dependencies: dispatchers, the region
 * repository, app state and events, error handling and analytics. The constructor stores one
 * provider per dependency. get() resolves all six and passes them to newInstance, which calls the
 * executor constructor directly. A Provider<ChooseRegionExecutor> such as this one is what
 * ChooseRegionStoreFactory_Factory takes as its executor provider, so each store factory it builds
 * can trigger a fresh get() here.
 */
package ru.renremex.gorodpay.features.map.domain.chooseregion;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.features.map.data.chooseregion.ChooseRegionRepository;

public final class ChooseRegionExecutor_Factory implements Factory<ChooseRegionExecutor> {
  /**
   * Each field holds a provider rather than an instance, so dependencies are obtained only when an
   * executor is built.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<ChooseRegionRepository> chooseRegionRepositoryProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ChooseRegionExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<ChooseRegionRepository> chooseRegionRepositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.chooseRegionRepositoryProvider = chooseRegionRepositoryProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Every call resolves each dependency provider again and builds a new executor, so whether two
   * executors share a dependency depends only on the providers passed in. The providers are read
   * in the constructor's parameter order, and reordering them would not compile because every type
   * differs.
   */
  @Override
  public ChooseRegionExecutor get() {
    return newInstance(dispatchersProvider.get(), chooseRegionRepositoryProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Wraps the six providers without resolving any of them, so no dependency is created until get()
   * is first called.
   */
  public static ChooseRegionExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ChooseRegionRepository> chooseRegionRepositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ChooseRegionExecutor_Factory(dispatchersProvider, chooseRegionRepositoryProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, analyticsManagerProvider);
  }

  /**
   * Lets callers build an executor from already resolved dependencies, bypassing providers
   * entirely.
   */
  public static ChooseRegionExecutor newInstance(DispatchersProvider dispatchersProvider,
      ChooseRegionRepository chooseRegionRepository, AppStateSource appStateSource,
      AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      AnalyticsManager analyticsManager) {
    return new ChooseRegionExecutor(dispatchersProvider, chooseRegionRepository, appStateSource, appEventsHandler, errorHandler, analyticsManager);
  }
}
