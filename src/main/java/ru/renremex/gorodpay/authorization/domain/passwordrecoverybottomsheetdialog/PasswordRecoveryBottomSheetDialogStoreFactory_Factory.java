/*
 * Builds a PasswordRecoveryBottomSheetDialogStoreFactory from an executor and a StoreFactory, each
 * resolved from its own Provider at call time. The module's provide method turns the resulting
 * store factory into the dialog's store.
 */
package ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryBottomSheetDialogStoreFactory_Factory implements Factory<PasswordRecoveryBottomSheetDialogStoreFactory> {
  private final Provider<PasswordRecoveryBottomSheetDialogExecutor> executorProvider;

  private final Provider<StoreFactory> storeFactoryProvider;

  public PasswordRecoveryBottomSheetDialogStoreFactory_Factory(
      Provider<PasswordRecoveryBottomSheetDialogExecutor> executorProvider,
      Provider<StoreFactory> storeFactoryProvider) {
    this.executorProvider = executorProvider;
    this.storeFactoryProvider = storeFactoryProvider;
  }

  @Override
  public PasswordRecoveryBottomSheetDialogStoreFactory get() {
    // Argument order must match the constructor: the executor comes first, then the StoreFactory.
    // Every call makes a new store factory and, depending on how executorProvider is bound,
    // possibly a new executor.
    return newInstance(executorProvider.get(), storeFactoryProvider.get());
  }

  public static PasswordRecoveryBottomSheetDialogStoreFactory_Factory create(
      Provider<PasswordRecoveryBottomSheetDialogExecutor> executorProvider,
      Provider<StoreFactory> storeFactoryProvider) {
    return new PasswordRecoveryBottomSheetDialogStoreFactory_Factory(executorProvider, storeFactoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies.
   */
  public static PasswordRecoveryBottomSheetDialogStoreFactory newInstance(
      PasswordRecoveryBottomSheetDialogExecutor executor, StoreFactory storeFactory) {
    return new PasswordRecoveryBottomSheetDialogStoreFactory(executor, storeFactory);
  }
}
