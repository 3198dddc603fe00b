/*
 * Assembles a RegistrationExecutor from nine dependencies: a DispatchersProvider, the app state
 * source and events handler, an ErrorHandler, the user-info, OpenId and authorization services,
 * analytics, and an initial RegistrationScreenModel. Each dependency is held as a Provider and is
 * resolved only when get runs, so building this factory touches none of them. The constructor and
 * create only store the providers. get resolves all nine and passes them to newInstance, which
 * calls the executor constructor.
 */
package ru.renremex.gorodpay.authorization.domain.registration;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.authorization.data.authorization.AuthorizationService;
import ru.renremex.gorodpay.authorization.data.opedid.OpenIdService;
import ru.renremex.gorodpay.core.data.api.settings.UserInfoService;
import ru.renremex.gorodpay.core.domain.error.ErrorHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class RegistrationExecutor_Factory implements Factory<RegistrationExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  private final Provider<AppEventsHandler> appEventsHandlerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<UserInfoService> userInfoServiceProvider;

  /**
   * Holds the OpenIdService that the executor receives as its openIdApi argument.
   */
  private final Provider<OpenIdService> openIdApiProvider;

  /**
   * Holds the AuthorizationService that the executor receives as its authorizationApi argument.
   */
  private final Provider<AuthorizationService> authorizationApiProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * RegistrationStoreFactory_Factory also requests a RegistrationScreenModel. Each get here
   * resolves it separately, so whether the executor and the store factory share one instance
   * depends on how that binding is scoped.
   */
  private final Provider<RegistrationScreenModel> initialModelProvider;

  public RegistrationExecutor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<OpenIdService> openIdApiProvider,
      Provider<AuthorizationService> authorizationApiProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RegistrationScreenModel> initialModelProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
    this.appEventsHandlerProvider = appEventsHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.openIdApiProvider = openIdApiProvider;
    this.authorizationApiProvider = authorizationApiProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public RegistrationExecutor get() {
    // All providers are resolved in constructor parameter order on every call, so each get yields
    // a new executor. A provider that throws aborts the call before any executor exists.
    return newInstance(dispatchersProvider.get(), appStateSourceProvider.get(), appEventsHandlerProvider.get(), errorHandlerProvider.get(), userInfoServiceProvider.get(), openIdApiProvider.get(), authorizationApiProvider.get(), analyticsManagerProvider.get(), initialModelProvider.get());
  }

  public static RegistrationExecutor_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider,
      Provider<AppEventsHandler> appEventsHandlerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<OpenIdService> openIdApiProvider,
      Provider<AuthorizationService> authorizationApiProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RegistrationScreenModel> initialModelProvider) {
    return new RegistrationExecutor_Factory(dispatchersProvider, appStateSourceProvider, appEventsHandlerProvider, errorHandlerProvider, userInfoServiceProvider, openIdApiProvider, authorizationApiProvider, analyticsManagerProvider, initialModelProvider);
  }

  /**
   * Parameter order mirrors the RegistrationExecutor constructor exactly. Adding or reordering a
   * dependency there means updating this method, the constructor, create, get and the fields
   * together.
   */
  public static RegistrationExecutor newInstance(DispatchersProvider dispatchersProvider,
      AppStateSource appStateSource, AppEventsHandler appEventsHandler, ErrorHandler errorHandler,
      UserInfoService userInfoService, OpenIdService openIdApi,
      AuthorizationService authorizationApi, AnalyticsManager analyticsManager,
      RegistrationScreenModel initialModel) {
    return new RegistrationExecutor(dispatchersProvider, appStateSource, appEventsHandler, errorHandler, userInfoService, openIdApi, authorizationApi, analyticsManager, initialModel);
  }
}
