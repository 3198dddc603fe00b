/*
 * Builds EcartaRefillStatusBinder instances for Dagger. The constructor stores five Providers.
 * Each get() call pulls one value from every provider and passes them to newInstance, which calls
 * the binder constructor. create is the static way to wire the providers in. newInstance also lets
 * a caller build a binder from dependencies it has already resolved.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus.EcartaRefillStatusStore;

public final class EcartaRefillStatusBinder_Factory implements Factory<EcartaRefillStatusBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<EcartaRefillStatusStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<MessageService> messageServiceProvider;

  public EcartaRefillStatusBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<EcartaRefillStatusStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<MessageService> messageServiceProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  /**
   * Resolves every provider on each call, in the order router, features mediator, store,
   * dispatchers, message service. Whether a call yields a fresh object or a shared one depends on
   * each provider's own scoping, not on this factory.
   */
  @Override
  public EcartaRefillStatusBinder get() {
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get(), messageServiceProvider.get());
  }

  public static EcartaRefillStatusBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<EcartaRefillStatusStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<MessageService> messageServiceProvider) {
    return new EcartaRefillStatusBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider, messageServiceProvider);
  }

  /**
   * The arguments are passed to the binder constructor by position, so their order must match that
   * constructor's parameter list exactly; swapping two of the same type would compile and wire the
   * wrong objects.
   */
  public static EcartaRefillStatusBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, EcartaRefillStatusStore store,
      DispatchersProvider dispatchers, MessageService messageService) {
    return new EcartaRefillStatusBinder(router, featuresMediator, store, dispatchers, messageService);
  }
}
