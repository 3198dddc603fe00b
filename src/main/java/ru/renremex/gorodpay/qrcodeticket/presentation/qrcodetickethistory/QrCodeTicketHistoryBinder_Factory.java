/*
 * Dagger factory that builds a QrCodeTicketHistoryBinder from four providers: router, features
 * mediator, history store and dispatchers. The providers are kept from construction and are only
 * asked for values when get runs, so no dependency is resolved until a binder is actually needed.
 * The static create and newInstance methods serve two kinds of caller: code that wants a reusable
 * factory, and code that already holds resolved values.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistory;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistory.QrCodeTicketHistoryStore;

public final class QrCodeTicketHistoryBinder_Factory implements Factory<QrCodeTicketHistoryBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<QrCodeTicketHistoryStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public QrCodeTicketHistoryBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<QrCodeTicketHistoryStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public QrCodeTicketHistoryBinder get() {
    // The providers are queried in constructor-argument order, and every call builds a new binder.
    // If any provider throws, no binder is created.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static QrCodeTicketHistoryBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<QrCodeTicketHistoryStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new QrCodeTicketHistoryBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static QrCodeTicketHistoryBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, QrCodeTicketHistoryStore store,
      DispatchersProvider dispatchersProvider) {
    // Plain constructor call with no null checks, so any null argument reaches the binder
    // unchanged.
    return new QrCodeTicketHistoryBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
