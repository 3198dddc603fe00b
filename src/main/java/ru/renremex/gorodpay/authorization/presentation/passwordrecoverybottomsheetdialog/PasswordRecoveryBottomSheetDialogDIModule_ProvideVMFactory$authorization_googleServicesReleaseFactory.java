/*
 * Supplies the ViewModelFactory for PasswordRecoveryBottomSheetDialogBinder by calling
 * provideVMFactory on the INSTANCE of PasswordRecoveryBottomSheetDialogDIModule. get and the
 * static provide method share one path, so both apply the same null check.
 */
package ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordRecoveryBottomSheetDialogDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory implements Factory<ViewModelFactory<PasswordRecoveryBottomSheetDialogBinder>> {
  /**
   * Kept as a Provider and forwarded unresolved, so the module method chooses when and how often
   * binders are created.
   */
  private final Provider<PasswordRecoveryBottomSheetDialogBinder> binderProvider;

  public PasswordRecoveryBottomSheetDialogDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory(
      Provider<PasswordRecoveryBottomSheetDialogBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<PasswordRecoveryBottomSheetDialogBinder> get() {
    // Each get asks the module again; no factory is remembered between calls.
    return provideVMFactory$authorization_googleServicesRelease(binderProvider);
  }

  public static PasswordRecoveryBottomSheetDialogDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory create(
      Provider<PasswordRecoveryBottomSheetDialogBinder> binderProvider) {
    return new PasswordRecoveryBottomSheetDialogDIModule_ProvideVMFactory$authorization_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<PasswordRecoveryBottomSheetDialogBinder> provideVMFactory$authorization_googleServicesRelease(
      Provider<PasswordRecoveryBottomSheetDialogBinder> binderProvider) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of letting null reach the caller.
    return Preconditions.checkNotNullFromProvides(PasswordRecoveryBottomSheetDialogDIModule.INSTANCE.provideVMFactory$authorization_googleServicesRelease(binderProvider));
  }
}
