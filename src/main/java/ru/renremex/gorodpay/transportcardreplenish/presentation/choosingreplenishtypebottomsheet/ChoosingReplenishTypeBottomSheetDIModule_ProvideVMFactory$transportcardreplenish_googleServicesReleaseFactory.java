/*
 * Supplies Dagger with the ViewModelFactory for ChoosingReplenishTypeBottomSheetBinder by calling
 * the singleton ChoosingReplenishTypeBottomSheetDIModule.INSTANCE. The call goes through a static
 * method that get and any other caller share. The binder provider is stored once at construction
 * and reused on every get.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChoosingReplenishTypeBottomSheetDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory implements Factory<ViewModelFactory<ChoosingReplenishTypeBottomSheetBinder>> {
  private final Provider<ChoosingReplenishTypeBottomSheetBinder> binderProvider;

  public ChoosingReplenishTypeBottomSheetDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(
      Provider<ChoosingReplenishTypeBottomSheetBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<ChoosingReplenishTypeBottomSheetBinder> get() {
    // The binder provider is forwarded unresolved, so getting the factory builds no binder. The
    // module's factory decides when, and how often, to call it.
    return provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider);
  }

  public static ChoosingReplenishTypeBottomSheetDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<ChoosingReplenishTypeBottomSheetBinder> binderProvider) {
    return new ChoosingReplenishTypeBottomSheetDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<ChoosingReplenishTypeBottomSheetBinder> provideVMFactory$transportcardreplenish_googleServicesRelease(
      Provider<ChoosingReplenishTypeBottomSheetBinder> binder) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so this
    // binding never yields a null factory.
    return Preconditions.checkNotNullFromProvides(ChoosingReplenishTypeBottomSheetDIModule.INSTANCE.provideVMFactory$transportcardreplenish_googleServicesRelease(binder));
  }
}
