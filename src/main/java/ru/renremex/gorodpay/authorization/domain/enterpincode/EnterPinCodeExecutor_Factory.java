/*
 * Builds EnterPinCodeExecutor instances from seven providers: dispatchers, app state, app events,
 * error handling, biometrics, analytics and the initial screen model. The constructor only stores
 * the providers and resolves none of them. All resolution happens in get(), which reads every
 * provider and passes the values to newInstance. Each get() call constructs a new executor. The
 * executor produced here is what EnterPinCodeStoreFactory_Factory requests, so it flows into the
 * store factory and from there into the store.
 */
package ru.renremex.gorodpay.authorization.domain.enterpincode;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;
import ru.renremex.gorodpay.corefeatures.biometry.domain.LocalBiometricManager;

public final class EnterPinCodeExecutor_Factory implements Factory<EnterPinCodeExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<LocalBiometricManager> biometricManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * The same EnterPinCodeScreenModel type is also requested by EnterPinCodeStoreFactory_Factory,
   * so the executor and the store factory draw their initial model from one binding.
   */
  private final Provider<EnterPinCodeScreenModel> initialModelProvider;

  public EnterPinCodeExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocalBiometricManager> biometricManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EnterPinCodeScreenModel> initialModelProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public EnterPinCodeExecutor get() {
    // Providers are read left to right in the constructor's parameter order. If any provider
    // throws, the exception leaves get() and no executor is created.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), biometricManagerProvider.get(), analyticsManagerProvider.get(), initialModelProvider.get());
  }

  public static EnterPinCodeExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<LocalBiometricManager> biometricManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<EnterPinCodeScreenModel> initialModelProvider) {
    return new EnterPinCodeExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, biometricManagerProvider, analyticsManagerProvider, initialModelProvider);
  }

  /**
   * Does no checks of its own and hands the values positionally to the EnterPinCodeExecutor
   * constructor, so the parameter order here must follow that constructor's order.
   */
  public static EnterPinCodeExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      ErrorHandler errorHandler, LocalBiometricManager biometricManager,
      AnalyticsManager analyticsManager, EnterPinCodeScreenModel initialModel) {
    return new EnterPinCodeExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, biometricManager, analyticsManager, initialModel);
  }
}
