/*
 * Creates ReceiptSaveDialogBinder instances for Dagger from a store provider and a dispatchers
 * provider. get resolves both providers on every call and builds a new binder through newInstance.
 * Callers that hold ready values can use newInstance directly. create only wraps the providers and
 * resolves nothing.
 */
package ru.renremex.gorodpay.receipt.presentation.savedialog;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.receipt.domain.savedialog.ReceiptSaveDialogStore;

public final class ReceiptSaveDialogBinder_Factory implements Factory<ReceiptSaveDialogBinder> {
  private final Provider<ReceiptSaveDialogStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public ReceiptSaveDialogBinder_Factory(Provider<ReceiptSaveDialogStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ReceiptSaveDialogBinder get() {
    // The store is resolved before the dispatchers, matching the constructor's argument order.
    return newInstance(storeProvider.get(), dispatchersProvider.get());
  }

  public static ReceiptSaveDialogBinder_Factory create(
      Provider<ReceiptSaveDialogStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new ReceiptSaveDialogBinder_Factory(storeProvider, dispatchersProvider);
  }

  public static ReceiptSaveDialogBinder newInstance(ReceiptSaveDialogStore store,
      DispatchersProvider dispatchersProvider) {
    return new ReceiptSaveDialogBinder(store, dispatchersProvider);
  }
}
