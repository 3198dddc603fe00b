/*
 * Supplies ReceiptSaveDialogStoreFactory from three inputs: a set of intent executor delegates for
 * the dialog's intents and labels, a DispatchersProvider and an MVIKotlin StoreFactory. The
 * save-dialog store provider consumes the resulting factory.
 */
package ru.renremex.gorodpay.receipt.domain.savedialog;

import com.dravotra.mvi.common.DispatchersProvider;
import com.dravotra.mvi.common.IntentExecutorDelegate;
import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class ReceiptSaveDialogStoreFactory_Factory implements Factory<ReceiptSaveDialogStoreFactory> {
  /**
   * The whole set arrives through one provider. Its members are typed to ReceiptSaveDialogStore
   * intents and labels, and the two other type parameters are left as Object.
   */
  private final Provider<Set<IntentExecutorDelegate<ReceiptSaveDialogStore.Intent, Object, Object, ReceiptSaveDialogStore.Label>>> intentDelegatesProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<StoreFactory> storeFactoryProvider;

  public ReceiptSaveDialogStoreFactory_Factory(
      Provider<Set<IntentExecutorDelegate<ReceiptSaveDialogStore.Intent, Object, Object, ReceiptSaveDialogStore.Label>>> intentDelegatesProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<StoreFactory> storeFactoryProvider) {
    this.intentDelegatesProvider = intentDelegatesProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.storeFactoryProvider = storeFactoryProvider;
  }

  @Override
  public ReceiptSaveDialogStoreFactory get() {
    // The set is resolved on each call and passed on as is. An empty set still builds a factory,
    // since nothing here checks its size.
    return newInstance(intentDelegatesProvider.get(), dispatchersProvider.get(), storeFactoryProvider.get());
  }

  public static ReceiptSaveDialogStoreFactory_Factory create(
      Provider<Set<IntentExecutorDelegate<ReceiptSaveDialogStore.Intent, Object, Object, ReceiptSaveDialogStore.Label>>> intentDelegatesProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<StoreFactory> storeFactoryProvider) {
    return new ReceiptSaveDialogStoreFactory_Factory(intentDelegatesProvider, dispatchersProvider, storeFactoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the delegate set and the other
   * dependencies.
   */
  public static ReceiptSaveDialogStoreFactory newInstance(
      Set<IntentExecutorDelegate<ReceiptSaveDialogStore.Intent, Object, Object, ReceiptSaveDialogStore.Label>> intentDelegates,
      DispatchersProvider dispatchers, StoreFactory storeFactory) {
    return new ReceiptSaveDialogStoreFactory(intentDelegates, dispatchers, storeFactory);
  }
}
