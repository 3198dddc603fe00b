/*
 * Builds a BuyQrCodeTicketNspkBinder for Dagger from four Providers: a router, a features
 * mediator, the BuyQrCodeTicketNspkStore and a dispatchers provider. The component gets this
 * factory through create. Each later get call then pulls one value from every provider and hands
 * them to newInstance, which calls the binder constructor.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticketnspk;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.qrcodeticket.domain.buyqrcodeticketnspk.BuyQrCodeTicketNspkStore;

public final class BuyQrCodeTicketNspkBinder_Factory implements Factory<BuyQrCodeTicketNspkBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<BuyQrCodeTicketNspkStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public BuyQrCodeTicketNspkBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<BuyQrCodeTicketNspkStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BuyQrCodeTicketNspkBinder get() {
    // Every call asks each provider again and constructs a new binder. Nothing is cached here, so
    // whether the store or router is shared depends only on what the providers return.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static BuyQrCodeTicketNspkBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<BuyQrCodeTicketNspkStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new BuyQrCodeTicketNspkBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static BuyQrCodeTicketNspkBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, BuyQrCodeTicketNspkStore store,
      DispatchersProvider dispatchersProvider) {
    // The arguments must stay in the order router, features mediator, store, dispatchers to match
    // the binder constructor.
    return new BuyQrCodeTicketNspkBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
