/*
 * Builds a RideDetailsExecutor from six dependencies, each drawn from its own Provider. create()
 * only wraps the providers. Every later get() pulls one value from each provider and passes them,
 * in constructor order, to newInstance, which calls the executor constructor. newInstance can also
 * be called directly with ready objects, which skips the providers entirely.
 */
package ru.renremex.gorodpay.ridedetails.domain.details;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.ridedetails.data.RideDetailsService;

public final class RideDetailsExecutor_Factory implements Factory<RideDetailsExecutor> {
  /**
   * Providers are held instead of their values, so no dependency is resolved until get() runs.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<RideDetailsService> serviceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RideDetailsExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<RideDetailsService> serviceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.serviceProvider = serviceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RideDetailsExecutor get() {
    // Providers are read left to right in constructor order: dispatchers, app state source, app
    // events handler, error handler, service, analytics manager. If one provider throws, the later
    // ones are never asked and no executor is built. All six types differ, so a wrong order here
    // fails to compile.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), serviceProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get() is called.
   */
  public static RideDetailsExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<RideDetailsService> serviceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RideDetailsExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, serviceProvider, analyticsManagerProvider);
  }

  public static RideDetailsExecutor newInstance(DispatchersProvider dispatchers,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      RideDetailsService service, AnalyticsManager analyticsManager) {
    // Always constructs a new executor, so two get() calls give two distinct executors even when
    // the providers return shared dependencies.
    return new RideDetailsExecutor(dispatchers, appStateSource, appEventsHandler, errorHandler, service, analyticsManager);
  }
}
