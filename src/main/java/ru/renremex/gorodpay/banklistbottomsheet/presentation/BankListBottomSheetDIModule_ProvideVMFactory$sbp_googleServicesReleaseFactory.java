/*
 * Supplies a ViewModelFactory for BankListBottomSheetBinder by delegating to provideVMFactory on
 * the BankListBottomSheetDIModule singleton. It passes along the binder Provider itself rather
 * than a resolved binder, so the module decides when binders get created and how many.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BankListBottomSheetDIModule_ProvideVMFactory$sbp_googleServicesReleaseFactory implements Factory<ViewModelFactory<BankListBottomSheetBinder>> {
  private final Provider<BankListBottomSheetBinder> providerProvider;

  public BankListBottomSheetDIModule_ProvideVMFactory$sbp_googleServicesReleaseFactory(
      Provider<BankListBottomSheetBinder> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModelFactory<BankListBottomSheetBinder> get() {
    // The provider is handed over unresolved, so no binder is built at this point.
    return provideVMFactory$sbp_googleServicesRelease(providerProvider);
  }

  public static BankListBottomSheetDIModule_ProvideVMFactory$sbp_googleServicesReleaseFactory create(
      Provider<BankListBottomSheetBinder> providerProvider) {
    return new BankListBottomSheetDIModule_ProvideVMFactory$sbp_googleServicesReleaseFactory(providerProvider);
  }

  public static ViewModelFactory<BankListBottomSheetBinder> provideVMFactory$sbp_googleServicesRelease(
      Provider<BankListBottomSheetBinder> provider) {
    // checkNotNullFromProvides throws if the module returns null, so a null factory never enters
    // the graph.
    return Preconditions.checkNotNullFromProvides(BankListBottomSheetDIModule.INSTANCE.provideVMFactory$sbp_googleServicesRelease(provider));
  }
}
