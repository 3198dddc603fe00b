/*
 * Creates ChangingCardsOrderStoreFactory instances from a StoreFactory, a SavedStateKeeper, a
 * ChangingCardsOrderExecutor and an initial ChangingCardsOrderScreenModel. The initial model type
 * comes from the presentation package, while the executor and the store factory sit in the domain
 * package. get() resolves all four providers on every call and hands them to newInstance(), which
 * calls the constructor.
 */
package ru.renremex.gorodpay.dashboard.domain.changingcardsorder;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.ChangingCardsOrderScreenModel;

public final class ChangingCardsOrderStoreFactory_Factory implements Factory<ChangingCardsOrderStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * When this provider is ChangingCardsOrderExecutor_Factory, each get() here builds a new
   * executor for the new store factory.
   */
  private final Provider<ChangingCardsOrderExecutor> executorProvider;

  private final Provider<ChangingCardsOrderScreenModel> initialModelProvider;

  public ChangingCardsOrderStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ChangingCardsOrderExecutor> executorProvider,
      Provider<ChangingCardsOrderScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public ChangingCardsOrderStoreFactory get() {
    // The providers resolve in order: store factory, state keeper, executor, then initial model.
    // Nothing is cached between calls.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static ChangingCardsOrderStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ChangingCardsOrderExecutor> executorProvider,
      Provider<ChangingCardsOrderScreenModel> initialModelProvider) {
    return new ChangingCardsOrderStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static ChangingCardsOrderStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, ChangingCardsOrderExecutor executor,
      ChangingCardsOrderScreenModel initialModel) {
    // The argument positions must match the constructor's parameter order.
    return new ChangingCardsOrderStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
