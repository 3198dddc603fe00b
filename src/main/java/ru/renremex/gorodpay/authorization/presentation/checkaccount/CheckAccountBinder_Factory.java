/*
 * Builds CheckAccountBinder objects from providers of a router, a features mediator, a
 * CheckAccountStore and a dispatchers provider. create wraps the providers once. Every get
 * resolves them at that moment and forwards the values to newInstance, which is the single call
 * site of the constructor.
 */
package ru.renremex.gorodpay.authorization.presentation.checkaccount;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.authorization.domain.checkaccount.CheckAccountStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class CheckAccountBinder_Factory implements Factory<CheckAccountBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<CheckAccountStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public CheckAccountBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<CheckAccountStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CheckAccountBinder get() {
    // Resolves the providers in the constructor's argument order. Every call yields a fresh
    // binder, while scoped providers may hand back shared arguments.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static CheckAccountBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<CheckAccountStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new CheckAccountBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Lets a caller that already has all four dependencies build a binder directly, keeping the
   * argument order in one place.
   */
  public static CheckAccountBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      CheckAccountStore store, DispatchersProvider dispatchersProvider) {
    return new CheckAccountBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
