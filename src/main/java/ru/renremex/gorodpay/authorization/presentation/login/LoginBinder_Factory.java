/*
 * Builds LoginBinder instances for Dagger from five Providers held as fields. The constructor and
 * create only store the providers, so no dependency is fetched until get runs. get resolves the
 * router, features mediator, message service, store and dispatchers provider in that order, then
 * hands them to newInstance. newInstance is the one place that calls the LoginBinder constructor.
 * Nothing is cached here, so each get call yields a new binder.
 */
package ru.renremex.gorodpay.authorization.presentation.login;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.authorization.domain.login.LoginStore;
import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class LoginBinder_Factory implements Factory<LoginBinder> {
  /**
   * Providers are kept instead of values, so each binder receives whatever a provider yields at
   * the moment get runs.
   */
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<LoginStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public LoginBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider, Provider<LoginStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoginBinder get() {
    // Arguments are positional and must follow newInstance's parameter order: router, features
    // mediator, message service, store, dispatchers provider.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), messageServiceProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static LoginBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider, Provider<LoginStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new LoginBinder_Factory(routerProvider, featuresMediatorProvider, messageServiceProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Lets callers build a binder directly when all five dependencies are already resolved, without
   * going through providers.
   */
  public static LoginBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      MessageService messageService, LoginStore store, DispatchersProvider dispatchersProvider) {
    return new LoginBinder(router, featuresMediator, messageService, store, dispatchersProvider);
  }
}
