/*
 * Builds an ActionBottomSheetStoreFactory from three dependencies: a set of intent executor
 * delegates typed to the bottom sheet's Intent and Label, a DispatchersProvider and an MVIKotlin
 * StoreFactory. get resolves all three providers only when it is called and hands the values to
 * newInstance, which calls the constructor directly. create just wraps the providers without
 * resolving them.
 */
package ru.renremex.gorodpay.common.domain.actionbottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;
import com.dravotra.mvi.common.IntentExecutorDelegate;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ActionBottomSheetStoreFactory_Factory implements Factory<ActionBottomSheetStoreFactory> {
  /**
   * The whole set comes from a single provider call and is neither filtered nor checked here, so
   * an empty set reaches the constructor unchanged.
   */
  private final Provider<Set<IntentExecutorDelegate<ActionBottomSheetStore.Intent, Object, Object, ActionBottomSheetStore.Label>>> intentDelegatesProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<StoreFactory> storeFactoryProvider;

  public ActionBottomSheetStoreFactory_Factory(
      Provider<Set<IntentExecutorDelegate<ActionBottomSheetStore.Intent, Object, Object, ActionBottomSheetStore.Label>>> intentDelegatesProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<StoreFactory> storeFactoryProvider) {
    this.intentDelegatesProvider = intentDelegatesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.storeFactoryProvider = storeFactoryProvider;
  }

  @Override
  public ActionBottomSheetStoreFactory get() {
    // The argument order must match the constructor: delegates first, then dispatchers, then the
    // store factory.
    return newInstance(intentDelegatesProvider.get(), dispatchersProvider.get(), storeFactoryProvider.get());
  }

  public static ActionBottomSheetStoreFactory_Factory create(
      Provider<Set<IntentExecutorDelegate<ActionBottomSheetStore.Intent, Object, Object, ActionBottomSheetStore.Label>>> intentDelegatesProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<StoreFactory> storeFactoryProvider) {
    return new ActionBottomSheetStoreFactory_Factory(intentDelegatesProvider, dispatchersProvider, storeFactoryProvider);
  }

  /**
   * Builds the factory without any providers when the caller passes the three values directly, for
   * example in a test.
   */
  public static ActionBottomSheetStoreFactory newInstance(
      Set<IntentExecutorDelegate<ActionBottomSheetStore.Intent, Object, Object, ActionBottomSheetStore.Label>> intentDelegates,
      DispatchersProvider dispatchersProvider, StoreFactory storeFactory) {
    return new ActionBottomSheetStoreFactory(intentDelegates, dispatchersProvider, storeFactory);
  }
}
