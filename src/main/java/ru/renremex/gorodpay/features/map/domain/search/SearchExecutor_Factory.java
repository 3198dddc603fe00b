/*
 * Dagger factory for SearchExecutor. It keeps one provider for each of the executor's seven
 * dependencies. Each get() pulls a value from every provider and passes them to newInstance, which
 * calls the constructor. The static create only wraps the providers, so nothing is resolved until
 * get() runs. newInstance lets a caller build an executor directly from values it already holds.
 * The only state this factory keeps is the provider references, so every get() returns a newly
 * constructed executor.
 */
package ru.renremex.gorodpay.features.map.domain.search;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.features.map.data.search.SearchRepository;

public final class SearchExecutor_Factory implements Factory<SearchExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Supplies the SearchScreenModel that the executor starts from. SearchStoreFactory_Factory
   * requests the same type, so the executor and the store factory each obtain a starting model
   * from this kind of provider.
   */
  private final Provider<SearchScreenModel> initialModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SearchScreenModel> initialModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.initialModelProvider = initialModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchExecutor get() {
    // All seven providers are queried on every call, in constructor-parameter order. If a provider
    // creates a new object each time, each executor gets its own copy of that dependency.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), initialModelProvider.get(), analyticsManagerProvider.get(), searchRepositoryProvider.get());
  }

  /**
   * This method only stores the providers. Unlike get(), it resolves nothing, so it is cheap to
   * call while the graph is being wired.
   */
  public static SearchExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SearchScreenModel> initialModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, initialModelProvider, analyticsManagerProvider, searchRepositoryProvider);
  }

  /**
   * Arguments go to SearchExecutor's constructor in exactly this order and unchanged. If the
   * constructor's parameter list changes, this method and get() must change with it.
   */
  public static SearchExecutor newInstance(DispatchersProvider dispatchers,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      SearchScreenModel initialModel, AnalyticsManager analyticsManager,
      SearchRepository searchRepository) {
    return new SearchExecutor(dispatchers, appStateSource, appEventsHandler, errorHandler, initialModel, analyticsManager, searchRepository);
  }
}
