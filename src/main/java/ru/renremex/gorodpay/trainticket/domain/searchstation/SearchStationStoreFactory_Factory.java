/*
 * Builds SearchStationStoreFactory for Dagger from a store factory, a saved state keeper, the
 * search station executor and the initial screen model. get() resolves all four providers on each
 * call, so every store factory it returns takes whatever executor its provider gives, which is a
 * new one unless that binding is scoped.
 */
package ru.renremex.gorodpay.trainticket.domain.searchstation;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchStationStoreFactory_Factory implements Factory<SearchStationStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<SearchStationExecutor> executorProvider;

  /**
   * Unlike the ticket details store factory, this one also receives the initial model directly, in
   * addition to the copy the executor gets through its own factory.
   */
  private final Provider<SearchStationScreenModel> initialModelProvider;

  public SearchStationStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<SearchStationExecutor> executorProvider,
      Provider<SearchStationScreenModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public SearchStationStoreFactory get() {
    // Argument order must match newInstance and the SearchStationStoreFactory constructor: store
    // factory, state keeper, executor, then initial model.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static SearchStationStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<SearchStationExecutor> executorProvider,
      Provider<SearchStationScreenModel> initialModelProvider) {
    return new SearchStationStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static SearchStationStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, SearchStationExecutor executor,
      SearchStationScreenModel initialModel) {
    // No null checks are done here, so nulls are passed straight to the constructor.
    return new SearchStationStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
