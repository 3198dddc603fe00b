/*
 * Builds ChangePasswordBinder objects from four providers: a router, a features mediator, a
 * ChangePasswordStore and a dispatchers provider. create wraps the providers once. Each get
 * resolves them at call time and passes the values to newInstance, the only place the constructor
 * is called.
 */
package ru.renremex.gorodpay.authorization.presentation.changepassword;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.authorization.domain.changepassword.ChangePasswordStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class ChangePasswordBinder_Factory implements Factory<ChangePasswordBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<ChangePasswordStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ChangePasswordBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<ChangePasswordStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ChangePasswordBinder get() {
    // Resolves the providers in constructor argument order. Each call returns a new binder, though
    // its arguments may be shared instances if their providers are scoped.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static ChangePasswordBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<ChangePasswordStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ChangePasswordBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Lets a caller that already holds all four dependencies build a binder without a factory, with
   * the argument order kept in one place.
   */
  public static ChangePasswordBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, ChangePasswordStore store,
      DispatchersProvider dispatchersProvider) {
    return new ChangePasswordBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
