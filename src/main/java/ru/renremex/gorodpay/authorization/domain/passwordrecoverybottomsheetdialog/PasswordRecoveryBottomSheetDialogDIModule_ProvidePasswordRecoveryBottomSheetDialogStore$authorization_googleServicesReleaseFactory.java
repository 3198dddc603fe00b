/*
 * Supplies PasswordRecoveryBottomSheetDialogStore instances for injection. It gets a
 * PasswordRecoveryBottomSheetDialogStoreFactory from a provider and hands it to the provide method
 * on the module's shared INSTANCE. Instances are built through create. Each get call resolves the
 * factory again and reruns the module method, so whether stores are shared depends on how the
 * providers are bound.
 */
package ru.renremex.gorodpay.authorization.domain.passwordrecoverybottomsheetdialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordRecoveryBottomSheetDialogDIModule_ProvidePasswordRecoveryBottomSheetDialogStore$authorization_googleServicesReleaseFactory implements Factory<PasswordRecoveryBottomSheetDialogStore> {
  private final Provider<PasswordRecoveryBottomSheetDialogStoreFactory> factoryProvider;

  public PasswordRecoveryBottomSheetDialogDIModule_ProvidePasswordRecoveryBottomSheetDialogStore$authorization_googleServicesReleaseFactory(
      Provider<PasswordRecoveryBottomSheetDialogStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public PasswordRecoveryBottomSheetDialogStore get() {
    // The factory is fetched here, not in the constructor, so that dependency is resolved only
    // when a store is actually requested.
    return providePasswordRecoveryBottomSheetDialogStore$authorization_googleServicesRelease(factoryProvider.get());
  }

  public static PasswordRecoveryBottomSheetDialogDIModule_ProvidePasswordRecoveryBottomSheetDialogStore$authorization_googleServicesReleaseFactory create(
      Provider<PasswordRecoveryBottomSheetDialogStoreFactory> factoryProvider) {
    return new PasswordRecoveryBottomSheetDialogDIModule_ProvidePasswordRecoveryBottomSheetDialogStore$authorization_googleServicesReleaseFactory(factoryProvider);
  }

  public static PasswordRecoveryBottomSheetDialogStore providePasswordRecoveryBottomSheetDialogStore$authorization_googleServicesRelease(
      PasswordRecoveryBottomSheetDialogStoreFactory factory) {
    // Throws a NullPointerException if the module method returns null, so a null store never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(PasswordRecoveryBottomSheetDialogDIModule.INSTANCE.providePasswordRecoveryBottomSheetDialogStore$authorization_googleServicesRelease(factory));
  }
}
