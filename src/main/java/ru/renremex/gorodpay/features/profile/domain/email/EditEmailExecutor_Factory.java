/*
 * Builds EditEmailExecutor objects for the injection graph from six dependencies: dispatchers, app
 * state source, app events handler, error handler, settings service and analytics manager. The
 * constructor and create only keep the providers. get resolves each of them and forwards the
 * values to newInstance, which calls the executor constructor in the same argument order.
 */
package ru.renremex.gorodpay.features.profile.domain.email;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.features.profile.data.SettingsService;

public final class EditEmailExecutor_Factory implements Factory<EditEmailExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Keeps providers rather than instances, so none of the six dependencies is created while the
   * graph wires this factory.
   */
  public EditEmailExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public EditEmailExecutor get() {
    // Each call resolves every provider again and builds a separate executor; whether those
    // dependencies are shared across executors is decided by the providers' own scopes.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), settingsServiceProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor; it allocates a factory and resolves
   * nothing.
   */
  public static EditEmailExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EditEmailExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, settingsServiceProvider, analyticsManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold all six instances, bypassing the
   * providers entirely.
   */
  public static EditEmailExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      SettingsService settingsService, AnalyticsManager analyticsManager) {
    return new EditEmailExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, settingsService, analyticsManager);
  }
}
