/*
 * Assembles a WebActionBinder for Dagger from four collaborators: the app router, the features
 * mediator, the WebActionStore and a DispatchersProvider. create only stores the providers, so
 * nothing is resolved until get(), which resolves all four and lets newInstance pass them straight
 * to the WebActionBinder constructor.
 */
package ru.renremex.gorodpay.webaction.presentation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.webaction.domain.WebActionStore;

public final class WebActionBinder_Factory implements Factory<WebActionBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  /**
   * The binder receives the store instance resolved from this provider, not the provider itself.
   */
  private final Provider<WebActionStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public WebActionBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<WebActionStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public WebActionBinder get() {
    // Every call builds a new WebActionBinder, while whether the router, mediator, store and
    // dispatchers are shared between binders is decided by their own providers.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static WebActionBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<WebActionStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new WebActionBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static WebActionBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      WebActionStore store, DispatchersProvider dispatchersProvider) {
    return new WebActionBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
