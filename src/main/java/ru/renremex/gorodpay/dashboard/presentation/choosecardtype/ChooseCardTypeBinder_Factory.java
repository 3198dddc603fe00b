/*
 * Creates ChooseCardTypeBinder instances for Dagger from four providers: a router, a features
 * mediator, a ChooseCardTypeStore and a DispatchersProvider. Nothing is resolved until get runs,
 * so each binder gets the providers' values at that time.
 */
package ru.renremex.gorodpay.dashboard.presentation.choosecardtype;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.dashboard.domain.choosecardtype.ChooseCardTypeStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class ChooseCardTypeBinder_Factory implements Factory<ChooseCardTypeBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<ChooseCardTypeStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ChooseCardTypeBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<ChooseCardTypeStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ChooseCardTypeBinder get() {
    // Each call queries every provider and constructs a new binder. Two binders share a store only
    // if storeProvider is scoped to return the same instance.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static ChooseCardTypeBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<ChooseCardTypeStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ChooseCardTypeBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * The argument order mirrors the ChooseCardTypeBinder constructor: router, mediator, store,
   * dispatchers. Reordering the parameters there requires the same change here.
   */
  public static ChooseCardTypeBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      ChooseCardTypeStore store, DispatchersProvider dispatchers) {
    return new ChooseCardTypeBinder(router, featuresMediator, store, dispatchers);
  }
}
