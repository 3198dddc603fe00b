/*
 * Builds TextInputBottomSheetBinder instances for Dagger by pulling a store and a dispatchers
 * provider from their Providers whenever get is called. The static create wraps the two Providers
 * into a factory, while newInstance lets callers pass ready objects directly.
 */
package ru.renremex.gorodpay.common.presentation.textinputbottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.common.domain.textinputbottomsheet.TextInputBottomSheetStore;

public final class TextInputBottomSheetBinder_Factory implements Factory<TextInputBottomSheetBinder> {
  private final Provider<TextInputBottomSheetStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public TextInputBottomSheetBinder_Factory(Provider<TextInputBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TextInputBottomSheetBinder get() {
    // Both Providers are queried again on every call, so each get yields a new binder; whether the
    // store is shared between binders depends on how its Provider is scoped.
    return newInstance(storeProvider.get(), dispatchersProvider.get());
  }

  public static TextInputBottomSheetBinder_Factory create(
      Provider<TextInputBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new TextInputBottomSheetBinder_Factory(storeProvider, dispatchersProvider);
  }

  public static TextInputBottomSheetBinder newInstance(TextInputBottomSheetStore store,
      DispatchersProvider dispatchersProvider) {
    return new TextInputBottomSheetBinder(store, dispatchersProvider);
  }
}
