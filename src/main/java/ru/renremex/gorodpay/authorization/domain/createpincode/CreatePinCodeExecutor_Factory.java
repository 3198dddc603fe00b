/*
 * Builds CreatePinCodeExecutor objects for Dagger from six injected dependencies. The constructor
 * only stores one Provider per dependency, and nothing is resolved until get() runs. get() asks
 * each provider for its value and passes the values through newInstance to the executor
 * constructor. create() is the static route for wiring code, and newInstance lets callers that
 * already hold the values skip the providers.
 */
package ru.renremex.gorodpay.authorization.domain.createpincode;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.corefeatures.biometry.domain.LocalBiometricManager;

public final class CreatePinCodeExecutor_Factory implements Factory<CreatePinCodeExecutor> {
  /**
   * Providers are held instead of values, so resolving each dependency is put off until a get()
   * call.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocalBiometricManager> biometricManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public CreatePinCodeExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocalBiometricManager> biometricManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CreatePinCodeExecutor get() {
    // Calls each provider once per get(), in constructor-parameter order, and caches no result, so
    // every call returns a new executor. Whether the six dependencies are shared between executors
    // depends on how their providers are bound.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), biometricManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static CreatePinCodeExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocalBiometricManager> biometricManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CreatePinCodeExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, biometricManagerProvider, analyticsManagerProvider);
  }

  /**
   * Plain constructor call with no null checks of its own, so any null passed in reaches the
   * executor unchanged.
   */
  public static CreatePinCodeExecutor newInstance(DispatchersProvider dispatchers,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      LocalBiometricManager biometricManager, AnalyticsManager analyticsManager) {
    return new CreatePinCodeExecutor(dispatchers, appStateSource, appEventsHandler, errorHandler, biometricManager, analyticsManager);
  }
}
