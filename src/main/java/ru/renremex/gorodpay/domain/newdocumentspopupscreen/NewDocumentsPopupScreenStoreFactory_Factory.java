/*
 * Dagger factory that assembles a NewDocumentsPopupScreenStoreFactory from an MVIKotlin
 * StoreFactory and a NewDocumentsPopupScreenExecutor. Each get() resolves both providers and
 * builds a new store factory. newInstance does the same from values the caller already holds.
 */
package ru.renremex.gorodpay.domain.newdocumentspopupscreen;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewDocumentsPopupScreenStoreFactory_Factory implements Factory<NewDocumentsPopupScreenStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<NewDocumentsPopupScreenExecutor> executorProvider;

  public NewDocumentsPopupScreenStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<NewDocumentsPopupScreenExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public NewDocumentsPopupScreenStoreFactory get() {
    // A fresh executor is fetched per call, so two store factories share one executor only if the
    // executor provider returns the same instance.
    return newInstance(storeFactoryProvider.get(), executorProvider.get());
  }

  public static NewDocumentsPopupScreenStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider,
      Provider<NewDocumentsPopupScreenExecutor> executorProvider) {
    return new NewDocumentsPopupScreenStoreFactory_Factory(storeFactoryProvider, executorProvider);
  }

  public static NewDocumentsPopupScreenStoreFactory newInstance(StoreFactory storeFactory,
      NewDocumentsPopupScreenExecutor executor) {
    return new NewDocumentsPopupScreenStoreFactory(storeFactory, executor);
  }
}
