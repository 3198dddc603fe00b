/*
 * Builds StoriesBinder instances for Dagger from five providers: router, features mediator,
 * message service, stories store and dispatchers. The constructor only stores the providers. Each
 * get() call asks every provider for a value and hands the five values to newInstance, which calls
 * the StoriesBinder constructor. create is the static entry point for wiring, and newInstance lets
 * callers that already hold the dependencies skip the providers.
 */
package ru.renremex.gorodpay.stories.presentation;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.stories.domain.StoriesStore;

public final class StoriesBinder_Factory implements Factory<StoriesBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<StoriesStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public StoriesBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider, Provider<StoriesStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public StoriesBinder get() {
    // Every provider is read on each call, in constructor argument order; whether that yields a
    // new or a shared instance depends on how each binding is scoped.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), messageServiceProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static StoriesBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider, Provider<StoriesStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new StoriesBinder_Factory(routerProvider, featuresMediatorProvider, messageServiceProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Argument order must match the StoriesBinder constructor; no null checks happen here.
   */
  public static StoriesBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      MessageService messageService, StoriesStore store, DispatchersProvider dispatchers) {
    return new StoriesBinder(router, featuresMediator, messageService, store, dispatchers);
  }
}
