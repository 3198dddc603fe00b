/*
 * Creates ExtendedReplenishBinder objects for Dagger. The four Provider fields are stored once by
 * the constructor, and each get() call asks every provider for a value and passes the four results
 * to newInstance, which calls the binder constructor in the order router, features mediator,
 * store, dispatchers. The static create method builds the factory from providers. newInstance lets
 * a caller that already holds the four dependencies build a binder without any providers.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.ExtendedReplenishStore;

public final class ExtendedReplenishBinder_Factory implements Factory<ExtendedReplenishBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<ExtendedReplenishStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ExtendedReplenishBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ExtendedReplenishStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ExtendedReplenishBinder get() {
    // All four providers are queried again on each call. Whether two binders share a router,
    // mediator, store or dispatchers therefore depends on how those providers are scoped, not on
    // this class.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static ExtendedReplenishBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ExtendedReplenishStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ExtendedReplenishBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static ExtendedReplenishBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, ExtendedReplenishStore store,
      DispatchersProvider dispatchers) {
    return new ExtendedReplenishBinder(router, featuresMediator, store, dispatchers);
  }
}
