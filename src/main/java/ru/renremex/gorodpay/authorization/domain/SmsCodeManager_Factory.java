/*
 * Builds SmsCodeManager objects for Dagger from three providers: the dispatchers, the
 * authorization service and the OpenID service. The constructor only stores the providers, and
 * get() queries them and passes the results to the manager's constructor. create() is the static
 * way to wire the providers, and newInstance() lets a caller build the manager directly from
 * values it already holds.
 */
package ru.renremex.gorodpay.authorization.domain;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.authorization.data.authorization.AuthorizationService;
import ru.renremex.gorodpay.authorization.data.opedid.OpenIdService;

public final class SmsCodeManager_Factory implements Factory<SmsCodeManager> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AuthorizationService> authApiProvider;

  private final Provider<OpenIdService> openIdApiProvider;

  public SmsCodeManager_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<AuthorizationService> authApiProvider, Provider<OpenIdService> openIdApiProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.authApiProvider = authApiProvider;
    this.openIdApiProvider = openIdApiProvider;
  }

  @Override
  public SmsCodeManager get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order;
    // nothing is cached here, so each provider's own scoping decides whether repeated calls share
    // dependencies.
    return newInstance(dispatchersProvider.get(), authApiProvider.get(), openIdApiProvider.get());
  }

  public static SmsCodeManager_Factory create(
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<AuthorizationService> authApiProvider, Provider<OpenIdService> openIdApiProvider) {
    return new SmsCodeManager_Factory(dispatchersProvider, authApiProvider, openIdApiProvider);
  }

  public static SmsCodeManager newInstance(DispatchersProvider dispatchers,
      AuthorizationService authApi, OpenIdService openIdApi) {
    return new SmsCodeManager(dispatchers, authApi, openIdApi);
  }
}
