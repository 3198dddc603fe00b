/*
 * Builds TransportCardDetailsBinder instances for Dagger from five providers: router, features
 * mediator, message service, TransportCardDetailsStore and dispatchers. It has the same shape as
 * the InfoBinder factory, plus a MessageService. The constructor stores the providers, get
 * resolves them all, and newInstance calls the binder constructor with them in the same order.
 */
package ru.renremex.gorodpay.dashboard.presentation.transportcarddetails;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class TransportCardDetailsBinder_Factory implements Factory<TransportCardDetailsBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<TransportCardDetailsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * All five providers are kept as given, and none is read until get is called, so building this
   * factory never creates a store or router.
   */
  public TransportCardDetailsBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<TransportCardDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TransportCardDetailsBinder get() {
    // Returns a fresh TransportCardDetailsBinder per call; any sharing of the store or router
    // comes from the scopes of their own bindings.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), messageServiceProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static TransportCardDetailsBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<TransportCardDetailsStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new TransportCardDetailsBinder_Factory(routerProvider, featuresMediatorProvider, messageServiceProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Bypasses providers for callers that already have all five dependencies.
   */
  public static TransportCardDetailsBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, MessageService messageService,
      TransportCardDetailsStore store, DispatchersProvider dispatchersProvider) {
    return new TransportCardDetailsBinder(router, featuresMediator, messageService, store, dispatchersProvider);
  }
}
