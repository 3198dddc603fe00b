/*
 * Builds SingleChoiceBottomSheetBinder instances for Dagger from a store and a dispatchers
 * provider. A factory is obtained through create. Each get call asks both Providers again and
 * forwards the results to newInstance, which is the single spot that calls the binder constructor.
 */
package ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.common.domain.singlechoicebottomsheet.SingleChoiceBottomSheetStore;

public final class SingleChoiceBottomSheetBinder_Factory implements Factory<SingleChoiceBottomSheetBinder> {
  private final Provider<SingleChoiceBottomSheetStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public SingleChoiceBottomSheetBinder_Factory(Provider<SingleChoiceBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SingleChoiceBottomSheetBinder get() {
    // The store is fetched before the dispatchers. Reuse of either object across calls depends on
    // how the Providers are scoped.
    return newInstance(storeProvider.get(), dispatchersProvider.get());
  }

  public static SingleChoiceBottomSheetBinder_Factory create(
      Provider<SingleChoiceBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new SingleChoiceBottomSheetBinder_Factory(storeProvider, dispatchersProvider);
  }

  /**
   * Static so callers can build a binder from ready values without any Provider.
   */
  public static SingleChoiceBottomSheetBinder newInstance(SingleChoiceBottomSheetStore store,
      DispatchersProvider dispatchersProvider) {
    return new SingleChoiceBottomSheetBinder(store, dispatchersProvider);
  }
}
