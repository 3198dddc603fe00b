/*
 * Creates SearchBinder instances from four providers: router, features mediator, search store and
 * dispatchers. The constructor keeps the providers. get() reads each provider once per call and
 * passes the values to newInstance, the only place that invokes the SearchBinder constructor.
 * Unlike the routing details binder, no MessageService is involved.
 */
package ru.renremex.gorodpay.features.map.presentation.search;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.map.domain.search.SearchStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class SearchBinder_Factory implements Factory<SearchBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<SearchStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public SearchBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<SearchStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SearchBinder get() {
    // Every call yields a distinct SearchBinder; any sharing depends entirely on how the providers
    // scope their values.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static SearchBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<SearchStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SearchBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Takes values that are already resolved, so it can build a binder without any Provider.
   */
  public static SearchBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      SearchStore store, DispatchersProvider dispatchersProvider) {
    return new SearchBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
