/*
 * Builds SearchStationExecutor instances for Dagger from seven providers, covering dispatchers,
 * app state, app events, error handling, the station search repository, the initial screen model
 * and analytics. The static create() wraps the providers in this factory, and get() resolves each
 * provider once per call before handing the values to newInstance. newInstance calls the executor
 * constructor directly with already resolved values. This lets the same construction path be used
 * with or without providers. Every call to get() produces a new executor, and its dependencies are
 * shared only where their own bindings are scoped.
 */
package ru.renremex.gorodpay.trainticket.domain.searchstation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.trainticket.data.seacrchstation.SearchesStationRepository;

public final class SearchStationExecutor_Factory implements Factory<SearchStationExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SearchesStationRepository> searchesStationRepositoryProvider;

  /**
   * The initial screen model is also injected into SearchStationStoreFactory_Factory. Whether the
   * executor and the store factory see the same instance depends on how that binding is scoped.
   */
  private final Provider<SearchStationScreenModel> initialModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SearchStationExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SearchesStationRepository> searchesStationRepositoryProvider,
      Provider<SearchStationScreenModel> initialModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.searchesStationRepositoryProvider = searchesStationRepositoryProvider;
    this.initialModelProvider = initialModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SearchStationExecutor get() {
    // Arguments must keep the exact order of newInstance and the executor constructor. The initial
    // model is the sixth argument here but the second one in TicketDetailsExecutor_Factory, so
    // copying code between the two needs care.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), searchesStationRepositoryProvider.get(), initialModelProvider.get(), analyticsManagerProvider.get());
  }

  public static SearchStationExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SearchesStationRepository> searchesStationRepositoryProvider,
      Provider<SearchStationScreenModel> initialModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SearchStationExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, searchesStationRepositoryProvider, initialModelProvider, analyticsManagerProvider);
  }

  /**
   * Adds no null checks of its own, so any null argument is passed straight to the
   * SearchStationExecutor constructor.
   */
  public static SearchStationExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      SearchesStationRepository searchesStationRepository, SearchStationScreenModel initialModel,
      AnalyticsManager analyticsManager) {
    return new SearchStationExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, searchesStationRepository, initialModel, analyticsManager);
  }
}
