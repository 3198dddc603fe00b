/*
 * Creates WebActionStoreFactory for Dagger from three dependencies: the MVIKotlin StoreFactory, a
 * WebActionExecutor and the initial WebActionScreenModel. get() resolves each provider and passes
 * the results to newInstance, which calls the constructor with them in the same order.
 */
package ru.renremex.gorodpay.webaction.domain;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.webaction.presentation.WebActionScreenModel;

public final class WebActionStoreFactory_Factory implements Factory<WebActionStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<WebActionExecutor> executorProvider;

  private final Provider<WebActionScreenModel> initialModelProvider;

  public WebActionStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<WebActionExecutor> executorProvider,
      Provider<WebActionScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public WebActionStoreFactory get() {
    // Java evaluates arguments left to right, so the store factory is resolved first, then the
    // executor, then the initial model; a provider that throws stops the later ones from being
    // resolved.
    return newInstance(storeFactoryProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static WebActionStoreFactory_Factory create(Provider<StoreFactory> storeFactoryProvider,
      Provider<WebActionExecutor> executorProvider,
      Provider<WebActionScreenModel> initialModelProvider) {
    return new WebActionStoreFactory_Factory(storeFactoryProvider, executorProvider, initialModelProvider);
  }

  /**
   * Callable directly with ready instances, bypassing the providers entirely.
   */
  public static WebActionStoreFactory newInstance(StoreFactory storeFactory,
      WebActionExecutor executor, WebActionScreenModel initialModel) {
    return new WebActionStoreFactory(storeFactory, executor, initialModel);
  }
}
