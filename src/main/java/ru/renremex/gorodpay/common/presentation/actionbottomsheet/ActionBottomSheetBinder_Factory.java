/*
 * Dagger factory that produces ActionBottomSheetBinder objects, each wired to an
 * ActionBottomSheetStore and a DispatchersProvider. The store provider is queried on every get().
 * Whether successive binders share one store depends on how that store binding is scoped, not on
 * this class.
 */
package ru.renremex.gorodpay.common.presentation.actionbottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.common.domain.actionbottomsheet.ActionBottomSheetStore;

public final class ActionBottomSheetBinder_Factory implements Factory<ActionBottomSheetBinder> {
  private final Provider<ActionBottomSheetStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ActionBottomSheetBinder_Factory(Provider<ActionBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ActionBottomSheetBinder get() {
    return newInstance(storeProvider.get(), dispatchersProvider.get());
  }

  public static ActionBottomSheetBinder_Factory create(
      Provider<ActionBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ActionBottomSheetBinder_Factory(storeProvider, dispatchersProvider);
  }

  /**
   * This static construction route is for callers that already hold the store and the dispatchers.
   */
  public static ActionBottomSheetBinder newInstance(ActionBottomSheetStore store,
      DispatchersProvider dispatchers) {
    return new ActionBottomSheetBinder(store, dispatchers);
  }
}
