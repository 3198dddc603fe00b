/*
 * Builds MultipleChoiceBottomSheetBinder instances for Dagger from a store and a dispatchers
 * provider. A factory is obtained through create. Each get call asks both Providers again and
 * forwards the results to newInstance, the only place here that calls the binder constructor.
 */
package ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet.MultipleChoiceBottomSheetStore;

public final class MultipleChoiceBottomSheetBinder_Factory implements Factory<MultipleChoiceBottomSheetBinder> {
  private final Provider<MultipleChoiceBottomSheetStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public MultipleChoiceBottomSheetBinder_Factory(
      Provider<MultipleChoiceBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public MultipleChoiceBottomSheetBinder get() {
    // The store is fetched before the dispatchers. Whether the objects are shared between calls
    // depends on how the Providers are scoped.
    return newInstance(storeProvider.get(), dispatchersProvider.get());
  }

  public static MultipleChoiceBottomSheetBinder_Factory create(
      Provider<MultipleChoiceBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new MultipleChoiceBottomSheetBinder_Factory(storeProvider, dispatchersProvider);
  }

  /**
   * Static so a binder can be built from ready values without going through Providers.
   */
  public static MultipleChoiceBottomSheetBinder newInstance(MultipleChoiceBottomSheetStore store,
      DispatchersProvider dispatchersProvider) {
    return new MultipleChoiceBottomSheetBinder(store, dispatchersProvider);
  }
}
