/*
 * Dagger factory that assembles a TextInputBottomSheetStoreFactory from five providers: a set of
 * intent executor delegates, dispatchers, the MVIKotlin StoreFactory, a SavedStateKeeper and the
 * initial TextInputBottomSheetModel. get() resolves all five and passes them to the constructor in
 * one fixed order. create() produces a reusable factory over the providers, while newInstance()
 * builds directly from values that are already resolved.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;
import com.dravotra.mvi.common.IntentExecutorDelegate;
import com.dravotra.mvi.saving.SavedStateKeeper;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel;

public final class TextInputBottomSheetStoreFactory_Factory implements Factory<TextInputBottomSheetStoreFactory> {
  /**
   * The delegates come as a single Set typed on the store's Intent, State, Result and Label. Which
   * executors the set contains is decided where that Set is bound, not here. An empty set would
   * still construct a factory.
   */
  private final Provider<Set<IntentExecutorDelegate<TextInputBottomSheetStore.Intent, TextInputBottomSheetStore.State, TextInputBottomSheetStore.Result, TextInputBottomSheetStore.Label>>> intentDelegatesProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<StoreFactory> storeFactoryProvider;

  private final Provider<SavedStateKeeper> stateKeeperProvider;

  /**
   * TextChangeIntentExecutor_Factory takes a provider of this same unqualified model type. Dagger
   * allows only one binding per key, so both draw on the same binding of
   * TextInputBottomSheetModel.
   */
  private final Provider<TextInputBottomSheetModel> initialModelProvider;

  public TextInputBottomSheetStoreFactory_Factory(
      Provider<Set<IntentExecutorDelegate<TextInputBottomSheetStore.Intent, TextInputBottomSheetStore.State, TextInputBottomSheetStore.Result, TextInputBottomSheetStore.Label>>> intentDelegatesProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TextInputBottomSheetModel> initialModelProvider) {
    this.intentDelegatesProvider = intentDelegatesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.storeFactoryProvider = storeFactoryProvider;
    this.stateKeeperProvider = stateKeeperProvider;
    this.initialModelProvider = initialModelProvider;
  }

  @Override
  public TextInputBottomSheetStoreFactory get() {
    // Each of the five providers is called once per get(), in constructor order, so every new
    // TextInputBottomSheetStoreFactory receives fresh lookups rather than values saved from an
    // earlier call.
    return newInstance(intentDelegatesProvider.get(), dispatchersProvider.get(), storeFactoryProvider.get(), stateKeeperProvider.get(), initialModelProvider.get());
  }

  public static TextInputBottomSheetStoreFactory_Factory create(
      Provider<Set<IntentExecutorDelegate<TextInputBottomSheetStore.Intent, TextInputBottomSheetStore.State, TextInputBottomSheetStore.Result, TextInputBottomSheetStore.Label>>> intentDelegatesProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<StoreFactory> storeFactoryProvider,
      Provider<SavedStateKeeper> stateKeeperProvider,
      Provider<TextInputBottomSheetModel> initialModelProvider) {
    return new TextInputBottomSheetStoreFactory_Factory(intentDelegatesProvider, dispatchersProvider, storeFactoryProvider, stateKeeperProvider, initialModelProvider);
  }

  /**
   * The parameter order must match the TextInputBottomSheetStoreFactory constructor: delegates,
   * dispatchers, store factory, state keeper and initial model.
   */
  public static TextInputBottomSheetStoreFactory newInstance(
      Set<IntentExecutorDelegate<TextInputBottomSheetStore.Intent, TextInputBottomSheetStore.State, TextInputBottomSheetStore.Result, TextInputBottomSheetStore.Label>> intentDelegates,
      DispatchersProvider dispatchers, StoreFactory storeFactory, SavedStateKeeper stateKeeper,
      TextInputBottomSheetModel initialModel) {
    return new TextInputBottomSheetStoreFactory(intentDelegates, dispatchers, storeFactory, stateKeeper, initialModel);
  }
}
