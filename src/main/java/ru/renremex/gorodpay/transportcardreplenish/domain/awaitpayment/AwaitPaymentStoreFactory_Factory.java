/*
 * Produces AwaitPaymentStoreFactory objects for Dagger from a StoreFactory, a SavedStateKeeper, an
 * AwaitPaymentExecutor and an initial AwaitPaymentScreenModel. get() resolves all four providers
 * and passes them to newInstance. The await-payment store-providing factory takes a Provider of
 * this type, so this class sits between the executor and the final AwaitPaymentStore.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.awaitpayment;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AwaitPaymentStoreFactory_Factory implements Factory<AwaitPaymentStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<AwaitPaymentExecutor> executorProvider;

  private final Provider<AwaitPaymentScreenModel> initialModelProvider;

  public AwaitPaymentStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<AwaitPaymentExecutor> executorProvider,
      Provider<AwaitPaymentScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public AwaitPaymentStoreFactory get() {
    // Resolving executorProvider may run AwaitPaymentExecutor_Factory and its six dependencies on
    // each call.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static AwaitPaymentStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<AwaitPaymentExecutor> executorProvider,
      Provider<AwaitPaymentScreenModel> initialModelProvider) {
    return new AwaitPaymentStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * Arguments map by position to the AwaitPaymentStoreFactory constructor: StoreFactory, state
   * keeper, executor, then initial model.
   */
  public static AwaitPaymentStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, AwaitPaymentExecutor executor,
      AwaitPaymentScreenModel initialModel) {
    return new AwaitPaymentStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
