/*
 * Creates PromotionsBinder from a FeaturesMediator, a PromotionsStore and a DispatchersProvider.
 * Each get pulls a store from storeProvider, so a new binder may receive its own store unless that
 * binding is scoped. create wires providers; newInstance takes values already resolved.
 */
package ru.renremex.gorodpay.features.promotions.presentation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.promotions.domain.PromotionsStore;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class PromotionsBinder_Factory implements Factory<PromotionsBinder> {
  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<PromotionsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public PromotionsBinder_Factory(Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<PromotionsStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PromotionsBinder get() {
    // Values are resolved in the binder constructor's order: mediator, store, dispatchers.
    return newInstance(featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static PromotionsBinder_Factory create(
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<PromotionsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new PromotionsBinder_Factory(featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static PromotionsBinder newInstance(FeaturesMediator featuresMediator,
      PromotionsStore store, DispatchersProvider dispatchers) {
    return new PromotionsBinder(featuresMediator, store, dispatchers);
  }
}
