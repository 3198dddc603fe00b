/*
 * Builds the await-payment screen's binder for dependency injection from five providers that are
 * resolved only when a binder is requested. The create method wraps the providers, get resolves
 * them and passes the values to newInstance, and newInstance calls the binder constructor, so each
 * get call yields a new binder.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.awaitpayment;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment.AwaitPaymentStore;

public final class AwaitPaymentBinder_Factory implements Factory<AwaitPaymentBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<AwaitPaymentStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<MessageService> messageServiceProvider;

  /**
   * Only keeps the providers, so no dependency is created until get runs.
   */
  public AwaitPaymentBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<AwaitPaymentStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<MessageService> messageServiceProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  @Override
  public AwaitPaymentBinder get() {
    // Resolves providers in the constructor's order: router, mediator, store, dispatchers, message
    // service. Any provider exception propagates and no binder is made.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get(), messageServiceProvider.get());
  }

  public static AwaitPaymentBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<AwaitPaymentStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<MessageService> messageServiceProvider) {
    return new AwaitPaymentBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider, messageServiceProvider);
  }

  /**
   * Argument order must match the AwaitPaymentBinder constructor. Unlike the replenish binder, the
   * store comes before the dispatchers and the message service goes last.
   */
  public static AwaitPaymentBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      AwaitPaymentStore store, DispatchersProvider dispatchersProvider,
      MessageService messageService) {
    return new AwaitPaymentBinder(router, featuresMediator, store, dispatchersProvider, messageService);
  }
}
