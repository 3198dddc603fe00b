/*
 * Builds a QrCodeTicketHistoryNspkBinder for Dagger from four providers: the router, the features
 * mediator, the history store and the dispatchers provider. The providers are fixed at
 * construction. Each call to get resolves all four and passes them to newInstance, so every call
 * constructs a new binder. The static create and newInstance methods let callers build the
 * factory, or the binder itself, without going through an existing instance.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.qrcodetickethistorynspk;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.qrcodeticket.domain.qrcodetickethistorynspk.QrCodeTicketHistoryNspkStore;

public final class QrCodeTicketHistoryNspkBinder_Factory implements Factory<QrCodeTicketHistoryNspkBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<QrCodeTicketHistoryNspkStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public QrCodeTicketHistoryNspkBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<QrCodeTicketHistoryNspkStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public QrCodeTicketHistoryNspkBinder get() {
    // The providers are queried in constructor-argument order, and an exception from any one of
    // them stops the call before a binder exists.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Same as calling the constructor; the providers are stored as given and are not resolved until
   * get runs.
   */
  public static QrCodeTicketHistoryNspkBinder_Factory create(
      Provider<AppRouter> routerProvider, Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<QrCodeTicketHistoryNspkStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new QrCodeTicketHistoryNspkBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * A plain constructor call with no null checks. get uses it, and so can callers that already
   * hold the four dependencies.
   */
  public static QrCodeTicketHistoryNspkBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, QrCodeTicketHistoryNspkStore store,
      DispatchersProvider dispatchersProvider) {
    return new QrCodeTicketHistoryNspkBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
