/*
 * Builds InfoStoreFactory objects for Dagger from providers of a store factory, an InfoExecutor
 * and an initial InfoScreenModel. The providers are resolved in get() and the values are passed to
 * newInstance. Unlike the choose-card-type store factory, it takes no saved-state keeper.
 */
package ru.renremex.gorodpay.dashboard.domain.info;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoStoreFactory_Factory implements Factory<InfoStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<InfoExecutor> executorProvider;

  private final Provider<InfoScreenModel> initialModelProvider;

  public InfoStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<InfoExecutor> executorProvider, Provider<InfoScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public InfoStoreFactory get() {
    // Each call asks the executor and initial-model providers again before constructing the store
    // factory.
    return newInstance(storeFactoryProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static InfoStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<InfoExecutor> executorProvider, Provider<InfoScreenModel> initialModelProvider) {
    return new InfoStoreFactory_Factory(storeFactoryProvider, executorProvider, initialModelProvider);
  }

  /**
   * The parameter order mirrors the InfoStoreFactory constructor, which get() depends on.
   */
  public static InfoStoreFactory newInstance(StoreFactory storeFactory, InfoExecutor executor,
      InfoScreenModel initialModel) {
    return new InfoStoreFactory(storeFactory, executor, initialModel);
  }
}
