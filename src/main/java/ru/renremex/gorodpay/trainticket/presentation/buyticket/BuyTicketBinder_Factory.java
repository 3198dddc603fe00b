/*
 * Creates BuyTicketBinder objects for Dagger from four captured providers: router, features
 * mediator, store and dispatchers. Each get() resolves every provider once and forwards the values
 * to newInstance, which calls the binder constructor, so every call yields a separate binder.
 * create is the static way to build the factory, and newInstance serves callers that already hold
 * the dependencies. Whether the dependencies themselves are reused is decided by the providers'
 * scoping, not here.
 */
package ru.renremex.gorodpay.trainticket.presentation.buyticket;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.trainticket.domain.buyticket.BuyTicketStore;

public final class BuyTicketBinder_Factory implements Factory<BuyTicketBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<BuyTicketStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public BuyTicketBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<BuyTicketStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BuyTicketBinder get() {
    // The argument order must match the BuyTicketBinder constructor, and every get() resolves all
    // four providers again.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static BuyTicketBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider, Provider<BuyTicketStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new BuyTicketBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static BuyTicketBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      BuyTicketStore store, DispatchersProvider dispatchersProvider) {
    return new BuyTicketBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
