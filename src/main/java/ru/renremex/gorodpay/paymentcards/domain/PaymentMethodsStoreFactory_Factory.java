/*
 * Builds PaymentMethodsStoreFactory for Dagger from three providers: an MVIKotlin StoreFactory, a
 * SavedStateKeeper and a PaymentMethodsExecutor. get resolves all three and passes them to
 * newInstance, which calls the constructor.
 */
package ru.renremex.gorodpay.paymentcards.domain;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsStoreFactory_Factory implements Factory<PaymentMethodsStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * Resolving this provider runs the executor's own factory, so building a store factory also
   * builds that executor and all of its dependencies.
   */
  private final Provider<PaymentMethodsExecutor> executorProvider;

  public PaymentMethodsStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<PaymentMethodsExecutor> executorProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public PaymentMethodsStoreFactory get() {
    // Providers are read on every call, so each store factory receives whatever executor and state
    // keeper the graph yields at that moment.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get());
  }

  public static PaymentMethodsStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<PaymentMethodsExecutor> executorProvider) {
    return new PaymentMethodsStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider);
  }

  public static PaymentMethodsStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, PaymentMethodsExecutor executor) {
    return new PaymentMethodsStoreFactory(storeFactory, stateKeeper, executor);
  }
}
