/*
 * Supplies Dagger with the ViewModelFactory for ChoosingEcartaFlowTypeBottomSheetBinder by
 * delegating to the singleton ChoosingEcartaFlowTypeBottomSheetDIModule.INSTANCE. get forwards the
 * stored binder provider to the static provide method, which calls the module and rejects a null
 * result.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChoosingEcartaFlowTypeBottomSheetDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory implements Factory<ViewModelFactory<ChoosingEcartaFlowTypeBottomSheetBinder>> {
  private final Provider<ChoosingEcartaFlowTypeBottomSheetBinder> binderProvider;

  public ChoosingEcartaFlowTypeBottomSheetDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(
      Provider<ChoosingEcartaFlowTypeBottomSheetBinder> binderProvider) {
    this.binderProvider = binderProvider;
  }

  @Override
  public ViewModelFactory<ChoosingEcartaFlowTypeBottomSheetBinder> get() {
    // The provider itself is passed on rather than a resolved binder, so getting the factory
    // builds no binder here. The module's factory decides when binders are made.
    return provideVMFactory$transportcardreplenish_googleServicesRelease(binderProvider);
  }

  public static ChoosingEcartaFlowTypeBottomSheetDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory create(
      Provider<ChoosingEcartaFlowTypeBottomSheetBinder> binderProvider) {
    return new ChoosingEcartaFlowTypeBottomSheetDIModule_ProvideVMFactory$transportcardreplenish_googleServicesReleaseFactory(binderProvider);
  }

  public static ViewModelFactory<ChoosingEcartaFlowTypeBottomSheetBinder> provideVMFactory$transportcardreplenish_googleServicesRelease(
      Provider<ChoosingEcartaFlowTypeBottomSheetBinder> binder) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // binding never hands out a null factory.
    return Preconditions.checkNotNullFromProvides(ChoosingEcartaFlowTypeBottomSheetDIModule.INSTANCE.provideVMFactory$transportcardreplenish_googleServicesRelease(binder));
  }
}
