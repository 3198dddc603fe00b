/*
 * Creates EcartaReplenishBinder instances for Dagger. Five Providers are held from construction.
 * Every get() call resolves each one and forwards the values to newInstance, which invokes the
 * binder constructor. create is the static way to build the factory. newInstance also allows
 * building a binder straight from dependencies that are already resolved.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore;

public final class EcartaReplenishBinder_Factory implements Factory<EcartaReplenishBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<EcartaReplenishStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<MessageService> messageServiceProvider;

  public EcartaReplenishBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<EcartaReplenishStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<MessageService> messageServiceProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  /**
   * Calls get() on all five providers each time, in the order router, features mediator, store,
   * dispatchers, message service. Whether those calls return new or shared objects is decided by
   * each provider's scoping, not by this class.
   */
  @Override
  public EcartaReplenishBinder get() {
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get(), messageServiceProvider.get());
  }

  public static EcartaReplenishBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<EcartaReplenishStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<MessageService> messageServiceProvider) {
    return new EcartaReplenishBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider, messageServiceProvider);
  }

  /**
   * Arguments reach the binder constructor by position, so this order must match that
   * constructor's parameters; two swapped arguments of the same type would still compile but wire
   * the wrong objects.
   */
  public static EcartaReplenishBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, EcartaReplenishStore store,
      DispatchersProvider dispatchers, MessageService messageService) {
    return new EcartaReplenishBinder(router, featuresMediator, store, dispatchers, messageService);
  }
}
