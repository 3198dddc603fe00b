/*
 * Supplies the ReceiptStore binding by taking a ReceiptStoreFactory from its provider and handing
 * it to the provides method on the ReceiptDIModule singleton instance.
 */
package ru.renremex.gorodpay.receipt.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiptDIModule_ProvideReceiptStore$receipt_googleServicesReleaseFactory implements Factory<ReceiptStore> {
  private final Provider<ReceiptStoreFactory> factoryProvider;

  public ReceiptDIModule_ProvideReceiptStore$receipt_googleServicesReleaseFactory(
      Provider<ReceiptStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ReceiptStore get() {
    // A new store is requested on every call, because nothing is cached here.
    return provideReceiptStore$receipt_googleServicesRelease(factoryProvider.get());
  }

  public static ReceiptDIModule_ProvideReceiptStore$receipt_googleServicesReleaseFactory create(
      Provider<ReceiptStoreFactory> factoryProvider) {
    return new ReceiptDIModule_ProvideReceiptStore$receipt_googleServicesReleaseFactory(factoryProvider);
  }

  public static ReceiptStore provideReceiptStore$receipt_googleServicesRelease(
      ReceiptStoreFactory factory) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null store.
    return Preconditions.checkNotNullFromProvides(ReceiptDIModule.INSTANCE.provideReceiptStore$receipt_googleServicesRelease(factory));
  }
}
