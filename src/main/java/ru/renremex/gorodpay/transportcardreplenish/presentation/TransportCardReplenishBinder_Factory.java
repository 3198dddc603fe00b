/*
 * Builds the replenish screen's binder for dependency injection from five providers that are
 * resolved only when a binder is requested. The static create method wraps the providers, get
 * resolves each one and hands the values to newInstance, and newInstance calls the binder's
 * constructor, so every get call produces a new binder.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.transportcardreplenish.domain.TransportCardReplenishStore;

public final class TransportCardReplenishBinder_Factory implements Factory<TransportCardReplenishBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<TransportCardReplenishStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory creates no dependency.
   */
  public TransportCardReplenishBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<TransportCardReplenishStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TransportCardReplenishBinder get() {
    // Providers are resolved left to right in the binder constructor's order: router, mediator,
    // message service, store, dispatchers. An exception from any provider propagates and no binder
    // is returned.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), messageServiceProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static TransportCardReplenishBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<TransportCardReplenishStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new TransportCardReplenishBinder_Factory(routerProvider, featuresMediatorProvider, messageServiceProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Lets callers that already hold the five values build a binder directly. The argument order
   * must match the binder constructor, which here puts the message service before the store.
   */
  public static TransportCardReplenishBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, MessageService messageService,
      TransportCardReplenishStore store, DispatchersProvider dispatchersProvider) {
    return new TransportCardReplenishBinder(router, featuresMediator, messageService, store, dispatchersProvider);
  }
}
