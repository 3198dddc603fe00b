/*
 * Creates BankCardDetailsBinder objects from the app router, the features mediator, the message
 * service, the bank card details store and the dispatchers. Each dependency is held as a provider.
 * get() resolves all five at call time and passes them to newInstance, which calls the binder
 * constructor in the same order. create and newInstance are static entry points for wiring code
 * that wants either a reusable factory or a binder built from values it already holds.
 */
package ru.renremex.gorodpay.dashboard.presentation.bankcarddetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardDetailsStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class BankCardDetailsBinder_Factory implements Factory<BankCardDetailsBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<MessageService> messageServiceProvider;

  /**
   * The store is resolved on each get(), so whether binders share one BankCardDetailsStore depends
   * on that provider's scope.
   */
  private final Provider<BankCardDetailsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public BankCardDetailsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<BankCardDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    // The constructor only stores the providers; nothing is resolved until get() is called.
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BankCardDetailsBinder get() {
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), messageServiceProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static BankCardDetailsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<BankCardDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new BankCardDetailsBinder_Factory(routerProvider, featuresMediatorProvider, messageServiceProvider, storeProvider, dispatchersProvider);
  }

  public static BankCardDetailsBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, MessageService messageService, BankCardDetailsStore store,
      DispatchersProvider dispatchers) {
    // The argument order mirrors the binder constructor: router, mediator, message service, store,
    // dispatchers.
    return new BankCardDetailsBinder(router, featuresMediator, messageService, store, dispatchers);
  }
}
