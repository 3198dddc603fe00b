/*
 * Builds GpbConfirmBottomSheetStoreFactory objects for Dagger from three providers: intent
 * executor delegates, a DispatchersProvider and an MVIKotlin StoreFactory. get() resolves them at
 * call time and hands them to newInstance(), which calls the constructor; create() only stores the
 * providers and resolves nothing.
 */
package ru.renremex.gorodpay.common.domain.gpbconfirmbottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;
import com.dravotra.mvi.common.IntentExecutorDelegate;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class GpbConfirmBottomSheetStoreFactory_Factory implements Factory<GpbConfirmBottomSheetStoreFactory> {
  /**
   * Object fills the State and Result slots, so this delegate type fixes only Intent and Label;
   * delegates must use this exact parameterisation to land in the set.
   */
  private final Provider<Set<IntentExecutorDelegate<GpbConfirmBottomSheetStore.Intent, Object, Object, GpbConfirmBottomSheetStore.Label>>> intentDelegatesProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<StoreFactory> storeFactoryProvider;

  public GpbConfirmBottomSheetStoreFactory_Factory(
      Provider<Set<IntentExecutorDelegate<GpbConfirmBottomSheetStore.Intent, Object, Object, GpbConfirmBottomSheetStore.Label>>> intentDelegatesProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<StoreFactory> storeFactoryProvider) {
    this.intentDelegatesProvider = intentDelegatesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.storeFactoryProvider = storeFactoryProvider;
  }

  @Override
  public GpbConfirmBottomSheetStoreFactory get() {
    // Resolved on every call: scoped providers return their cached value, unscoped ones a new
    // object.
    return newInstance(intentDelegatesProvider.get(), dispatchersProvider.get(), storeFactoryProvider.get());
  }

  public static GpbConfirmBottomSheetStoreFactory_Factory create(
      Provider<Set<IntentExecutorDelegate<GpbConfirmBottomSheetStore.Intent, Object, Object, GpbConfirmBottomSheetStore.Label>>> intentDelegatesProvider,
      Provider<DispatchersProvider> dispatchersProvider, Provider<StoreFactory> storeFactoryProvider) {
    return new GpbConfirmBottomSheetStoreFactory_Factory(intentDelegatesProvider, dispatchersProvider, storeFactoryProvider);
  }

  /**
   * Unlike the date-time store factory, this constructor takes no saved-state keeper and no
   * initial model, only the three resolved values, in this order.
   */
  public static GpbConfirmBottomSheetStoreFactory newInstance(
      Set<IntentExecutorDelegate<GpbConfirmBottomSheetStore.Intent, Object, Object, GpbConfirmBottomSheetStore.Label>> intentDelegatesProvider,
      DispatchersProvider dispatchersProvider, StoreFactory storeFactoryProvider) {
    return new GpbConfirmBottomSheetStoreFactory(intentDelegatesProvider, dispatchersProvider, storeFactoryProvider);
  }
}
