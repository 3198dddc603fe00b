/*
 * Builds ChoosingAddCardTypeBinder instances for Dagger from an AppRouter, a FeaturesMediator, a
 * ChoosingAddCardTypeStore and a DispatchersProvider. create captures the four providers. get
 * resolves each one in constructor order and passes the results to newInstance, which runs the
 * constructor.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.ChoosingAddCardTypeStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class ChoosingAddCardTypeBinder_Factory implements Factory<ChoosingAddCardTypeBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  /**
   * The store comes through a provider, so each binder gets whatever store instance that binding
   * yields at the moment get runs.
   */
  private final Provider<ChoosingAddCardTypeStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ChoosingAddCardTypeBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ChoosingAddCardTypeStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ChoosingAddCardTypeBinder get() {
    // Nothing is cached here. Two calls to get produce two binders, each with freshly resolved
    // dependencies.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static ChoosingAddCardTypeBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<ChoosingAddCardTypeStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ChoosingAddCardTypeBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * newInstance is the only place that calls the constructor, so a change to the binder's
   * parameter list needs matching changes here and in get.
   */
  public static ChoosingAddCardTypeBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, ChoosingAddCardTypeStore store,
      DispatchersProvider dispatchersProvider) {
    return new ChoosingAddCardTypeBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
