/*
 * Builds EnterCodeExecutor objects for Dagger from eight dependencies: the initial
 * EnterCodeScreenModel, an AuthorizationService and an SmsCodeManager, alongside the app state,
 * events, error and analytics handlers. The constructor stores one Provider per dependency. get()
 * resolves all eight and hands them to newInstance, which calls the executor constructor in the
 * same order. create() gives wiring code a factory built from providers, while newInstance serves
 * callers that already have the values.
 */
package ru.renremex.gorodpay.authorization.domain.entercode;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.authorization.data.authorization.AuthorizationService;
import ru.renremex.gorodpay.authorization.domain.SmsCodeManager;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class EnterCodeExecutor_Factory implements Factory<EnterCodeExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * The same EnterCodeScreenModel type is also injected into EnterCodeStoreFactory_Factory. The
   * two classes call their providers separately, so whether the executor and the store factory see
   * one model object depends on its binding.
   */
  private final Provider<EnterCodeScreenModel> initialModelProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Held as a provider, so the service is not resolved until a get() call.
   */
  private final Provider<AuthorizationService> serviceProvider;

  private final Provider<SmsCodeManager> smsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public EnterCodeExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<EnterCodeScreenModel> initialModelProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<AuthorizationService> serviceProvider,
      Provider<SmsCodeManager> smsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.initialModelProvider = initialModelProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.serviceProvider = serviceProvider;
    this.smsManagerProvider = smsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public EnterCodeExecutor get() {
    // Provider calls run in parameter order on every get(), and each call returns a new executor;
    // nothing here is memoised.
    return newInstance(dispatchersProvider.get(), initialModelProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), serviceProvider.get(), smsManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static EnterCodeExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<EnterCodeScreenModel> initialModelProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<AuthorizationService> serviceProvider,
      Provider<SmsCodeManager> smsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new EnterCodeExecutor_Factory(dispatchersProvider, initialModelProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, serviceProvider, smsManagerProvider, analyticsManagerProvider);
  }

  /**
   * Constructor call without checks of its own, so a null argument reaches EnterCodeExecutor
   * unchanged.
   */
  public static EnterCodeExecutor newInstance(DispatchersProvider dispatchers,
      EnterCodeScreenModel initialModel, AppStateSource appStateSource,
      AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      AuthorizationService service, SmsCodeManager smsManager, AnalyticsManager analyticsManager) {
    return new EnterCodeExecutor(dispatchers, initialModel, appStateSource, appEventsHandler, errorHandler, service, smsManager, analyticsManager);
  }
}
