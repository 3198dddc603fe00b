/*
 * Builds MainStoreFactory from a StoreFactory and a MainExecutorFactory. Each is pulled from its
 * provider on every get call and passed to newInstance, which calls the constructor. The resulting
 * MainStoreFactory is the input MainDIModule's provide method turns into a MainStore.
 */
package ru.renremex.gorodpay.domain.main;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainStoreFactory_Factory implements Factory<MainStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<MainExecutorFactory> executorFactoryProvider;

  public MainStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<MainExecutorFactory> executorFactoryProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.executorFactoryProvider = executorFactoryProvider;
  }

  @Override
  public MainStoreFactory get() {
    // Resolves the store factory before the executor factory. A new MainStoreFactory is built on
    // every call, whatever the providers return.
    return newInstance(storeFactoryProvider.get(), executorFactoryProvider.get());
  }

  public static MainStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<MainExecutorFactory> executorFactoryProvider) {
    return new MainStoreFactory_Factory(storeFactoryProvider, executorFactoryProvider);
  }

  public static MainStoreFactory newInstance(StoreFactory storeFactory,
      MainExecutorFactory executorFactory) {
    return new MainStoreFactory(storeFactory, executorFactory);
  }
}
