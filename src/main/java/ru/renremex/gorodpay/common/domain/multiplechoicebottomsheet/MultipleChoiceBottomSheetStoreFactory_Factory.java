/*
 * Builds a MultipleChoiceBottomSheetStoreFactory from four dependencies: an MVIKotlin
 * StoreFactory, a SavedStateKeeper, a MultipleChoiceBottomSheetExecutor and an initial
 * MultipleChoiceBottomSheetModel. get() resolves all four providers on every call and passes them,
 * in constructor order, to newInstance. The result is what the store-providing factory turns into
 * a MultipleChoiceBottomSheetStore.
 */
package ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet;

import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.MultipleChoiceBottomSheetModel;

public final class MultipleChoiceBottomSheetStoreFactory_Factory implements Factory<MultipleChoiceBottomSheetStoreFactory> {
  private final Provider<StoreFactory> storeFactoryProvider;

  /**
   * Source of the SavedStateKeeper handed to the store factory alongside the other three
   * dependencies.
   */
  private final Provider<SavedStateKeeper> stateKeeperProvider;

  private final Provider<MultipleChoiceBottomSheetExecutor> executorProvider;

  /**
   * Source of the initial model. It is read on each get(), so a factory built later sees whatever
   * model the binding supplies at that moment.
   */
  private final Provider<MultipleChoiceBottomSheetModel> initialModelProvider;

  public MultipleChoiceBottomSheetStoreFactory_Factory(Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<MultipleChoiceBottomSheetExecutor> executorProvider,
      Provider<MultipleChoiceBottomSheetModel> initialModelProvider) {
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.executorProvider = executorProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public MultipleChoiceBottomSheetStoreFactory get() {
    // The four providers are resolved left to right in the same order the constructor expects.
    // Reordering these arguments would fail to compile only if the types differ, and all four
    // types here are distinct.
    return newInstance(storeFactoryProvider.get(), stateKeeperProvider.get(), executorProvider.get(), initialModelProvider.get());
  }

  public static MultipleChoiceBottomSheetStoreFactory_Factory create(
      Provider<StoreFactory> storeFactoryProvider, Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<MultipleChoiceBottomSheetExecutor> executorProvider,
      Provider<MultipleChoiceBottomSheetModel> initialModelProvider) {
    return new MultipleChoiceBottomSheetStoreFactory_Factory(storeFactoryProvider, stateKeeperProvider, executorProvider, initialModelProvider);
  }

  public static MultipleChoiceBottomSheetStoreFactory newInstance(StoreFactory storeFactory,
      SavedStateKeeper stateKeeper, MultipleChoiceBottomSheetExecutor executor,
      MultipleChoiceBottomSheetModel initialModel) {
    // Static entry point that builds the factory from already resolved dependencies without any
    // providers.
    return new MultipleChoiceBottomSheetStoreFactory(storeFactory, stateKeeper, executor, initialModel);
  }
}
