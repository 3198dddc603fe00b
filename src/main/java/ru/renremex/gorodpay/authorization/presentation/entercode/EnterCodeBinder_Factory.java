/*
 * Builds EnterCodeBinder objects for Dagger from four stored providers. On each get() it reads
 * every provider and passes the values to newInstance, which calls the binder constructor. The
 * component wires the providers in through create. Unlike the pin-creation factory, this binder
 * takes the features mediator first and the router second. Nothing is kept between calls, so each
 * get() returns a new binder.
 */
package ru.renremex.gorodpay.authorization.presentation.entercode;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.authorization.domain.entercode.EnterCodeStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class EnterCodeBinder_Factory implements Factory<EnterCodeBinder> {
  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<AppRouter> routerProvider;

  private final Provider<EnterCodeStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public EnterCodeBinder_Factory(Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<AppRouter> routerProvider, Provider<EnterCodeStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EnterCodeBinder get() {
    // The read order here follows the constructor: mediator, router, store, dispatchers.
    return newInstance(featuresMediatorProvider.get(), routerProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static EnterCodeBinder_Factory create(Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<AppRouter> routerProvider, Provider<EnterCodeStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new EnterCodeBinder_Factory(featuresMediatorProvider, routerProvider, storeProvider, dispatchersProvider);
  }

  /**
   * If the arguments are reordered, the EnterCodeBinder constructor must change too. Mediator and
   * router have different types, so a mismatch will not compile.
   */
  public static EnterCodeBinder newInstance(FeaturesMediator featuresMediator, AppRouter router,
      EnterCodeStore store, DispatchersProvider dispatchersProvider) {
    return new EnterCodeBinder(featuresMediator, router, store, dispatchersProvider);
  }
}
