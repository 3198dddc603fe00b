/*
 * Constructs StopListBinder from a router, a features mediator, the stop-list store and the
 * coroutine dispatchers. Each is fetched from its provider on every get(). The store type comes
 * from the domain package, so the binder ties AppRouter and FeaturesMediator to the StopListStore.
 */
package ru.renremex.gorodpay.stoplist.presentation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.stoplist.domain.StopListStore;

public final class StopListBinder_Factory implements Factory<StopListBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<StopListStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public StopListBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<StopListStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public StopListBinder get() {
    // All four providers are resolved on every call. If the StopListStore binding is unscoped,
    // each binder gets its own store rather than sharing one.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static StopListBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<StopListStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new StopListBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * The arguments are forwarded unchanged to the StopListBinder constructor, so any change to that
   * constructor must be mirrored here and in the fields.
   */
  public static StopListBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      StopListStore store, DispatchersProvider dispatchers) {
    return new StopListBinder(router, featuresMediator, store, dispatchers);
  }
}
