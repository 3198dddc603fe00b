/*
 * Builds CreatePinCodeBinder objects for Dagger. The factory keeps one Provider for each
 * constructor argument. Each get() call reads all four providers and passes the values to
 * newInstance, which calls the binder constructor. The component wires the providers in through
 * the static create method. Code that already holds the four dependencies can call newInstance and
 * skip the providers. Nothing is cached here, so every get() builds a new binder.
 */
package ru.renremex.gorodpay.authorization.presentation.createpincode;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.authorization.domain.createpincode.CreatePinCodeStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class CreatePinCodeBinder_Factory implements Factory<CreatePinCodeBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<CreatePinCodeStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public CreatePinCodeBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<CreatePinCodeStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CreatePinCodeBinder get() {
    // Providers are read in constructor order: router, mediator, store, dispatchers. Each value
    // goes into the binder unchanged, so a scoped provider's shared instance is shared by the
    // binder too.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static CreatePinCodeBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<CreatePinCodeStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new CreatePinCodeBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * The arguments are forwarded in exactly this order, so any change to the CreatePinCodeBinder
   * constructor signature must be matched here.
   */
  public static CreatePinCodeBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      CreatePinCodeStore store, DispatchersProvider dispatchersProvider) {
    return new CreatePinCodeBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
