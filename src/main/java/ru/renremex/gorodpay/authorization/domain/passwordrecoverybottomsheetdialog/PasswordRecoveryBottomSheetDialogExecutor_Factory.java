/*
 * Builds a PasswordRecoveryBottomSheetDialogExecutor from a DispatchersProvider, which is the
 * executor's only dependency.
 */
package ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordRecoveryBottomSheetDialogExecutor_Factory implements Factory<PasswordRecoveryBottomSheetDialogExecutor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  public PasswordRecoveryBottomSheetDialogExecutor_Factory(
      Provider<DispatchersProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PasswordRecoveryBottomSheetDialogExecutor get() {
    // Each call pulls the current DispatchersProvider and constructs a new executor, so this class
    // never reuses an executor itself.
    return newInstance(dispatchersProvider.get());
  }

  public static PasswordRecoveryBottomSheetDialogExecutor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider) {
    return new PasswordRecoveryBottomSheetDialogExecutor_Factory(dispatchersProvider);
  }

  /**
   * Lets callers that already hold a DispatchersProvider build an executor directly, without going
   * through the Provider.
   */
  public static PasswordRecoveryBottomSheetDialogExecutor newInstance(
      DispatchersProvider dispatchersProvider) {
    return new PasswordRecoveryBottomSheetDialogExecutor(dispatchersProvider);
  }
}
