/*
 * Builds SearchStationBinder instances for Dagger from four providers: a router, a features
 * mediator, the SearchStationStore and dispatchers. The providers are captured at construction.
 * Each get() asks every provider for a value and passes the values, in constructor order, to
 * newInstance, which calls the binder constructor. Scoping of each Provider decides whether its
 * dependency is shared across binders.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.trainticket.domain.searchstation.SearchStationStore;

public final class SearchStationBinder_Factory implements Factory<SearchStationBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<SearchStationStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public SearchStationBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<SearchStationStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SearchStationBinder get() {
    // No caching happens here: each call resolves all providers and creates a separate
    // SearchStationBinder.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static SearchStationBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<SearchStationStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SearchStationBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Lets callers construct a binder from ready values without going through providers.
   */
  public static SearchStationBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      SearchStationStore store, DispatchersProvider dispatchers) {
    return new SearchStationBinder(router, featuresMediator, store, dispatchers);
  }
}
