/*
 * Supplies ReceiptSaveDialogStore by fetching a ReceiptSaveDialogStoreFactory and passing it to
 * the provides method on the ReceiptSaveDialogDIModule singleton instance, in the same shape as
 * the receipt store provider.
 */
package ru.renremex.gorodpay.receipt.domain.savedialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiptSaveDialogDIModule_ProvideReceiptSaveDialogStore$receipt_googleServicesReleaseFactory implements Factory<ReceiptSaveDialogStore> {
  private final Provider<ReceiptSaveDialogStoreFactory> factoryProvider;

  public ReceiptSaveDialogDIModule_ProvideReceiptSaveDialogStore$receipt_googleServicesReleaseFactory(
      Provider<ReceiptSaveDialogStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ReceiptSaveDialogStore get() {
    // Nothing is cached, so each call asks the factory provider again and builds a new store.
    return provideReceiptSaveDialogStore$receipt_googleServicesRelease(factoryProvider.get());
  }

  public static ReceiptSaveDialogDIModule_ProvideReceiptSaveDialogStore$receipt_googleServicesReleaseFactory create(
      Provider<ReceiptSaveDialogStoreFactory> factoryProvider) {
    return new ReceiptSaveDialogDIModule_ProvideReceiptSaveDialogStore$receipt_googleServicesReleaseFactory(factoryProvider);
  }

  public static ReceiptSaveDialogStore provideReceiptSaveDialogStore$receipt_googleServicesRelease(
      ReceiptSaveDialogStoreFactory factory) {
    // checkNotNullFromProvides turns a null return from the module method into an exception here,
    // so the null never reaches injected consumers.
    return Preconditions.checkNotNullFromProvides(ReceiptSaveDialogDIModule.INSTANCE.provideReceiptSaveDialogStore$receipt_googleServicesRelease(factory));
  }
}
