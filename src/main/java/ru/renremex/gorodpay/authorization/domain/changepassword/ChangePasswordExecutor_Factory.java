/*
 * Constructs ChangePasswordExecutor through Dagger by keeping six providers, one per constructor
 * parameter, and resolving all of them on each get(). The executor receives the dispatchers, the
 * app state source and app events handler, an error handler, the password change service and the
 * analytics manager. create() wires the providers once, and newInstance() is the only place here
 * that calls the executor constructor, so both get() and direct callers go through it.
 */
package ru.renremex.gorodpay.authorization.domain.changepassword;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.authorization.data.changepasword.ChangePasswordService;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class ChangePasswordExecutor_Factory implements Factory<ChangePasswordExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<ChangePasswordService> apiProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers, and nothing is resolved here, so building the factory does no
   * provider work; every lookup is deferred to get().
   */
  public ChangePasswordExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ChangePasswordService> apiProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.apiProvider = apiProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ChangePasswordExecutor get() {
    // A new ChangePasswordExecutor is always constructed, with the six providers queried left to
    // right in the constructor's parameter order; an exception from any provider propagates out of
    // get(), and no executor is built.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), apiProvider.get(), analyticsManagerProvider.get());
  }

  public static ChangePasswordExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ChangePasswordService> apiProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ChangePasswordExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, apiProvider, analyticsManagerProvider);
  }

  /**
   * Arguments are positional and must match ChangePasswordExecutor's constructor order; if that
   * constructor changes, this signature, get(), create() and the fields must change with it.
   */
  public static ChangePasswordExecutor newInstance(DispatchersProvider dispatchers,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      ChangePasswordService api, AnalyticsManager analyticsManager) {
    return new ChangePasswordExecutor(dispatchers, appStateSource, appEventsHandler, errorHandler, api, analyticsManager);
  }
}
