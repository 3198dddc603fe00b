/*
 * Creates an EnteringCodeBinder for Dagger from four Providers: router, features mediator,
 * EnteringCodeStore and dispatchers provider. create wraps the providers once. After that, every
 * get call draws a value from each provider and passes them through newInstance to the binder
 * constructor.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.enteringcode;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.qrcodeticket.domain.enteringcode.EnteringCodeStore;

public final class EnteringCodeBinder_Factory implements Factory<EnteringCodeBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<EnteringCodeStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public EnteringCodeBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<EnteringCodeStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EnteringCodeBinder get() {
    // There is no caching. Each call queries all four providers and returns a distinct binder, so
    // any sharing depends on the providers' own scopes.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static EnteringCodeBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<EnteringCodeStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new EnteringCodeBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static EnteringCodeBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      EnteringCodeStore store, DispatchersProvider dispatchersProvider) {
    // Parameters are forwarded in the constructor's order: router, features mediator, store,
    // dispatchers.
    return new EnteringCodeBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
