/*
 * Creates PaymentMethodsBinder objects for Dagger from five providers: router, features mediator,
 * message service, the payment methods store and dispatchers. get() resolves each provider once
 * per call and builds a new binder through newInstance. Nothing is cached here, so whether binders
 * share a store depends on how the store's binding is scoped.
 */
package ru.renremex.gorodpay.paymentcards.presentation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsStore;

public final class PaymentMethodsBinder_Factory implements Factory<PaymentMethodsBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<MessageService> messageServiceProvider;

  /**
   * The store is resolved each time a binder is created, so a binder receives whatever
   * PaymentMethodsStore the binding supplies at that moment.
   */
  private final Provider<PaymentMethodsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public PaymentMethodsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider, Provider<PaymentMethodsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PaymentMethodsBinder get() {
    // Provider calls follow the binder constructor's order: router, mediator, messages, store,
    // dispatchers.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), messageServiceProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static wiring entry point; it stores the providers without resolving any of them.
   */
  public static PaymentMethodsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider, Provider<PaymentMethodsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new PaymentMethodsBinder_Factory(routerProvider, featuresMediatorProvider, messageServiceProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Builds a binder from already-resolved dependencies, bypassing the providers.
   */
  public static PaymentMethodsBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, MessageService messageService, PaymentMethodsStore store,
      DispatchersProvider dispatchersProvider) {
    return new PaymentMethodsBinder(router, featuresMediator, messageService, store, dispatchersProvider);
  }
}
