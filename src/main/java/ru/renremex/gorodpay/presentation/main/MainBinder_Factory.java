/*
 * Builds MainBinder objects for Dagger from a MainStore, a DispatchersProvider and a
 * FeaturesMediator. get resolves all three providers and hands them to newInstance, so every call
 * constructs a new MainBinder. create builds the factory, and newInstance builds a binder directly
 * from instances that are already resolved.
 */
package ru.renremex.gorodpay.presentation.main;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.domain.main.MainStore;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class MainBinder_Factory implements Factory<MainBinder> {
  private final Provider<MainStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<FeaturesMediator> mediatorProvider;

  public MainBinder_Factory(Provider<MainStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FeaturesMediator> mediatorProvider) {
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.mediatorProvider = mediatorProvider;
  }

  @Override
  public MainBinder get() {
    // Resolves the three providers in argument order on every call, because the factory caches
    // nothing between calls.
    return newInstance(storeProvider.get(), dispatchersProvider.get(), mediatorProvider.get());
  }

  public static MainBinder_Factory create(Provider<MainStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FeaturesMediator> mediatorProvider) {
    return new MainBinder_Factory(storeProvider, dispatchersProvider, mediatorProvider);
  }

  public static MainBinder newInstance(MainStore store, DispatchersProvider dispatchersProvider,
      FeaturesMediator mediator) {
    return new MainBinder(store, dispatchersProvider, mediator);
  }
}
