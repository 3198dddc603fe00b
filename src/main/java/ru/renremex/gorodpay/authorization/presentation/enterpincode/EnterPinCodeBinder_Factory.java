/*
 * Builds EnterPinCodeBinder objects for Dagger. The factory stores six providers: router, features
 * mediator, message service, store, dispatchers and app state source. Each get() reads all six in
 * that order and passes them to newInstance, which calls the binder constructor. The component
 * wires the providers in through create. No instance is cached, so each get() builds a new binder.
 * Any scoping of the dependencies is decided by the providers, not by this class.
 */
package ru.renremex.gorodpay.authorization.presentation.enterpincode;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.authorization.domain.enterpincode.EnterPinCodeStore;
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource;
import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class EnterPinCodeBinder_Factory implements Factory<EnterPinCodeBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<EnterPinCodeStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<AppStateSource> appStateSourceProvider;

  public EnterPinCodeBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<EnterPinCodeStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.appStateSourceProvider = appStateSourceProvider;
  }

  @Override
  public EnterPinCodeBinder get() {
    // All six providers are read on every call, even if the binder only needs some of them later.
    // A provider that throws therefore stops the whole binder from being built.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), messageServiceProvider.get(), storeProvider.get(), dispatchersProvider.get(), appStateSourceProvider.get());
  }

  public static EnterPinCodeBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<EnterPinCodeStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider,
      Provider<AppStateSource> appStateSourceProvider) {
    return new EnterPinCodeBinder_Factory(routerProvider, featuresMediatorProvider, messageServiceProvider, storeProvider, dispatchersProvider, appStateSourceProvider);
  }

  /**
   * The argument order must match the EnterPinCodeBinder constructor exactly. Only the types keep
   * the six arguments apart, so every one is checked at compile time.
   */
  public static EnterPinCodeBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, MessageService messageService, EnterPinCodeStore store,
      DispatchersProvider dispatchersProvider, AppStateSource appStateSource) {
    return new EnterPinCodeBinder(router, featuresMediator, messageService, store, dispatchersProvider, appStateSource);
  }
}
