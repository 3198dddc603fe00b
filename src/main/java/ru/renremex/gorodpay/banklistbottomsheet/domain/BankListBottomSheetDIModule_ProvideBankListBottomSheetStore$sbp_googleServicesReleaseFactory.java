/*
 * Supplies a BankListBottomSheetStore by passing a BankListBottomSheetStoreFactory to
 * BankListBottomSheetDIModule.INSTANCE and null-checking the result. The store factory in turn
 * needs an executor, so one store request resolves the whole chain of factories in this package.
 */
package ru.renremex.gorodpay.banklistbottomsheet.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankListBottomSheetDIModule_ProvideBankListBottomSheetStore$sbp_googleServicesReleaseFactory implements Factory<BankListBottomSheetStore> {
  private final Provider<BankListBottomSheetStoreFactory> factoryProvider;

  public BankListBottomSheetDIModule_ProvideBankListBottomSheetStore$sbp_googleServicesReleaseFactory(
      Provider<BankListBottomSheetStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public BankListBottomSheetStore get() {
    // A new store is requested on every get(); nothing is cached here.
    return provideBankListBottomSheetStore$sbp_googleServicesRelease(factoryProvider.get());
  }

  public static BankListBottomSheetDIModule_ProvideBankListBottomSheetStore$sbp_googleServicesReleaseFactory create(
      Provider<BankListBottomSheetStoreFactory> factoryProvider) {
    return new BankListBottomSheetDIModule_ProvideBankListBottomSheetStore$sbp_googleServicesReleaseFactory(factoryProvider);
  }

  public static BankListBottomSheetStore provideBankListBottomSheetStore$sbp_googleServicesRelease(
      BankListBottomSheetStoreFactory factory) {
    // A null store from the module is turned into a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(BankListBottomSheetDIModule.INSTANCE.provideBankListBottomSheetStore$sbp_googleServicesRelease(factory));
  }
}
