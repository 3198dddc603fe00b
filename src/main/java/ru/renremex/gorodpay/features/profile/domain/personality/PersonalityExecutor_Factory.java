/*
 * Dagger factory for PersonalityExecutor. It stores one Provider per constructor dependency:
 * dispatchers, app state source, app events handler, error handler, SettingsService and
 * AnalyticsManager. On each get() it resolves all six and passes them in constructor order to a
 * new executor. create() builds the factory from providers when the component is wired.
 * newInstance() constructs an executor directly from values that are already resolved.
 * PersonalityStoreFactory_Factory consumes the resulting executor through its executorProvider.
 */
package ru.renremex.gorodpay.features.profile.domain.personality;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.features.profile.data.SettingsService;

public final class PersonalityExecutor_Factory implements Factory<PersonalityExecutor> {
  /**
   * Providers are held rather than instances, so no dependency is created until get() is called,
   * and each binding's own scope decides whether a fresh or shared object comes back.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PersonalityExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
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
  public PersonalityExecutor get() {
    // Every call resolves all six providers from left to right and builds a new
    // PersonalityExecutor. The argument order must match newInstance and the executor's
    // constructor.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), settingsServiceProvider.get(), analyticsManagerProvider.get());
  }

  public static PersonalityExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PersonalityExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, settingsServiceProvider, analyticsManagerProvider);
  }

  /**
   * Skips the providers entirely and does no checking of its arguments, so a caller passing null
   * gets whatever the constructor does with it.
   */
  public static PersonalityExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      ErrorHandler errorHandler, SettingsService settingsService,
      AnalyticsManager analyticsManager) {
    return new PersonalityExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, settingsService, analyticsManager);
  }
}
