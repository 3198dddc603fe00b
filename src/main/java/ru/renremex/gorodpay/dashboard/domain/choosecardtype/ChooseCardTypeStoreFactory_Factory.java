/*
 * Produces ChooseCardTypeStoreFactory objects for Dagger. It resolves a store factory, a
 * saved-state keeper, the executor and an initial screen model from providers and passes them to
 * the constructor. Unlike the info feature's store factory, this one also takes a
 * SavedStateKeeper.
 */
package ru.renremex.gorodpay.dashboard.domain.choosecardtype;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCardTypeStoreFactory_Factory implements Factory<ChooseCardTypeStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<ChooseCardTypeExecutor> executorProvider;

  private final Provider<ChooseCardTypeScreenModel> initialModelProvider;

  public ChooseCardTypeStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ChooseCardTypeExecutor> executorProvider,
      Provider<ChooseCardTypeScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public ChooseCardTypeStoreFactory get() {
    // Each call asks executorProvider and initialModelProvider again, so each
    // ChooseCardTypeStoreFactory built here receives whatever executor and initial model those
    // providers return at that moment.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static ChooseCardTypeStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<ChooseCardTypeExecutor> executorProvider,
      Provider<ChooseCardTypeScreenModel> initialModelProvider) {
    return new ChooseCardTypeStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  /**
   * The parameter order follows the ChooseCardTypeStoreFactory constructor, and get() relies on
   * that same order.
   */
  public static ChooseCardTypeStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, ChooseCardTypeExecutor executor,
      ChooseCardTypeScreenModel initialModel) {
    return new ChooseCardTypeStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
