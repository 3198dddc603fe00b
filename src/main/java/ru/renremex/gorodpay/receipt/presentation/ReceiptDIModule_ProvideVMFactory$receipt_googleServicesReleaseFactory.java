/*
 * Supplies Dagger with a ViewModelFactory for ReceiptBinder by delegating to the singleton
 * ReceiptDIModule.INSTANCE. Unlike the other factories, get passes the Provider itself rather than
 * a resolved ReceiptBinder, so the module method decides when binders are taken from it and how
 * often. A null result from the module method fails at checkNotNullFromProvides instead of
 * reaching callers.
 */
package ru.renremex.gorodpay.receipt.presentation;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiptDIModule_ProvideVMFactory$receipt_googleServicesReleaseFactory implements Factory<ViewModelFactory<ReceiptBinder>> {
  private final Provider<ReceiptBinder> receiptBinderProvider;

  public ReceiptDIModule_ProvideVMFactory$receipt_googleServicesReleaseFactory(
      Provider<ReceiptBinder> receiptBinderProvider) {
    this.receiptBinderProvider = receiptBinderProvider;
  }

  @Override
  public ViewModelFactory<ReceiptBinder> get() {
    return provideVMFactory$receipt_googleServicesRelease(receiptBinderProvider);
  }

  public static ReceiptDIModule_ProvideVMFactory$receipt_googleServicesReleaseFactory create(
      Provider<ReceiptBinder> receiptBinderProvider) {
    return new ReceiptDIModule_ProvideVMFactory$receipt_googleServicesReleaseFactory(receiptBinderProvider);
  }

  public static ViewModelFactory<ReceiptBinder> provideVMFactory$receipt_googleServicesRelease(
      Provider<ReceiptBinder> receiptBinderProvider) {
    return Preconditions.checkNotNullFromProvides(ReceiptDIModule.INSTANCE.provideVMFactory$receipt_googleServicesRelease(receiptBinderProvider));
  }
}
