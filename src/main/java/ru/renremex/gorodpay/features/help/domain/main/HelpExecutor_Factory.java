/*
 * Creates HelpExecutor instances from six dependencies, covering dispatchers, help data, app state
 * and events, error handling and analytics. Each dependency sits behind its own provider, which
 * stays unresolved until get is called. Building this factory therefore does no work, and every
 * get returns a new executor. The static newInstance lets callers that already hold the objects
 * skip the providers.
 */
package ru.renremex.gorodpay.features.help.domain.main;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.features.help.data.HelpRepository;

public final class HelpExecutor_Factory implements Factory<HelpExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<HelpRepository> helpRepositoryProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The constructor only stores the providers and queries none of them, so no dependency is built
   * at this point.
   */
  public HelpExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<HelpRepository> helpRepositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.helpRepositoryProvider = helpRepositoryProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public HelpExecutor get() {
    // Each provider is queried once per call, in the same order as HelpExecutor's constructor
    // parameters, because the values are passed positionally.
    return newInstance(dispatchersProvider.get(), helpRepositoryProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), analyticsManagerProvider.get());
  }

  public static HelpExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<HelpRepository> helpRepositoryProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new HelpExecutor_Factory(dispatchersProvider, helpRepositoryProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, analyticsManagerProvider);
  }

  /**
   * Parameter order mirrors HelpExecutor's constructor exactly, since the arguments are forwarded
   * positionally; several share no type, but a reorder here must match that constructor.
   */
  public static HelpExecutor newInstance(DispatchersProvider dispatchersProvider,
      HelpRepository helpRepository, AppStateSource appStateSource,
      AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      AnalyticsManager analyticsManager) {
    return new HelpExecutor(dispatchersProvider, helpRepository, appStateSource, appEventsHandler, errorHandler, analyticsManager);
  }
}
