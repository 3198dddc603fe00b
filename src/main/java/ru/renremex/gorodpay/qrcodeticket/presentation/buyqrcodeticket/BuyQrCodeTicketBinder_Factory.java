/*
 * Dagger factory that builds a BuyQrCodeTicketBinder from an AppRouter, a FeaturesMediator, a
 * BuyQrCodeTicketStore and a DispatchersProvider. create() wraps the four providers. get()
 * resolves each provider and passes the values to newInstance, which calls the binder constructor
 * with the arguments in that order. The binder it produces is the type that
 * BuyQrCodeTicketDIModule wraps in a ViewModelFactory.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticket.BuyQrCodeTicketStore;

public final class BuyQrCodeTicketBinder_Factory implements Factory<BuyQrCodeTicketBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  /**
   * The store comes through a provider, so each binder receives whatever BuyQrCodeTicketStore
   * instance that binding yields when get() runs.
   */
  private final Provider<BuyQrCodeTicketStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public BuyQrCodeTicketBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<BuyQrCodeTicketStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BuyQrCodeTicketBinder get() {
    // All four dependencies are resolved at call time, in field order, before the constructor
    // runs. An exception from any provider aborts the build, so no binder is created.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static BuyQrCodeTicketBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<BuyQrCodeTicketStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new BuyQrCodeTicketBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static BuyQrCodeTicketBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, BuyQrCodeTicketStore store,
      DispatchersProvider dispatchersProvider) {
    return new BuyQrCodeTicketBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
