/*
 * Builds EnterSecurityBinder objects for Dagger from four providers that the constructor or create
 * stores. Each get call takes one value from every provider and passes them to newInstance, which
 * calls the binder's constructor. Nothing is cached here, so every get yields a new binder unless
 * the providers themselves return shared objects.
 */
package ru.renremex.gorodpay.features.profile.presentation.entersecurity;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class EnterSecurityBinder_Factory implements Factory<EnterSecurityBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<EnterSecurityStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public EnterSecurityBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<EnterSecurityStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EnterSecurityBinder get() {
    // The providers are read in constructor order on every call: router, features mediator, store,
    // then dispatchers. If any of them throws, the build stops and no binder is made.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static EnterSecurityBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<EnterSecurityStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new EnterSecurityBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * This static path lets callers that already hold the four values build a binder without
   * wrapping them in providers.
   */
  public static EnterSecurityBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      EnterSecurityStore store, DispatchersProvider dispatchersProvider) {
    return new EnterSecurityBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
