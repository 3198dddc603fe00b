/*
 * Builds a LceStatePopupScreenStoreFactory from an MVIKotlin StoreFactory and a
 * LceStatePopupScreenExecutor. By type it takes what the executor factory yields and produces what
 * the store-providing factory consumes. Both providers are resolved on every get().
 */
package ru.renremex.gorodpay.common.domain.lcestatepopupscreen;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LceStatePopupScreenStoreFactory_Factory implements Factory<LceStatePopupScreenStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<LceStatePopupScreenExecutor> executorProvider;

  public LceStatePopupScreenStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<LceStatePopupScreenExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public LceStatePopupScreenStoreFactory get() {
    // Arguments are resolved in constructor order: the store factory first, then the executor.
    // With an unscoped executor binding, each new factory therefore receives its own executor.
    return newInstance(storeFactoryProvider.get(), executorProvider.get());
  }

  public static LceStatePopupScreenStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<LceStatePopupScreenExecutor> executorProvider) {
    return new LceStatePopupScreenStoreFactory_Factory(storeFactoryProvider, executorProvider);
  }

  /**
   * Static entry point for building the factory from ready dependencies, bypassing the providers.
   */
  public static LceStatePopupScreenStoreFactory newInstance(StoreFactory storeFactory,
      LceStatePopupScreenExecutor executor) {
    return new LceStatePopupScreenStoreFactory(storeFactory, executor);
  }
}
