/*
 * Builds a SingleChoiceBottomSheetStoreFactory from a set of intent executor delegates, a
 * DispatchersProvider and an MVIKotlin StoreFactory. Each delegate in the set is typed to
 * SingleChoiceBottomSheetStore's Intent and Label. get() resolves all three providers and passes
 * them to newInstance in constructor order. The result is what the store-providing factory turns
 * into the store.
 */
package ru.renremex.gorodpay.common.domain.singlechoicebottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;
import com.dravotra.mvi.common.IntentExecutorDelegate;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class SingleChoiceBottomSheetStoreFactory_Factory implements Factory<SingleChoiceBottomSheetStoreFactory> {
  /**
   * Provider of the whole delegate set. Each delegate's two middle type parameters are Object, so
   * this factory places no constraint on action or message types.
   */
  private final Provider<Set<IntentExecutorDelegate<SingleChoiceBottomSheetStore.Intent, Object, Object, SingleChoiceBottomSheetStore.Label>>> intentDelegatesProvider;

  /**
   * Passed straight through to the store factory together with the delegate set.
   */
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<StoreFactory> storeFactoryProvider;

  public SingleChoiceBottomSheetStoreFactory_Factory(
      Provider<Set<IntentExecutorDelegate<SingleChoiceBottomSheetStore.Intent, Object, Object, SingleChoiceBottomSheetStore.Label>>> intentDelegatesProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<StoreFactory> storeFactoryProvider) {
    this.intentDelegatesProvider = intentDelegatesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.storeFactoryProvider = storeFactoryProvider;
  }

  @Override
  public SingleChoiceBottomSheetStoreFactory get() {
    // The delegate set is resolved once per get() and handed over whole. The order of its elements
    // is not fixed by this class.
    return newInstance(intentDelegatesProvider.get(), dispatchersProvider.get(), storeFactoryProvider.get());
  }

  public static SingleChoiceBottomSheetStoreFactory_Factory create(
      Provider<Set<IntentExecutorDelegate<SingleChoiceBottomSheetStore.Intent, Object, Object, SingleChoiceBottomSheetStore.Label>>> intentDelegatesProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<StoreFactory> storeFactoryProvider) {
    return new SingleChoiceBottomSheetStoreFactory_Factory(intentDelegatesProvider, dispatchersProvider, storeFactoryProvider);
  }

  /**
   * Static entry point that builds the factory from an already resolved delegate set and
   * dependencies, bypassing the providers.
   */
  public static SingleChoiceBottomSheetStoreFactory newInstance(
      Set<IntentExecutorDelegate<SingleChoiceBottomSheetStore.Intent, Object, Object, SingleChoiceBottomSheetStore.Label>> intentDelegates,
      DispatchersProvider dispatchersProvider, StoreFactory storeFactory) {
    return new SingleChoiceBottomSheetStoreFactory(intentDelegates, dispatchersProvider, storeFactory);
  }
}
