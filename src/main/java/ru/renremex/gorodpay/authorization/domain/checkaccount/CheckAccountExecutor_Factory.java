/*
 * Assembles CheckAccountExecutor, which has the largest dependency set in this package. Ten
 * providers cover the dispatchers, app state and events, error handling, an initial
 * CheckAccountScreenModel, user info, the OpenID and authorization services, analytics and an
 * SmsCodeManager. Building an SmsCodeManager itself needs an OpenIdService and an
 * AuthorizationService, as SmsCodeManager_Factory shows, so these services reach the executor both
 * directly and through the manager. The scoping of those bindings decides whether both routes
 * carry the same instances. create() wires the providers, and newInstance() is the single
 * constructor call.
 */
package ru.renremex.gorodpay.authorization.domain.checkaccount;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.authorization.data.authorization.AuthorizationService;
import ru.renremex.gorodpay.authorization.data.opedid.OpenIdService;
import ru.renremex.gorodpay.authorization.domain.SmsCodeManager;
import ru.renremex.gorodpay.core.data.api.settings.UserInfoService;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class CheckAccountExecutor_Factory implements Factory<CheckAccountExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Initial screen model for the executor; CheckAccountStoreFactory_Factory requests a
   * CheckAccountScreenModel through its own provider, so how that binding is scoped decides
   * whether store and executor share one model object.
   */
  private final Provider<CheckAccountScreenModel> initialModelProvider;

  private final Provider<UserInfoService> userInfoApiProvider;

  private final Provider<OpenIdService> openIdApiProvider;

  private final Provider<SmsCodeManager> smsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  /**
   * Only assigns fields, and none of the ten providers is called until get() runs.
   */
  public CheckAccountExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CheckAccountScreenModel> initialModelProvider,
      Provider<UserInfoService> userInfoApiProvider, Provider<OpenIdService> openIdApiProvider,
      Provider<SmsCodeManager> smsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.initialModelProvider = initialModelProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.openIdApiProvider = openIdApiProvider;
    this.smsManagerProvider = smsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public CheckAccountExecutor get() {
    // Always builds a new executor and queries all ten providers left to right; an exception from
    // any provider propagates out of get(), and no executor is built.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), initialModelProvider.get(), userInfoApiProvider.get(), openIdApiProvider.get(), smsManagerProvider.get(), analyticsManagerProvider.get(), authorizationServiceProvider.get());
  }

  public static CheckAccountExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CheckAccountScreenModel> initialModelProvider,
      Provider<UserInfoService> userInfoApiProvider, Provider<OpenIdService> openIdApiProvider,
      Provider<SmsCodeManager> smsManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new CheckAccountExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, initialModelProvider, userInfoApiProvider, openIdApiProvider, smsManagerProvider, analyticsManagerProvider, authorizationServiceProvider);
  }

  /**
   * Positional arguments must follow CheckAccountExecutor's constructor order; every parameter
   * type here is distinct, so a mismatch after a constructor change fails to compile instead of
   * silently swapping values.
   */
  public static CheckAccountExecutor newInstance(DispatchersProvider dispatchers,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      CheckAccountScreenModel initialModel, UserInfoService userInfoApi, OpenIdService openIdApi,
      SmsCodeManager smsManager, AnalyticsManager analyticsManager,
      AuthorizationService authorizationService) {
    return new CheckAccountExecutor(dispatchers, appStateSource, appEventsHandler, errorHandler, initialModel, userInfoApi, openIdApi, smsManager, analyticsManager, authorizationService);
  }
}
