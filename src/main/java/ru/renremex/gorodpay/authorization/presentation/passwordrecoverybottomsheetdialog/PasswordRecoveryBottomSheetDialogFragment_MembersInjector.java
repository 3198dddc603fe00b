/*
 * Injects PasswordRecoveryBottomSheetDialogFragment. injectMembers resolves a
 * PasswordRecoveryBottomSheetDialogComponentBuilder from its Provider, and injectComponentBuilder
 * writes it into the fragment's componentBuilder field. The static method can also be called alone
 * when a builder is already at hand.
 */
package ru.renremex.gorodpay.authorization.presentation.passwordrecoverybottomsheetdialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordRecoveryBottomSheetDialogFragment_MembersInjector implements MembersInjector<PasswordRecoveryBottomSheetDialogFragment> {
  /**
   * Held as a Provider, so the builder is looked up at injection time, not when this injector is
   * created.
   */
  private final Provider<PasswordRecoveryBottomSheetDialogComponentBuilder> componentBuilderProvider;

  public PasswordRecoveryBottomSheetDialogFragment_MembersInjector(
      Provider<PasswordRecoveryBottomSheetDialogComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<PasswordRecoveryBottomSheetDialogFragment> create(
      Provider<PasswordRecoveryBottomSheetDialogComponentBuilder> componentBuilderProvider) {
    return new PasswordRecoveryBottomSheetDialogFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryBottomSheetDialogFragment instance) {
    // Each call fetches from the provider again, so repeated injection overwrites the field with
    // the provider's current result.
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectComponentBuilder(PasswordRecoveryBottomSheetDialogFragment instance,
      PasswordRecoveryBottomSheetDialogComponentBuilder componentBuilder) {
    // Plain field assignment; nothing here checks the builder, so a null value would be stored as
    // is.
    instance.componentBuilder = componentBuilder;
  }
}
