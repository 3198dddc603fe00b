/*
 * Builds LoginExecutor instances from nine providers: dispatchers, app state, app events, error
 * handling, SMS codes, the OpenId service, user info, the initial login screen model and
 * analytics. The constructor only keeps the providers. get() resolves every one of them on each
 * call and passes the values to newInstance, which constructs a new executor.
 * LoginStoreFactory_Factory requests this executor, so it flows into the login store factory and
 * then into the LoginStore. Unlike the pin-code executor, analytics comes last here.
 */
package ru.renremex.gorodpay.authorization.domain.login;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.authorization.data.opedid.OpenIdService;
import ru.renremex.gorodpay.authorization.domain.SmsCodeManager;
import ru.renremex.gorodpay.core.data.api.settings.UserInfoService;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class LoginExecutor_Factory implements Factory<LoginExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * SmsCodeManager is a dependency the pin-code executor does not take, together with the OpenId
   * and user-info services.
   */
  private final Provider<SmsCodeManager> smsManagerProvider;

  /**
   * The field is named openIdApiProvider but carries an OpenIdService. The name is kept so it
   * matches the executor's openIdApi parameter.
   */
  private final Provider<OpenIdService> openIdApiProvider;

  private final Provider<UserInfoService> userInfoServiceProvider;

  /**
   * The same LoginScreenModel type is also requested by LoginStoreFactory_Factory, so the executor
   * and the store factory draw their initial model from one binding.
   */
  private final Provider<LoginScreenModel> initialModelProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LoginExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SmsCodeManager> smsManagerProvider, Provider<OpenIdService> openIdApiProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<LoginScreenModel> initialModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.smsManagerProvider = smsManagerProvider;
    this.openIdApiProvider = openIdApiProvider;
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.initialModelProvider = initialModelProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public LoginExecutor get() {
    // Providers are read in constructor order. A provider that throws stops get() before any
    // executor exists.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), smsManagerProvider.get(), openIdApiProvider.get(), userInfoServiceProvider.get(), initialModelProvider.get(), analyticsManagerProvider.get());
  }

  public static LoginExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<SmsCodeManager> smsManagerProvider,
      Provider<OpenIdService> openIdApiProvider, Provider<UserInfoService> userInfoServiceProvider,
      Provider<LoginScreenModel> initialModelProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LoginExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, smsManagerProvider, openIdApiProvider, userInfoServiceProvider, initialModelProvider, analyticsManagerProvider);
  }

  /**
   * Passes the values positionally to the LoginExecutor constructor with no checks of its own. The
   * parameter list must keep the constructor's order, including analyticsManager in last place.
   */
  public static LoginExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler,
      ErrorHandler errorHandler, SmsCodeManager smsManager, OpenIdService openIdApi,
      UserInfoService userInfoService, LoginScreenModel initialModel,
      AnalyticsManager analyticsManager) {
    return new LoginExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, smsManager, openIdApi, userInfoService, initialModel, analyticsManager);
  }
}
